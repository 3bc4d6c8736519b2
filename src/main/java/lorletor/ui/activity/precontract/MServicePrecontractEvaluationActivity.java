/*
 * Lets the user rate a contract from one to five stars and add an optional comment of up to 200
 * characters. The comment box and the "发布" bar button appear after the first non-zero rating.
 * onRightClick sends the rating and comment through PrecontractCommentCall. handleServerError
 * toasts the outcome and closes the screen on code 300.
 */
package lorletor.ui.activity.precontract;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import modulebase.ui.view.edit.MaxEditextLayout;

import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;

import sign.R;
import sign.precontract.PrecontractCommentCall;

public class MServicePrecontractEvaluationActivity extends ActionBarBaseActivity
        implements RatingBar.OnRatingBarChangeListener{
    private RatingBar ratingBar;
    private TextView resultText;
    private MaxEditextLayout commentEdit;

    private PrecontractCommentCall submitPresenter;
    /**
     * Zero-based index into ratingLabels, from 0 to 4; the server receives score+1.
     */
    private int score=0;
    private String contractId;
    private LinearLayout commentLayout;
    private String[] ratingLabels={"不满意","不太满意","一般","比较满意","满意"};

    @Override
    public void handleServerError(int requestCode, Object result, String msg, String extra) {
        super.handleServerError(requestCode, result, msg, extra);
        // Any code other than 300 counts as a failure.
        if(requestCode != 300){
            ToastUtil.showToast("评价失败");
        }else{
            ToastUtil.showToast("评价成功");
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        commentLayout=(LinearLayout) findViewById(R.id.show_ll);
        commentLayout.setVisibility(View.GONE);
        resultText=(TextView) findViewById(R.id.assess_result_tv);
        commentEdit =(MaxEditextLayout) findViewById(R.id.max_et);
        ratingBar=(RatingBar) findViewById(R.id.assess_rb);
        commentEdit.setLineLimits(8, 8);
        commentEdit.setMaxLength(200);
        commentEdit.setHintText("您可以填写具体评价 (选填)");
        commentEdit.setColor(getResources().getColor(R.color.color999));
        commentEdit.setHintColor(getResources().getColor(R.color.color999));
        commentEdit.setTextSize(14.0f);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_precontract_evaluation);
        showBackButton();
        setDarkBarStyle();
        setBarText(1,"评价");
        contractId=getStringExtra("arg0");
        submitPresenter=new PrecontractCommentCall(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Once shown, the comment box stays visible even if the rating goes back to 0.
        if(rating!=0.0){
            commentLayout.setVisibility(View.VISIBLE);
            setBarText(2,getResources().getColor(R.color.colorblue),"发布");
        }
        // For 3.5 stars, (int) 3.5 is 3, so score is 2 and the label is "一般". A rating outside 1
        // to 5 keeps the previous score and label.
        if(rating>=1&&rating<=5){
            score=((int) rating)-1;
        }
        resultText.setText(ratingLabels[score]);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Blocks submission at zero stars, even though score would still hold a valid index.
        if(ratingBar.getRating()==0){
            ToastUtil.showToast("请先评价");
            return;
        }
        String comment=commentEdit.getText().toString().trim();
        // score+1 turns the index back into a rating from 1 to 5.
        submitPresenter.setComment(contractId,score+1,comment);
        submitPresenter.execute();
    }
}
