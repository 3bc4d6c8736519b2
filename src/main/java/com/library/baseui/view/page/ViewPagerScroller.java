/*
 * Scroller that ignores the duration callers pass and always uses its own, 2000 ms unless
 * setDuration changes it. replaceScroller installs it into a ViewPager through reflection, so the
 * pager's page changes run over that fixed time.
 */
package com.library.baseui.view.page;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    private int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setDuration(int time) {
        this.duration = time;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    //在viewpager里进行替换滑动控件
    public void replaceScroller(ViewPager vp) {
        try {
            // Writes this instance into the ViewPager's declared field named n; if the lookup or
            // the write throws, the trace is printed and the pager is left as it was.
            Field startScorllerField = ViewPager.class.getDeclaredField("n");
            startScorllerField.setAccessible(true);
            startScorllerField.set(vp, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
