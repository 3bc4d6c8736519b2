/*
 * Screen showing the signed-in user's own patient record, built on the card detail screen it
 * extends. onCreate wires the views and two update tasks, then initUserInfo loads the cached
 * patient from appInstance. If the record has no id card number, it raises a prompt that onResume
 * dismisses once one exists. Avatar picks go through uploadAvatar. Server replies come back
 * through handleServerError, keyed by request code, which rewrites the cached patient and patRes
 * and posts EventBus events so other screens refresh. patRes, defaultFlag and defaultPresenter are
 * shared with DefaultSwitchListener.
 */
package mmine.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import mmine.net.req.user.UserPatDTO;

import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.SignDocNameActivity;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.event.UserHeadEvent;
import modulebase.ui.view.images.ImageLoadingView;

import lorrizo.ui.activity.cards.PatCardChooseActivity;
import lorrizo.ui.activity.cards.PatCardDetailActivity;

import com.lorleren.pat.R;
import app.patient.update.PatUpdateTask;

import app.ui.dialog.ConfirmDialog;
import app.image.ImageLoader2;
import app.util.ToastUtil;
import app.util.Logger;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.upload.FileUploadTask;
import app.evviria.DefaultPatPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lib.image.picker.bean.ImageItem;

//我的资料
public class MAccountUserDataActivity extends PatCardDetailActivity {


    RelativeLayout chageHeadLayout;
    ImageLoadingView headImageView;
    private ConfirmDialog infoDialog;
    private PatUpdateTask uploadPresenter;
    /**
     * Package-private because DefaultSwitchListener configures and runs it.
     */
    DefaultPatPresenter defaultPresenter;
    /**
     * Once true, onResume stops re-reading the cached patient.
     */
    private boolean hasIdCard;
    private FileUploadTask avatarUploader;
    /**
     * Empty until the switch is first toggled; DefaultSwitchListener then sets it to "1" or "0".
     */
    String defaultFlag = "";


    /**
     * Must run before initViews, since patRes is assigned here from the cached patient and the
     * view setup reads it.
     */
    private void initUserInfo() {
        UserPat userRes = appInstance.getPat();
        patRes = userRes.patRecord;
        Logger.logWithTag("pat ", new Gson().toJson(patRes));
        hasIdCard = !TextUtils.isEmpty(userRes.getPatIdcard());
        if (!hasIdCard) {
            infoDialog = new ConfirmDialog(this);
            infoDialog.setGravity(Gravity.CENTER);
            infoDialog.setMessage("请先完善您的身份证号");
            infoDialog.setButtons("取消", "前往填写");
            // With back press disabled, the prompt's two buttons are the only way to close it; see
            // onCallbackStrings.
            infoDialog.setBackPressEnabled(false);
            infoDialog.setListener(this);
            infoDialog.show();
        }

        // The gender-based head resource is the fallback shown when the avatar does not load.
        ImageLoader2.loadAvatar(this, userRes.patAvatar, GenderUtil.getPatHeadRes(userRes.patGender), headImageView.getImageView());
        initViews();
    }
    @Override
    public void onCameraSelected() {
        getPhotoPicker().requestCamera();
    }
    @Override
    public void onAlbumSelected() {
        getPhotoPicker().pickImages(1, null);
    }
    /**
     * Delivered on the main thread when an IllPatRes is posted. The new record is written into the
     * cached patient first, so later appInstance.getPat calls see it, and then the views are
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatRes illPatRes) {
        UserPat userRes = appInstance.getPat();
        userRes.patRecord = illPatRes;
        appInstance.setPat(userRes);
        patRes = illPatRes;
        refreshViews();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        setDarkBarStyle();
        initPhotoOptionOnContent();
        setBarText(1, "我的");
        chageHeadLayout = (RelativeLayout) findViewById(R.id.chage_head_rl);
        headImageView = (ImageLoadingView) findViewById(R.id.user_head_iv);
        chageHeadLayout.setOnClickListener(this);
        uploadPresenter = new PatUpdateTask(this);
        defaultPresenter = new DefaultPatPresenter(this);
        findViewById(R.id.rl_sign_name).setOnClickListener(this);
        findViewById(R.id.rl_sign_name).setVisibility(View.VISIBLE);
        showBackButton();
        initUserInfo();
        // Attached after initUserInfo, because the listener sends patRes.id, which initUserInfo
        // assigns.
        defaultSwitch.setOnCheckedChangeListener(new DefaultSwitchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped once an id card is known. Otherwise the cache is re-read, because the user may
        // be returning from the card edit screen opened by the prompt.
        if (hasIdCard) return;
        UserPat userRes = appInstance.getPat();
        patRes = userRes.patRecord;
        hasIdCard = !TextUtils.isEmpty(userRes.getPatIdcard());
        if (hasIdCard && infoDialog != null) {
            infoDialog.dismiss();
        }
    }




    /**
     * Each request code adjusts state and may replace error before the parent handler runs. For
     * 3010 the text "修改成功" is handed on; for 800 the text is cleared.
     */
    @Override
    public void handleServerError(int requestCode, Object result, String url, String error) {
        dismissLoading();
        switch (requestCode) {
            case 800:
                // The returned url goes to the patient update task, the image view spinner and the
                // cached patient. UserHeadEvent then tells other screens to reload the avatar.
                AttaRes fileUploadInfo = (AttaRes) result;
                PatUpdateTask utility = uploadPresenter;
                utility.setPatAvatar(fileUploadInfo.getUrl());
                uploadPresenter.execute("1");
                Logger.logWithTag("上传头像",result+"");
                // Pairs with the startLoading in uploadAvatar; 801 stops it too.
                headImageView.stopLoading();
                UserPat userRes = appInstance.getPat();
                userRes.setPatAvatar(fileUploadInfo.getUrl());
                appInstance.setPat(userRes);
                EventBus.getDefault().post(new UserHeadEvent());
                error="";
                break;
            case 801:
                headImageView.stopLoading();
                hideLoading();
                break;
            case 3011:
                dismissLoading();
                break;
            case 3010:
                // setPatIdCard runs before pat is read from the reply. The returned common record
                // becomes patRecord, and that record becomes this screen's patRes.
                UserPatDTO userPatDTO = (UserPatDTO) result;
                userPatDTO.setPatIdCard();
                UserPat userRes2 = userPatDTO.pat;
                userRes2.patRecord = userPatDTO.userCommonPatVo;
                appInstance.setPat(userRes2);
                patRes = userRes2.patRecord;
                error = "修改成功";
                break;
            case 4010:
                // defaultFlag holds the value last sent by DefaultSwitchListener, either "1" or
                // "0". The own record takes it; defaultPatRecord points at the own record when it
                // is "1" and is cleared when it is "0".
                UserPat userRes1 = appInstance.getPat();
                IllPatRes illPatRes = userRes1.patRecord;
                illPatRes.isDefault = defaultFlag;
                userRes1.patRecord = illPatRes;
                userRes1.defaultPatRecord = "1".equals(defaultFlag) ? userRes1.patRecord : null;
                appInstance.setPat(userRes1);
                // Type 9 targets PatCardChooseActivity and carries this screen's patRes.
                PatCardEvent cardEvent = new PatCardEvent();
                cardEvent.setClsName(PatCardChooseActivity.class);
                cardEvent.type = 9;
                cardEvent.pat = patRes;
                EventBus.getDefault().post(cardEvent);
                break;
        }
        super.handleServerError(requestCode, result, url, error);
    }

