package modulebase.ui.view.images;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A row of image thumbnails loaded from their urls. The callers only show images (editable false);
 * adding and removing images is not offered.
 */
public class ImagesLayout extends LinearLayout {

    public ImagesLayout(Context context) {
        super(context);
    }

    public ImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(Activity activity, List<String> urls, boolean editable) {
        removeAllViews();
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        for (String url : urls) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = gap;
            addView(image, params);
            Glide.with(activity).load(url).into(image);
        }
    }
}
