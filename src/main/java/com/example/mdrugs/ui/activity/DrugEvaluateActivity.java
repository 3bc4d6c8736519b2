/*
 * Turns the order passed in the "bean" extra into one editable evaluation per drug, shows them in
 * a list, and submits them when the bar's right button is tapped. onCreate flattens the drugs of
 * every order group into the evaluations list, each starting at five stars. The upload and pick
 * callbacks then attach images to the row at chosenPosition. On submit, each row's image URLs are
 * copied into its enclosure list, and the whole list is sent with the user id and order number, so
 * images reach the request only through that copy.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drugs.mall.R;
import app.drug.order.net.DrugSaveEvaluatePresenter;
import app.drug.adapter.DrugEvaluateAdapter;
import app.upload.FileUploadTask;

import com.example.mdrugs.net.req.DrugSaveEvaluateReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.view.images.ImagePath;

public class DrugEvaluateActivity extends ImageUploadActivity {
    private RecyclerView recyclerView;
    private DrugSubmitOrderRes.DrugSubmitOrderDetails orderDetails;
    private DrugEvaluateAdapter adapter;
    /**
     * Row model handed to the adapter; each change below is followed by notifyDataSetChanged so
     * the list redraws.
     */
    private ArrayList<DrugSaveEvaluateReq.DrugsEvaluation> evaluations = new ArrayList<>();
    DrugSaveEvaluatePresenter evaluateRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_evaluate);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "评价");
        setBarText(2, "提交");
        // A missing extra leaves orderDetails null, so the list stays empty and onRightClick
        // returns without sending.
        orderDetails = (DrugSubmitOrderRes.DrugSubmitOrderDetails) getIntent().getSerializableExtra("bean");
        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (orderDetails != null) {
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> orderGroupList = orderDetails.getOrderGroup();
            // Groups are flattened in order: groups of 2 and 1 drugs give rows 0 to 2, the indices
            // chosenPosition refers to.
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos cartInfo : orderGroupList) {
                ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> info = cartInfo.getDrugsInfo();
                for (int i = 0; i < info.size(); i++) {
                    DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo = info.get(i);

                    DrugSaveEvaluateReq.DrugsEvaluation evaluation = new DrugSaveEvaluateReq.DrugsEvaluation();
                    evaluation.setIconUrl(drugsInfo.getDrug().getIconUrl());
                    evaluation.setTitle(drugsInfo.getDrug().getTitle());
                    evaluation.setMedicinalId(drugsInfo.getDrug().getId());
                    // Rows the user never touches are submitted with this five-star rating.
                    evaluation.setStar(5);
                    evaluations.add(evaluation);
                }
            }
        }
        adapter = new DrugEvaluateAdapter(evaluations, getResources(), this);
        adapter.setImageTypeListener(new DrugEvaluateImageListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Row index used by the upload and pick callbacks; they call evaluations.get with it, so it
     * must be a valid index by then, and -1 means no row chosen.
     */
    int chosenPosition = -1;

    @Override
    protected void onUploaderReady(FileUploadTask uploader) {
        uploader.setConsultInfoImage();
    }

    @Override
    public void onUploadSuccess(String path, String urlId, String url) {
        Log.e("mChoosedPosition ", "" + chosenPosition);
        Log.e("urlId ", "" + urlId);
        Log.e("url ", "" + url);
        Log.e("path ", "" + path);
        // Appends rather than replaces: each uploaded image joins the row's earlier ones, keeping
        // the local path beside the server id and URL.
        DrugSaveEvaluateReq.DrugsEvaluation evaluation = evaluations.get(chosenPosition);

        List<ImagePath> imagePaths = evaluation.getImagePaths();
        // A row's first upload gets a fresh list here instead of failing on null.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        ImagePath path1 = new ImagePath();
        path1.setUrlAndId(urlId, url);
        path1.pathSource = path;
        imagePaths.add(path1);
        evaluation.setImagePaths(imagePaths);

        evaluations.set(chosenPosition, evaluation);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onImagesPicked() {
        // Unlike onUploadSuccess, this replaces the row's images with whatever the images layout
        // now holds.
        List<ImagePath> imagePaths = imagesLayout.getImagePaths();

        DrugSaveEvaluateReq.DrugsEvaluation evaluation = evaluations.get(chosenPosition);
        evaluation.setImagePaths(imagePaths);
        evaluations.set(chosenPosition, evaluation);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRightClick() {
        if (orderDetails == null) {
            return;
        }
        if (evaluateRequest == null) {
            evaluateRequest = new DrugSaveEvaluatePresenter(this);
        }
        DrugSaveEvaluateReq request = evaluateRequest.getRequest();

        if (evaluations.size() > 0) {
            for (int i = 0; i < evaluations.size(); i++) {
                DrugSaveEvaluateReq.DrugsEvaluation evaluation = evaluations.get(i);
                List<ImagePath> imagePaths = evaluation.getImagePaths();
                ArrayList<String> enclosureList = evaluation.getEnclosureList();
                if (enclosureList == null) {
                    enclosureList = new ArrayList<>();
                }
                // Clearing first rebuilds the list from the current images on each submit, so two
                // taps with two images still send two URLs, not four.
                enclosureList.clear();
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                // Only each image's url is sent; rows without images send an empty list.
                for (int j = 0; j < imagePaths.size(); j++) {
                    enclosureList.add(imagePaths.get(j).url);
                }
                evaluation.setEnclosureList(enclosureList);
                evaluations.set(i, evaluation);
            }
        }

        request.setDrugsEvaluationList(evaluations);
        request.setLoginUserId(appInstance.getPat().id);
        request.setOrderNumber(orderDetails.getOrderNumber());
        Log.e("req ", request.toString());
        evaluateRequest.setListener(new EvaluateSubmitCallback(this));
        showLoadingDialog();
        evaluateRequest.execute();
    }
}
