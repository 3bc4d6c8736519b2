/*
 * Drives an external image selector for an activity: multi-pick, camera, crop-and-send, crop-only,
 * plain preview and delete-preview. The four request methods store a pending action and ask
 * PermissionHelper for camera and storage access. Once access is reported granted,
 * ImagePickerPermissionListener calls dispatchPendingAction, which opens the matching screen. The
 * two preview methods open at once, with no permission check. Each screen is set up through the
 * selector's chained config sections (title bar, screen texts, options) before start. parseResult
 * turns the returned intent into ImageItems with local copies.
 */
package app.picker2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;

import app.res.DrawableIds;
import com.lorleren.pat.R;

import com.bumptech.glide.Glide;

import lib.image.picker.ImageLoader;
import lib.image.picker.ImageSelector;
import lib.image.picker.bean.ImageItem;
import lib.image.picker.config.CropOptions;
import lib.image.picker.config.CropScreenText;
import lib.image.picker.config.PreviewScreenText;
import lib.image.picker.config.SelectOptions;
import lib.image.picker.config.SelectScreenText;
import lib.image.picker.config.TitleBarStyle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.image.BitmapUtil;
import app.util.FileUtils;
import app.util.Logger;
import app.util.PermissionConstants;
import app.util.PermissionHelper;

public class ImagePicker {

    /**
     * parseResult ignores any result whose request code differs from this value.
     */
    private static final int REQUEST_CODE_CHOOSE = 200;

    /**
     * These are the values of pendingAction: dispatchPendingAction maps 1 to 4 onto start methods,
     * and 0 to nothing.
     */
    private static final int pendingActionNone = 0;
    /**
     * 多选
     */
    private static final int pendingActionMutiSelect = 1;
    /**
     * 拍照
     */
    private static final int pendingActionCamemaFixPhoto = 2;
    /**
     * 3 and 4 both go through launchCrop, and only 3 enables photo-taking.
     */
    private static final int pendingActionCrop = 3;
    private static final int pendingActionCropOnly = 4;
    
    /**
     * Every screen uses this as its title bar height; it is set once, in the constructor.
     */
    private int spacing;
    
    /**
     * Every selector screen starts from this activity, and the permission listener uses it to host
     * the settings dialog.
     */
    Activity activity;
    /**
     * 要执行的操作
     */
    private int pendingAction;

    /*-------------- 选择图片 --------------*/
    // 最多选择多少张
    private int maxSelectCount;
    // 已选择的图片进来
    private ArrayList<String> selectedPaths;

    public ImagePicker(Activity activity) {
        this.activity = activity;
        // applyDimension multiplies 42 by the display density, e.g. 42 × 3.0 = 126 px, and the
        // cast drops any fraction.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, activity.getResources().getDisplayMetrics());
    }

    /**
     * Asks for camera plus both storage permissions under request code 903. If any of them still
     * needs the system prompt, the listener is only reached later, through
     * PermissionHelper.onRequestPermissionsResult. Otherwise the listener is called before this
     * returns, so the pending action can start synchronously.
     */
    private void requestPermissions() {
        PermissionHelper.getInstance().requestPermissionsWithCallback(
                activity,
                new ImagePickerPermissionListener(this),
                903,
                Manifest.permission.CAMERA,
                PermissionConstants.storagePermissions[0],
                PermissionConstants.storagePermissions[1]);
    }
    
    /**
     * Runs the action stored by the last request method. pendingAction is not cleared afterwards,
     * so a further granted callback runs the same action again.
     */
    final void dispatchPendingAction(){
        switch(pendingAction){
            case pendingActionNone:
                break;
            case pendingActionMutiSelect:
                startMultiPick();
                break;
            case pendingActionCamemaFixPhoto:
                startCamera();
                break;
            case pendingActionCrop:
                startCropSend();
                break;
            case pendingActionCropOnly:
                startCropOnly();
                break;
        }
    }
    
