/*
 * Update dialog whose content onUpdateInfo chooses: the current version marked as latest (mode 1),
 * or a new version with its release notes (mode 2). show() puts the stored texts into the views
 * from onCreate and shows cancel and its divider only for cancelFlag "1". In mode 2, confirm
 * requests storage permissions through PermissionHelper, and UpdatePermissionCallback then opens
 * MBaseAppUpdateActivity with appRes's URL, version and notes. Cancel posts FinishAppEvent and
 * dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.IntentUtil;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtil;
import lib.tools.android.data.format.NumberUtil;
import modulebase.net.res.app.AppRes;
import modulebase.ui.activity.BaseActivity;
import modulebase.ui.activity.MBaseAppUpdateActivity;
import modulebase.ui.event.FinishAppEvent;

import org.greenrobot.eventbus.EventBus;

import com.lorleren.pat.R;
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Spanned titleText;
    private Spanned contentText;
    private String confirmLabel;
    /**
     * Set to 1 or 2 by onUpdateInfo and 0 before it; onClick checks it to choose between a
     * permission request and a plain dismiss.
     */
    private int mode;
    private AppRes appRes;
    TextView messageText;
    TextView infoText;
    TextView confirmButton;
    private TextView cancelButton;
    private View lineView;
    private Context context;
    public String cancelFlag;

    public UpdateDialog(Context context ){
        super(context, R.style.WaitingDialog);
        this.context = context;
    }

    /**
     * 已经是最新版本
     */
    private void setLatestVersionInfo( String currentVersion ){
        mode = 1;
        titleText = Html.fromHtml("版本信息");
        confirmLabel = "确定";
        contentText = Html.fromHtml("<html><body>当前版本号："
                + "<font color=#30CFD0>"+ currentVersion +"</font>"
                + "<br/>已是最新版本"
                + "</body></html>" );
    }

    @Override
    public void onClick(View v) {
        // Cancel posts FinishAppEvent before dismissing.
        if (v.getId() == R.id.tv_cancel) {
            EventBus.getDefault().post(new FinishAppEvent());
            dismiss();
            return;
        }
        if (v.getId() == R.id.version_confirm_tv) {
            // Needs a BaseActivity as context because of the cast; request code 180 comes back as
            // case 180 in UpdatePermissionCallback.
            if (mode == 2) {
                PermissionHelper.getInstance().requestPermissionsWithCallback((BaseActivity) context, new UpdatePermissionCallback(), 180, PermissionConstants.storagePermissions);
            } else {
                dismiss();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.update_version_dialog );
        messageText = findViewById(R.id.version_msg_tv);
        infoText = findViewById(R.id.version_info_tv);
        confirmButton = findViewById(R.id.version_confirm_tv);
        cancelButton = findViewById(R.id.tv_cancel);
        lineView = findViewById(R.id.view_line);
        cancelButton.setOnClickListener( this );
        confirmButton.setOnClickListener( this );
    }
    @Override
    public void show() {
        // super.show() must come first: the first show runs onCreate, which assigns the views
        // written below.
        super.show();
        messageText.setText(contentText);
        infoText.setText(titleText);
        confirmButton.setText(confirmLabel);
        // cancelFlag must equal "1" exactly for cancel and the divider to show; null hides them.
        if (TextUtils.equals("1", cancelFlag)) {
            cancelButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }
    /**
     * 更新版本
     */
    private void setUpdateInfo( AppRes appRes ) {
        this.appRes = appRes;
        mode = 2;
        // A null appRes throws here. releaseNotes goes into the HTML body, so any markup in it is
        // rendered.
        titleText = Html.fromHtml("<html><body>发现新版本："
                + "<font color=#30CFD0>"+ appRes.appVersion +"</font>"
                + "</body></html>" );
        confirmLabel = "更新";

        NumberUtil.parseDouble(appRes.appSize, 0.0);
        contentText = Html.fromHtml("<html><body>"
                + appRes.releaseNotes
                + "</body></html>" );
    }

    public void onUpdateInfo( int type, AppRes appRes, String currentVersion ){
        // Types other than 1 and 2 leave the texts and mode from an earlier call.
        switch ( type ){
            case 1:
                setLatestVersionInfo( currentVersion );
                break;
            case 2:
                setUpdateInfo( appRes );
                break;
        }
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    class UpdatePermissionCallback implements PermissionHelper.Callback2{
        @Override
        public void onPermissionState(int threadId, int postion) {
            // 0 starts the update screen and dismisses, 180 starts it and leaves the dialog open,
            // and other values toast a request for storage permission.
            switch ( threadId ){
                case 0:
                    IntentUtil.startActivity( MBaseAppUpdateActivity.class, appRes.appUrl,appRes.appVersion,appRes.releaseNotes);
                    dismiss();
                    break;
                case 180:
                    IntentUtil.startActivity( MBaseAppUpdateActivity.class, appRes.appUrl,appRes.appVersion,appRes.releaseNotes);
                    break;
                    default:
                        ToastUtil.showToast("您需要授权存储权限");
                        break;
            }
        }

        @Override
        public void onSettingsResult(boolean b) {

        }
    }

}
