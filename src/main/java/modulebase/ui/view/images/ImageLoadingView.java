package modulebase.ui.view.images;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** One picture of an image row: the image it shows and whether its upload is running (dimmed while it runs). */
public class ImageLoadingView extends ImageView {
    private ImagePath image;

    public ImageLoadingView(Context context) {
        super(context);
    }

    public ImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(ImagePath image) {
        this.image = image;
    }

    public ImagePath getImage() {
        return image;
    }

    /** The view that shows the picture: this view itself. */
    public ImageView getImageView() {
        return this;
    }

    public void startLoading() {
        setAlpha(0.4f);
    }

    public void stopLoading() {
        setAlpha(1f);
    }
}
