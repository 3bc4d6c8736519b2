/*
 * Lists the logged-in patient's past medication submissions. onCreate sets up the RecyclerView
 * with NucleinHistoryAdapter over infoList. When a patient is logged in it then runs
 * NucleinListTask and AppointmentNucleinTask with the patient id. Their results go to
 * NewCrownInfoListCallback and NewCrownInfoListResubmitCallback. A type 1 selection from the photo
 * popup opens the camera through the image picker.
 */
package dranodor.ui.activity.new_crown;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.nuclein.AppointmentNucleinTask;
import app.nurse.nuclein.NucleinListTask;
import app.nurse.adapter.NucleinHistoryAdapter;

import app.base.ActionBarBaseActivity;
import app.popup4.BasePopup;
import app.popup4.PhotoPopup;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.picker2.ImagePicker;

import modulebase.net.res.pat.UserPat;

import dranodor.net.req.nurse2.SaveNucleinReq;
import dranodor.net.res.nurse.NucleinInfoRes;

public class NewCrownInfoListActivity extends ActionBarBaseActivity implements BasePopup.SelectListener {

    private RecyclerView recyclerView;
    /**
     * The list given to the adapter when initRecycler runs.
     */
    ArrayList<NucleinInfoRes.NucleinInfoObj> infoList = new ArrayList<>();
    NucleinHistoryAdapter adapter;
    private ImagePicker presenter;
    private PhotoPopup photoUploader;

    /**
     * Runs before either task starts, so recyclerView and the adapter are set by then.
     */
    private void initRecycler() {

        recyclerView = findViewById(ViewIds.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new NucleinHistoryAdapter(infoList, getResources(), this, recyclerView);
        recyclerView.setAdapter(adapter);

    }


    @Override
    protected void onBarItemClick(int resId) {
        // The next view has no action here; all other ids go to the base class.
        if (resId == ViewIds.tv_next) {

        } else {
            super.onBarItemClick(resId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_crown_info_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "新冠用药提交历史");


        initRecycler();

        presenter = new ImagePicker(currentActivity);
        photoUploader = new PhotoPopup(currentActivity);
        photoUploader.setListener(this);
        photoUploader.setTitle("上传照片");

        NucleinListTask loader = new NucleinListTask(this);
        SaveNucleinReq request = loader.getRequest();
        // With no patient the user is sent to login and neither task runs.
        UserPat patModel = appInstance.getPat();
        if (patModel == null) {
            ToastUtil.showToast("请登录");
            Class activityClass = appInstance.getActivityClass("MAccountLoginActivity");
            IntentUtil.startActivity(activityClass);
            return;
        } else {
            request.loginUserId = patModel.id;
        }

        loader.setListener(new NewCrownInfoListCallback(this));
        loader.execute();

        // The loading dialog opens only after the list task has started, and the second task uses
        // the same patient id.
        showLoadingDialog();
        AppointmentNucleinTask resubmit = new AppointmentNucleinTask(this);
        SaveNucleinReq resubmitRequest = resubmit.getRequest();

        if (patModel == null) {
            ToastUtil.showToast("请登录");
            Class activityClass = appInstance.getActivityClass("MAccountLoginActivity");
            IntentUtil.startActivity(activityClass);
            return;
        } else {
            resubmitRequest.loginUserId = patModel.id;
        }

        resubmit.setListener(new NewCrownInfoListResubmitCallback(this));
        resubmit.execute();
    }

    @Override
    protected void onRightClick() {
        // Opens an empty submission form.
        IntentUtil.startActivity(SubmitNewCrownActivity.class);
    }

    @Override
    public void onSelect(int resId, int type, Object model) {
        // Type 1 asks the picker for the camera; type 0 is ignored.
        if (type == 0) {

        } else if (type == 1) {
            presenter.requestCamera();
        }
    }
}
