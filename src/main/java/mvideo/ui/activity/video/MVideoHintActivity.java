/*
 * Shows a fixed hint layout with no behaviour beyond that of the base activity.
 */
package mvideo.ui.activity.video;

import android.os.Bundle;

import com.lorleren.pat.R;
import modulebase.ui.activity.BaseActivity;

/**
 * 功能: 视频使用过程的提示
 */
public class MVideoHintActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_hint);
    }

}
