package app.image;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Fills the image view, cropping the middle of the picture. */
class CropTransformation extends CenterCrop {

    CropTransformation(Context context) {
    }
}