    /* ---------------------- 多张选择 ---------------------- */
    private void startMultiPick(){
        // pickImages accepts null, so an empty list is handed to the selector instead.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // 01 选择相册图片
        TitleBarStyle builder = ImageSelector.getInstance().titleBar();
        builder.setTextColor(Color.WHITE);
        builder.setBackgroundColor(-8539395);
        builder.setHeight(spacing);
        // Each done() leads from one config section to the next, and the last one yields the
        // ImageSelector that is started.
        SelectScreenText bgSelectPhoto = builder
                .done()
                .selectScreen();
        bgSelectPhoto.setBackText("返回");
        bgSelectPhoto.setTitle("选择图片");
        bgSelectPhoto.setConfirmText("完成");
        bgSelectPhoto.setConfirmBackground(DrawableIds.green_4_bg);
        // 预览
        PreviewScreenText bgPreview = bgSelectPhoto
                .done().previewScreen();
        // Here the preview confirm button reads 发送, while previewAndDelete labels the same button
        // 删除.
        bgPreview.setConfirmText("发送");
        ImageSelector option = bgPreview
                .done();
        option.setImageLoader(new ImageLoaderAdapter());
        option.setMultiMode(true);
        // 设置最多选择
        SelectOptions optionSet = option.selectOptions();
        // maxSelectCount is set only by pickImages, which is also the only method that sets the
        // multi-select action.
        optionSet.setMaxCount(maxSelectCount);
        ImageSelector imagePick = optionSet.done();
        // This passes the list given to pickImages, or the empty one created above.
        imagePick.setSelectedPaths(selectedPaths);
        imagePick.setShowCamera(true);
        imagePick.start(activity);
    }
    
    /* -------------------- 摄像 -------------------- */
    private void startCamera(){
        // Unlike the other screens, nothing is configured here before start except the loader and
        // the two mode flags.
        ImageSelector imagePick = ImageSelector.getInstance();
        imagePick.setImageLoader(new ImageLoaderAdapter());
        imagePick.setMultiMode(true);
        imagePick.setTakePhoto(true);
        imagePick.start(activity);
    }


    /**
     * 多张选择
     * @param maxSelectCount 最多选择多少张
     * @param selectedPaths 已选择的路径ArrayList<String>, null可以
     */
    public void pickImages(int maxSelectCount, ArrayList<String> selectedPaths) {
        // These values are only stored; startMultiPick uses them once permission is reported
        // granted.
        this.maxSelectCount = maxSelectCount;
        this.selectedPaths = selectedPaths;
        this.pendingAction = pendingActionMutiSelect;
        requestPermissions();
    }

    /**
     * 拍照
     */
    public void requestCamera(){
        this.pendingAction = pendingActionCamemaFixPhoto;
        requestPermissions();
    }

    /**
     *
     * @param selectedPhotoList 已选择的图片路径
     * @param position 点击的位置
     */
    public void previewAndDelete(ArrayList<String> selectedPhotoList, int position) {
        // Opens a preview at the given position with a 删除 confirm button, without any permission
        // request.
        TitleBarStyle builder = ImageSelector.getInstance().titleBar();
        builder.setTextColor(Color.WHITE);
        builder.setBackgroundColor(-8539395);
        builder.setHeight(spacing);
        PreviewScreenText bgPreview = builder
                .done().previewScreen();
        bgPreview.setBackText("返回");
        bgPreview.setTitle("预览");
        bgPreview.setConfirmText("删除");

        ImageSelector imagePick = bgPreview
                .done();
        imagePick.setSelectedPaths(selectedPhotoList);
        imagePick.setImageLoader(new ImageLoaderAdapter());
        imagePick.setMultiMode(true);
        imagePick.startDeletePreview(activity, position);
    }

    /**
     * 裁剪后发送
     */
    public void requestCropSend(){
        this.pendingAction = pendingActionCrop;
        requestPermissions();
    }

    /**
     * 单独裁剪
     */
    public void requestCropOnly(){
        this.pendingAction = pendingActionCropOnly;
        requestPermissions();
    }
    
    /* -------------------- crop -------------------- */
    private void startCropSend(){
        launchCrop(true);
    }

    private void startCropOnly(){
        launchCrop(false);
    }

