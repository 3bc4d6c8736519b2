/*
 * Keeps an ordered list of picked or uploaded images and mirrors it as a row of square views, with
 * an add cell after them. Every change to the list calls rebuild, which rebuilds every view, so
 * imageViews always matches images index for index. The picker is created on the first tap of the
 * add cell, and its result is read back through parseActivityResult. setImagesPath then appends
 * the new files, and updateImage records each finished upload.
 */
package com.example.mdrugs.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lorleren.pat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.picker2.ImagePicker;
import lib.image.picker.bean.ImageItem;
import modulebase.ui.view.images.ImageLoadingView;
import modulebase.ui.view.images.ImagePath;

/**
 * The pictures of a drug evaluation: a row of images and an add cell (the callers that pass edit false add
 * pictures too: the drug evaluation, the real-name and proxy screens). Tapping the add
 * cell reports type 2 to the listener and opens the image picker; the picked files come back
 * through parseActivityResult and setImagesPath.
 */
public class DrugImagesLayout extends LinearLayout {
    /** Reported when the add cell is tapped. */
    public static final int TYPE_ADD = 2;
    private static final int MAX_IMAGES = 9;

    /**
     * Stays null until init, and rebuild draws nothing without it; images passed to setImages
     * before init are kept but shown only once init runs.
     */
    private Activity activity;
    private ImagePicker picker;
    private OnImageTypeListener listener;
    private int clickedType;
    private final ArrayList<ImagePath> images = new ArrayList<>();
    private final ArrayList<ImageLoadingView> imageViews = new ArrayList<>();

    public interface OnImageTypeListener {
        void onImageType(int imageType);
    }

    public DrugImagesLayout(Context context) {
        super(context);
    }

    public DrugImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, boolean edit) {
        this.activity = activity;
        rebuild();
    }

    public void setOnImageTypeListener(OnImageTypeListener listener) {
        this.listener = listener;
    }

    public int getClickedType() {
        return clickedType;
    }

    public void setImages(List<ImagePath> paths, boolean edit) {
        images.clear();
        images.addAll(paths);
        rebuild();
    }

    public List<ImagePath> getImagePaths() {
        return new ArrayList<>(images);
    }

    /** The images by local path (or url when there is none). */
    public HashMap<String, ImagePath> getImages() {
        HashMap<String, ImagePath> map = new HashMap<>();
        // Items whose keys are equal collapse into one entry, and the later item wins. An image
        // with neither path nor url is stored under a null key.
        for (ImagePath image : images) map.put(TextUtils.isEmpty(image.path) ? image.url : image.path, image);
        return map;
    }

    public List<ImageItem> parseActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null while the add cell has never been tapped, because the picker does not exist
        // yet.
        return picker == null ? null : picker.parseResult(requestCode, resultCode, data);
    }

    public void setImagesPath(List<ImageItem> items) {
        for (ImageItem item : items) {
            ImagePath image = new ImagePath();
            // Prefers the local copy over the picker path. getImages is rebuilt on every pass, so
            // a file listed twice in the same items is added only once.
            image.path = TextUtils.isEmpty(item.localUrl) ? item.path : item.localUrl;
            image.pathSource = item.path;
            if (!getImages().containsKey(image.path)) images.add(image);
        }
        rebuild();
    }

    /**
     * Valid only for the views of the latest rebuild; any later change to the list replaces these
     * views.
     */
    public ImageLoadingView getImageView(int index) {
        return imageViews.get(index);
    }

    /** The upload of path finished: keep its server id and address. */
    public void updateImage(String path, String urlId, String url) {
        // The loop does not stop at the first match, so every entry with this path gets the server
        // id and address and stops loading.
        for (int i = 0; i < images.size(); i++) {
            if (TextUtils.equals(path, images.get(i).path)) {
                images.get(i).setUrlAndId(urlId, url);
                imageViews.get(i).stopLoading();
            }
        }
    }

    private void rebuild() {
        removeAllViews();
        imageViews.clear();
        if (activity == null) return;
        // Turns 72 dp into pixels, for example 216 px at density 3.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (ImagePath image : images) {
            ImageLoadingView view = new ImageLoadingView(activity);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImage(image);
            addView(view, new LayoutParams(size, size));
            imageViews.add(view);
            // An uploaded image loads from its server address; otherwise it loads from the local
            // file.
            Glide.with(activity).load(TextUtils.isEmpty(image.url) ? image.path : image.url).into(view);
        }
        // With nine images the add cell is left out, so no more can be picked.
        if (images.size() >= MAX_IMAGES) return;
        ImageView add = new ImageView(activity);
        add.setId(R.id.image_add_iv);
        add.setImageResource(android.R.drawable.ic_input_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedType = TYPE_ADD;
                if (listener != null) listener.onImageType(TYPE_ADD);
                if (picker == null) picker = new ImagePicker(activity);
                ArrayList<String> paths = new ArrayList<>();
                // Only images with a local path are handed to the picker; images that carry just a
                // server url are left out.
                for (ImagePath image : images) if (!TextUtils.isEmpty(image.path)) paths.add(image.path);
                picker.pickImages(MAX_IMAGES, paths);
            }
        });
        addView(add, new LayoutParams(size, size));
    }
}
