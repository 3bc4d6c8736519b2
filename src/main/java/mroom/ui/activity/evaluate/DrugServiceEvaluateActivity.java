/*
 * Shows a rating-and-comment form for one order and submits it through DrugEvaluateLoader. Intent
 * extras arg0 to arg3 give the order id, the evaluate type, an extra value and the flow type, and
 * "bean" is kept so EvaluateResultCallback can pass it to the next screen. Type "1" shows the
 * rating bar and top area, while type "2" hides them and asks for a refund reason. The submit view
 * and the right bar action both reach submitEvaluate, which checks score and content, fills the
 * loader's request and hands the reply to EvaluateResultCallback.
 */
package mroom.ui.activity.evaluate;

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
import app.util.log.JsonUtils;
import room.R;
import app.drugs.request.DrugEvaluateLoader;
import app.pay2.SyvaRioParams;

import mroom.net.req.prescription.DrugEvaluateReq;

public class DrugServiceEvaluateActivity extends ActionBarBaseActivity implements RatingBar.OnRatingBarChangeListener{

    /**
     * Package-private so CountTextWatcher can update the counter.
     */
    TextView countText;
    /**
     * Package-private so CountTextWatcher can read the typed text.
     */
    EditText contentEdit;
    private RatingBar ratingBar;
    private TextView ratingDescText;
    private TextView contentTipText;
    private TextView submitTextView;
    private RecyclerView recyclerView;
    private String evaluateType;
    private String orderId ;
    /**
     * Starts at 5, so submitting without touching the rating bar sends "5" as the star value.
     */
    private float score = 5;
    /**
     * Created on the first submit and reused by later submits.
     */
    private DrugEvaluateLoader evaluateRequest;
    private View topLayout;
    private String extraParam ;
    private String flowType;

    /**
     * Read by EvaluateResultCallback, which forwards it to SyvaRioActivity after a successful
     * submit.
     */
    SyvaRioParams recipeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_service_evaluate2);
        orderId = getStringExtra("arg0");
        evaluateType=getStringExtra("arg1");
        extraParam = getStringExtra("arg2");
        flowType = getStringExtra("arg3");

        recipeBean = (SyvaRioParams) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        initViews();
        // Only type "1" retitles the bar and blanks bar slot 2; other types keep the layout's
        // defaults.
        if(TextUtils.equals("1",evaluateType)){
            setBarText(1,"评价");
            setBarText(2,"");
        }
    }

    private void initViews(){
        ratingBar = (RatingBar)findViewById(R.id.access_rb);
        ratingBar.setOnRatingBarChangeListener(this);
        ratingDescText = (TextView)findViewById(R.id.access_tv);
        submitTextView = (TextView)findViewById(R.id.tv_submit);
        countText = (TextView)findViewById(R.id.tv_count);
        contentEdit = (EditText)findViewById(R.id.et_content);
        contentTipText = (TextView)findViewById(R.id.tv_content);
        topLayout = findViewById(R.id.ll_top);
        recyclerView = (RecyclerView)findViewById(R.id.rc_list);
        // onBarItemClick below is where R.id.tv_submit is matched and routed to submitEvaluate.
        submitTextView.setOnClickListener(this);
        // Three columns, laid out vertically.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A type other than "1" or "2" leaves all of these views as the layout defines them.
        if(TextUtils.equals("1",evaluateType)){
            ratingBar.setVisibility(View.VISIBLE);
            ratingDescText.setVisibility(View.VISIBLE);
            contentEdit.setHint("您可以填写具体评价（选填）");
            topLayout.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("2",evaluateType)){
            ratingBar.setVisibility(View.GONE);
            ratingDescText.setVisibility(View.GONE);
            contentEdit.setHint("请填写您的退款理由");
            topLayout.setVisibility(View.GONE);
        }
        // Attached last, so the counter tracks the field from here on.
        contentEdit.addTextChangedListener(new CountTextWatcher(this));

    }

    /**
     * Stores the rating for submitEvaluate and switches the hint to match its rule. Above 3 the
     * content is marked optional; 3 or below it is marked required, because submitEvaluate rejects
     * an empty comment at those scores. Example: 4 gives the optional hint and 3 gives the
     * required one.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser){
        score = rating;
        if(rating>0){
            setBarText(2,"");
        }else{
            setBarText(2,"");
        }
        if(rating>3){
            contentEdit.setHint("您可以填写具体内容（选填）");
        }else{
            contentEdit.setHint("您可以填写具体内容（必填）");
        }
        ratingDescText.setVisibility(View.VISIBLE);
        ratingDescText.setText(describeScore(rating));
    }

    /**
     * @apiNote 评价
     */
    private void submitEvaluate(){
        // Reached when the rating bar is moved down to zero; no request is made.
        if(score==0){
            ToastUtil.showToast("请选择评分");
            return;
        }

        if(evaluateRequest==null){
            evaluateRequest = new DrugEvaluateLoader(this);
        }

        DrugEvaluateReq req = evaluateRequest.getRequest();

        // Flow type "111" points the request at a different service and writes orderId into all
        // three order-id fields. Any other flow type keeps whatever the loader's request already
        // holds.
        if(TextUtils.equals("111",flowType)){
            req.service = "smarthos.outpatient.peocess.evaluate.info.save";
            req.onlineShippingId = orderId;
            req.hisGhOrderId = orderId;
            req.hisOrderId = orderId;
            req.orgid = "1200000000";
        }

        // The text is trimmed, so input made only of whitespace counts as empty.
        String content = contentEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(content)){
            req.evaluateContent = content;
        }else{
            // An empty comment blocks sending only at low scores. Example: score 3 with no text
            // shows a toast and returns; score 4 with no text is sent without evaluateContent.
            if(score<=3){
                ToastUtil.showToast("请填写具体内容");
                return;
            }
        }
        // Sends only the integer part as a string, so a rating of 4.5 becomes "4".
        req.star = ""+((int)score);
        Log.e("req ",JsonUtils.toJson(req));

        // The listener is set before execute; the loading dialog shown here is dismissed by either
        // EvaluateResultCallback path.
        evaluateRequest.setListener(new EvaluateResultCallback(this));
        evaluateRequest.execute();
        showLoadingDialog();
    }

    @Override
    protected void onRightClick(){
        if(TextUtils.equals("1",evaluateType)){
            submitEvaluate();
        }else if(TextUtils.equals("2",evaluateType)){
        }
    }

    @Override
    protected void onBarItemClick(int res){
        if(res==R.id.tv_submit){
            submitEvaluate();
        }else{
            super.onBarItemClick(res);
        }
    }

    /**
     * Truncates before matching, so 4.5 maps through 4 to the "fairly satisfied" text, and 0 or
     * anything outside 1 to 5 gives an empty string.
     */
    public String describeScore(float rating){
        int x = (int)rating;
        switch (x){
            case 1 :
                return "不满意";
            case 2 :
                return "不太满意";
            case 3 :
                return "一般";
            case 4 :
                return "比较满意";
            case 5:
                return "特别满意";
        }
        return "";
    }
}
