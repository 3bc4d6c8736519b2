/*
 * Shows a set of pictures as the pages of a ViewPager that fills the layout. setUrls builds one
 * centre-cropped ImageView per address, loads it with a default picture, gives it a click listener
 * that remembers its index, and installs a fresh adapter over the shared images list. The adapter
 * hands out these same views as pages, so a tap calls onBannerClick with the page's position,
 * which a subclass overrides to act on it.
 */
package modulebase.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader2;
import app.res9.DrawableIds;

/**
 * A banner of pictures, one page each, loaded from their addresses; a tapped picture is reported
 * to onBannerClick with its position.
 */
public class BannerRl extends RelativeLayout {
    private final ViewPager pager;
    private final List<ImageView> images = new ArrayList<>();

    /**
     * Both shorter constructors lead to the three-argument one, so the pager is added in every
     * case.
     */
    public BannerRl(Context context) {
        this(context, null);
    }

    public BannerRl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrls(List<String> urls) {
        // Old views are dropped before the new ones are built; an empty list leaves a pager with
        // no pages.
        images.clear();
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadImage(getContext(), urls.get(i), DrawableIds.default_image, image);
            image.setOnClickListener(new PictureClickListener(i));
            images.add(image);
        }
        // A new adapter makes the pager rebuild its pages from the refilled list.
        pager.setAdapter(new PicturesAdapter());
    }

    /** A tap on the picture at this position; nothing by default. */
    public void onBannerClick(int position) {
    }

    class PictureClickListener implements OnClickListener {
        private final int position;

        PictureClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            onBannerClick(position);
        }
    }

    class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is both the page and its key, which is why isViewFromObject compares
            // identity; destroyItem only detaches it, so the same view can be added again later.
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
