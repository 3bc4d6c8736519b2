/*
 * Glide target created by UrlImageGetter.getDrawable. When the bitmap arrives, it stores the
 * scaled bitmap in the owner's placeholder ImageDrawable, sets its bounds to the scaled size and
 * refreshes the TextView.
 */
package app.util;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ImageTarget extends SimpleTarget<Bitmap>
{
    ImageTarget(UrlImageGetter myimagegetter)
    {
        owner = myimagegetter;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition)
    {
        owner.drawable.bitmap = owner.scaleBitmap(bitmap);
        owner.drawable.setBounds(0, 0, owner.scaleBitmap(bitmap).getWidth(), owner.scaleBitmap(bitmap).getHeight());
        owner.textView.invalidate();
        // Setting the same text again makes the TextView lay it out afresh with the new drawable
        // bounds; invalidate on its own only redraws.
        owner.textView.setText(owner.textView.getText());
    }

    final UrlImageGetter owner;
}
