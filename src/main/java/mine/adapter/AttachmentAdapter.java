/*
 * Shows attachment images as thumbnails in a recycler view and opens a full preview on click.
 * Binding loads each attachment's URL into the item's image view, with a default placeholder. A
 * click gathers every item's URL in list order and hands them, with the clicked position, to the
 * ImagePicker, so the preview starts at the tapped image.
 */
package mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.res8.DrawableIds;
import com.lorleren.pat.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import app.image.ImageLoader2;
import app.picker2.ImagePicker;

import java.util.ArrayList;

import modulebase.net.res.loading.AttaRes;

public class AttachmentAdapter extends ListRecyclerAdapter<AttaRes, AttachmentAdapter.AttachmentViewHolder> {
    private Activity activity;
    /**
     * Despite its name this field is the ImagePicker, used here only for previewing.
     */
    private ImagePicker imageLoader;

    public AttachmentAdapter(Activity activity) {
        this.activity = activity;
        imageLoader = new ImagePicker(activity);
    }

    @Override
    protected AttachmentViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout_* attributes are not resolved against
        // the grid.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_item, null, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        AttaRes atta = items.get(position);
        ArrayList<String> images = new ArrayList<>();
        // URLs are added in item order, so position indexes the same image in the preview list.
        for (AttaRes imgInfoBase : items) {
            images.add(imgInfoBase.attaFileUrl);
        }
        imageLoader.previewImages(images, position);
    }

    @Override
    protected void bindDataViewHolder(AttachmentViewHolder holder, int position) {
        AttaRes path = items.get(position);

        ImageView imageView = holder.imageView;
        ImageLoader2.loadImage(activity, path.attaFileUrl, DrawableIds.default_image, imageView);
    }

    class AttachmentViewHolder extends BaseRecyclerAdapter<AttachmentAdapter.AttachmentViewHolder>.BaseViewHolder {
        private ImageView imageView;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.record_item_iv);
        }
    }
}
