/*
 * Screen for joining a video meeting room, with the room number read from the phone field. A tap
 * on either bottom control parses that field and enters the room through the meeting SDK. The
 * rv_bottom22 control first checks the IM login status and, when the user is not logged in, starts
 * a meeting login with the current user's id and signature instead of entering. The tv_next
 * control enters directly. Upload tasks from the inherited image picker are marked as consult-info
 * images.
 */
package mroom.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.ui.MeetingMainActivity;

import app.upload.FileUploadTask;
import app.util.Logger;
import modulebase.ui.activity.ImageSelectActivity;
import app.resource2.IdRes;
import com.lorleren.pat.R;

public class EnterMeetingActivity extends ImageSelectActivity {
    private EditText etPhone, etIdNumber;
    private View rIdView;
    private View rlVerifyView;
    private EditText etConfirmNumber;
    private TextView tvConfirmNumber;
    private View llVerifyCode;
    private View viewId;
    private EditText etName;
    private View rlNameView;
    private View viewName;
    private View rvBottom, rvBottom22;
    private View tvNext;
    /**
     * Shared meeting instance. It is fetched only on the rv_bottom22 path, where it is used for
     * the login call.
     */
    TRTCMeeting trtcMeeting;
    /**
     * Room number from the last tap. It stays 0 when the typed text fails to parse, because the
     * handler resets it before returning.
     */
    int roomId;

    /**
     * Binds the form views and registers this activity as click listener on five controls:
     * rv_bottom22, the number, id and phone confirm views, and tv_next.
     */
    private void initViews() {
        rvBottom22 = findViewById(IdRes.rv_bottom22);
        rvBottom22.setOnClickListener(this);

        rIdView = findViewById(IdRes.rl_id);
        rlVerifyView = findViewById(IdRes.rl_varify);
        rlNameView = findViewById(IdRes.rl_name);
        viewName = findViewById(IdRes.view_name);
        viewId = findViewById(IdRes.view_id);

        etPhone = findViewById(IdRes.et_phone);
        etIdNumber = findViewById(IdRes.et_id_number);
        etName = findViewById(IdRes.et_name);

        etConfirmNumber = findViewById(IdRes.et_confirm_number);
        tvConfirmNumber = findViewById(IdRes.tv_confirm_number);

        llVerifyCode = findViewById(IdRes.ll_varify_code);
        tvConfirmNumber.setOnClickListener(this);
        tvConfirmId = findViewById(IdRes.tv_confirm_id);
        tvConfirmId.setOnClickListener(this);
        tvConfirmPhone = findViewById(IdRes.tv_confirm_phone);
        tvNext = findViewById(IdRes.tv_next);
        rvBottom = findViewById(IdRes.rv_bottom);
        tvConfirmPhone.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    private String phoneText = "";

    private View tvConfirmPhone;
    private View tvConfirmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_meeting);

        setBarText(1, "远程会诊");
        setDarkBarStyle();
        showBackButton();
        // Both setup steps run after setContentView, because each looks up views in the inflated
        // layout.
        initImagesLayout(true);
        initViews();
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        // Each upload task handed over here is marked as a consult-info image.
        task.setConsultInfoImage();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.rv_bottom22) {
            trtcMeeting = TRTCMeeting.sharedInstance(EnterMeetingActivity.this);
            String phone = etPhone.getText().toString();
            // Empty input falls back to room 10001. Text that is not a decimal int is ignored
            // and nothing else happens on this tap.
            roomId = 0;
            if (TextUtils.isEmpty(phone)) {
                roomId = 10001;
            } else {
                try {
                    // parseInt accepts only an optional sign and decimal digits. For example,
                    // "00123" gives 123, while "12a" or "99999999999" (beyond int range) throws
                    // and ends the tap.
                    roomId = Integer.parseInt(phone);
                } catch (NumberFormatException e) {
                    return;
                }
            }
            // Login status 1 counts as logged in. Any other value starts a meeting login, and
            // enterRoom is then not called on this tap.
            if (TIMManager.getInstance().getLoginStatus() != 1) {
                // 未登录
                Logger.log("未登录");
                trtcMeeting.login(0 /* SDKAppID */, UserManager.getUser().id, UserManager.getUserSig(), new LoginCallback(EnterMeetingActivity.this));
            } else {
                Logger.log("登录成功");
                MeetingMainActivity.enterRoom(this, roomId, UserManager.getUser().id, UserManager.getUser().patName, UserManager.getUser().patAvatar,true, true,1, 1);
            }
        } else if (id == IdRes.tv_next) {
            // Same parsing as the branch above, but this branch enters the room without checking
            // the login status.
            String phone = etPhone.getText().toString();
            roomId = 0;
            if (TextUtils.isEmpty(phone)) {
                roomId = 10001;
            } else {
                try {
                    roomId = Integer.parseInt(phone);
                } catch (NumberFormatException e) {
                    return;
                }
            }
            MeetingMainActivity.enterRoom(this, roomId,  UserManager.getUser().id, UserManager.getUser().patName, UserManager.getUser().patAvatar,true, true,1, 1);
        } else {
            // Ids not handled here go to the inherited handler.
            super.onBarItemClick(id);
        }
    }
}
