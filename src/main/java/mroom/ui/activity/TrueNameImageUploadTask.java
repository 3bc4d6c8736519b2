/*
 * Turns the first selected photo into a face image for AddTrueNamePersonActivity. It decodes the
 * file, resizes the bitmap through AppHelper, encodes it as Base64 and calls verifyWithFace with
 * the form fields. An IOException is logged, and the loading indicator is hidden on the UI thread.
 */
package mroom.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

import app.util.AppHelper;
import modulebase.ui.view.images.ImagePath;

/**
 * 上传图片任务
 */
 class TrueNameImageUploadTask implements Runnable {
    final AddTrueNamePersonActivity activity;
    /**
     * Form values captured at creation and passed to the activity unchanged.
     */
    final String name, idCard, phone, remark;

    TrueNameImageUploadTask(AddTrueNamePersonActivity activity, String name, String idCard, String phone, String remark) {
        this.activity = activity;
        this.name = name;
        this.idCard = idCard;
        this.phone = phone;
        this.remark = remark;
    }

    @Override
    public void run() {
        try {
            // Only the first entry of the activity's image list is used, read as an ImagePath.
            ImagePath item = (ImagePath) activity.getImagePaths().get(0);
            Bitmap image;
            // try-with-resources closes the stream after decoding, also when reading throws.
            try (FileInputStream in = new FileInputStream(item.pathSource)) {
                image = BitmapFactory.decodeStream(in);
            }
            // Both size arguments are 500; the exact resize rule lives in AppHelper.scaleBitmap.
            Bitmap resized = AppHelper.scaleBitmap(image, 500d, 500d);

            String faceImage = AppHelper.encodeBitmapToBase64(resized);

            activity.verifyWithFace(name, idCard, phone, faceImage, remark);
        } catch (IOException e) {
            e.printStackTrace();
            // The dismiss goes through runOnUiThread because this task's thread may not be the
            // main one.
            activity.runOnUiThread(new TrueNameDismissRunnable(this));
            Log.e("ex ", e.toString());
        }
    }

}
