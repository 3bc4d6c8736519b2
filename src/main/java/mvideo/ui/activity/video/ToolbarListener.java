/*
 * Reacts to room toolbar actions by swapping the activity's upper content panel. An off action
 * hides the panel. An on action for chats or users builds that fragment once, reuses it afterwards
 * and puts it into the panel, while switch_video_model toggles the root view's model.
 */
package mvideo.ui.activity.video;

import android.app.FragmentTransaction;
import android.view.View;

import com.lorleren.pat.R;
import mvideo.ui.t3video.fragment.ChatsFragment;
import mvideo.ui.t3video.fragment.UsersFragment;
import mvideo.ui.t3video.view.T3RoomToolbar;

class ToolbarListener implements T3RoomToolbar.ToolbarActionCallback {

    final T3RoomBaseActivity activity;

    ToolbarListener(T3RoomBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolbarAction(String state, boolean on) {
        if (false == on) {
            activity.upContents.setVisibility(View.INVISIBLE);

            // The users fragment, if created, is told it is no longer showing.
            if (activity.usersFragment != null) {
                activity.usersFragment.setShowing(false);
            }
        } else {
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            // chats and users match in any letter case, while switch_video_model must match
            // exactly.
            if (state.equalsIgnoreCase("chats")) {
                if (activity.chatsFragment == null) {
                    activity.chatsFragment = new ChatsFragment();
                }

                // replace swaps out whatever fragment the panel held, so only one of chats or
                // users is shown at a time.
                transaction.replace(R.id.id_upcontents, activity.chatsFragment);
                transaction.commit();
                activity.upContents.setVisibility(View.VISIBLE);
            } else if (state.equalsIgnoreCase("users")) {
                if (activity.usersFragment == null) {
                    activity.usersFragment = new UsersFragment();
                }

                transaction.replace(R.id.id_upcontents, activity.usersFragment);
                activity.usersFragment.setShowing(true);
                transaction.commit();
                activity.upContents.setVisibility(View.VISIBLE);
            } else if (state.equals("switch_video_model")) {
                activity.rootView.switchModel();
            }
        }
    }
}
