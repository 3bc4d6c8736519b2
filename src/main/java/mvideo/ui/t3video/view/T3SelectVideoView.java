/*
 * A LinearLayout that inflates the video selection layout into itself and wires its select button
 * to a SelectVideoClickListener built with this view.
 */
package mvideo.ui.t3video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorleren.pat.R;
import app.ui.video.list.VideoListAdapter;

/**
 * 视频选择视图
 */
public class T3SelectVideoView extends LinearLayout {

    Button selectButton;
    ListView videosList;

    /**
     * Field initializers run after the super constructor returns and before initView, so this
     * listener exists when the button is wired.
     */
    private View.OnClickListener clickListener = new SelectVideoClickListener(this);

    VideoListAdapter adapter;

    VideoSelectListener listener;

    public T3SelectVideoView(Context context) {
        // Delegates with null attributes, so both constructors go through initView.
        this(context, null);
    }

    private void initView(Context context) {
        // Attaching with true makes this layout the parent, so findViewById below finds the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.select_video, this, true);
        selectButton = (Button) findViewById(R.id.btn_select_video);
        selectButton.setOnClickListener(clickListener);
        videosList = (ListView) findViewById(R.id.id_videos_list);
    }

    public T3SelectVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 视频选择事件回调接口
     */
    public interface VideoSelectListener {
    }
}
