/*
 * Lets the user drag the small floating video and tap it, only while the fragment's viewMode is 1.
 * The press point and the touch offset inside the view are stored on the fragment. Moves past a
 * threshold go to moveFloatingView, and a release near the press point counts as a tap.
 */
package mvideo.ui.t3video.fragment;

import android.view.MotionEvent;
import android.view.View;

import mvideo.ui.t3video.view.T3VideoView;

/**
 * 事件处理：小视频拖动
 */
class DragTouchListener implements View.OnTouchListener {

    final T3VideosFragment fragment;

    DragTouchListener(T3VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // In any other mode the events are still consumed, since the method returns true either
        // way.
        if (fragment.viewMode == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    fragment.downX = (int) (event.getRawX());
                    fragment.downY = (int) (event.getRawY());
                    // 获取小视窗的点位信息
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // 计算触点相对小视窗的偏移
                    fragment.touchOffsetX = (int) (event.getRawX()) - location[0];
                    fragment.touchOffsetY = (int) (event.getRawY()) - location[1];
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) (event.getRawX());
                    int nowY = (int) (event.getRawY());
                    int movedX = nowX - fragment.downX;
                    int movedY = nowY - fragment.downY;
                    // Distance is the larger axis offset: pressing at (100,200) and moving to
                    // (108,195) gives max(8,5)=8, which is under 10 and ignored.
                    int distance = Math.max(Math.abs(movedX), Math.abs(movedY));
                    if (distance < 10) {// 防止数据抖动
                        return true;
                    }

                    fragment.moveFloatingView(nowX, nowY, v);
                    break;
                case MotionEvent.ACTION_UP:
                    distance = Math.max(Math.abs((int) (event.getRawX()) - fragment.downX), Math.abs((int) (event.getRawY()) - fragment.downY));
                    // Only the release point is measured, so a release within 5 pixels of the
                    // press is a tap even after a drag; the cast requires the listener to sit on a
                    // T3VideoView.
                    if (distance <= 5) {
                        fragment.onFloatingViewTapped((T3VideoView) v);
                    }
                    break;
            }
        }
        return true;
    }
}
