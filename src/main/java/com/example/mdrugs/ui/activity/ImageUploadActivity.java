/*
 * Base activity that links a DrugImagesLayout to a FileUploadTask. Images picked in
 * onActivityResult are applied to the layout, uploads for removed images are cancelled, and each
 * new local file that exists and is neither uploaded nor uploading is sent. Results come back
 * through handleServerError: code 800 passes the attachment id and URL to onUploadSuccess, and 801
 * calls updateImage with empty values. Subclasses hook in through the empty onUploadSuccess,
 * onImagesPicked, onUploaderReady and onImageTypeChanged. bindImagesLayout must run before any
 * activity result arrives, because imagesLayout is used without a null check.
 */
package com.example.mdrugs.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.mdrugs.ui.view.DrugImagesLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.image.picker.bean.ImageItem;
import app.upload.FileUploadTask;
import app.util.Logger;
import app.base.ActionBarBaseActivity;
import modulebase.net.res.loading.AttaRes;
import modulebase.ui.view.images.ImagePath;
import modulebase.ui.view.images.ImageLoadingView;

public class ImageUploadActivity extends ActionBarBaseActivity {

    protected DrugImagesLayout imagesLayout;
    private FileUploadTask imageUploader;

    /**
     * Stores and initialises the layout in the given edit mode, and routes its image type events
     * to ImageTypeListener.
     */
    public void bindImagesLayout(boolean edit, DrugImagesLayout layout) {
        this.imagesLayout = layout;
        this.imagesLayout.init(this, edit);
        this.imagesLayout.setOnImageTypeListener(new ImageTypeListener());
    }

    @Override
    public void handleServerError(int requestCode, Object result, String method, String url) {
        switch (requestCode) {
            case 800:
                // Request code 800 carries an AttaRes, and the url argument is passed on as the
                // image path that identifies which image finished.
                AttaRes attaRes = (AttaRes) result;
                Logger.logWithTag("上传图片成功", "" + result);
                // 上传图片成功
                onUploadSuccess(url, attaRes.id, attaRes.getUrl());

                break;
            case 801:
                Logger.logWithTag("上传图片成功", "");
                // Request code 801 calls updateImage for that image with an empty id and URL.
                this.imagesLayout.updateImage(url, "", "");
                break;
        }
        // url is blanked before delegating, so the base handler always receives an empty url.
        url = "";
        super.handleServerError(requestCode, result, method, url);
    }

    public void onUploadSuccess(String path, String attaId, String netUrl) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // The layout parses the picker result itself, and a null list leaves the images as they
        // are.
        List<ImageItem> paths = this.imagesLayout.parseActivityResult(requestCode, resultCode, result);
        this.applyImagePaths(paths);
        int imageType = this.imagesLayout.getClickedType();
        Log.e("clickedType ", "" + imageType);
        // Image type 2 also runs onImagesPicked after the paths are applied.
        if (imageType == 2) {
            this.onImagesPicked();
        }
    }

    /**
     * Applies picked paths to the layout and starts uploads. It snapshots the images before and
     * after setImagesPath, cancels uploads for keys that vanished, and then checks each image
     * slot. Null paths make it return at once.
     */
    protected void applyImagePaths(List<ImageItem> paths) {
        if (paths == null) {
            return;
        }
        HashMap<String, ImagePath> originals = this.imagesLayout.getImages();
        this.imagesLayout.setImagesPath(paths);
        HashMap<String, ImagePath> changes = this.imagesLayout.getImages();
        ArrayList<String> removing = new ArrayList<>();
        // A key present before but missing after was removed. For example, originals {a, b} and
        // changes {b, c} give removing [a].
        for (Map.Entry<String, ImagePath> entry : originals.entrySet()) {
            String key = entry.getKey();
            ImagePath change = changes.get(key);
            if (change == null) {
                removing.add(key);
            }
        }
        for (int k = 0; k < changes.size(); k++) {
            if (originals.size() == 0) break;
            originals.remove(changes.get(k));
        }
        // The uploader is created on first use and reused for every later batch, so cancelTasks
        // and isUploading act on the same task object.
        if (imageUploader == null) {
            imageUploader = new FileUploadTask(this);
        }
        this.imageUploader.cancelTasks(removing);
        // changes.size() is used as the number of image views, and slot i is read back from the
        // layout.
        for (int i = 0; i < changes.size(); i++) {
            ImageLoadingView imageLoader = this.imagesLayout.getImageView(i);
            ImagePath image = imageLoader.getImage();
            String newPath = image.path;
            // A slot with no local path, or one that already has a remote URL, needs no upload, so
            // only its spinner is stopped.
            if (TextUtils.isEmpty(newPath) || !TextUtils.isEmpty(image.url)) {
                imageLoader.stopLoading();
            } else {
                if (imageUploader.isUploading(newPath)) {
                    // 图片正在上传中
                    imageLoader.stopLoading();
                } else {
                    File file = new File(newPath);
                    if (!file.exists()) {
                        imageLoader.stopLoading();
                    } else {
                        // onUploaderReady runs after setFile and before execute, so a subclass can
                        // configure the task for this file before it starts.
                        imageLoader.startLoading();
                        imageUploader.setFile(file);
                        onUploaderReady(imageUploader);
                        imageUploader.execute();
                    }
                }
            }
        }
    }

    public void onImagesPicked() {
    }

    protected void onUploaderReady(FileUploadTask uploadTask) {
    }

    /**
     * Forwards only image type 2 to onImageTypeChanged and ignores every other type.
     */
    class ImageTypeListener implements DrugImagesLayout.OnImageTypeListener {
        @Override
        public void onImageType(int imageType) {
            switch (imageType) {
                case 2:
                    ImageUploadActivity.this.onImageTypeChanged();
                    break;
            }
        }
    }

    protected void onImageTypeChanged() {
    }
}