    @Override
    protected void onRelationPicked(String result) {
        super.onRelationPicked(result);
        PatUpdateTask patUpdateTask = uploadPresenter;
        patUpdateTask.setAreaCode(result);
        uploadPresenter.execute();
        showLoadingDialog();
    }

    @Override
    protected void onRelationUpdated(String result) {
        super.onRelationUpdated(result);
    }
    @Override
    protected void onImagesUploaded(List<ImageItem> images) {
        uploadAvatar(new File(images.get(0).path));
    }
    @Override
    public void onCallbackStrings(int action, int btnIndex, String... ids) {
        if (btnIndex == 1)
            finish();
        if (btnIndex == 2)
            IntentUtil.startActivity(appInstance.getActivityClass("MAccountCardEditActivity"));
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.rl_sign_name) {
            IntentUtil.startActivity(SignDocNameActivity.class, "2");
            return;
        } else if (id == R.id.pat_name_tv) {
            if (patRes.isBindRecord()) {
                ToastUtil.showToast("您已经绑定过就诊卡，信息不能修改");
                return;
            }
            IntentUtil.startActivityWithBundle(MAccountUserUpdateActivity.class, patRes, "1");
            return;
        } else if (id == R.id.pat_id_tv) {
            if (patRes.isBindRecord()) {
                ToastUtil.showToast("您已经绑定过就诊卡，信息不能修改");
                return;
            }
            IntentUtil.startActivityWithBundle(MAccountUserUpdateActivity.class, patRes, "2");
            return;
        } else if (id == R.id.pat_me_tv) {
            return;
        } else if (id == R.id.pat_phone_tv) {
            if (patRes.isBindRecord()) {
                ToastUtil.showToast("您已经绑定过就诊卡，信息不能修改");
                return;
            }
            IntentUtil.startActivity(appInstance.getActivityClass("MAccountPhoneBindingOldActivity"));

            return;
        } else if (id == R.id.chage_head_rl) {
            showPhotoOptions();
            return;
        }
        super.onBarItemClick(id);
    }

    private void uploadAvatar(File file) {
        // A null or missing file is ignored with no spinner. Otherwise the local file is shown at
        // once as a preview, before the upload finishes.
        if (file == null || !file.exists())
            return;
        ImageLoader2.loadDirect(this, file.getAbsolutePath(), headImageView.getImageView());
        // Created once and reused, so setPatImage is applied only on the first upload.
        if (avatarUploader == null) {
            avatarUploader = new FileUploadTask(this);
            avatarUploader.setPatImage();
        }
        avatarUploader.setFile(file);
        headImageView.startLoading();
        avatarUploader.execute();
    }

}
