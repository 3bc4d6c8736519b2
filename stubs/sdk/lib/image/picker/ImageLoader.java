// Stand-in for the image-picker library's image loader hook (not served): the app supplies it to
// draw thumbnails and previews.
package lib.image.picker;

import android.content.Context;
import android.widget.ImageView;

import lib.image.picker.bean.ImageItem;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);

    void displayItem(Context context, ImageItem item);
}
