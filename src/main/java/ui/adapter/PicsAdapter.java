/*
 * Shows pictures in a RecyclerView from a list of path strings, loading each into the iv_pic2
 * image view through ImageLoader2. Each bound row gets a PicClickListener with its index. The
 * listener reads this adapter's pictures list and its ImagePicker previewer, so a tap opens a
 * preview of all pictures starting at the tapped one.
 */
package ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.image.ImageLoader2;
import app.picker2.ImagePicker;
import com.lorleren.pat.R;

public class PicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private, like previewer, so PicClickListener can read it.
     */
    ArrayList<String> pictures = new ArrayList<>();
    private int selectedPosition = -1;
    private Activity activity;
    Resources resources;
    ImagePicker previewer;

    public PicsAdapter(ArrayList<String> pictures, Resources resources, Activity activity) {
        this.pictures = pictures;
        this.activity = activity;
        this.resources = resources;
        previewer = new ImagePicker(activity);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof PicViewHolder) {
            String picPath = pictures.get(i);
            // The launcher icon resource is passed together with the path. A new listener is set
            // on each bind, so a recycled row opens the preview at its current index.
            ImageLoader2.loadImage(activity, picPath, R.mipmap.ic_launcher, ((PicViewHolder) viewHolder).picView);
            ((PicViewHolder) viewHolder).picView.setOnClickListener(
                    new PicClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 111, the value getItemViewType returns for every position, gets a holder, so
        // the two constants must stay equal.
        if (i == 111) {
            return new PicViewHolder(View.inflate(activity, R.layout.item_all_pics, null));
        }
        return null;
    }

    // Single view type for every item.
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;

        public PicViewHolder(View view) {
            super(view);
            picView = (ImageView) view.findViewById(R.id.iv_pic2);
        }
    }
}
