/*
 * Wraps a TextView that listens to its own clicks: each tap flips an expanded flag and swaps the
 * line limit between the stored maxLine and unlimited, while setMaxLine records the limit used for
 * later collapses.
 */
package modulebase.ui.view.txt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text that shows at most maxLine lines; a tap toggles between that and the full text.
 */
public class EepansionTextView extends TextView implements View.OnClickListener {

    /**
     * Starts unlimited, so until setMaxLine is called a collapsing tap still shows every line.
     */
    private int maxLine = Integer.MAX_VALUE;
    private boolean expanded;

    public EepansionTextView(Context context) {
        this(context, null);
    }

    public EepansionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setMsgTextColor(int color) {
        setTextColor(color);
    }

    public void setMsgTextSize(float size) {
        setTextSize(size);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        // While expanded, the new limit is only stored and takes effect at the next collapsing
        // tap.
        if (!expanded) {
            setMaxLines(maxLine);
        }
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : maxLine);
    }
}
