package mvideo.ui.t3video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.priladex.avd.VideoRenderer;

import com.lorleren.pat.R;

/**
 * One video of the room: holds the video (device) id and its renderer's view, and shows the
 * video's stats when clicked.
 */
public class T3VideoView extends FrameLayout implements View.OnClickListener {

    private String videoId;
    private final VideoRenderer renderer;
    private final TextView statsView;
    private boolean statsShown;
    private VideoActionListener actionListener;

    public T3VideoView(Context context) {
        this(context, null);
    }

    public T3VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.t3_video_view, this, true);
        renderer = new VideoRenderer(context);
        renderer.setFirstFrameCallback(new VideoFirstFrameCallback(this));
        ((FrameLayout) findViewById(R.id.t3_videoview)).addView(renderer.getView(),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statsView = (TextView) findViewById(R.id.tv_video_info);
        setOnClickListener(this);
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public VideoRenderer getRenderer() {
        return renderer;
    }

    public boolean isStatsShown() {
        return statsShown;
    }

    public void setStatsText(String text) {
        statsView.setText(text);
    }

    public void setVideoActionListener(VideoActionListener listener) {
        this.actionListener = listener;
    }

    /** A click turns the stats line on or off and tells the listener. */
    @Override
    public void onClick(View v) {
        statsShown = !statsShown;
        statsView.setVisibility(statsShown ? View.VISIBLE : View.GONE);
        if (actionListener != null) {
            actionListener.onToggle(statsShown);
        }
    }

    /** Told when the view's stats display is toggled. */
    public interface VideoActionListener {
        boolean onToggle(boolean enable);
    }
}
