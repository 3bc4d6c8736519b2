// Stand-in for TUIKit's TitleBarLayout (com.tencent.qcloud.tim.uikit.component): a back button, the
// chat's name and a right-hand button.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title takes all the width left between the back text and the right-hand text, which starts
 * empty.
 */
public class TitleBarLayout extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        left = new TextView(context);
        left.setText("<");
        title = new TextView(context);
        right = new TextView(context);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(right);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
