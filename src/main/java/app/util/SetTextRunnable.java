/*
 * Posted to the UI thread by HtmlLoadTask; it puts the parsed text into the owner's TextView.
 */
package app.util;

class SetTextRunnable
        implements Runnable
{

    SetTextRunnable(HtmlLoadTask owner, CharSequence text)
    {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run()
    {
        owner.textView.setText(text);
    }

    final HtmlLoadTask owner;
    final CharSequence text;
}