    /* ---------- for all select photo ---------- */
    public void previewImages(ArrayList<String> selectedPhotoList, int position) {
        // Uses the same setup as previewAndDelete, but sets no confirm text and starts through
        // startPreview.
        TitleBarStyle builder = ImageSelector.getInstance().titleBar();
        builder.setTextColor(Color.WHITE);
        builder.setBackgroundColor(-8539395);
        builder.setHeight(spacing);
        PreviewScreenText bgPreview = builder
                .done().previewScreen();
        bgPreview.setBackText("返回");
        bgPreview.setTitle("预览");

        ImageSelector imagePick = bgPreview
                .done();
        imagePick.setSelectedPaths(selectedPhotoList);
        imagePick.setImageLoader(new ImageLoaderAdapter());
        imagePick.setMultiMode(true);
        imagePick.startPreview(activity, position);
    }

    /**
     * Both crop actions share this method and differ only in isSend. It goes to setTakePhoto, so
     * crop-and-send enables photo-taking and crop-only does not.
     */
    private void launchCrop(boolean isSend) {
        TitleBarStyle builder = ImageSelector.getInstance().titleBar();
        builder.setTextColor(Color.WHITE);
        builder.setBackgroundColor(-8539395);
        builder.setHeight(spacing);
        SelectScreenText bgSelectPhoto = builder
                .done()
                .selectScreen();
        bgSelectPhoto.setBackText("返回");
        bgSelectPhoto.setTitle("选择图片");
        bgSelectPhoto.setConfirmText("完成");
        bgSelectPhoto.setConfirmBackground(DrawableIds.green_4_bg);
        CropScreenText bgCrop = bgSelectPhoto
                .done().cropScreen();
        bgCrop.setTitle("裁剪");
        bgCrop.setConfirmText("发送");
        CropOptions optionCrop = bgCrop
                .done().cropOptions();
        // The crop frame is held at 1:1, and the output is requested at 600 × 600.
        optionCrop.setAspectRatio(600, 600);
        optionCrop.setOutputSize(600, 600);
        optionCrop.setFixedAspect(true);
        ImageSelector imagePick = optionCrop
                .done();
        imagePick.setImageLoader(new ImageLoaderAdapter());
        imagePick.setMultiMode(true);
        imagePick.setShowCamera(true);
        imagePick.setTakePhoto(isSend);
        imagePick.start(activity);
    }

    /**
     * Adapts the selector's loader interface to Glide, showing the default image placeholder while
     * each path loads.
     */
    class ImageLoaderAdapter implements ImageLoader {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).placeholder(R.mipmap.image_select_default).into(imageView);
        }

        @Override
        public void displayItem(Context context, ImageItem imageItem) {

        }
    }

    /**
     * 处理选择的图片列表的解析
     *
     * @return 图片列表, item.path 可能是网址
     */
    public List<ImageItem> parseResult(int requestCode, int resultCode, Intent data) {
        // Returns null for a foreign request code, for result code 203, or when there is no data.
        // Result code 202 returns the list as delivered, with no local copies.
        if (REQUEST_CODE_CHOOSE != requestCode) {
            return null;
        }
        if (resultCode == 203) {
            return null;
        }

        if (data == null) {
            return null;
        }
        
        // The result extra is cast unchecked to a list of ImageItem.
        List<ImageItem> imageList = (ArrayList) data.getExtras().get("result");
        // A null or empty list is returned as it is.
        if (imageList == null || imageList.size() == 0) {
            return imageList;
        }

        if (resultCode == 202) {
            return imageList;
        }

        Bitmap bmp;
        for (ImageItem item : imageList) {
            // Remote paths are not downloaded; localUrl simply mirrors the URL.
            if (item.path.startsWith("http://") || item.path.startsWith("https://")) {
                item.localUrl = item.path;
            } else {
                // A local file is decoded and re-saved through FileUtils under a name made of the
                // current epoch milliseconds. localUrl becomes the value that saveImage returns.
                bmp = BitmapUtil.decodeFile(item.path);
                // If loading fails, item.localUrl is left unchanged.
                if (bmp != null) {
                    item.localUrl = FileUtils.saveImage(bmp, String.valueOf(new Date().getTime()), false);
                    Logger.logWithTag("ImagePathList", item.localUrl);
                }
            }
        }

        return imageList;
    }
}
