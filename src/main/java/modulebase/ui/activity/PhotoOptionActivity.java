/*
 * Base activity that offers a camera/album/cancel popup, records the chosen source in selectMode,
 * and passes parsed picker results to handleSelectedImages for subclasses. The popup exists only
 * after initPhotoOption; showPhotoOptions calls it for the content's first child when needed.
 * handleImages uploads local files through a lazily created FileUploadTask and reports each file
 * through onUploadStatus. Upload events 800/801 reach onUploadSuccess, with subClsName passed as
 * the path argument.
 */
package modulebase.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import lib.image.picker.bean.ImageItem;
import app.picker2.ImagePicker;
import app.popup.PhotoOptionPopup;
import app.upload.FileUploadTask;
import app.util.Logger;
import modulebase.net.res.loading.AttaRes;

public class PhotoOptionActivity extends ActionBarBaseActivity {
    private ImagePicker photoPicker;
    private PhotoOptionPopup photoOptionHelper;

    public ImagePicker getPhotoPicker() {
        // Created on demand; initPhotoOption reuses the same picker instead of replacing it.
        if (photoPicker == null)
            photoPicker = new ImagePicker(this);
        return photoPicker;
    }


    private View anchorView;

    public void initPhotoOptionOnContent() {
        // The anchor is the first child of android.R.id.content, so the content view must be set
        // before this runs.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        View view = contentView.getChildAt(0);
        initPhotoOption(view);
    }

    public void showPhotoOptions() {
        // The first call builds the popup and anchor on the content view.
        if (photoOptionHelper == null)
            initPhotoOptionOnContent();
        photoOptionHelper.show(anchorView, Gravity.BOTTOM);
    }

    public void onSelectCancelled() {
    }

    public void onCameraSelected() {
    }

    public void onAlbumSelected() {
        // photoPicker is null unless initPhotoOption or getPhotoPicker ran first.
        photoPicker.pickImages(1, null);
    }

    /**
     * 2 after camera, 1 after album, as set in onCallback; stays 0 until a choice is made.
     */
    private int selectMode;

    protected void handleSelectedImages(List<ImageItem> list, int selectMode) {
        // The default ignores selectMode and forwards the list unchanged.
        onImagesUploaded(list);
    }

    protected void onImagesUploaded(List<ImageItem> list) {
    }

	public void initPhotoOption(View view) {
        anchorView = view;
        if (photoPicker == null)
            photoPicker = new ImagePicker(this);
        photoOptionHelper = new PhotoOptionPopup(this);
        // Popup choices come back through onCallback below.
        photoOptionHelper.setCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 0 (Activity.RESULT_CANCELED) and 203 end here without calling
        // handleSelectedImages.
        if (resultCode == 203 || resultCode == 0)
            return;
        List<ImageItem> list = null;
        if (photoPicker != null)
            list = photoPicker.parseResult(requestCode, resultCode, intent);
        // With no picker or no parsed items, an empty list is passed on, so handleSelectedImages
        // never receives null.
        list = list != null ? list : new ArrayList<ImageItem>();
        // Result code 204 is reported with mode 3 instead of the recorded selectMode.
        if (resultCode == 204) {
            handleSelectedImages(list, 3);
            return;
        }
        handleSelectedImages(list, selectMode);
    }

    protected void onUploadSuccess(AttaRes res, String path) {
    }

    protected void onFileReady(FileUploadTask uploader) {
    }

    /**
     * state is 1 when an upload starts, 2 for an empty path or a missing file, and 3 when that
     * path is already uploading.
     */
    protected void onUploadStatus(int state, String url) {
    }

    private FileUploadTask uploader;

    protected void handleImages(List<ImageItem> list, List<String> oldUrls) {
        if (uploader == null)
            uploader = new FileUploadTask(this); // 初始化文件上传任务
        // ---上传后清理旧缓存
        if (oldUrls != null && oldUrls.size() > 0)
            uploader.cancelTasks(oldUrls);
        if (list == null || list.size() == 0)
            return;
        for (int i = 0; i < list.size(); i++) {
            ImageItem image = list.get(i);
            String imgPath = image.path;
            if (TextUtils.isEmpty(imgPath)) {
                onUploadStatus(2, imgPath);
                continue;
            }
            // An in-flight path keeps its existing task and is reported as state 3.
            if (uploader.isUploading(imgPath))
                onUploadStatus(3, imgPath);
            else {
                File file = new File(imgPath); // 上传图片
                if (!file.exists()) {
                    onUploadStatus(2, imgPath);
                    continue;
                }
                onUploadStatus(1, imgPath);
                // The file is set before onFileReady so a subclass can configure the ready task
                // before execute.
                uploader.setFile(file);
                this.onFileReady(uploader);
                uploader.execute();
            }
        }
    }

    @Override
    public void onEvent(int eventType, Object obj, String url, String subClsName) {
        switch (eventType) {
            case 800: {
                AttaRes res = (AttaRes) obj;
                onUploadSuccess(res, subClsName);
                Logger.logWithTag("上传图片成功", obj + "");
            }
            break;
            case 801: // 图片上传服务器失败
            {
                Logger.logWithTag("上传图片成功", "");
                // Event 801 calls onUploadSuccess with a null res, so overrides must handle null.
                onUploadSuccess(null, subClsName);
            }
            break;
        }
        // The base class receives "" in place of subClsName.
        super.onEvent(eventType, obj, url, "");
    }

    @Override
	public void onCallback(int state, int result, Object obj) {
		// The switch reads result, not state: 0 means camera, 1 album, 2 cancel.
		switch (result) {
		case 0: {
			selectMode = 2;
			onCameraSelected();
			break;
		}
		case 1: {
			selectMode = 1;
			onAlbumSelected();
			break;
		}
		case 2: {
			onSelectCancelled();
			break;
		}
		}
	}

}
