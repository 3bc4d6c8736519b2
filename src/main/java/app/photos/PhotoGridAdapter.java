/*
 * Shows photos in rows of up to four, where each list item is one ArrayList of photo records.
 * createView reuses the row's PhotoGridViewHolder through the view tag. It then fills the four
 * slots from the record, hiding slots the record has no photo for, and loads each image by URL
 * with a default placeholder. Each image gets a PhotoClickListener that turns its row and column
 * into one flat index and passes it to showPhoto on the context, so the context must be an
 * MDocPhotosActivity.
 */
package app.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.activity.photos.MDocPhotosActivity;

import app.image.ImageLoader2;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.adapter.SimpleListAdapter;

public class PhotoGridAdapter extends SimpleListAdapter<ArrayList<MDocPhotosRes>> {
    /**
     * Cast to MDocPhotosActivity on every photo click, so passing any other Context makes those
     * clicks throw ClassCastException.
     */
    private Context context;

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }
    /**
    *创建RowView
    */
    @Override
    protected View createView(int position,View rowView, ViewGroup listView) {
        PhotoGridViewHolder viewHolder;
        if (rowView == null) {
            rowView = LayoutInflater.from(listView.getContext()).inflate(R.layout.mdoc_item_photo, null);
            viewHolder = new PhotoGridViewHolder(rowView);
            // The holder is kept in the tag so a recycled row skips the findViewById lookups.
            rowView.setTag(viewHolder);
        } else {
            viewHolder = ( PhotoGridViewHolder)rowView.getTag();
        }

        //设置数据
        ArrayList<MDocPhotosRes> record = items.get(position);
        int size = record.size();
        // Always walks all four slots. Slots at or past the record size become INVISIBLE, keeping
        // their space, and records beyond the fourth are not shown; e.g. size 3 shows slots 0-2
        // and hides slot 3.
        for (int i = 0; i < 4; i++) {
            if (i >= size) {
                viewHolder.containers[i].setVisibility(View.INVISIBLE);
            } else {
                viewHolder.containers[i].setVisibility(View.VISIBLE);
                MDocPhotosRes mdocPhotoRes = record.get(i);
                // A fresh listener is set on each bind because a recycled row may now stand for
                // another position.
                viewHolder.images[i].setOnClickListener(new PhotoClickListener(position, i));

                ImageLoader2.loadImage(listView.getContext(), mdocPhotoRes.url, DrawableIds.default_image, viewHolder.images[i]);
            }

        }
        return rowView;
    }

    class PhotoGridViewHolder {
        private ImageView[] images = new ImageView[4];
        private RelativeLayout[] containers = new RelativeLayout[4];

        public PhotoGridViewHolder(View itemView) {
            containers[0] = itemView.findViewById(ViewIds.mdoc_photo_1_rl);
            images[0] = itemView.findViewById(ViewIds.photo_1_iv);
            containers[1] = itemView.findViewById(ViewIds.mdoc_photo_2_rl);
            images[1] = itemView.findViewById(ViewIds.photo_2_iv);
            containers[2] = itemView.findViewById(ViewIds.mdoc_photo_3_rl);
            images[2] = itemView.findViewById(ViewIds.photo_3_iv);
            containers[3] = itemView.findViewById(ViewIds.mdoc_photo_4_rl);
            images[3] = itemView.findViewById(ViewIds.photo_4_iv);

        }
    }

    class PhotoClickListener implements View.OnClickListener {
        private int row;
        private int column;

        public PhotoClickListener(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == ViewIds.photo_1_iv || id == ViewIds.photo_2_iv || id == ViewIds.photo_3_iv
                    || id == ViewIds.photo_4_iv) {
                // Counts four photos per earlier row, e.g. row 2, column 1 gives 2 * 4 + 1 = 9.
                int index = row * 4 + column;//索引值。
                ((MDocPhotosActivity) context).showPhoto(index);
            }
        }
    }
}
