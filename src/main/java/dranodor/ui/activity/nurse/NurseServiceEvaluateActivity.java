/*
 * Serves one order in one of two modes picked by the "arg1" extra: "1" rates a service, and "2"
 * applies for a refund. In rating mode, the star bar sets rating, and unless sourceType is "111"
 * each change reloads selectable tags into markerList; taps toggle them, and the right bar button
 * submits the stars, text and checked tag ids. In refund mode, order details load at start. The
 * right button either submits the reason directly (orderType "666") or first requests refund tips,
 * and a callback of type 10418 then leads to submitRefund.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.EvaluateTagListRequest;
import app.nurse.request.OrderDetailsRequester;
import app.nurse.request.OrderEvaluateRequester;
import app.nurse.request.OrderRefundRequester;
import app.home.order.RefundTipsPresenter;
import app.nurse.adapter.MarkerAdapter;
import app.util.log.JsonUtils;
import dranodor.net.req.nurse.OrderDrawbackReq;
import dranodor.net.req.nurse.OrderEvaluateReq;
import dranodor.net.req.nurse2.GetRefundTipsReq;
import dranodor.net.res.nurse.NurseEvaluateMarkerRes;

public class NurseServiceEvaluateActivity extends ActionBarBaseActivity implements RatingBar.OnRatingBarChangeListener, MarkerAdapter.OnMarkerClickListener {

    EditText contentEdit;

    TextView countText, contentText;

    private RatingBar ratingBar;

    private TextView scoreText;

    /**
     * Holds the "arg0" extra, which is sent as the order detail id, and sometimes as other ids, in
     * every request.
     */
    private String orderDetailId;

    private View topLayout;

    /**
     * When type is neither "1" nor "2", the widgets keep their layout defaults and the right
     * button does nothing.
     */
    private String type;

    /**
     * orderType "666" switches the evaluation and refund services; for other refunds it is sent as
     * the order number when fetching refund tips.
     */
    private String orderType;

    private RecyclerView tagList;

    MarkerAdapter markerAdapter;

    private String sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_service_evaluate);
        // The extras must be read before initViews, which branches on type.
        orderDetailId = getStringExtra("arg0");
        type = getStringExtra("arg1");
        orderType = getStringExtra("arg2");
        sourceType = getStringExtra("arg3");
        setDarkBarStyle();
        showBackButton();
        initViews();

        if (TextUtils.equals("1",type)) {
            setBarText(1, "评价");
            setBarText(2, "发布");
            if(!TextUtils.equals("111",sourceType)){

                // This loads the tags for the default 5-star rating.
                submitStarRating();
            }
        } else if (TextUtils.equals("2",type)){
            setBarText(1, "申请退款");
            setBarText(2, "发送");
            if (refundTipsRequest == null) {
                refundTipsRequest = new OrderDetailsRequester(this);
            }
            refundTipsRequest.getRequest().setOrderDetailId(orderDetailId);
            refundTipsRequest.setListener(new RefundInfoCallback(this));
            refundTipsRequest.execute();
            showLoading();
        }
    }


    private void initViews() {
        ratingBar =  findViewById(ViewIds.access_rb);
        ratingBar.setOnRatingBarChangeListener(this);
        scoreText = (TextView) findViewById(ViewIds.access_tv);
        countText = (TextView) findViewById(ViewIds.tv_count);
        contentEdit = (EditText) findViewById(ViewIds.et_content);
        contentText = (TextView) findViewById(ViewIds.tv_content);
        topLayout = findViewById(ViewIds.ll_top);
        tagList = (RecyclerView) findViewById(ViewIds.rc_list);
        // Lays tags out in three columns scrolling vertically, since orientation 1 is VERTICAL.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3,0x1);
        tagList.setLayoutManager(manager);
        // The adapter is built over markerList, which onMarkerClick toggles and submitEvaluation
        // reads.
        markerAdapter = new MarkerAdapter(markerList, getResources(),this);
        markerAdapter.setOnMarkerClickListener(this);
        tagList.setAdapter(markerAdapter);
        if (TextUtils.equals("1",type)) {
            ratingBar.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            contentEdit.setHint("您可以填写具体评价（选填）");
            topLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2",type)) {
            ratingBar.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            contentEdit.setHint("请填写您的退款理由");
            topLayout.setVisibility(View.GONE);
        }
        contentEdit.addTextChangedListener(new EvaluateTextWatcher(this));
    }


    /**
     * The default of 5 matches the initial tag load in onCreate.
     */
    private float rating = 5;
    ArrayList<NurseEvaluateMarkerRes.NureseMarkerObj> markerList = new ArrayList<>();

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.rating = rating;
        // At 0 stars the right button text is blanked, and submitEvaluation also rejects a 0
        // rating.
        if (rating > 0) {
            setBarText(2, "发布");

        } else {
            setBarText(2, "");

        }
        scoreText.setVisibility(View.VISIBLE);
        scoreText.setText(describeRating(rating));
        if (!TextUtils.equals("111",sourceType)) {

            submitStarRating();
        }
    }

    @Override
    public void onMarkerClick(int pos) {
        // Each tap flips the tag; submitEvaluation sends the checked ones.
        markerList.get(pos).isChecked = !markerList.get(pos).isChecked;
        // Rebinds every item so the flipped tag redraws.
        markerAdapter.notifyDataSetChanged();
    }

    private void submitStarRating(){
        EvaluateTagListRequest request = new EvaluateTagListRequest(this);
        // The float is concatenated, so 4 stars is sent as "4.0".
        request.getRequest().star = rating+"";
        request.setListener( new EvaluateMarkerCallback(this));
        request.execute();
    }



    private OrderDetailsRequester refundTipsRequest;
    @Override
    protected void onRightClick() {
        if (TextUtils.equals("1",type)) {
            submitEvaluation();
        } else if (TextUtils.equals("2",type)){
            if(TextUtils.equals("666",orderType)){

                submitRefund();
            }else {
                // A tips request goes out first, and submitRefund runs only from onCallback when
                // type 10418 arrives.
                RefundTipsPresenter presenter = new RefundTipsPresenter(this);
                GetRefundTipsReq req = presenter.getRequest();
                req.loginUserId = appInstance.getPat().id;
                req.orderType = "PERSON";
                req.orderNumber = orderType;
                presenter.setListener(new RefundTipsCallback(this));
                presenter.execute();
                showLoading();
            }

        }
    }

    @Override
    public void onCallback(int type, int status, Object obj) {
        // Type 10418 goes straight to submitRefund, and all other callbacks go to the base class.
        if (type == 10418) {
            submitRefund();
            return;
        } 
        super.onCallback(type, status, obj);
    }

    private OrderRefundRequester refundRequest;
    final void submitRefund() {
        // A trimmed empty reason stops the request with a toast.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写退款理由");
            return;
        }

        if (refundRequest == null) {
            refundRequest = new OrderRefundRequester(NurseServiceEvaluateActivity.this);
        }
        OrderDrawbackReq req= refundRequest.getRequest();

        // Order type "666" uses the examination refund service and also sends the detail id as id.
        if(TextUtils.equals("666",orderType)){
            req.service = "smarthos.examination.order.refund.apply";
            req.setId(orderDetailId);
        }
        req.setOrderDetailId(orderDetailId);
        req.setReason(content);
        refundRequest.setListener(new RefundApplyCallback(this));
        Log.e("req ",req.toString());
        refundRequest.execute();
        showLoading();
    }


    private OrderEvaluateRequester evaluateRequest;
    private void submitEvaluation() {

        if (rating == 0) {
            ToastUtil.showToast("请选择评分");
            return;
        }

        if (evaluateRequest == null) {
            evaluateRequest = new OrderEvaluateRequester(NurseServiceEvaluateActivity.this);
        }
        OrderEvaluateReq req= evaluateRequest.getRequest();
        // orderType "666" is checked before sourceType "111", so the examination service wins when
        // both match.
        if(TextUtils.equals("666",orderType)){
            req.service = "smarthos.examination.report.evaluation.save";
            req.setId(orderDetailId);
        }
        else if(TextUtils.equals("111",sourceType)){
            req.service = "smarthos.outpatient.peocess.evaluate.info.save";
            req.setId(orderDetailId);
            req.onlineShippingId = orderDetailId;
            req.hisGhOrderId = orderDetailId;
        }
        req.setOrderDetailId(orderDetailId);

        String evaluateContent = contentEdit.getText().toString().trim();

        if (!TextUtils.isEmpty(evaluateContent)) {
            req.evaluateContent = evaluateContent;
            req.setContent(evaluateContent);
        }
        // The star is truncated before sending, so 4.5 becomes "4".
        req.setStar((int) rating+"");

        // With no tags loaded, no tag list is set; with tags but none checked, an empty list is
        // sent.
        if (markerList != null && markerList.size() > 0){
            ArrayList<String> tagList = new ArrayList<>();
            for (int i = 0; i < markerList.size(); i++){
                if (markerList.get(i).isChecked){
                    tagList.add(markerList.get(i).id);
                }
            }
            req.setEvaluateTagList(tagList);
        }

        Log.e("req ",JsonUtils.toJson(req));

        evaluateRequest.setListener(new EvaluateSubmitCallback(this));
        evaluateRequest.execute();
        showLoading();
    }

    /**
     * The rating is truncated first: 3.7 becomes 3, which gives "一般", and 0 or any value outside 1
     * to 5 gives an empty string.
     */
    public String describeRating(float rating) {
        int res = (int) rating;
        String text = "";
        switch (res) {
            case 1 :
                text = "不满意";
                break;
            case 2 :
                text = "不太满意";
                break;
            case 3 :
                text = "一般";
                break;
            case 4 :
                text = "比较满意";
                break;
            case 5 :
                text = "特别满意";
                break;
        }
        return text;
    }

}
