/*
 * Checks that the PDF screens move between the two pages of a prescription file.
 * PdfActivityShowSign loads it from the server URL, and PdfActivityShow opens a copy written to
 * the app's files directory. Native graphics mode gives the PDF view real rendering under
 * Robolectric. The open helper grants storage permissions and passes its strings as arg0, arg1 and
 * so on, while swipe sends a down and an up event 100 ms apart to flip a page. The first test
 * reads the page from the scroll handle's text, which counts from 1; the second reads
 * getCurrentPage, which counts from 0.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.tencent.qcloud.tim.uikit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 84: a two-page PDF, fetched from its URL or opened from a file, pages from one page to the other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfPagingTest {
    /** The two-page prescription the stand-in server keeps for its invoice INV01. */
    private static final String PDF = "files/prescription-INV01.pdf";

    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void pagesThroughAPdfFromItsUrl() throws Exception {
        server = Area19TestUtil.startServer();
        PdfActivityShowSign screen = open(PdfActivityShowSign.class, server.baseUrl() + PDF, "处方", "INV01");
        PDFView view = screen.findViewById(R.id.pdfView);
        // The page count is polled rather than read at once, which gives the fetch from the URL
        // time to finish.
        assertTrue(Area19TestUtil.waitFor(() -> view.getPageCount() == 2));
        // The handle is assumed to be the view's last child; the next assertion checks that
        // assumption before its text is read.
        TextView pageNumber = (TextView) view.getChildAt(view.getChildCount() - 1);
        assertTrue(pageNumber instanceof DefaultScrollHandle);
        assertEquals("1", pageNumber.getText().toString());
        // A negative dy drags upward and should show page 2: from y=500 the finger ends at y=100.
        swipe(view, 0, -400);
        assertEquals("2", pageNumber.getText().toString());
        swipe(view, 0, 400);
        assertEquals("1", pageNumber.getText().toString());
    }

    @Test
    public void pagesThroughALocalPdf() throws Exception {
        server = Area19TestUtil.startServer();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "prescription.pdf");
        // The local file is copied from the server's URL, so both tests page through the same
        // two-page document.
        try (InputStream in = new URL(server.baseUrl() + PDF).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        PDFView view = open(PdfActivityShow.class, file.getPath(), "报告").findViewById(R.id.pdfView);
        // it opens on its first page
        assertEquals(2, view.getPageCount());
        assertEquals(0, view.getCurrentPage());
        // This screen is expected to page sideways: a drag of -400 in x moves from page 0 to page
        // 1, and +400 moves back.
        swipe(view, -400, 0);
        assertEquals(1, view.getCurrentPage());
        swipe(view, 400, 0);
        assertEquals(0, view.getCurrentPage());
    }

    /** Opens the screen with its string extras; storage is allowed when it asks, as the user does. */
    private static <T extends Activity> T open(Class<T> cls, String... args) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent();
        // Strings go in by position, so (url, "处方", "INV01") becomes arg0=url, arg1=处方 and
        // arg2=INV01.
        for (int i = 0; i < args.length; i++) intent.putExtra("arg" + i, args[i]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void swipe(PDFView view, float dx, float dy) {
        // Both events share downTime t, and the up event is stamped 100 ms later, so the gesture
        // spans 100 ms from (500, 500) to the shifted point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
    }
}
