/*
 * Shows a read-only list of pneumonia questionnaire entries passed in through the "bean" intent
 * extra. The adapter is bound to the activity's own questions list. Incoming entries are copied
 * into that list and the adapter is notified, so no new adapter is built.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.adapter.PneumoniaAdapter;
import modulebase.net.res.PneumoniaRes;

public class DiseaseQuestionShowActivity extends ActionBarBaseActivity{
    private RecyclerView recyclerView;
    private PneumoniaAdapter adapter;
    ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_question_show);
        setBarText(1, "肺炎问卷调查");
        showBackButton();
        setDarkBarStyle();
        // The extra may be absent, in which case list is null.
        ArrayList<PneumoniaRes.PneumoniaQuestion> list =(ArrayList<PneumoniaRes.PneumoniaQuestion>)getIntent().getSerializableExtra("bean");
        recyclerView = findViewById(ViewIds.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PneumoniaAdapter(questions, getResources(), this);
        adapter.setReadOnly(true);
        recyclerView.setAdapter(adapter);
        // A missing or empty list skips the copy and the refresh, leaving the screen on its empty
        // backing list.
        if(list != null && list.size() > 0){
            questions.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
