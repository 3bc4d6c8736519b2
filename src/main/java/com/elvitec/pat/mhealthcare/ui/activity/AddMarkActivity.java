/*
 * Lets the user pick a mark for one blood sugar reading and save it. onCreate reads the reading
 * from the bean extra, sets up the list, shows a loading dialog and runs GlucoseStandardPresenter
 * with MarkListCallback. The save button then sends a BloodSugarMarkRequest with the reading id,
 * the user id and the chosen stdCode, and MarkSaveCallback handles the reply.
 */
package com.elvitec.pat.mhealthcare.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.device.api.BloodSugarMarkRequest;
import app.device.api.GlucoseStandardPresenter;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.req.BloodSugarMarkReq;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

import java.util.ArrayList;

public class AddMarkActivity extends ActionBarBaseActivity {
    RecyclerView recyclerView;
    /**
     * Neither conclusions nor stdCode is assigned in this class. onRightClick reads stdCode, and a
     * null or empty value blocks saving.
     */
    ArrayList<BloodSugarRes.SugarConclution> conclusions = new ArrayList<>();
    public String stdCode;
    private BloodSugarRes.SugarData sugarData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mark);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "血糖");
        setBarText(2, "保存");

        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // onRightClick later reads sugarData.id, so saving depends on this extra having been a
        // SugarData.
        sugarData = (BloodSugarRes.SugarData) getIntent().getSerializableExtra("bean");
        GlucoseStandardPresenter presenter = new GlucoseStandardPresenter(this);
        presenter.setListener(new MarkListCallback(this));
        showLoadingDialog();
        presenter.execute();
    }

    @Override
    protected void onRightClick() {
        // This check comes first, so when no type is picked no request is built and no loading
        // dialog appears.
        if (TextUtils.isEmpty(stdCode)) {
            ToastUtil.showToast("请选择类型");
            return;
        }
        BloodSugarMarkRequest request = new BloodSugarMarkRequest(this);
        BloodSugarMarkReq req = request.getRequest();
        req.glucoseId = sugarData.id;
        // Requires a logged-in user from UserManager.
        req.loginUserId = UserManager.getUser().id;
        req.stdCode = stdCode;
        request.setListener(new MarkSaveCallback(this));
        showLoadingDialog();
        request.execute();
    }

}
