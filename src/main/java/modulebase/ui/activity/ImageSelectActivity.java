/*
 * Lets a screen pick photos into a DrugImagesLayout and upload each new local file through one
 * shared FileUploadTask, then writes the upload results back into the layout. initImagesLayout
 * must run first, because every other method reads imagesLayout. A picker result reaches
 * uploadImages through onActivityResult. uploadImages replaces the layout's images, cancels
 * uploads for images that are no longer selected, and starts uploads for local files that have no
 * url yet. Events 800/801 store the server id and url (or blanks) on the image named by
 * subClsName. Events 900/901 close a separate single-photo flow that is guarded by the uploading
 * flag.
 */
package modulebase.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.ActionBarBaseActivity;
import app.picker2.ImagePicker;
import app.popup4.BasePopup;
import lib.image.picker.bean.ImageItem;
import com.lorleren.pat.R;
import app.upload.FileUploadTask;
import app.util.Logger;
import modulebase.net.res.loading.AttaRes;
import modulebase.ui.view.images.ImageLoadingView;
import modulebase.ui.view.images.ImagePath;
import com.example.mdrugs.ui.view.DrugImagesLayout;

// 用于支持自动上传照片的选择控件
public class ImageSelectActivity extends ActionBarBaseActivity implements BasePopup.SelectListener {
    protected DrugImagesLayout imagesLayout; // 图片选择器
    /**
     * Created on the first uploadImages call; while it is null, getUploadingCount returns 0 and
     * refreshState stops every spinner.
     */
    private FileUploadTask uploader;
    /**
     * Reused as the option flag when setImages redraws the layout.
     */
    private boolean editable; // initImagesLayout的showOption
    protected ImagePicker photoPicker; // 解析单张照片（相册/拍照）的选择结果
    /**
     * Set by onUploadStart and cleared by resetUploadState; events 900 and 901 are ignored while
     * it is false.
     */
    private boolean uploading; // 单张照片上传中（ImageUploadTask，900/901）

    public List<ImagePath> getImagePaths() {
        return imagesLayout.getImagePaths();
    }

    /**
     * Calls initImagesLayout again with options hidden, so photoPicker and the image-type listener
     * are replaced as well.
     */
    public void refreshImages() {
        this.initImagesLayout(false);
    }

    protected void uploadImages(List<ImageItem> paths) {
        // A null parse result leaves the layout and all uploads untouched.
        if (paths == null)
            return;
        HashMap<String, ImagePath> uploading = this.imagesLayout.getImages(); // 缓存上次的图片
        this.imagesLayout.setImagesPath(paths);
        HashMap<String, ImagePath> temps = this.imagesLayout.getImages();
        List<String> keys = new ArrayList<>();
        // Keys found in the earlier map but not in the new one belong to images the user removed;
        // their uploads are cancelled below.
        for (HashMap.Entry<String, ImagePath> image : uploading.entrySet()) {
            String key = image.getKey();
            ImagePath selected = temps.get(key);
            if (selected != null)
                continue;
            keys.add(key);
        }
        // 清理被删除的或没用的上次上传记录
        for (int i = 0; i < temps.size() && uploading.size() != 0; i++) {
            ImagePath ip = temps.get(i);
            uploading.remove(ip);
        }
        if (uploader == null)
            uploader = new FileUploadTask(this); // 初始化文件上传任务
        uploader.cancelTasks(keys);
        // For each image in the new layout: one with no local path, or one that already has a
        // server url, needs no upload; a path already in flight keeps its running task; a missing
        // file is skipped. Only the remaining files get a spinner and an upload.
        for (int i = 0; i < temps.size(); i++) {
            ImageLoadingView imageView = imagesLayout.getImageView(i);
            ImagePath image = imageView.getImage();
            String imgPath = image.path;
            if (TextUtils.isEmpty(imgPath) || !TextUtils.isEmpty(image.url)) {
                imageView.stopLoading();
                continue;
            }
            if (uploader.isUploading(imgPath)) {
                imageView.stopLoading();
            } else {
                File file = new File(imgPath); // 上传图片
                if (!file.exists()) {
                    imageView.stopLoading();
                    continue;
                }
                imageView.startLoading();
                // The file is set before onFileReady, so a subclass sees the task with its file in
                // place and can add request data before execute sends it.
                uploader.setFile(file);
                this.onFileReady(uploader);
                uploader.execute();
            }
        }
    }

    public void initImagesLayout(boolean showOption) {
        // Needs a content view that contains R.id.lmages_view; without it findViewById returns
        // null and the next line fails.
        imagesLayout = (DrugImagesLayout) findViewById(R.id.lmages_view);
        editable = showOption;
        photoPicker = new ImagePicker(this);
        imagesLayout.init(this, showOption);
        imagesLayout.setOnImageTypeListener(new ImageTypeListener());
    }


