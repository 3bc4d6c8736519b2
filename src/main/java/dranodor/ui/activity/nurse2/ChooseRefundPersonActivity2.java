/*
 * Shows a checkable list of people received in the "bean" intent extra, then posts that same list
 * object through EventBus and closes when the next button is pressed. setupViews builds the
 * adapter from `persons`, so onCreate must read the extra before calling it.
 */
package dranodor.ui.activity.nurse2;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.adapter2.PersonCheckAdapter;
import app.doc.ui.PatientListActivity;
import app.util.Logger;
import dranodor.net.res.nurse.PersonRes;

import org.greenrobot.eventbus.EventBus;

public class ChooseRefundPersonActivity2 extends PatientListActivity {

    private RecyclerView recyclerView;
    PersonCheckAdapter adapter;
    ArrayList<PersonRes.PersonDetails> persons;
    CheckBox checkAll;

    private void setupViews(){
        findViewById(ViewIds.tv_next).setOnClickListener(this);

        checkAll= (CheckBox) findViewById(ViewIds.cb_all);

        recyclerView = (RecyclerView) findViewById(ViewIds.rc_tips);
        // The select-all box gets two separate listeners, one for check-state changes and one for
        // clicks.
        checkAll.setOnCheckedChangeListener(new PersonCheckListener(this));
        checkAll.setOnClickListener(new SelectAllClickListener(this));

        // If no "bean" extra was sent, `persons` is null here and that null is given to the
        // adapter.
        adapter= new PersonCheckAdapter(persons,getResources(),this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setAllShown(true);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PersonSelectionListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();

        if (vId == ViewIds.iv_left) {

            finish();
        } else if (vId == ViewIds.tv_next) {


            Logger.logWithTag("sss ",new Gson().toJson(persons));
            // The event is the raw ArrayList, so subscribers match on the list type rather than a
            // dedicated event class.
            EventBus.getDefault().post(persons);
            finish();


        }else if (vId==ViewIds.rl_persons){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_refund_person);
        // Unchecked cast; the sender must put an ArrayList of PersonDetails under "bean".
        persons= (ArrayList<PersonRes.PersonDetails>) getIntent().getSerializableExtra("bean");
        Logger.logWithTag("personDetails 33 ",new Gson().toJson(persons));
        setDarkBarStyle();
        showBackButton();
        setupViews();

        setBarText(1, "选择需退款人员");
    }

}
