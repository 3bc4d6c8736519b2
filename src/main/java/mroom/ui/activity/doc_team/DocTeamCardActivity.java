/*
 * Keeps one schemes list that the ScheduleAdapter displays. The DocWorkRequest is filled once with
 * the team's doctor and hospital ids and runs on doRequest. Its answer arrives through
 * handleServerError, where type 300 replaces the list contents. selectScheme turns a scheme into a
 * RegistrationBean.
 */
package mroom.ui.activity.doc_team;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.schedule.ScheduleAdapter;
import app.base.ActionBarBaseActivity;
import app.pay2.RegistrationBean;
import app.registration2.DocWorkRequest;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import mroom.net.res.registered.YyghYyysVo;
import modulebase.net.res.doc.DocRes;
import mroom.net.res.registered.WsScheme;

/**
 * A doctor team's card (route "DocTeamCardActivity", opened from the home page's team list with the
 * team's DocRes as "bean"): the team's name and introduction above its schedule, which comes from
 * the doctor schedule request (type 300). A tapped schedule opens the team's visit application
 * with it.
 */
public class DocTeamCardActivity extends ActionBarBaseActivity {

    /**
     * Final and only cleared and refilled, so the reference given to the adapter stays the one it
     * shows.
     */
    final ArrayList<WsScheme> schemes = new ArrayList<>();
    private DocRes team;
    private ScheduleAdapter adapter;
    private DocWorkRequest workRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_doc_team_card, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "团队名片");
        // The "bean" extra supplies docName and introduce for the header, and docId and hosId for
        // the request.
        team = (DocRes) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_name)).setText(team.docName);
        ((TextView) findViewById(R.id.tv_content)).setText(team.introduce);
        RecyclerView list = (RecyclerView) findViewById(R.id.rc_data);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleAdapter(schemes, getResources(), this);
        adapter.setItemClickListener(new SchemeItemListener(this));
        list.setAdapter(adapter);
        workRequest = new DocWorkRequest(this);
        // doRequest only re-executes this request, so the ids are set just this once.
        workRequest.fillDocWorkParams(team.docId, team.hosId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        workRequest.execute();
    }

    @Override
    public void handleServerError(int type, Object data, String info, String extra) {
        // Type 300 with data carries the schedule; the list is cleared and refilled, and an absent
        // scheme list leaves it empty.
        if (type == 300 && data != null) {
            List<WsScheme> list = ((YyghYyysVo) data).getWsSchemes();
            schemes.clear();
            if (list != null) {
                schemes.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
        // The base handler runs after the list update, for every type including 300.
        super.handleServerError(type, data, info, extra);
    }

    void selectScheme(WsScheme scheme) {
        // Only the department name, hospital id and picked scheme are set; the bean goes to
        // MRoomHomeDocTeamActivity as a bundle.
        RegistrationBean bean = new RegistrationBean();
        bean.deptName = team.deptName;
        bean.hosId = team.hosId;
        bean.scheme = scheme;
        IntentUtil.startActivityWithBundle(MRoomHomeDocTeamActivity.class, bean);
    }
}
