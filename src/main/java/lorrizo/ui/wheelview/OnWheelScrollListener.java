package lorrizo.ui.wheelview;

/**
 * Told when the user starts and stops scrolling a wheel.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
