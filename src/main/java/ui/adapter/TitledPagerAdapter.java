/*
 * Feeds a ViewPager from BasePage objects with a parallel list of titles. Each page's own view is
 * both the added child and the key that isViewFromObject compares by identity. setPagesAndTitles
 * swaps both lists and notifies the pager, and because getItemPosition always returns
 * POSITION_NONE, every current item is destroyed and rebuilt from the new lists.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.ui.base2.BasePage;

public class TitledPagerAdapter extends PagerAdapter {
    public ArrayList<BasePage> pages = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public TitledPagerAdapter() {

    }

    public void setPagesAndTitles(ArrayList<BasePage> pages, ArrayList<String> titles) {
        this.pages = pages;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public TitledPagerAdapter(ArrayList<BasePage> pages, ArrayList<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the old item's view is removed even
        // after the lists are replaced.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by page position, so it must hold at least as many entries as pages.
        return titles.get(position);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        return v == object;
    }

    // Forces every page to be recreated on notifyDataSetChanged().
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
