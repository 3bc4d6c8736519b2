/*
 * Shows HTML in a TextView in two passes. setHtml first sets the text at once with no images, then
 * starts an HtmlLoadTask thread that parses it again with images fetched by loadDrawable and
 * replaces the text. ImageTagHandler lays a ClickableSpan over the character holding each image.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class HtmlUtils
{
    static class ImageTagHandler
            implements Html.TagHandler
    {

        @Override
        public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlreader)
        {
            // Expects an image span covering the last character of editable when the tag is
            // reported.
            if(tag.toLowerCase(Locale.getDefault()).equals("img"))
            {
                // Reads the source from the image span on the last character and puts an
                // ImageClickSpan over that same single character.
                int length = editable.length();
                ImageSpan[] imageSpans = editable.getSpans(length - 1, length, ImageSpan.class);
                String source = imageSpans[0].getSource();
                editable.setSpan(new ImageClickSpan(context, source), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private Context context;

        private class ImageClickSpan extends ClickableSpan
        {

            @Override
            public void onClick(View view)
            {
            }

            private Context context;
            private String source;

            public ImageClickSpan(Context context, String source)
            {
                this.context = context;
                this.source = source;
            }
        }


        public ImageTagHandler(Context context)
        {
            // Keeps the application context, so the handler does not hold on to the calling
            // activity.
            this.context = context.getApplicationContext();
        }
    }


    public HtmlUtils()
    {
    }

    /**
     * Opens an HTTP connection, decodes the body into a Drawable and returns it; any exception
     * gives null. The finally block closes the stream and disconnects on every path. It blocks, so
     * it must run off the main thread.
     */
    static Drawable loadDrawable(String url)
    {
        HttpURLConnection httpurlconnection = null;
        InputStream inputstream = null;
        try
        {
            httpurlconnection =
                    (HttpURLConnection)(new URL(url)).openConnection();
            httpurlconnection.setDoInput(true);
            httpurlconnection.connect();
            inputstream = httpurlconnection.getInputStream();
            return Drawable.createFromStream(inputstream, null);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
        finally
        {
            if(inputstream != null)
            {
                try
                {
                    inputstream.close();
                }
                catch(IOException ioexception)
                {
                }
            }
            if(httpurlconnection != null)
                httpurlconnection.disconnect();
        }
    }

    public static void setHtml(Activity activity, TextView textview, String html)
    {
        // Empty HTML or a null activity or view does nothing, so no thread is started.
        if(TextUtils.isEmpty(html) || activity == null || textview == null)
            return;

        synchronized(HtmlUtils.class)
        {
            textview.setMovementMethod(LinkMovementMethod.getInstance());
            // The first pass gives no ImageGetter, so the text appears immediately with
            // placeholders instead of images until the background pass replaces it.
            textview.setText(Html.fromHtml(html));
            (new Thread(new HtmlLoadTask(html, activity, textview))).start();

            return;
        }
    }
}
