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
import res.ImageIds;

import e.e.b.b.e_2;
import e.e.b.b.f_2;
import e.h.a.k_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.image.BitmapUtil;
import app.util.FileUtils;
import app.util.Logger;
import app.util.PermissionConstants;
import app.util.PermissionHelper;

/**
 * Each action first requests camera and both storage permissions with code 903. The chosen action
 * is kept in pendingAction and runs only once all three are granted.
 */
public class ImagePicker {

    /**
     * parseResult handles results with this request code only.
     */
    private static final int REQUEST_CODE_CHOOSE = 200;

    private static final int pendingActionNone = 0;
    /**
     * 多选
     */
    private static final int pendingActionMutiSelect = 1;
    /**
     * 拍照
     */
    private static final int pendingActionCamemaFixPhoto = 2;
    private static final int pendingActionCrop = 3;
    private static final int pendingActionCropOnly = 4;
    
    private int spacing;
    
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
        // 42 dp in pixels, e.g. 126 px at density 3.0.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, activity.getResources().getDisplayMetrics());
    }

    /**
     * If all three are already granted, dispatchPendingAction runs before this returns, so
     * pendingAction must be set first. Otherwise the activity must pass the 903 result to
     * PermissionHelper.onRequestPermissionsResult.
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
     * Does nothing while pendingAction is pendingActionNone.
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
        // A null list from pickImages is replaced here with an empty one.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // 01 选择相册图片
        e.e.b.b.a_2 builder = e.e.b.a_2.b().c();
        builder.a(Color.WHITE);
        builder.c(-8539395);
        builder.b(spacing);
        e.e.b.b.b_2 bgSelectPhoto = builder
                .a()
                .d();
        bgSelectPhoto.a("返回");
        bgSelectPhoto.c("选择图片");
        bgSelectPhoto.b("完成");
        bgSelectPhoto.a(DrawableIds.green_4_bg);
        // 预览
        e.e.b.b.d_2 bgPreview = bgSelectPhoto
                .a().f();
        bgPreview.b("发送");
        e.e.b.a_2 option = bgPreview
                .a();
        option.a(new ImageLoaderAdapter());
        option.a(true);
        // 设置最多选择
        e_2 optionSet = option.h();
        optionSet.a(maxSelectCount);
        e.e.b.a_2 imagePick = optionSet.a();
        imagePick.a(selectedPaths);
        imagePick.c(true);
        imagePick.a(activity);
    }
    
    /* -------------------- 摄像 -------------------- */
    private void startCamera(){
        e.e.b.a_2 imagePick = e.e.b.a_2.b();
        imagePick.a(new ImageLoaderAdapter());
        imagePick.a(true);
        imagePick.b(true);
        imagePick.a(activity);
    }


    /**
     * 多张选择
     * @param maxSelectCount 最多选择多少张
     * @param selectedPaths 已选择的路径ArrayList<String>, null可以
     */
    public void pickImages(int maxSelectCount, ArrayList<String> selectedPaths) {
        // Set before requesting, because a grant may run startMultiPick at once.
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
        e.e.b.b.a_2 builder = e.e.b.a_2.b().c();
        builder.a(Color.WHITE);
        builder.c(-8539395);
        builder.b(spacing);
        e.e.b.b.d_2 bgPreview = builder
                .a().f();
        bgPreview.a("返回");
        bgPreview.c("预览");
        bgPreview.b("删除");

        e.e.b.a_2 imagePick = bgPreview
                .a();
        imagePick.a(selectedPhotoList);
        imagePick.a(new ImageLoaderAdapter());
        imagePick.a(true);
        imagePick.a(activity, position);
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
        e.e.b.b.a_2 builder = e.e.b.a_2.b().c();
        builder.a(Color.WHITE);
        builder.c(-8539395);
        builder.b(spacing);
        e.e.b.b.d_2 bgPreview = builder
                .a().f();
        bgPreview.a("返回");
        bgPreview.c("预览");

        e.e.b.a_2 imagePick = bgPreview
                .a();
        imagePick.a(selectedPhotoList);
        imagePick.a(new ImageLoaderAdapter());
        imagePick.a(true);
        imagePick.b(activity, position);
    }

    private void launchCrop(boolean isSend) {
        e.e.b.b.a_2 builder = e.e.b.a_2.b().c();
        builder.a(Color.WHITE);
        builder.c(-8539395);
        builder.b(spacing);
        e.e.b.b.b_2 bgSelectPhoto = builder
                .a()
                .d();
        bgSelectPhoto.a("返回");
        bgSelectPhoto.c("选择图片");
        bgSelectPhoto.b("完成");
        bgSelectPhoto.a(DrawableIds.green_4_bg);
        e.e.b.b.c_2 bgCrop = bgSelectPhoto
                .a().e();
        bgCrop.b("裁剪");
        bgCrop.a("发送");
        f_2 optionCrop = bgCrop
                .a().g();
        optionCrop.a(600, 600);
        optionCrop.b(600, 600);
        optionCrop.a(true);
        e.e.b.a_2 imagePick = optionCrop
                .a();
        imagePick.a(new ImageLoaderAdapter());
        imagePick.a(true);
        imagePick.c(true);
        imagePick.b(isSend);
        imagePick.a(activity);
    }

    class ImageLoaderAdapter implements e.e.b.c_2 {
        @Override
        public void a(Context context, String path, ImageView imageView) {
            ((k_2) e.h.a.c_2.b(context).a(path).b(ImageIds.image_select_default)).a(imageView);
        }

        @Override
        public void a(Context context, e.e.b.a.a_2 imageItem) {

        }
    }

    /**
     * 处理选择的图片列表的解析
     *
     * @return 图片列表, item.a 可能是网址
     */
    public List<e.e.b.a.a_2> parseResult(int requestCode, int resultCode, Intent data) {
        // Returns null for another request code, for resultCode 203 or for missing data. An empty
        // or missing list is returned as it is.
        if (REQUEST_CODE_CHOOSE != requestCode) {
            return null;
        }
        if (resultCode == 203) {
            return null;
        }

        if (data == null) {
            return null;
        }
        
        List<e.e.b.a.a_2> imageList = (ArrayList) data.getExtras().get("result");
        if (imageList == null || imageList.size() == 0) {
            return imageList;
        }

        // With 202 the list comes back without the copy step below.
        if (resultCode == 202) {
            return imageList;
        }

        Bitmap bmp;
        for (e.e.b.a.a_2 item : imageList) {
            if (item.a.startsWith("http://")) {
                item.b = item.a;
            } else {
                bmp = BitmapUtil.loadBitmap(item.a);
                // If loading fails, item.b is left unchanged.
                if (bmp != null) {
                    // The current time in milliseconds names the saved file.
                    item.b = FileUtils.saveImage(bmp, String.valueOf(new Date().getTime()), false);
                    Logger.logWithTag("ImagePathList", item.b);
                }
            }
        }

        return imageList;
    }
}
