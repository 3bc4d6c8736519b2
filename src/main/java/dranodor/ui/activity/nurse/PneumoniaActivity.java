/*
 * Shows a questionnaire and returns the answers. onCreate binds PneumoniaAdapter to the activity's
 * questions list. It fills that list from the "bean" intent extra, or, when the extra is null or
 * empty, loads it through OrderListTask with PneumoniaLoadCallback. The adapter reports answers
 * through PneumoniaAnswerCallback. The right bar button checks that every radio question has an
 * answer, then posts the whole list on EventBus and closes.
 */
package dranodor.ui.activity.nurse;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.OrderListTask;
import app.nurse.adapter.PneumoniaAdapter;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import modulebase.net.res.PneumoniaRes;

import org.greenrobot.eventbus.EventBus;

/**
 * 肺炎问卷调查
 */
public class PneumoniaActivity extends ActionBarBaseActivity {

    /**
     * Owned by the activity and handed to the adapter, so adding to this list and then notifying
     * the adapter updates the screen.
     */
    ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();
    PneumoniaAdapter adapter;
    private RecyclerView recyclerView;

    private void loadQuestions() {
        OrderListTask questionLoader = new OrderListTask(this);
        questionLoader.getRequest().setLoginUserId(UserManager.getUser().id);
        questionLoader.setListener(new PneumoniaLoadCallback(this));
        questionLoader.execute();
        showLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pneumonia);
        setBarText(1, "肺炎问卷调查");
        setBarText(2, "提交");
        showBackButton();
        setDarkBarStyle();

        // Questions passed in by the caller; a non-empty list skips the network load.
        ArrayList<PneumoniaRes.PneumoniaQuestion> intentQuestions = (ArrayList<PneumoniaRes.PneumoniaQuestion>) getIntent().getSerializableExtra("bean");

        recyclerView = findViewById(ViewIds.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PneumoniaAdapter(questions, getResources(), this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PneumoniaAnswerCallback(this));
        if (intentQuestions != null && intentQuestions.size() > 0) {
            questions.addAll(intentQuestions);
            adapter.notifyDataSetChanged();
        } else {
            loadQuestions();
        }
    }

    /**
     * 提交结果，需要判空处理
     */
    @Override
    protected void onRightClick() {
        // Only radio-type questions must be answered; other types may stay empty. For example,
        // with three questions where the second is an unanswered radio, the loop stops at index 1,
        // shows a toast, and nothing is posted.
        if (questions.size() > 0) {
            Log.e("mal ", questions.toString());
            for (int i = 0; i < questions.size(); i++) {
                PneumoniaRes.PneumoniaQuestion pneumonia = questions.get(i);
                if (TextUtils.equals("radio", pneumonia.getAnswerType())) {
                    if (TextUtils.isEmpty(pneumonia.getAnswer())) {
                        ToastUtil.showToast("请答完问卷");
                        return;
                    }
                }
            }
        }
        // An empty list skips the check entirely and is still posted before the screen closes.
        EventBus.getDefault().post(questions);
        finish();
    }
}
