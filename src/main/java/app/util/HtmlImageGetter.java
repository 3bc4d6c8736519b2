/*
 * Html.ImageGetter used by HtmlLoadTask: it downloads each image synchronously through
 * HtmlUtils.loadDrawable and sets its display size before Html.fromHtml places it in the text.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.text.Html;

class HtmlImageGetter
        implements Html.ImageGetter
{
    HtmlImageGetter(HtmlLoadTask owner)
    {
        this.owner = owner;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        Drawable drawable = HtmlUtils.loadDrawable("" + source);
        if(drawable != null)
        {
            int width;
            int height;
            float scale;
            // Taller images are scaled to a height of 400 and wider ones to a width of 1000,
            // keeping the aspect ratio, both up and down; 200x800 gives a scale of 0.5 and
            // 100x400, 100x50 gives 1000x500, and square images keep their own size.
            if((width = drawable.getIntrinsicWidth()) < (height = drawable.getIntrinsicHeight()) && height > 0)
            {
                scale = 400F / (float)height;
                width = (int)((float)width * scale);
                height = (int)((float)height * scale);
            } else
            if(width > height && width > 0)
            {
                scale = 1000F / (float)width;
                width = (int)((float)width * scale);
                height = (int)((float)height * scale);
            }
            drawable.setBounds(0, 0, width, height);
        } else
        if(drawable == null)
            return null;
        return drawable;
    }

    final HtmlLoadTask owner;
}
