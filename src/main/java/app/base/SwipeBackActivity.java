/*
 * Adds swipe-to-close from the left edge. When swipeEnabled is set, onLayoutReady attaches
 * SwipeTouchListener to the root layout. A drag moves this content right and the previous
 * activity's content at a quarter of the rate. On release, settleSwipe animates either to full
 * width, where SwipeEndListener finishes the activity, or back to zero. finish and onBackPressed
 * set finished so later touches are swallowed.
 */
package app.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.AppInfo;
import app.util.Logger;

import androidx.core.view.ViewCompat;

public class SwipeBackActivity extends ActionBarBaseActivity {
    private boolean swipeEnabled;
    /**
     * Once true, onTouch consumes every event without moving anything.
     */
    private boolean finished;

    public SwipeBackActivity() {
        this.swipeEnabled = false;
    }

    @Override
    public void finish() {
        super.finish();
        this.finished = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finished = true;
    }

    @Override
    protected void onLayoutReady(RelativeLayout layout) {
        super.onLayoutReady(layout);
        if (this.swipeEnabled) {
            layout.setOnTouchListener(new SwipeBackActivity.SwipeTouchListener(layout));
        }

    }

    class SwipeTouchListener implements View.OnTouchListener {
        // Outer activity, finished by SwipeEndListener once the swipe completes
        final SwipeBackActivity activity = SwipeBackActivity.this;
        private boolean swiping;
        private float downX;
        private float dragOffset;
        float maxOffset;
        View contentView;
        View backView;
        boolean animating;

        public SwipeTouchListener(View content) {
            this.contentView = content;
            // Screen width, used as the finishing target and in the parallax formula.
            this.maxOffset = AppInfo.getInstance().getScreenWidth();
            Activity previousActivity = AppInfo.getInstance().getPreviousActivity();
            if (previousActivity != null) {
                Logger.logWithTag("backActivity", previousActivity.getClass().getName());
                // backView stays null when there is no previous activity; moves then shift only
                // this content.
                this.backView = previousActivity.findViewById(android.R.id.content);
            }

        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (SwipeBackActivity.this.finished) {
                return true;
            } else {
                // Actions 0, 1, 2 and 3 are MotionEvent DOWN, UP, MOVE and CANCEL.
                switch (event.getAction()) {
                    case 0:
                        this.downX = event.getRawX();
                        this.dragOffset = 0.0F;
                        // Only a drag starting near the left edge swipes back
                        this.swiping = this.downX <= 100.0F;
                        if (this.animating) {
                            this.swiping = false;
                        }

                        // With at most one activity open there is nothing behind to reveal, so
                        // swiping is disabled.
                        if (AppInfo.getInstance().getActivityCount() <= 1) {
                            this.swiping = false;
                        }
                        break;
                    case 1:
                    case 3:
                        this.settleSwipe();
                        break;
                    case 2:
                        if (!this.swiping) {
                            return true;
                        }

                        // Leftward drags clamp to 0, so content never moves past its resting
                        // position.
                        this.dragOffset = event.getRawX() - this.downX;
                        if (this.dragOffset < 0.0F) {
                            this.dragOffset = 0.0F;
                        }

                        ViewCompat.setTranslationX(this.contentView, this.dragOffset);
                        if (this.backView == null) {
                            return true;
                        }

                        // Example at width 1080: a 540 drag moves the back view to (540−1080)/4 =
                        // −135, sliding from −270 toward 0.
                        ViewCompat.setTranslationX(this.backView, (this.dragOffset - this.maxOffset) / 4.0F);
                }

                return true;
            }
        }

        private void settleSwipe() {
            // A tap without movement, or a gesture that was not a swipe, clears animating and
            // starts nothing.
            if (this.dragOffset != 0.0F && this.swiping) {
                // animating blocks new swipes on DOWN until SwipeEndListener clears it.
                this.animating = true;
                // Past a third of the width the activity closes, otherwise it slides back
                boolean finishActivity = this.dragOffset > this.maxOffset / 3.0F;
                float from = this.dragOffset;
                float to = finishActivity ? this.maxOffset : 0.0F;
                ValueAnimator swiping = ValueAnimator.ofInt(new int[0]);
                // The float range replaces the empty int range, so animated values are Floats,
                // which SwipeUpdateListener casts.
                swiping.setFloatValues(from, to);
                swiping.setDuration(300L);
                swiping.addUpdateListener(new SwipeUpdateListener(this));
                swiping.addListener(new SwipeEndListener(this, finishActivity));
                swiping.start();
            } else {
                this.animating = false;
            }

        }
    }
}
