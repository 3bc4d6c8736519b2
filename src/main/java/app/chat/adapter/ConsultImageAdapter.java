/*
 * Shows a list of image URLs as a grid of thumbnails and, when preview is switched on, opens a
 * preview of the whole list starting at the tapped image. Binding loads each URL into the holder's
 * ImageView, with a default drawable as placeholder. The previewer is created on the first enabled
 * click and reused for later clicks.
 */
package app.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.res6.DrawableRes;
import com.lorleren.pat.R;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import java.util.ArrayList;

public class ConsultImageAdapter extends ListRecyclerAdapter<String, ConsultImageAdapter.ImageViewHolder> {
    private Context context;
    /**
     * Off by default, so clicks do nothing until setPreviewEnabled(true) is called.
     */
    private boolean previewEnabled;
    private ImagePicker imagePreviewer;

    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }

    public ConsultImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ImageViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_iamge, null);
        return new ImageViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(ImageViewHolder holder, int position) {
        String imageUrl = items.get(position);
        ImageLoader2.loadImage(context, imageUrl, DrawableRes.default_image, holder.imageView);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        if (!previewEnabled) return;
        if (imagePreviewer == null) {
            // The cast requires the Context given to the constructor to be an Activity; any other
            // Context makes the first enabled click throw ClassCastException.
            imagePreviewer = new ImagePicker((Activity) context);
        }
        // The cast requires the backing items list to be an ArrayList; position is the tapped
        // index, so the preview opens on that image.
        imagePreviewer.previewImages((ArrayList<String>) items, position);
    }

    public class ImageViewHolder extends BaseRecyclerAdapter<ConsultImageAdapter.ImageViewHolder>.BaseViewHolder {
        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.consult_detail_pic_iv);
        }
    }
}
