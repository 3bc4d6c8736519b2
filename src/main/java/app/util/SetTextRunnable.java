package app.util;

class SetTextRunnable
        implements Runnable
{

    SetTextRunnable(HtmlLoadTask htmlRunnable1, CharSequence charsequence)
    {
        owner = htmlRunnable1;
        text = charsequence;
    }

    @Override
    public void run()
    {
        // Runs on the UI thread and replaces the image-less text that setHtml set first.
        owner.textView.setText(text);
    }

    final HtmlLoadTask owner;
    final CharSequence text;
}
