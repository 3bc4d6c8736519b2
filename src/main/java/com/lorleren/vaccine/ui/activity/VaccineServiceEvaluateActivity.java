/*
 * Screen for rating a vaccine order or asking for a refund, chosen by the "arg1" extra. Type "1"
 * shows the star bar, loads evaluation tags and publishes from the right bar button; type "2"
 * hides the rating parts and only relabels the bar. Tag taps flip flags in markers, and the star
 * bar sets score. submitEvaluation then gathers both with the trimmed text into an
 * EvaluationSavePresenter request, whose reply SaveEvaluationCallback handles.
 */
package com.lorleren.vaccine.ui.activity;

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
import com.lorleren.pat.R;
import app.util.ToastUtil;
import app.vaccine.adapter.RemarkAdapter;
import app.vaccine.order.EvaluateTagTask;
import app.vaccine.order.EvaluationSavePresenter;

import com.google.gson.Gson;
import com.elvitec.pat.msupportworker.net.req.SaveEvaluationReq;
import com.lorleren.vaccine.net.res.EvaluateMarkerRes;

import java.util.ArrayList;

/**
 * 疫苗评价
 */
public class VaccineServiceEvaluateActivity extends ActionBarBaseActivity implements RatingBar.OnRatingBarChangeListener {
    /**
     * "1" selects evaluation, "2" refund. Any other value matches neither branch in onCreate or
     * bindViews, and onRightClick then does nothing.
     */
    private String type;
    /**
     * Created on the first submit and reused for every later submit from this screen.
     */
    private EvaluationSavePresenter evaluator;

    private String orderId;
    private RatingBar ratingBar;
    private TextView accessText;
    /**
     * Last value from the star bar. 0 means not rated and blocks submitting.
     */
    private float score=0;

    private View topLayout;

    private TextView contentText;

    /**
     * Package-private so the watcher and callback classes in this package can read and replace
     * these views and lists.
     */
    EditText contentEdit;
    TextView countText;

    RecyclerView markerList;
    /**
     * Null until EvaluateMarkerCallback fills it; type "2" never loads tags, so there it stays
     * null.
     */
    ArrayList<EvaluateMarkerRes.MarkerObj>   markers;
    RemarkAdapter markerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_service_evaluate);

        orderId = getStringExtra("arg0");
        // type must be read before bindViews, which chooses the visible views by it.
        type = getStringExtra("arg1");

        setDarkBarStyle();
        showBackButton();
        bindViews();
        if(TextUtils.equals("1",type)){
            setBarText(1,"评价");
            setBarText(2,"发布");

            //查询疫苗评价标签列表
            EvaluateTagTask ad = new EvaluateTagTask(this);
            // The listener is attached before execute(). The loading dialog stays up until
            // EvaluateMarkerCallback hides it.
            ad.setListener(new EvaluateMarkerCallback(this));
            showLoadingDialog();
            ad.execute();

        }else if(TextUtils.equals("2",type)){
            setBarText(1,"申请退款");
            setBarText(2,"发送");
        }
    }

    private void bindViews() {
        markerList = (RecyclerView) findViewById(R.id.rc_list);
        // Tags are laid out in three vertical columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        markerList.setLayoutManager(mLayoutManager);
        ratingBar = (RatingBar)findViewById(R.id.access_rb);
        ratingBar.setOnRatingBarChangeListener(this);
        accessText = (TextView)findViewById(R.id.access_tv);
        countText =  (TextView)findViewById(R.id.tv_count);
        contentEdit  =  (EditText)findViewById(R.id.et_content);
        contentText =  (TextView)findViewById(R.id.tv_content);
        topLayout = findViewById(R.id.ll_top);
        contentEdit.addTextChangedListener(new ContentCounterWatcher(this));

        if (TextUtils.equals("1", type)) {
            ratingBar.setVisibility(View.VISIBLE);
            accessText.setVisibility(View.VISIBLE);
            contentEdit.setHint("您可以填写具体评价（选填）");
            topLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", type)) {
            ratingBar.setVisibility(View.GONE);
            accessText.setVisibility(View.GONE);
            contentEdit.setHint("请填写您的退款理由");
            topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // A rating cleared to 0 empties the right bar text. The description uses the whole-star
        // part, so 4.5 shows the text for 4.
        score = v;
        if(score>0){
            setBarText(2,"发布");
        }else{
            setBarText(2,"");
        }
        accessText.setVisibility(View.VISIBLE);
        accessText.setText(scoreDescription(v));
    }

    @Override
    protected void onRightClick() {
        // Only type "1" submits; for type "2" the right button does nothing here.
        if (TextUtils.equals("1", type)) {
            submitEvaluation();
        }    }

    /**
     * 评价
     */
    private void submitEvaluation() {
        if(score==0){
            ToastUtil.showToast("请选择评分");
            return;
        }

        if(evaluator==null){
            evaluator = new EvaluationSavePresenter(this);
        }
        SaveEvaluationReq req = evaluator.getRequest();
        // Only tags with isChecked set are sent, by id. With markers null or empty,
        // evaluateTagList is left unset.
        if(markers!=null&&markers.size()>0){
            ArrayList<String> tags = new ArrayList<>();
            for(int i=0;i<markers.size();i++){
                if(markers.get(i).isChecked){
                    tags.add(markers.get(i).id);
                }
            }
            req.evaluateTagList=tags;
        }
        req.orderId=this.orderId;
        String content = contentEdit.getText().toString().trim();
        // Text that is empty after trimming is not set, so no blank content is sent.
        if(!TextUtils.isEmpty(content)){
            req.setContent(content);
        }

        // The cast truncates, so 3.5 stars is sent as "3".
        req.setStar(""+(int) score);
        Log.e("req ",new Gson().toJson(req));
        evaluator.setListener(new SaveEvaluationCallback(this));
        evaluator.execute();

        showLoadingDialog();
    }

    /**
     * Maps the whole-star part of a rating to a label. 0 and values outside 1 to 5 give "", and
     * 2.5 falls into case 2.
     */
    public String scoreDescription(float value){
        String text="";
        switch ((int) value){
            case 0:
                 break;
            case 1:
                text = "不满意";
                break;
            case 2:
                text = "不太满意";
                break;
            case 3:
                text = "一般";
                break;
            case 4:
                text = "比较满意";
                break;

            case 5:
                text = "特别满意";
                break;
        }
        return text;
    }


}
