/*
 * Shows image URLs as picture tiles loaded through ImageLoader2. Each bind attaches a
 * ParentChildClickListener carrying the tile's position. The constructor also builds an
 * ImagePicker from the activity and keeps it in a package-visible field beside the URL list.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;

public class ServicePicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


     /**
      * The caller's list of image URLs, held by reference; package-visible, like imageHelper.
      */
     ArrayList<String> items = new ArrayList<>();
     private Activity activity;
     private int selectedPosition = RecyclerView.NO_POSITION;
     ImagePicker imageHelper;
     Resources resources;

    public ServicePicsAdapter(ArrayList<String> items, Resources resources, Activity a) {
        this.items = items;
        this.activity = a;
        this.resources = resources;
        // Built once per adapter, from the same activity used for inflation and image loading.
        imageHelper = new ImagePicker(a);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicViewHolder) {
            String url = items.get(position);
            // Each bind starts a fresh load into this holder's image view, with ic_launcher passed
            // alongside the URL.
            ImageLoader2.loadImage(activity, url, DrawableIds.ic_launcher, ((PicViewHolder) holder).picView);
            ((PicViewHolder) holder).picView.setOnClickListener(new ParentChildClickListener(this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only 111, so this is the branch that builds holders; any other
        // type would yield null.
        if (viewType == 111) {
            View v = View.inflate(activity, R.layout.item_nurse_service_pics, null);
            holder = new PicViewHolder(v);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }


    public static class PicViewHolder extends RecyclerView.ViewHolder {

        private ImageView picView;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(ViewIds.iv_pic2);
        }
    }


}
