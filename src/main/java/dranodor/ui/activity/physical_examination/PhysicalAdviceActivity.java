/*
 * Shows one advice entry passed in the intent extra "bean": its title in the action bar, its
 * tooltip text, and its content rows as a vertical list through ExamAdviceAdapter. When the entry
 * is missing, or its content list is null or empty, no adapter is set and the empty-state view is
 * shown instead.
 */
package dranodor.ui.activity.physical_examination;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.physical.ExamAdviceAdapter;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;

public class PhysicalAdviceActivity extends ActionBarBaseActivity {

    private PhysicalExaminationRes.ExminationAdvice bean;
    private RecyclerView rc_data;
    private TextView tv_tips;
    private View rv_nurse_none;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_advice);
        setDarkBarStyle();
        showBackButton();
        // A missing or non-matching extra gives null here, which leaves the bar title unset and
        // makes showAdvice show only the empty-state view.
        bean = (PhysicalExaminationRes.ExminationAdvice) getIntent().getSerializableExtra("bean");
        if(bean!=null){
            setBarText(1, bean.getTitle());
        }


        showAdvice();
    }

    private void showAdvice() {
        rc_data = findViewById(ViewIds.rc_data);
        tv_tips = findViewById(ViewIds.tv_tips);
        rv_nurse_none = findViewById(ViewIds.rv_nurse_none);
        // The layout manager is set before branching, so the list has one even when it stays
        // without an adapter.
        rc_data.setLayoutManager(new LinearLayoutManager(this));
        if(bean!=null) {
            tv_tips.setText(bean.getToolTip());
            ArrayList<PhysicalExaminationRes.ExminationAdviceDetails> adviceContents = bean.getAdviceContents();
            if (adviceContents != null && adviceContents.size() > 0) {
                rv_nurse_none.setVisibility(View.GONE);
                ExamAdviceAdapter adviceAdapter = new ExamAdviceAdapter(adviceContents,getResources(),this);
                rc_data.setAdapter(adviceAdapter);
            } else {
                rv_nurse_none.setVisibility(View.VISIBLE);
            }
        }else{
            rv_nurse_none.setVisibility(View.VISIBLE);
        }
    }
}