    // 显示已有附件（服务器上的图片）
    public void setImages(List<AttaRes> attas) {
        // Each attachment gets urlId and url, so getImageIds and getImageUrls count it as already
        // uploaded; a null list passes an empty list to the layout.
        List<ImagePath> paths = new ArrayList<>();
        if (attas != null) {
            for (AttaRes atta : attas) {
                ImagePath image = new ImagePath(atta.attaFileUrl, atta.getUrl());
                image.urlId = atta.id;
                paths.add(image);
            }
        }
        imagesLayout.setImages(paths, editable);
    }

    // 已上传图片的附件id
    public ArrayList<String> getImageIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ImagePath image : imagesLayout.getImagePaths()) {
            // An empty urlId covers images not yet uploaded and images whose upload failed, since
            // event 801 writes "".
            if (!TextUtils.isEmpty(image.urlId))
                ids.add(image.urlId);
        }
        return ids;
    }

    // 已上传图片的网络地址
    public ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (ImagePath image : imagesLayout.getImagePaths()) {
            if (!TextUtils.isEmpty(image.url))
                urls.add(image.url);
        }
        return urls;
    }

    // 正在上传的图片数
    public int getUploadingCount() {
        int count = 0;
        if (uploader == null)
            return count;
        // Counts layout images whose local path the task still reports as in flight.
        for (ImagePath image : imagesLayout.getImagePaths()) {
            if (uploader.isUploading(image.path))
                count++;
        }
        return count;
    }

    // 回到页面时，已结束的上传不再显示进度
    public void refreshState() {
        for (int i = 0; i < imagesLayout.getImagePaths().size(); i++) {
            ImageLoadingView imageView = imagesLayout.getImageView(i);
            // Spinners stay only on images whose path is still uploading; with no task yet, every
            // spinner stops.
            if (uploader == null || !uploader.isUploading(imageView.getImage().path))
                imageView.stopLoading();
        }
    }

    // 照片选项：0 相册，1 拍照，2 取消（PhotoPopup），由子类处理
    @Override
    public void onSelect(int itemId, int position, Object value) {
    }

    // 单张照片开始上传
    protected void onUploadStart() {
        // Pairs with resetUploadState; while this flag is set, events 900/901 end the loading
        // dialog.
        uploading = true;
        showLoadingDialog();
    }

    // 选择的照片文件不存在，不上传
    protected void showFileError() {
        resetUploadState();
    }

    protected void resetUploadState() {
        // Shared by showFileError, onUploadSuccess and event 901, so each of these clears the flag
        // and dismisses the dialog.
        uploading = false;
        dismissLoading();
    }

    // 单张照片上传成功
    protected void onUploadSuccess(AttaRes res) {
        resetUploadState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When this returns null, uploadImages returns at once and the layout is unchanged.
        List<ImageItem> result = imagesLayout.parseActivityResult(requestCode, resultCode, intent);
        // 处理图片
        this.uploadImages(result);
    }

    class ImageTypeListener implements DrugImagesLayout.OnImageTypeListener {
        @Override
        public void onImageType(int type) {
            // Only type 2 reaches a hook; every other type is ignored.
            switch (type) {
                case 2:
                {
                    onTypeTwoSelected();
                }
                break;
            }
        }
    }

    // 由子类处理类型2的选择
    protected void onTypeTwoSelected() {
    }

    // 由子类决定如何将文件上传
    protected void onFileReady(FileUploadTask uploader) {
    }

    @Override
    public void onEvent(int eventType, Object obj, String url, String subClsName) {
        switch (eventType) {
            case 800: {
                // Event 800 carries an AttaRes; its id and url are stored on the image named by
                // subClsName, so that image now counts as uploaded.
                AttaRes res = (AttaRes) obj;
                imagesLayout.updateImage(subClsName, res.id, res.getUrl());
                Logger.logWithTag("上传图片成功", obj + "");
            }
            break;
            case 801: // 图片上传服务器失败
            {
                Logger.logWithTag("上传图片成功", "");
                // On failure the id and url are blanked, so the image is again treated as not
                // uploaded.
                imagesLayout.updateImage(subClsName, "", "");
            }
            break;
            case 900: // 单张照片上传成功
                // Events 900/901 act only while onUploadStart's flag is set, so a late event after
                // a reset is dropped.
                if (uploading)
                    onUploadSuccess((AttaRes) obj);
                break;
            case 901:
                if (uploading)
                    resetUploadState();
                break;
        }
        // Every event, handled here or not, is passed on to the base class afterwards.
        super.onEvent(eventType, obj, url, subClsName);
    }

}
