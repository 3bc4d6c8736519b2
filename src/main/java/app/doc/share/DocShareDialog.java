/*
 * Shows a doctor's business card in a dialog and lets the user share it through WxShareManager,
 * either as a link or as image-text, or save it as an image. setDoc has to be called before the
 * dialog is created, because onCreate calls bindViews once and bindViews returns early without a
 * doc. Saving first requests storage permissions through PermissionHelper. SavePermissionCallback
 * then renders docCardLl to a file, adds it to the gallery and reports the result in a toast.
 */
package app.doc.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import modulebase.net.res.doc.DocRes;

import app.image.BitmapUtil;
import app.image.ImageLoader2;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.dialog.BaseDialog;
import app.util.FileUtils;
import app.util.GenderUtil;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtil;
import app.util.WxShareManager;

import app.base.AppConfig;

/**
 * 分享名片弹框
 */

public class DocShareDialog extends BaseDialog {

    /**
     * Kept apart from the dialog context because sharing and permission requests are made against
     * the Activity.
     */
    private Activity activity;

    public DocShareDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
    }

    LinearLayout docCardLl;
    ImageView docAvatarIv;
    TextView docNameTv;
    TextView docHosTv;
    TextView docDeptTv;
    ImageView qrcodeIv;
    private TextView docTagTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doc_share);

        docCardLl = findViewById(ViewIds.doc_card_ll);
        docAvatarIv = findViewById(ViewIds.doc_iv);
        docTagTv = findViewById(ViewIds.doc_tag_tv);
        docNameTv = findViewById(ViewIds.doc_name_tv);
        docHosTv = findViewById(ViewIds.doc_hos_tv);
        docDeptTv = findViewById(ViewIds.doc_dept_tv);
        qrcodeIv = findViewById(ViewIds.doc_qrcode_iv);
        findViewById(ViewIds.share_wx_friend_tv).setOnClickListener(this);
        findViewById(ViewIds.share_wx_friend_circle_tv).setOnClickListener(this);
        findViewById(ViewIds.share_save_iv_tv).setOnClickListener(this);
        // Binding happens only here, so a later setDoc call does not update the views.
        bindViews();
    }

    /**
     * Read by bindViews, by every click path and by SavePermissionCallback.
     */
    private DocRes doc;

    public void setDoc(DocRes doc) {
        this.doc = doc;
    }

    private void bindViews() {
        if (doc == null) return;

        docTagTv.setVisibility(Boolean.valueOf(doc.famous) ? View.VISIBLE : View.GONE);
        Context context = getContext();
        // Uses a gender-based default head when the avatar is empty.
        ImageLoader2.loadPlaceholderIfEmpty(context, doc.docAvatar,
                GenderUtil.getDocHeadRes(doc.docGender), docAvatarIv);
        docNameTv.setText(doc.docName);
        // The title and department are joined with four spaces.
        docDeptTv.setText(doc.docTitle + "  " + "  " + doc.deptName);
        docHosTv.setText(doc.hosName);
        ImageLoader2.loadImage(getContext(), doc.docQrcode, DrawableIds.default_image, qrcodeIv);
        qrcodeIv.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.share_wx_friend_tv) {
            // Dismisses before sharing, so the dialog is gone when the user returns.
            dismiss();
            // Both share options build the same greeting from hospital, department and title and
            // send the same share URL. They differ only in the WxShareManager method called.
            String shareUrl = AppConfig.getShareUrl();
            String desc = "\u60a8\u597d\uff01\u6211\u662f" + doc.hosName + "\u533b\u9662" + doc.deptName +
                    doc.docTitle + "\u3002\u8fd9\u662f\u6211\u7684\u540d\u7247\uff0c\u6b22\u8fce\u67e5\u770b\uff01";
            WxShareManager.getInstance().shareLink(activity, doc.docName, desc, shareUrl,
                    doc.docAvatar, GenderUtil.getDocHeadRes(doc.docGender));
        } else if (id == ViewIds.share_wx_friend_circle_tv) {
            dismiss();
            String shareUrl = AppConfig.getShareUrl();
            String desc = "\u60a8\u597d\uff01\u6211\u662f" + doc.hosName + "\u533b\u9662" + doc.deptName +
                    doc.docTitle + "\u3002\u8fd9\u662f\u6211\u7684\u540d\u7247\uff0c\u6b22\u8fce\u67e5\u770b\uff01";
            WxShareManager.getInstance().shareImageText(activity, doc.docName, desc, shareUrl,
                    doc.docAvatar, GenderUtil.getDocHeadRes(doc.docGender));
        } else if (id == ViewIds.share_save_iv_tv) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            // Request code 900; the outcome comes back through SavePermissionCallback rather than
            // through this method.
            permissionHelper.requestPermissionsWithCallback(activity,
                    new SavePermissionCallback(), 900, PermissionConstants.storagePermissions);
        }

    }

    class SavePermissionCallback implements PermissionHelper.Callback2 {

        @Override
        public void onSettingsResult(boolean success) {

        }

        @Override
        public void onPermissionState(int state, int requestCode) {
            // Only states 0 and 3 are handled; for any other state nothing happens and the dialog
            // stays open.
            switch (state) {
                case 0: {
                    // permission granted: save the card view as an image
                    String filePath = FileUtils.saveViewImage(docCardLl, doc.docName);
                    String msg;
                    // An empty path from saveViewImage means the save failed. Only a non-empty
                    // path is copied to the gallery under the doctor's name.
                    if (!TextUtils.isEmpty(filePath)) {
                        msg = "\u540d\u7247\u4fdd\u5b58\u5728\uff1a" + filePath;
                        BitmapUtil.saveImageToGallery(getContext(), filePath, doc.docName);
                    } else msg = "\u540d\u7247\u4fdd\u5b58\u5931\u8d25";
                    ToastUtil.showToast(msg);
                    // Dismisses after both success and failure, once the toast has been queued.
                    dismiss();
                    break;
                }
                case 3: {
                    // permanently denied: ask the user to grant it in settings
                    PermissionHelper.getInstance().showPermissionDialog(
                            1, activity, "\u60a8\u9700\u8981" + "\u624b\u52a8\u53bb\u6388\u6743\uff0c\u65e0\u6b64\u6743\u9650\uff0c\u65e0\u6cd5\u4fdd\u5b58\u540d\u7247");
                    break;
                }
            }
        }
    }
}
