package com.library.baseui.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the finger does not page: only setCurrentItem changes the page, so the screens
 * that put tabs above it switch pages from their tabs.
 */
public class ViewPagerNotSlide extends ViewPager {

    public ViewPagerNotSlide(Context context) {
        super(context);
    }

    public ViewPagerNotSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
