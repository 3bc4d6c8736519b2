/*
 * Shows a list of videos, each row with a thumbnail and a duration label, and reports taps on a
 * row's content area. Every row uses view type 111, so onCreateViewHolder inflates
 * item_loading_video into a VideoViewHolder. Each bind attaches a new VideoClickListener holding
 * the adapter and position; on tap it forwards the position and that video to the listener set
 * through setOnVideoClickListener.
 */
package video.list;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;

import java.util.ArrayList;

import modulebase.net.res.VideoData;

import app.image.ImageLoader2;
import app.picker2.ImagePicker;

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int selectedPosition = -1;
    ArrayList<VideoData> videos = new ArrayList<>();
    OnVideoClickListener listener;
    private Activity activity;
    private ImagePicker imageLoader;
    Resources resources;


    public VideoAdapter(ArrayList<VideoData> data, Resources resources, Activity activity) {
        // The caller's list is kept by reference, not copied, and replaces the empty list from the
        // field initializer; getItemCount and binds read it directly.
        videos = data;
        this.activity = activity;
        this.resources = resources;
        imageLoader = new ImagePicker(activity);
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind replaces the click listener, so a recycled holder reports its new position.
        if (holder instanceof VideoViewHolder) {
            VideoData video = videos.get(position);
            // videoLength is read as milliseconds and cut to whole seconds by integer division:
            // "65400" gives 65. Missing or unparseable text gives 0.
            int videoTime = NumberUtil.parseInt(video.videoLength,0) / 1000;
            ((VideoViewHolder) holder).timeText.setText(DateUtil.formatSeconds(videoTime));
            ImageLoader2.loadDirect(activity, video.videoImagePath, ((VideoViewHolder) holder).thumb);
            ((VideoViewHolder) holder).contentLayout.setOnClickListener(new VideoClickListener(this, position));
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView timeText;
        private final View contentLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(ViewIds.video_iv);
            timeText = (TextView) itemView.findViewById(ViewIds.video_time_tv);
            contentLayout = itemView.findViewById(ViewIds.rl_content);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View videoView = View.inflate(activity, R.layout.item_loading_video, null);
            return new VideoViewHolder(videoView);
        }
        return null;
    }


    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public interface OnVideoClickListener {
        void onItemClick(int position, Object tag);

    }
}
