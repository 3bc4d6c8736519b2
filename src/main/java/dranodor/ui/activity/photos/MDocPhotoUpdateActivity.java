/*
 * Full-screen photo viewer opened with a PhotoPreviewBean extra. setupPager builds one PhotoPage
 * per photo, opens at the bean's index and titles the bar "(n/total)". PhotoPageChangeListener
 * reads the photos field to keep that title current, so photos must be set before the listener is
 * added.
 */
package dranodor.ui.activity.photos;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.photo.PhotoPage;
import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;

import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.bean.PhotoPreviewBean;

public class MDocPhotoUpdateActivity extends ActionBarBaseActivity {
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;

    /**
     * Package-visible so PhotoPageChangeListener can read the count; assigned in setupPager.
     */
    List<MDocPhotosRes> photos;

    private void setupPager() {
        PhotoPreviewBean bean = (PhotoPreviewBean) getSerializableExtra("bean");
        photos = bean.photos;
        ArrayList<BasePage> pages = new ArrayList<>();
        int position = bean.index;
        // index is 0-based, so index 2 of 5 photos shows "(3/5)".
        setBarText(1, "(" + (position+1) + "/" + photos.size() + ")");
        for (int i = 0; i < photos.size(); i++) {
            MDocPhotosRes photo = photos.get(i);
            PhotoPage page = new PhotoPage(this, photo);
            pages.add(page);
        }
        pagerAdapter = new ImagePagerAdapter();
        pagerAdapter.setPages(pages);
        viewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the chosen page without a scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_photo_update);
        setDarkBarStyle();
        showBackButton();

        viewPager = findViewById(ViewIds.vp);
        // Needs viewPager found first, and runs before the listener is attached so photos is set
        // when a page change is reported.
        setupPager();

        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
    }
}
