// Stand-in for lidong's PDF view (not served here): fetches the PDF at the given URL into a file of the
// given name in the cache folder (a plain path is opened as it is), then shows it as the AndroidPdfViewer
// stand-in does, reporting pages and page changes to the given listeners.
package com.lidong.pdf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a non-http path, or null read as the text "null", directly as a file. For an http or https
 * URL, a new thread copies the body into fileName plus ".pdf" in the cache folder, and then shows
 * that file on the main thread. Listeners are passed on only through show, which hands them to the
 * parent view's builder. A failed fetch is only logged, so no listener is called.
 */
public class PDFView extends com.github.barteksc.pdfviewer.PDFView {
    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fileFromLocalStorage(OnPageChangeListener pageChangeListener,
                                     OnLoadCompleteListener loadCompleteListener,
                                     OnDrawListener drawListener, String fileUrl, String fileName) {
        if (fileUrl == null || !(fileUrl.startsWith("http://") || fileUrl.startsWith("https://"))) {
            show(new File(String.valueOf(fileUrl)), pageChangeListener, loadCompleteListener, drawListener);
            return;
        }
        File target = new File(getContext().getCacheDir(), fileName + ".pdf");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                fetch(fileUrl, target);
                main.post(() -> show(target, pageChangeListener, loadCompleteListener, drawListener));
            } catch (IOException e) {
                Log.e("PDFView", "cannot fetch " + fileUrl, e);
            }
        }).start();
    }

    private static void fetch(String fileUrl, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void show(File file, OnPageChangeListener pageChangeListener,
                      OnLoadCompleteListener loadCompleteListener, OnDrawListener drawListener) {
        fromFile(file)
                .onPageChange(pageChangeListener::onPageChanged)
                .onLoad(loadCompleteListener::loadComplete)
                .onDraw(drawListener::onLayerDrawn)
                .load();
    }
}
