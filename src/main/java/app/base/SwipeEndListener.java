/*
 * Ends a settle animation started by SwipeTouchListener. On end or cancel it clears the animating
 * flag so new swipes can start. On end it also resets the previous screen's offset and, when the
 * swipe passed the threshold, finishes the activity with no exit transition.
 */
package app.base;

import android.animation.Animator;

import androidx.core.view.ViewCompat;

class SwipeEndListener implements Animator.AnimatorListener {

    final SwipeBackActivity.SwipeTouchListener owner;
    final boolean finishActivity;


    SwipeEndListener(SwipeBackActivity.SwipeTouchListener owner, boolean finishActivity) {
        this.owner = owner;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        owner.animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.animating = false;
        ViewCompat.setTranslationX(owner.backView, 0.0F);
        if (finishActivity) {
            owner.activity.finish();
            owner.activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
