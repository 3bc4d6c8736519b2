package lorrizo.ui.wheelview;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
