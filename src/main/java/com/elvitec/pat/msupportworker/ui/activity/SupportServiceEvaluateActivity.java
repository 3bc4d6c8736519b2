/*
 * Serves two actions chosen by the "arg1" extra: "1" rates an order with stars, tags and optional
 * text, and "2" requests a refund with a required reason. onCreate reads the extras before
 * initViews, which shows or hides the rating views by that type, and for type 1 it loads the tag
 * list through an EvaluateTagTask handled by EvaluateMarkerCallback. onRightClick dispatches on
 * the same type to submitEvaluation or submitRefund. Each of these reuses its task, fills its
 * request and hands the result to its own callback class.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import module.support.worker.core.R;
import app.support.api.EvaluateTagTask;
import app.support.api.RefundTask;
import app.support.api.SaveEvaluationTask;
import app.support.adapter.MarkerAdapter;

import com.google.gson.Gson;
import com.elvitec.pat.msupportworker.net.req.SaveEvaluationReq;
import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;

import java.util.ArrayList;

public class SupportServiceEvaluateActivity extends ActionBarBaseActivity
        implements RatingBar.OnRatingBarChangeListener{
    EditText contentInput;
    TextView countView;
    private RefundTask refundRequest;
    private SaveEvaluationTask commentRequest;
    private String orderId, evaluateType, extraArg;
    RecyclerView tagList;
    /**
     * Tag choices; null until loaded, and only entries with isChecked set are sent.
     */
    ArrayList<EvaluateMarkerRes.MarkerObj> markers;
    MarkerAdapter markerAdapter;
    /**
     * Latest rating from the bar; 0 means nothing was chosen and blocks submitting an evaluation.
     */
    private float score = 0;
    private RatingBar ratingBar;
    private TextView ratingLabel;
    private View topLayout;
    private TextView contentLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_service_evaluate);
        orderId = getStringExtra("arg0");
        evaluateType = getStringExtra("arg1");
        extraArg = getStringExtra("arg2");
        setDarkBarStyle();
        showBackButton();
        // The extras must be read first because initViews branches on evaluateType.
        initViews();
        // Any type other than "1" or "2" leaves the bar titles unset, and onRightClick then does
        // nothing.
        if (TextUtils.equals("1", evaluateType)) {
            setBarText(1, "评价");
            setBarText(2, "发布");
            EvaluateTagTask tagRequest = new EvaluateTagTask(this);
            tagRequest.setListener(new EvaluateMarkerCallback(this));
            showLoadingDialog();
            tagRequest.execute();
        } else if (TextUtils.equals("2", evaluateType)) {
            setBarText(1, "申请退款");
            setBarText(2, "发送");
        }
    }

    private void initViews () {
        tagList = (RecyclerView) findViewById(R.id.rc_list);
        StaggeredGridLayoutManager lsm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        tagList.setLayoutManager(lsm);
        ratingBar = (RatingBar) findViewById(R.id.access_rb);
        ratingBar.setOnRatingBarChangeListener(this);
        ratingLabel = (TextView) findViewById(R.id.access_tv);
        countView = (TextView) findViewById(R.id.tv_count);
        contentInput = (EditText) findViewById(R.id.et_content);
        contentLabel = (TextView) findViewById(R.id.tv_content);
        topLayout = findViewById(R.id.ll_top);

        if (TextUtils.equals("1", evaluateType)) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingLabel.setVisibility(View.VISIBLE);
            contentInput.setHint("您可以填写具体评价（选填）");
            topLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", evaluateType)) {
            ratingBar.setVisibility(View.GONE);
            ratingLabel.setVisibility(View.GONE);
            contentInput.setHint("请填写您的退款理由");
            topLayout.setVisibility(View.GONE);
        }



        contentInput.addTextChangedListener(new EvaluateTextCounterWatcher(this));
    }

    /**
     * Keeps score in step with the bar and clears the right bar text when the rating drops to 0.
     * For example, a rating of 4.0 shows the label for 4.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        score = rating;
        if (rating > 0) {
            setBarText(2, "发布");
        } else {
            setBarText(2, "");
        }
        ratingLabel.setVisibility(View.VISIBLE);
        ratingLabel.setText(describeScore(rating));
    }

    @Override
    protected void onRightClick() {
        if (TextUtils.equals("1", evaluateType)) {
            submitEvaluation();
        } else if (TextUtils.equals("2", evaluateType)) {
            submitRefund();
        }
    }
    private void submitRefund() {
        // The reason is trimmed, so a blank or whitespace-only reason is rejected with a toast.
        String reason = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast("请填写退款理由");
            return;
        }
        if (refundRequest == null) {
            refundRequest = new RefundTask(this);
        }
        // Refunds use the same SaveEvaluationReq type as evaluations, filled here with the order
        // id and reason.
        SaveEvaluationReq req = refundRequest.getRequest();
        req.setOrderId(orderId);
        req.reason = reason;
        refundRequest.setListener(new RefundSubmitCallback(this));
        Log.e("req ", req.toString());
        refundRequest.execute();
        showLoadingDialog();
    }

    private void submitEvaluation() {
        if (score == 0) {
            ToastUtil.showToast("请选择评分");
            return;
        }
        if (commentRequest == null) {
            commentRequest = new SaveEvaluationTask(this);
        }
        SaveEvaluationReq req = commentRequest.getRequest();
        // Only checked tag ids are sent; when no tags were loaded, evaluateTagList is left
        // untouched.
        if (markers != null && markers.size() > 0) {
            ArrayList<String> evaluateTagList = new ArrayList<>();
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).isChecked) {
                    evaluateTagList.add(markers.get(i).id);
                }
            }
            req.evaluateTagList = evaluateTagList;
        }
        req.orderId = orderId;
        String content = contentInput.getText().toString().trim();
        // Content that is empty after trimming is not sent, since the text is optional.
        if (!TextUtils.isEmpty(content)) {
            req.setContent(content);
        }

        // The star value is sent as a whole-number string, so a rating of 4.5 becomes "4".
        req.setStar("" + (int)score);
        Log.e("req ", new Gson().toJson(req));
        commentRequest.setListener(new EvaluateSaveCallback(this));
        commentRequest.execute();
        showLoadingDialog();
    }


    /**
     * Truncates the score to an int and maps 1 to 5 onto labels, so 3.5 gives the label for 3; 0
     * and any value outside 0 to 5 return an empty string.
     */
    public String describeScore (float score) {
        int imscore = (int) score;
        String result = "";
        switch (imscore) {
            case 0:
                break;
            case 1:
                result = "不满意";
                break;
            case 2:
                result = "不太满意";
                break;
            case 3:
                result = "一般";
                break;
            case 4:
                result = "比较满意";
                break;
            case 5:
                result = "特别满意";
                break;
        }

        return result;
    }
}
