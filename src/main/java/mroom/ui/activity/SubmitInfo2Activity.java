/*
 * Collects a disease description, optional drug text, grid images and an optional iv_yibao222
 * photo, then forwards them to ChooseDepartDocActivity in a PayInfo. The PayInfo also carries ten
 * string extras and the patient record from the launching Intent. Tapping iv_yibao222 sets
 * isUpIconClick and opens a photo popup. The next picker result is uploaded by ImageUploadTask
 * instead of going to the base ImageSelectActivity. All other clicks and results fall through to
 * the base class.
 */
package mroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.upload.FileUploadTask;
import app.upload.ImageUploadTask;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;
import app.popup4.PhotoPopup;
import lib.image.picker.bean.ImageItem;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.ImageSelectActivity;
import modulebase.ui.view.images.ImagePath;
import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import room.ui.bean.PayInfo;

/*复诊提交资料*/
public class SubmitInfo2Activity extends ImageSelectActivity {

    private EditText et_disease, et_drug;
    private ImageView iv_yibao222;
    private View rl_yibao;
    /**
     * Patient record from the "bean" extra; its optionKh decides whether the photo row shows, and
     * agreen1 and agreen2 flow into PayInfo.
     */
    private IllPatRes consultInfo;

    /**
     * URL from the last successful iv_yibao222 upload; it is null until then and is forwarded as
     * it stands.
     */
    private String uploadedUrl;
    private ImageUploadTask imageUploadTask;

    private ImagePicker pickPresenter;
    private PhotoPopup optionPicker;
    private ArrayList<String> seletedUrls = new ArrayList<>();
    private String arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9;
    /**
     * True from a tap on iv_yibao222 until the picker result, an upload success, the cancel option
     * or a reset. While it is true, onActivityResult routes the pick to the single-photo upload.
     */
    boolean isUpIconClick = false;

    /**
     * Local path of the photo being uploaded, kept so onUploadSuccess can display it.
     */
    private String path = "";

    /**
     * Clears the photo flag before the base reset, so an aborted upload does not leave later
     * picker results routed to the single-photo path.
     */
    @Override
    protected void resetUploadState() {
        isUpIconClick = false;
        super.resetUploadState();
    }

    /**
     * Tags every file the base class uploads as a consult-info image.
     */
    @Override
    protected void onFileReady(FileUploadTask file) {
        file.setConsultInfoImage();
    }

