// Stand-in for AndroidPdfViewer's PDFView (not served here): opens the given PDF file with Android's
// PdfRenderer, reports its page count and page changes, shows one page at a time fitted to the width and
// turns the page on a swipe. Where PdfRenderer cannot open it (a host without its native pdfium), the pages
// are counted from the file's page objects and turned blank.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike AndroidPdfViewer, which decodes with pdfium on a background task and scrolls through all
 * pages with zoom, this stub opens and renders on the calling thread and shows one page at a time
 * with no zoom. A file that cannot be opened is reported to the page error listener with page 0,
 * whereas the library has a separate error listener for loading.
 */
public class PDFView extends RelativeLayout {
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap pageBitmap;
    private int currentPage;
    private int pageCount;
    private Configurator config;
    private float downX, downY;

    public PDFView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the given page (kept within the document) and reports it. */
    public void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (renderer != null) try (PdfRenderer.Page p = renderer.openPage(currentPage)) {
            int width = getWidth() > 0 ? getWidth() : p.getWidth();
            int height = Math.max(1, (int) ((long) p.getHeight() * width / Math.max(1, p.getWidth())));
            pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            p.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } catch (RuntimeException e) {
            pageBitmap = null;
            if (config.pageErrorListener != null) {
                config.pageErrorListener.onPageError(currentPage, e);
            }
        }
        if (config.scrollHandle != null) {
            config.scrollHandle.setPageNum(currentPage + 1);
        }
        if (config.pageChangeListener != null) {
            config.pageChangeListener.onPageChanged(currentPage, pageCount);
        }
        invalidate();
    }

    private void open(Configurator configurator) {
        recycle();
        config = configurator;
        if (configurator.scrollHandle != null && configurator.scrollHandle.getParent() == null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            addView(configurator.scrollHandle, lp);
        }
        try {
            descriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "cannot render " + configurator.file, e);
            recycle();
            pageCount = countPages(configurator.file);
            if (pageCount == 0) {
                if (configurator.pageErrorListener != null) {
                    configurator.pageErrorListener.onPageError(0, e);
                }
                return;
            }
        }
        if (configurator.loadCompleteListener != null) {
            configurator.loadCompleteListener.loadComplete(pageCount);
        }
        jumpTo(configurator.defaultPage);
    }

    /** Closes the open document. */
    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        pageBitmap = null;
        pageCount = 0;
    }

    /** The number of page objects ("/Type /Page") in the file, 0 when it is no PDF or cannot be read. */
    private static int countPages(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) {
                return 0;
            }
            Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
            int n = 0;
            while (page.find()) {
                n++;
            }
            return n;
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null) {
            return;
        }
        float scale = (float) getWidth() / pageBitmap.getWidth();
        int height = (int) (pageBitmap.getHeight() * scale);
        canvas.drawBitmap(pageBitmap, null, new Rect(0, 0, getWidth(), height), null);
        if (config.drawListener != null) {
            config.drawListener.onLayerDrawn(canvas, getWidth(), height, currentPage);
        }
    }

    /** A swipe along the paging direction (horizontal or vertical) turns to the next or previous page. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && config != null) {
            float delta = config.swipeHorizontal ? downX - event.getX() : downY - event.getY();
            if (Math.abs(delta) > 48 * getResources().getDisplayMetrics().density) {
                jumpTo(currentPage + (delta > 0 ? 1 : -1));
            }
        }
        return true;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private boolean annotationRendering;
        private boolean swipeHorizontal;
        private OnDrawListener drawListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnPageChangeListener pageChangeListener;
        private OnPageErrorListener pageErrorListener;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * The spacing is stored but never used. Pages are shown singly, so there is no gap between
         * pages as there is in the library.
         */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * The flag is only stored, and annotations are never rendered here; the library draws them
         * when the flag is set.
         */
        public Configurator enableAnnotationRendering(boolean enabled) {
            annotationRendering = enabled;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            drawListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            pageErrorListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
