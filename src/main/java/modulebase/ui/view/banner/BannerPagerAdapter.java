/*
 * Feeds a ViewPager with one full-size ImageView per URL, each filled by ImageLoader2 with a
 * default placeholder image. setUrls rebuilds the items and notifies the pager, and because
 * getItemPosition returns POSITION_NONE the pager then destroys and re-instantiates every page.
 * Each ImageItem caches its view, so instantiating the same item again returns the same ImageView.
 */
package modulebase.ui.view.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.image.ImageLoader2;
import app.res.AppResources2;
import app.res.DrawableIds;

import java.util.ArrayList;
import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

	private List<ImageItem> items = new ArrayList<>();
	private Context context;


	public BannerPagerAdapter(Context context) {
		this.context = context;

	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// setUrls may have replaced the items before old pages are destroyed.
		// The key object is the view instantiateItem added, so remove that view.
		View view = (View) object;
		view.setBackgroundResource(DrawableIds.shape_coner_12_white_content);
		container.removeView(view);
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// position must lie in 0..getCount()-1; the view is built on first use and then cached in
		// the item.
		ImageItem item = items.get(position);
		View view = item.createView();
		container.addView(view);
		return view;
	}


	public void setUrls(List<String> urls) {
		items.clear();
		for (int i = 0; i < urls.size(); i++) {
			// The list index becomes the view id, so ids run 0, 1, 2 and so on in URL order.
			ImageItem item = new ImageItem(urls.get(i), i);
			items.add(item);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// No old page keeps its slot after a data change, so views from a replaced list are not
		// shown again.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}




	public class ImageItem {
		public String url;
		private int index;
		private ImageView imageView;

		public ImageItem(String url, int index) {
			this.url = url;
			this.index = index;
		}

		public View createView() {
			if (null != imageView)
				return imageView;
			imageView = new ImageView(context);
			imageView.setId(index);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			imageView.setLayoutParams(layoutParams);

			ImageLoader2.loadImage(context, url, AppResources2.default_image, imageView);
			return imageView;
		}
	}

}
