/*
 * Fills a list with the user names of the room's participants and a label with their count, both
 * read from the session's room. The list is filled only while the panel is showing. setShowing
 * fills it at once if the view exists; otherwise onCreateView fills it once the view is built.
 */
package mvideo.ui.t3video.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.priladex.avd.User;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import mvideo.ui.activity.video.T3RoomBaseActivity;

/**
 * The room's users panel: the members in the room and their number, read again each time the
 * panel is shown.
 */
public class UsersFragment extends Fragment {

    private boolean showing;
    private ListView usersList;
    private TextView usersNum;

    public void setShowing(boolean showing) {
        this.showing = showing;
        // Without the view there is nothing to fill, so only the flag is stored and onCreateView
        // fills the list later.
        if (showing && usersList != null) {
            showUsers();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_fragment_users, container, false);
        usersList = (ListView) view.findViewById(R.id.id_users_list);
        usersNum = (TextView) view.findViewById(R.id.id_users_num);
        if (showing) {
            showUsers();
        }
        return view;
    }

    private void showUsers() {
        // The count shown is the size of this same list, so it always matches the number of rows.
        List<User> users = T3RoomBaseActivity.sessionHelper.getRoom().getParticipants();
        List<String> names = new ArrayList<>();
        for (User user : users) {
            names.add(user.getUserName());
        }
        usersNum.setText(String.valueOf(users.size()));
        usersList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
