/*
 * Background job started by HtmlUtils.setHtml. It parses the HTML with HtmlImageGetter, whose
 * network loads block this thread, and with ImageTagHandler. It then posts the result through
 * SetTextRunnable, because a TextView may only be changed on the UI thread.
 */
package app.util;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

final class HtmlLoadTask
        implements Runnable
{

    HtmlLoadTask(String html, Activity activity, TextView textView)
    {
        this.html = html;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void run()
    {
        HtmlImageGetter htmlimagegetter = new HtmlImageGetter(this);
        HtmlUtils.ImageTagHandler imagetaghandler = new HtmlUtils.ImageTagHandler(activity);
        Spanned spanned = Html.fromHtml(html, htmlimagegetter, imagetaghandler);
        activity.runOnUiThread(new SetTextRunnable(this, spanned));
    }

    final Activity activity;
    final String html;
    final TextView textView;
}
