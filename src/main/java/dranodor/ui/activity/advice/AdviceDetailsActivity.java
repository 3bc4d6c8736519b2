/*
 * Shows one feedback entry passed in through the intent: its text, its creation time with category
 * value, a replied or pending label, and its list of answers. All views are bound in onCreate and
 * filled only when the entry is present. The answer list uses AdviceDetailsLayoutManager, so it
 * never scrolls on its own.
 */
package dranodor.ui.activity.advice;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.net.res.advice.AdviceListRes;

import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.advice.AnswerAdapter;

public class AdviceDetailsActivity extends ActionBarBaseActivity{

    private TextView timeView,typeView,contentText;

    private RecyclerView answerList;

    private AdviceListRes.AdviceDetails adviceDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_details);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"反馈详情");

        // The entry comes from the serializable extra under key "bean". If it is absent the cast
        // yields null and every view keeps its layout content.
        adviceDetails = (AdviceListRes.AdviceDetails) getIntent().getSerializableExtra("bean");


        timeView = (TextView) findViewById(ViewIds.tv_time);
        typeView = (TextView) findViewById(ViewIds.tv_type);
        contentText = (TextView) findViewById(ViewIds.tv_content);
        answerList = (RecyclerView) findViewById(ViewIds.rc_answer);
        answerList.setLayoutManager(new AdviceDetailsLayoutManager(this, this));

        if (null != adviceDetails){
            AnswerAdapter answerAdapter = new AnswerAdapter(adviceDetails.sysAdviceAnswerVoList,getResources(),this);
            answerList.setAdapter(answerAdapter);

            contentText.setText(adviceDetails.content);
            timeView.setText(AppHelper.formatDateTimeSeconds(adviceDetails.createTime)+"    "+adviceDetails.dictValue);
            // TextUtils.equals is null-safe, so a null status or any value other than "1" falls
            // through to the pending label.
            if (TextUtils.equals("1",adviceDetails.status)){
                typeView.setText("已回复");
            }else {
                typeView.setText("待回复");
            }
        }
    }
}
