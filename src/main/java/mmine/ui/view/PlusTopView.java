/*
 * Text view with no behaviour beyond AppCompatTextView. Its three constructors pass through
 * unchanged, so it can be built in code or inflated from XML.
 */
package mmine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class PlusTopView extends AppCompatTextView {
    public PlusTopView(Context context) {
        super(context);
    }

    public PlusTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
