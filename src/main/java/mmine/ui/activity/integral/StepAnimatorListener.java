/*
 * Finishes a step collection once the fly animation ends. It clears the activity's animating flag
 * and removes the uploaded record, always index 0 of steps. It hides the bubble whose tag equals
 * that record's dayKey and hides the whole panel when no records remain. It reads the activity's
 * package-private fields directly, which ties it to that package.
 */
package mmine.ui.activity.integral;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import app.consult4.StepBean;

class StepAnimatorListener implements Animator.AnimatorListener {
    final MMineIntegralActivity activity;

    StepAnimatorListener(MMineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared first so the next collect tap is accepted.
        activity.animating = false;
        // Index 0 is the record startStepCollect uploaded and collectSteps animated.
        StepBean step = activity.steps.get(0);
        activity.steps.remove(0);
        String dayKey = step.getDayKey();
        for (int i = 0; i < activity.stepViews.size(); i++) {
            TextView tv = activity.stepViews.get(i);
            Object tag = tv.getTag();
            if (tag instanceof String && dayKey.equals(tag)){
                tv.setVisibility(View.GONE);
                break;
            }
        }

        // Hides the panel after the last record is collected.
        if (activity.steps.size() == 0){
            activity.stepLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
