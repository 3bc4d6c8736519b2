package app.camera;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the keyboard-height animation's start and end. The heights themselves reach the
 * owner through AnimationUpdateListener; nothing in the app acts on start or end.
 */
class ViewDateListener extends AnimatorListenerAdapter {
    final EditTextUtil owner;

    ViewDateListener(EditTextUtil owner) {
        this.owner = owner;
    }
}
