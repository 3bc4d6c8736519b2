/*
 * Displays one photo with its description as a page. initView inflates the layout, shows the
 * description or a fixed placeholder when it is null or empty, and keeps the image view; loadData
 * then loads the photo's url into that view with a default drawable.
 */
package app.doc.photo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import dranodor.net.res.photos.MDocPhotosRes;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.base2.BasePage;
import app.image.ImageLoader2;

/**
 * 描述：图片查看
 */
public class PhotoPage extends BasePage {

        private MDocPhotosRes photo;
        private ImageView photoView;

        public PhotoPage(Context context, MDocPhotosRes photo) {
                super(context);
                this.photo = photo;
        }

        @Override
        public void loadData() {
                // Needs initView to have run first, since photoView is assigned there.
                ImageLoader2.loadImage(context, this.photo.url, DrawableIds.default_image, photoView);
        }

        @Override
        public void onProgress(int oldState, String oldText, String newText, long
                pagerId, long pagerPos) {

        }

        @Override
        protected void initView() {
                this.setContentView(R.layout.mdoc_page_photo);
                TextView tv = (TextView) findView(ViewIds.max_editext);
                String str = photo.description;
                str = TextUtils.isEmpty(str) ? "暂无图片描述" : str;
                tv.setText(str);
                photoView = (ImageView) findView(ViewIds.photo_iv);
        }

}
