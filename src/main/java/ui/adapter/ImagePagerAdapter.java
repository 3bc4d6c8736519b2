package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.ui.base2.BasePage;

public class ImagePagerAdapter extends PagerAdapter {

    public ArrayList<BasePage> pages = new ArrayList<>();
    public ImagePagerAdapter() {

    }

    public void setPages(ArrayList<BasePage> pages) {
        this.pages = pages;
        // Together with POSITION_NONE, this rebuilds every page from the new list.
        notifyDataSetChanged();
    }

    public ImagePagerAdapter(ArrayList<BasePage> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view this item was created with, even when the list was swapped before the
        // pager destroyed its old items.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position).getView();
        // The page's view must have no parent here, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        // Pages are keyed by their View, since instantiateItem returns the view itself.
        return v == object;
    }

    // Forces every page to be recreated on notifyDataSetChanged().
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
