/*
 * List adapter over strings for a video queue. createView inflates the queue row once and caches
 * its patient number, name, state and spacer views in a holder stored as the view tag. Recycled
 * rows reuse that holder. The item string at the position is not read, and no text is set here.
 */
package app.ui.adapter.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;

public class VideoQueueAdapter extends SimpleListAdapter<String> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        VideoQueueViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_queue, null);
            viewHolder = new VideoQueueViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VideoQueueViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Holds the four subviews looked up by id when a row is first inflated.
     */
    class VideoQueueViewHolder {

        private TextView patientNumberTv;
        private TextView patientNameTv;
        private TextView patientStateTv;
        private View spaceView;

        public VideoQueueViewHolder(View itemView) {
            patientNumberTv = itemView.findViewById(IdRes.pat_number_tv);
            patientNameTv = itemView.findViewById(IdRes.pat_name_tv);
            patientStateTv = itemView.findViewById(IdRes.pat_state_tv);
            spaceView = itemView.findViewById(IdRes.view_space);
        }

    }
}
