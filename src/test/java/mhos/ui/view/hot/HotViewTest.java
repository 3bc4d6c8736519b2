package mhos.ui.view.hot;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.LinearLayout;

import com.lorleren.pat.ui.activity.TestMainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class HotViewTest {

    /** Two pages load maps of different sizes before their first layout: each centres its own image. */
    @Test
    public void eachViewCentresItsOwnImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HotView small = new HotView(activity);
        small.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        small.refreshLayout();
        HotView large = new HotView(activity);
        large.bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        large.refreshLayout();

        LinearLayout pages = new LinearLayout(activity);
        pages.addView(small, new LinearLayout.LayoutParams(200, 200));
        pages.addView(large, new LinearLayout.LayoutParams(200, 200));
        activity.setContentView(pages);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new float[]{50, 50}, small.getCurrentMoveXY(), 0);
    }
}
