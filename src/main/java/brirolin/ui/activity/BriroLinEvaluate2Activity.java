/*
 * Rating screen for a finished consult or order. The intent extras give the id, the type and an
 * extra id; the screen loads dictionary tags, then builds the comment from the chosen tags plus
 * free text and sends it through the comment request that matches the type. Every request result
 * comes back through onEvent by code. A successful comment posts EventBus refresh events and
 * closes the screen. A rating of two or less hides the tags and shows the feedback link, which
 * fetches customer-service text once, caches it and shows it in an input dialog.
 */
package brirolin.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lorleren.pat.R;
import app.consult.DictionaryRequest;
import app.consult.PatCommentRequest;
import app.consult.SysCommentRequest;
import app.chat.adapter.DictionaryTagAdapter;
import consultmodule.ui.dialog.InputDialog;
import lib.common.util.text.format.SpanUtil;

import app.util.log.JsonUtils;

import mmine.net.res.record.SysDictionary;
import brirolin.ui.view.CountNumImportView;
import com.zhy.view.flowlayout.TagFlowLayout;

import modulebase.ui.event.OtherEvent;
import modulebase.ui.event.PushConsultEvent;

import app.base.ActionBarBaseActivity;
import app.util.Logger;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BriroLinEvaluate2Activity extends ActionBarBaseActivity implements RatingBar.OnRatingBarChangeListener {

    private CountNumImportView contentInput;
    private NestedScrollView contentView5;
    private RatingBar ratingBar;
    private TextView ratingTextView;
    private TextView unfairTextView;
    private TagFlowLayout tagFlowLayout;
    /**
     * Created in setTags when the dictionary arrives; onRightClick reads the chosen tags from it
     * by position.
     */
    DictionaryTagAdapter tagAdapter;

    private PatCommentRequest presenter;
    private SysCommentRequest helper;
    private DictionaryRequest loader;

    private String consultId;
    /**
     * Sent only with type "1" comments, as the first argument of setCommentInfo.
     */
    private String extraId;
    private String type;//类型 1：咨询 2：用药

    private InputDialog dialog;
    /**
     * Stays empty until the service text arrives in onEvent. Once it is non-empty, later feedback
     * clicks reuse it instead of sending the request again.
     */
    private String pendingText = "";
    
    private String source="";
    /**
     * Creates the dictionary request on first use only; a repeat call runs the same instance
     * again.
     */
    private void loadData() {
        if (loader == null) {
            loader = new DictionaryRequest(this);

        }
        loader.setDictionaryName();
        loader.execute();
    }

    private void initViews() {
        contentView5 = (NestedScrollView) findViewById(R.id.content_view);
        ratingBar = (RatingBar) findViewById(R.id.access_rb);
        ratingTextView = (TextView) findViewById(R.id.access_tv);
        unfairTextView = (TextView) findViewById(R.id.unfair_tv);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tgl_access_item);
        contentInput = (CountNumImportView) findViewById(R.id.access_content_ed);

        // Clicks on this view are handled by onBarItemClick, which checks for this id.
        unfairTextView.setOnClickListener(this);
        unfairTextView.setText(SpanUtil.getColorSpan("#2AB6B3", "遇到什么问题？请向我们反馈\n点击联系客服", 16, 20));


        ratingBar.setOnRatingBarChangeListener(this);

        // This 200-character limit matches the length check in onRightClick.
        contentInput.setNumLimit(200);
        contentInput.setHintText("您可以填写具体评价（选填）");
        contentInput.setEditStyle(16f, 0xFF333333);
        contentInput.setCountTxt(16);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brirolin_evaluate2);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "评价");


        // The extras arg0 to arg3 hold the consult or order id, the type, the extra id and the
        // source.
        consultId = getStringExtra("arg0");
        type = getStringExtra("arg1");
        extraId = getStringExtra("arg2");
        source = getStringExtra("arg3");
        initViews();
        // Both requests are built here without later null checks, so onRightClick and
        // onBarItemClick rely on onCreate having run.
        presenter = new PatCommentRequest(this);
        helper = new SysCommentRequest(this);
        loadData();
    }

    private void setTags(List<SysDictionary> list) {
        // The maximum selection is set to the list size, so every tag can be chosen at once.
        tagFlowLayout.setMaxSelectCount(list.size());
        Logger.logWithTag("taggg", JsonUtils.toJson(list));
        tagAdapter = new DictionaryTagAdapter(list,this);
        tagFlowLayout.setAdapter(tagAdapter);

    }

    public void showTextDialog() {
        if (dialog == null) {
            dialog = new InputDialog(this);
        }
        dialog.setContent(pendingText);
        dialog.show();
    }

    /**
     * Whatever the code, the loading dialog is dismissed and the event is passed on to the base
     * class.
     */
    @Override
    public void onEvent(int what, Object obj, String tag, String msg) {
        switch (what) {
            case 89843:
                setTags((List<SysDictionary>) obj);
                hideLoading();
                break;
            // After a comment is posted, type "1" tells the consult list pager and the details
            // screen to refresh (event type 6). Type "2" sends the same order refresh to both
            // drug-prescription detail screens. Type "3" posts no event. The screen closes in
            // every case.
            case 8021://评价
                if ("1".equals(type)) {
                    PushConsultEvent event = new PushConsultEvent();
                    event.type = 6;
                    event.consultId = consultId;
                    event.setClsName("MDocQueryConsultMePager", "BriroLinDetailsActivity");
                    EventBus.getDefault().post(event);
                }
                if ("2".equals(type)) {
                    OtherEvent event = new OtherEvent();
                    event.type = 1;
                    event.orderId = consultId;
                    event.setClsName("DrugPreDetailsActivity");
                    EventBus.getDefault().post(event);

                    OtherEvent event1 = new OtherEvent();
                    event1.type = 1;
                    event1.orderId = consultId;
                    event1.setClsName("DrugPreDetailsActivityNew1");
                    EventBus.getDefault().post(event1);
                }
                finish();
                break;
            // The customer-service text arrives here; it is cached and shown at once.
            case 6200:
                pendingText = (String) obj;
                showTextDialog();
                break;
            case 97247:
                loadingFailed();
                break;
        }
        dismissLoading();
        super.onEvent(what, obj, tag, msg);
    }

    @Override
    protected void onBarItemClick(int id) {
        // The first click fetches the text, whose result reaches the 6200 case of onEvent; later
        // clicks open the dialog with the cached text.
        if (id == R.id.unfair_tv) {
            if (TextUtils.isEmpty(pendingText)) {
                helper.setSysKey();
                helper.execute();
                return;
            }
            showTextDialog();
        }
    }

    @Override
    protected void onRightClick() {
        // Only the trimmed text is checked, so surrounding spaces don't count toward the 200
        // limit.
        String content = contentInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && content.length() > 200){
            ToastUtil.showToast("评论不能超过200字");
            return;
        }
        String comment = "";
        StringBuilder text = new StringBuilder("");
        // The float rating is cast to int, so 0 means nothing was rated and publishing stops.
        int rate = (int) ratingBar.getRating();
        if (rate == 0) {
            ToastUtil.showToast("请评分");
            return;
        }

        // Each selected position is looked up in tagAdapter, and its dicValue is joined with
        // commas. For example, tags "A" and "B" with text "good" give "A,B,good". Tags with empty
        // text give "A,B", because comment is "". No tags give just the text.
        List<Integer> labelList = new ArrayList<>(tagFlowLayout.getSelectedList());
        if (labelList.size() > 0) {
            for (int i = 0; i < labelList.size(); i++) {
                text.append(((SysDictionary) tagAdapter.getItem(labelList.get(i))).dicValue);
                if (i < labelList.size() - 1) {
                    text.append(",");
                }
            }
            text.append(!TextUtils.isEmpty(content) ? "," + content : comment);
        } else {
            text.append(content);
        }
        // The type picks which request parameters are set before the single execute call: "1" is a
        // consult comment, "2" an order comment, "3" the V1 order comment.
        if ("1".equals(type)) {
            presenter.setCommentInfo(extraId, consultId, rate, text.toString());
        }
        if ("2".equals(type)) {
            presenter.setOrderComment(consultId, rate, text.toString());
        }
        if ("3".equals(type)){
            presenter.setOrderCommentV1(consultId, rate, text.toString());
        }
        // The loading dialog opened here is dismissed when the result reaches onEvent.
        presenter.execute();
        showLoadingDialog();

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        if (v > 0) {
            setBarText(2, "发布");
        } else {
            setBarText(2, "");
        }
        contentInput.setVisibility(View.VISIBLE);
        ratingTextView.setVisibility(View.VISIBLE);
        ratingTextView.setText(ratingLabel(v));
        if (v <= 2) {
            unfairTextView.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.GONE);
            tagFlowLayout.clearSelected();
        } else {
            unfairTextView.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rating is truncated to an int; 1 to 5 run from the most dissatisfied label to the most
     * satisfied, and 0 or any other value gives "".
     */
    public String ratingLabel(float rating) {
        String title = "";
        switch ((int) rating) {
            case 1:
                title = "不满意";
                break;
            case 2:
                title = "不太满意";
                break;
            case 3:
                title = "一般";
                break;
            case 4:
                title = "比较满意";
                break;
            case 5:
                title = "满意";
                break;
            default:
                break;
        }
        return title;
    }
}
