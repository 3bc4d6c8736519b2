/*
 * Forwards each frame of the keyboard height animation to the owner's animationListener. It passes
 * the visibility and keyboard height fixed when the animation was built, plus the current animated
 * value.
 */
package app.camera;

import android.animation.ValueAnimator;

/**
 * 动画更新监听类
 */
class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final EditTextUtil owner;
    final boolean visible;
    final int keyboardHeight;

    AnimationUpdateListener(EditTextUtil owner, boolean visible, int keyboardHeight) {
        this.owner = owner;
        this.visible = visible;
        this.keyboardHeight = keyboardHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float height = (float) animation.getAnimatedValue();
        owner.animationListener.onHeightUpdate(visible, keyboardHeight, height);
    }
}
