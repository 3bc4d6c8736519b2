/*
 * Feeds a ViewPager from a list of BasePage objects. Each page's view is both the child that is
 * added and the key returned by instantiateItem, which isViewFromObject compares by identity.
 * addPage appends a page, its title and an id together, which keeps the three lists aligned by
 * index, and getPageTitle relies on that alignment.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.ui.base2.BasePage;

public class MutablePagerAdapter extends PagerAdapter {
    private ArrayList<BasePage> pages = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Integer> pageIds = new ArrayList<>();

    public ArrayList<BasePage> getPages() {
        return pages;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view of whichever page is at this position in the current list, not the
        // object argument. This depends on pages being unchanged since the item was instantiated.
        container.removeView(pages.get(position).getView());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setPages(ArrayList<BasePage> pages) {
        this.pages = pages;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position).getView();
        container.addView(view);
        return view;
    }

    public void addPage(BasePage page, String title, int pageId) {
        pages.add(page);
        titles.add(title);
        pageIds.add(pageId);
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        return v == object;
    }

}
