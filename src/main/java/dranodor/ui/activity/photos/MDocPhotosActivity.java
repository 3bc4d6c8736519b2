/*
 * Doctor photo album shown as a refreshable grid of rows of four, loaded page by page through a
 * PhotoLoader given the arg0 doctor id. onCreate wires the list, adapter and loader, then calls
 * onRetry, which executes the loader; results come back through handleServerError with code 300. A
 * first page replaces both the adapter rows and the flat photos list, later pages are appended to
 * both, and hasMore decides whether more loading stays on. showPhoto hands a copy of the flat list
 * plus a position to MDocPhotoUpdateActivity.
 */
package dranodor.ui.activity.photos;

import android.graphics.Color;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.photo.PhotoLoader;
import app.photos.PhotoGridAdapter;
import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;
import app.ui2.LoadMoreListView;

import modulebase.ui.view.layout.MyRefreshList;

import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.bean.PhotoPreviewBean;

public class MDocPhotosActivity extends ActionBarBaseActivity {

    private MyRefreshList refreshList;

    /**
     * presenter
     */
    private PhotoLoader photoPresenter;

    /**
     * adapter
     */
    private PhotoGridAdapter photoAdapter;

    /**
     * Flat list of all loaded photos in order; showPhoto indexes into it, while the adapter holds
     * the same photos grouped in fours.
     */
    private List<MDocPhotosRes> photos = new ArrayList<>();

    class LoadingListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isLoadMore) {
            // When the flag is true, paging restarts from the first page before the request;
            // otherwise the next page is asked for.
            if (isLoadMore) photoPresenter.resetPage();
            else photoPresenter.loadNextPage();
            // Both branches execute the loader again once the page counter has been set.
            onRetry();
        }
    }

    @Override
    public void handleServerError(int errCode, Object object, String errMsg, String outMsg) {
        switch (errCode) {
            case 300:
                // Unchecked cast: object is taken to be the photo list, and null is treated as an
                // empty page.
                List<MDocPhotosRes> photos = (List<MDocPhotosRes>) object;
                if (photos == null) photos = new ArrayList<>();
                List<ArrayList<MDocPhotosRes>> photoArr = groupPhotos(photos);
                // isFirstPage decides between replacing and appending, so a reset page clears the
                // old rows and the flat list together.
                if (photoPresenter.isFirstPage()) {
                    photoAdapter.setItems(photoArr);
                    this.photos = photos;
                } else {
                    photoAdapter.addAll(photoArr);
                    this.photos.addAll(photos);
                }
                // hasMore from the loader decides whether the list keeps offering to load more.
                refreshList.setLoadMore(photoPresenter.hasMore());
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // Both branches close the loading dialog and end the refresh animation before the base
        // class sees the code.
        dismissLoading();
        refreshList.onRefreshComplete();
        super.handleServerError(errCode, object, errMsg, outMsg);
    }

    @Override
    protected void onRetry() {
        photoPresenter.execute();
    }

    public void showPhoto(int position) {
        List<MDocPhotosRes> postPhoto = new ArrayList<>();
        // Copies into a new list so the preview receives its own list rather than this field.
        for (int i = 0; i < photos.size(); i++)
            postPhoto.add(photos.get(i));
        PhotoPreviewBean postPhotos = new PhotoPreviewBean();
        postPhotos.index = position;
        postPhotos.photos = postPhoto;
        // position indexes the flat list, so it must count photos, not grid rows.
        IntentUtil.startActivityWithBundle(MDocPhotoUpdateActivity.class, postPhotos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list_swipe, true);
        setDarkBarStyle();
        showBackButton();

//  region view
        setBarText(1, "医生相册");
        refreshList = (MyRefreshList) findViewById(ViewIds.lv);
        refreshList.setBackgroundColor(Color.WHITE);
        refreshList.enableRefresh();
        refreshList.setOnLoadingListener(new LoadingListener());
        setRefreshLayout(refreshList.getSwipeLayout());

//  endregion

//  region adapter
        photoAdapter = new PhotoGridAdapter(this);
        refreshList.setAdapter(photoAdapter);
//  endregion

//  region presenter
        photoPresenter = new PhotoLoader(this);
        photoPresenter.setDocId(getStringExtra("arg0"));
//  endregion
        onRetry();
    }

    /**
     * Splits photos into rows of four in order; 10 photos give rows of 4, 4 and 2, and an empty
     * list gives no rows.
     */
    private List<ArrayList<MDocPhotosRes>> groupPhotos(List<MDocPhotosRes> photos) {
        List<ArrayList<MDocPhotosRes>> retColleges = new ArrayList<>();
        ArrayList<MDocPhotosRes> college = new ArrayList<>();
        for (int i = 0; i < photos.size(); ) {
            college.add(photos.get(i));

            i++;
            // i is already incremented, so the check closes a row right after the 4th, 8th and
            // every further fourth photo.
            if (i % 4 == 0) {
                retColleges.add(college);
                college = new ArrayList<>();
            }
        }
        // Adds the trailing partial row; when the count is a multiple of four this row is empty
        // and skipped.
        if (college.size() > 0) retColleges.add(college);
        return retColleges;
    }
}