    /**
     * Handles the iv_yibao222 and tv_next ids here and passes every other id to the base class.
     */
    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.iv_yibao222) {
            // pickPresenter is created in onCreate; if it is missing, the tap is ignored and the
            // flag stays false.
            if (pickPresenter == null) {
                return;
            }
            isUpIconClick = true;
            optionPicker.show(80);
        } else if (id == IdRes.tv_next) {
            String disease = et_disease.getText().toString().trim();

            String drug = et_drug.getText().toString().trim();

            // Only the disease text is required; the drug field may be left empty.
            if (TextUtils.isEmpty(disease)) {
                ToastUtil.showToast("请填写疾病描述");
                return;
            }

            // Joins the image ids with commas: ids a, b, c give "a,b,c", and an empty list leaves
            // ids as "".
            ArrayList<String> selectedIds = getImageIds();
            String ids = "";
            for (int i = 0; i < selectedIds.size(); i++) {
                if (TextUtils.isEmpty(ids)) {
                    ids = selectedIds.get(i);
                } else {
                    ids = ids + "," + selectedIds.get(i);
                }
            }

            // The extras arg0 to arg9 are copied unchanged into bundleArg0 to bundleArg9.
            PayInfo res = new PayInfo();
            res.bundleArg2 = arg2;
            res.bundleArg3 = arg3;
            res.bundleArg1 = arg1;
            res.bundleArg0 = arg0;
            res.disease = disease;
            if (!TextUtils.isEmpty(drug)) {
                res.drug = drug;
            } else {
                res.drug = "";
            }

            res.uploadedUrl = uploadedUrl;
            res.selectedIds = ids;
            res.patientInfo = consultInfo;

            res.bundleArg4 = arg4;
            res.bundleArg5 = arg5;
            res.bundleArg6 = arg6;
            res.bundleArg7 = arg7;
            res.bundleArg8 = arg8;
            res.bundleArg9 = arg9;
            res.agreement1 = consultInfo.agreen1;
            res.agreement2 = consultInfo.agreen2;
            IntentUtil.startActivityWithBundle(ChooseDepartDocActivity.class, res);

        } else {
            super.onBarItemClick(id);
        }
    }

    /**
     * Parses the result through photoPicker and treats a null list as empty, so size and emptiness
     * checks below are always valid.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        List<ImageItem> mediaItems = photoPicker.parseResult(requestCode,
                resultCode, data);
        // A cancelled picker or another screen's result parses to null.
        if (mediaItems == null) {
            mediaItems = new ArrayList<>();
        }
        Log.e("选择量：", mediaItems.size() + "");
        if (!mediaItems.isEmpty()) {
            Log.e("选择图片数量：", mediaItems.get(0).path);
        }
        // The flag is cleared at once, so only one result per tap takes this path and later
        // results go to the base class.
        if (isUpIconClick) {

            isUpIconClick = false;
            // A picker closed without a choice ends here with the flag already reset.
            if (mediaItems.isEmpty()) {
                return;
            }
            // The upload task is created on first use and reused for later picks.
            if (imageUploadTask == null) {
                imageUploadTask = new ImageUploadTask(this);
            }
            ImagePath item = new ImagePath();
            item.pathSource = mediaItems.get(0).path;
            onUploadStart();
            File file = new File(item.pathSource);
            if (!file.exists()) {
                showFileError();
                return;
            }
            // path is recorded only after the file is found, so a missing file leaves the
            // previously displayed path untouched.
            path = item.pathSource;
            imageUploadTask.setFile(file);
            imageUploadTask.setConsultInfoImage();
            imageUploadTask.execute();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the patient record and the ten string extras before initViews, because initViews reads
     * consultInfo to decide the photo row's visibility.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_info);

        consultInfo = (IllPatRes) getSerializableExtra("bean");
        arg0 = getStringExtra("arg0");
        arg1 = getStringExtra("arg1");
        arg2 = getStringExtra("arg2");
        arg3 = getStringExtra("arg3");

        arg4 = getStringExtra("arg4");
        arg5 = getStringExtra("arg5");
        arg6 = getStringExtra("arg6");
        arg7 = getStringExtra("arg7");
        arg8 = getStringExtra("arg8");
        arg9 = getStringExtra("arg9");
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "复诊提交资料");

        initViews();

        // Picker and popup are built after the views; the popup reports the user's choice back
        // through onSelect.
        pickPresenter = new ImagePicker(currentActivity);

        optionPicker = new PhotoPopup(currentActivity);
        optionPicker.setListener(this);
        optionPicker.setTitle("上传照片");
        initImagesLayout(true);

    }

    /**
     * Choosing album or camera leaves isUpIconClick set, so the returned image is handled by the
     * single-photo path.
     */
    @Override
    public void onSelect(int type, int option, Object tag) {
        // 0: 相册, 1: 拍照, 2: 取消
        switch (option) {
            case 0:
                pickPresenter.pickImages(1, seletedUrls);
                break;
            case 1:
                pickPresenter.requestCamera();
                break;

            case 2:
                // Cancelling clears the flag, so the next picker result goes to the base class.
                isUpIconClick = false;
                break;
        }
    }

    /**
     * Stores the returned URL and shows the local file at path, not the remote URL, in
     * iv_yibao222, then lets the base class finish.
     */
    @Override
    protected void onUploadSuccess(AttaRes file) {
        isUpIconClick = false;
        uploadedUrl = file.attaFileUrl;
        Log.e("res ", uploadedUrl);
        ImageLoader2.loadImage(this, path, DrawableRes.ic_launcher, iv_yibao222);

        super.onUploadSuccess(file);
    }

    /**
     * Binds the form views and routes clicks on the photo and next button to this activity's click
     * handling.
     */
    private void initViews() {

        iv_yibao222 = (ImageView) findViewById(IdRes.iv_yibao222);

        rl_yibao = findViewById(IdRes.rl_yibao);

        iv_yibao222.setOnClickListener(this);

        et_disease = (EditText) findViewById(IdRes.et_disease);

        et_drug = (EditText) findViewById(IdRes.et_drug);
        findViewById(IdRes.tv_next).setOnClickListener(this);

        String optionKh = consultInfo.getOptionKh();
        // A code starting with "1" or "0" hides the photo row: "10" hides it, "2" keeps it. When
        // hidden, uploadedUrl stays null.
        if (optionKh.startsWith("1") || optionKh.startsWith("0")) {
            iv_yibao222.setVisibility(View.GONE);
            rl_yibao.setVisibility(View.GONE);
        }

    }

}
