/*
 * Shows one pushed message. onCreate reads the consultId extra, binds the title, content and time
 * views, and calls loadDetails. PatMessageDetailsCallback handles that reply: it fills the views
 * and then calls pushUpdate, which sends the same user id and message id to the push-update
 * service, with PushUpdateCallback handling the result. Two separate presenters are kept, so the
 * details request and the update request each reuse their own request object.
 */
package dranodor.ui.activity.nurse;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.PatMessageDetailsPresenter;
import app.base.ActionBarBaseActivity;

import dranodor.net.req.nurse.PatMessageReq;

public class PatMessageDetailsActivity extends ActionBarBaseActivity {
    private PatMessageDetailsPresenter detailsHelper;
    TextView titleView,contentView8,timeView;
    private PatMessageDetailsPresenter updateHelper;

    /**
     * 加载消息详情
     */
    private void loadDetails() {
        // The presenter is created on the first call and reused after that. Each call rewrites the
        // request's user id, user type and message id before executing.
        if (detailsHelper == null) {
            detailsHelper = new PatMessageDetailsPresenter(this);
        }
        PatMessageReq request = detailsHelper.getRequest();
        request.setLoginUserId(UserManager.getUser().id);
        request.setUserType("PAT");
        // consultId is assigned in onCreate before loadDetails is called.
        request.setId(consultId);
        detailsHelper.setListener(new PatMessageDetailsCallback(this));
        detailsHelper.execute();
        showLoadingDialog();
    }

    private String consultId;

    final void pushUpdate() {
        if (updateHelper == null) {
            updateHelper = new PatMessageDetailsPresenter(this);
        }
        PatMessageReq request = updateHelper.getRequest();
        request.setLoginUserId(UserManager.getUser().id);
        request.setUserType("PAT");
        request.setId(consultId);
        /*
         * 推送信息状态修改接口
         * */
        request.service = "smarthos.home.nurse.push.update";
        Log.e("req ", request.toString());
        // No loading dialog is shown here, but PushUpdateCallback still dismisses one.
        updateHelper.setListener(new PushUpdateCallback(this));
        updateHelper.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_message_details);

        consultId = getStringExtra("consultId");
        setLineVisible(false);
        String push = getStringExtra("push");
        String consult = getStringExtra("consultId");
        String follow = getStringExtra("followId");
        String type = getStringExtra("consultType");
        // The extras below are only logged when non-empty. Only consultId affects what the screen
        // does.
        if (!TextUtils.isEmpty(push)) {
            Log.e("push2 ", push);
        }
        if (!TextUtils.isEmpty(consult)) {
            Log.e("consultId2 ", consult);
        }
        if (!TextUtils.isEmpty(follow)) {
            Log.e("followId2 ", follow);
        }
        if (!TextUtils.isEmpty(type)) {
            Log.e("consultType2 ", type);
        }
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "消息详情");
        titleView = findViewById(ViewIds.tv_title);
        contentView8 = findViewById(ViewIds.tv_content);
        timeView = findViewById(ViewIds.tv_time);
        loadDetails();
    }
}
