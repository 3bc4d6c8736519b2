/*
 * Extends the material app bar so one listener learns, on every offset change, whether the bar is
 * expanded, collapsed or in between, along with the raw offset and the scroll range.
 * setAppBarChangeListener stores that listener and attaches the inner offset listener once. That
 * inner listener sorts each offset into a state and calls back through the outer instance's
 * changeListener.
 */
package modulebase.ui.view.bar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutCustom extends AppBarLayout {
    private AppBarLayoutCustom.AppBarChangeListener changeListener;
    private AppBarLayoutCustom.OffsetChangedListener offsetChangedListener;

    public AppBarLayoutCustom(Context context) {
        super(context);
    }

    public void setAppBarChangeListener(AppBarLayoutCustom.AppBarChangeListener changeListener) {
        this.changeListener = changeListener;
        // One offset listener is registered on the first call, and it reports to whichever
        // changeListener was set last.
        if (this.offsetChangedListener == null) {
            this.offsetChangedListener = new AppBarLayoutCustom.OffsetChangedListener();
            this.addOnOffsetChangedListener(this.offsetChangedListener);
        }
    }

    public AppBarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class OffsetChangedListener implements OnOffsetChangedListener {
        /**
         * -1 marks the range as not yet read; it is read on the first callback and reused for
         * every later one.
         */
        private int totalScrollRange = -1;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (this.totalScrollRange == -1) {
                this.totalScrollRange = appBarLayout.getTotalScrollRange();
            }

            if (verticalOffset == 0) {
                // Offset 0 is tested first, so a bar whose range is 0 reports state 1, not 2.
                AppBarLayoutCustom.this.changeListener.onStateChanged(appBarLayout, 1, verticalOffset, this.totalScrollRange);
            } else if (Math.abs(verticalOffset) >= this.totalScrollRange) {
                AppBarLayoutCustom.this.changeListener.onStateChanged(appBarLayout, 2, verticalOffset, this.totalScrollRange);
            } else {
                AppBarLayoutCustom.this.changeListener.onStateChanged(appBarLayout, 3, verticalOffset, this.totalScrollRange);
            }

        }
    }

    // state: 1 = fully expanded, 2 = fully collapsed, 3 = in between
    public interface AppBarChangeListener {
        void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int totalScrollRange);
    }
}
