/*
 * Shows image attachments in a RecyclerView and drives their upload and preview flow. An item with
 * neither URL nor id is drawn as the add-image slot, and tapping an item without an id opens the
 * photo options when the context is a PhotoOptionActivity. Tapping an item that has an id collects
 * the file URLs and hands them to the ImagePicker for preview or preview-and-delete, depending on
 * actionMode. Uploads are tracked by localUrl. setUpStateByLocalUrl switches the loading spinner
 * through upState, and updateAttaByLocalUrl copies in the server id and URLs and resets the state
 * to 0.
 */
package app.registration.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;

import modulebase.net.res.loading.AttaRes;
import modulebase.ui.activity.PhotoOptionActivity;
import modulebase.ui.view.images.ImageLoadingView;

/**
 * 上传图片的adapter
 */
public class AttachmentAdapter extends ListRecyclerAdapter<AttaRes, AttachmentAdapter.AttachmentViewHolder> {
    private ImagePicker listener;
    private Context context;
    /**
     * Selects which ImagePicker callback dispatchItemClick calls for an uploaded image; with any
     * value other than 0 or 1, tapping such an image does nothing.
     */
    private int actionMode; // 0: previewImages, 1: previewAndDelete

    class AttachmentViewHolder extends BaseRecyclerAdapter<AttachmentAdapter.AttachmentViewHolder>.BaseViewHolder {
        ImageLoadingView imageView;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(IdRes.image_iv);
        }
    }

    /**
     * The item animator must be a SimpleItemAnimator, since the cast here throws otherwise.
     * Turning off change animations stops each notifyItemChanged from upload-state updates from
     * cross-fading the thumbnail.
     */
    public AttachmentAdapter(Context context, RecyclerView recyclerView, int actionMode, ImagePicker listener) {
        this.context = context;
        recyclerView.addItemDecoration(new ItemSpaceDecoration());
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        this.actionMode = actionMode;
        this.listener = listener;
    }

    /**
     * Returns the items field itself rather than a copy, so edits made through it change the
     * adapter's data without any notify call.
     */
    public List<AttaRes> getAttaList() {
        return items;
    }

    /**
     * Keeps only non-empty ids, so the add slot and images whose upload has not yet filled in an
     * id are left out.
     */
    public ArrayList<String> getAttaIds() {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).id;
            if (!TextUtils.isEmpty(id)) {
                images.add(id);
            }
        }
        return images;
    }

    /**
     * Same filter as getAttaIds, applied to getUrl; the add slot is skipped because it has no URL.
     */
    public ArrayList<String> getAttaUrls() {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String url = items.get(i).getUrl();
            if (!TextUtils.isEmpty(url)) {
                images.add(url);
            }
        }
        return images;
    }

    @Override
    protected AttachmentViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mroom_item_registration_images, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(AttachmentViewHolder itemHolder, int position) {
        AttaRes atta = items.get(position);
        String imageUrl = atta.getUrl();
        // Both fields empty marks the add-image slot, which gets the static add drawable and no
        // image load.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(atta.id)) {
            itemHolder.imageView.setImageResource(DrawableRes.default_image_add);
        } else {
            // upState 1 shows the loading overlay; every other value (0 after
            // updateAttaByLocalUrl, or 3) hides it.
            if (atta.upState == 1) {
                itemHolder.imageView.startLoading();
            } else {
                itemHolder.imageView.stopLoading();
            }
            ImageLoader2.loadImage(context, imageUrl, DrawableRes.default_image, itemHolder.imageView.getImageView());
        }

    }

    /**
     * Offsets are raw pixels: every item gets 30 on its right and only the first item gets 30 on
     * its left. Neighbours are therefore 30 apart, with a 30 margin at each end of the row.
     */
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 30;
            }
            outRect.right = 30;
        }
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        AttaRes item = items.get(position);
        String id = item.id;
        // An item without an id only reacts when the context is a PhotoOptionActivity; otherwise
        // the tap is ignored.
        if (TextUtils.isEmpty(id) && context instanceof PhotoOptionActivity) {
            ((PhotoOptionActivity) context).showPhotoOptions();
        } else {
            if (!TextUtils.isEmpty(id)) {
                ArrayList<String> images = new ArrayList<>();
                // Builds the preview list in item order from items whose getUrl is non-empty,
                // adding their attaFileUrl, and passes the tapped adapter position along with it.
                for (AttaRes attaRes : items) {
                    if (!TextUtils.isEmpty(attaRes.getUrl())) {
                        images.add(attaRes.attaFileUrl);
                    }
                }
                if (actionMode == 0) {
                    listener.previewImages(images, position);
                }
                if (actionMode == 1) {
                    listener.previewAndDelete(images, position);
                }
            }
        }
    }

    // 修改上传状态
    public void setUpStateByLocalUrl(int status, String localUrl) {
        // A null localUrl is swapped for an empty string so the equals call below cannot throw.
        if (localUrl == null) {
            localUrl = "";
        }
        // Only statuses 1 and 3 are kept; any other value maps to 0. For example, status 2 stores
        // upState 0 and hides the spinner.
        int mStatus = 0;
        switch (status) {
            case 1:
                mStatus = 1;
                break;
            case 3:
                mStatus = 3;
                break;
        }
        // Only the first item whose localUrl matches is updated and redrawn; if nothing matches,
        // nothing changes.
        for (int i = 0; i < items.size(); i++) {
            AttaRes atta = items.get(i);
            if (localUrl.equals(atta.localUrl)) {
                atta.upState = mStatus;
                notifyItemChanged(i);
                break;
            }
        }
    }

    // 根据localUrl更新附件
    public void updateAttaByLocalUrl(AttaRes attaRes, String localUrl) {
        // localUrl must be non-null because equals is called on it. The first match takes the
        // server id, file URL and image, and its upState is reset to 0 so the spinner stops on
        // rebind.
        for (int i = 0; i < items.size(); i++) {
            AttaRes atta = items.get(i);
            if (localUrl.equals(atta.localUrl)) {
                atta.upState = 0;
                atta.id = attaRes.id;
                atta.attaFileUrl = attaRes.attaFileUrl;
                atta.image = attaRes.image;
                notifyItemChanged(i);
                break;
            }
        }
    }
}
