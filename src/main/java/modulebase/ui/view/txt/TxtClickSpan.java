package modulebase.ui.view.txt;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable part of a text, drawn in the given link colour, underlined or not. Subclasses say
 * what a click does.
 */
public abstract class TxtClickSpan extends ClickableSpan {
    protected final Context context;
    private final int linkColor;
    private final boolean isUnderLine;

    public TxtClickSpan(Context context, int linkColor, boolean isUnderLine) {
        this.context = context;
        this.linkColor = linkColor;
        this.isUnderLine = isUnderLine;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(linkColor);
        ds.setUnderlineText(isUnderLine);
    }
}
