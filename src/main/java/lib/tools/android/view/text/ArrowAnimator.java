package lib.tools.android.view.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** A TextView's text with one icon beside it, and text measuring for views that draw their own text. */
public class ArrowAnimator {

    /**
     * Sets text and puts icon (a drawable id; 0 for none) on the side given by position: 0 left,
     * 1 top, 2 right, 3 bottom. The other sides are cleared.
     */
    public static void setTextDrawable(Context context, TextView view, int icon, String text, int position) {
        view.setText(text);
        Drawable drawable = icon == 0 ? null : context.getResources().getDrawable(icon);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        Drawable[] sides = new Drawable[4];
        sides[position >= 0 && position < 4 ? position : 0] = drawable;
        view.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
    }

    public static int getTextWidth(Paint paint, String text) {
        return (int) Math.ceil(paint.measureText(text));
    }

    /** text cut to fit lines lines of width pixels, ending in "..." when cut. */
    public static String ellipsize(int width, int lines, Paint paint, String text) {
        float room = (float) width * lines;
        if (paint.measureText(text) <= room) {
            return text;
        }
        int end = text.length();
        while (end > 0 && paint.measureText(text.substring(0, end) + "...") > room) {
            end--;
        }
        return text.substring(0, end) + "...";
    }
}
