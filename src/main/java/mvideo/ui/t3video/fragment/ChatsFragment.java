package mvideo.ui.t3video.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorleren.pat.R;

/**
 * The room's chats panel, opened from the toolbar above the videos.
 */
public class ChatsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.t3_fragment_chats, container, false);
    }
}
