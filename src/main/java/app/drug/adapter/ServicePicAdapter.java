/*
 * Shows a list of image URLs as thumbnails and opens a preview of the whole list at the tapped
 * index. Each bind loads the URL into the row's ImageView and attaches a ServicePicClickListener.
 * That listener calls previewImages on the ImagePicker this adapter builds from its activity.
 */
package app.drug.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res2.DrawableIds2;

import app.picker2.ImagePicker;
import app.image.ImageLoader2;

import java.util.ArrayList;

// app.drug.adapter.ServicePicAdapter
// 服务记录 的图片列表
public class ServicePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private, as is imageLoader, because ServicePicClickListener reads both. It is the
     * caller's list, not a copy, so a preview sees its current contents.
     */
    ArrayList<String> picUrls = new ArrayList<>();
    private int selectedIndex = -1;
    private Activity activity;
    Resources resources;
    ImagePicker imageLoader;

    public ServicePicAdapter(ArrayList<String> picUrls, Resources resources, Activity activity) {
        this.picUrls = picUrls;
        this.activity = activity;
        this.resources = resources;
        // One ImagePicker per adapter, tied to the activity passed here, serves every preview.
        this.imageLoader = new ImagePicker(activity);
    }

    @Override
    public int getItemCount() {
        return picUrls.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ServicePicViewHolder) {
            String url = picUrls.get(position);
            ImageLoader2.loadImage(activity, url, DrawableIds2.ic_launcher, ((ServicePicViewHolder) holder).picView);

            // 点击 预览
            ((ServicePicViewHolder) holder).picView.setOnClickListener(new ServicePicClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                View view1 = View.inflate(activity, R.layout.item_drug_service_pics, null);
                return new ServicePicViewHolder(view1);
            default:
                break;
        }
        return null;
    }

    /**
     * Every row shares one view type, which matches the single case in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class ServicePicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;

        public ServicePicViewHolder(View view) {
            super(view);
            picView = view.findViewById(R.id.iv_pic2);
        }
    }
}
