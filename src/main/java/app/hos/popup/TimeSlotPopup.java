/*
 * Lists appointment number slots for a time in a popup. It reports the tapped WsResNum to the
 * listener. The time label and the items are pushed in through setTime and setTimes after the
 * views exist. Tapping an item closes the popup before the callback.
 */
package app.hos.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.registration.adapter.DeptNumberAdapter;
import com.lorleren.pat.R;

import mhos.net.res.registered.WsResNum;

import app.popup4.BasePopup;

public class TimeSlotPopup extends BasePopup implements AdapterView.OnItemClickListener {

    private TextView            timeView;
    private ListView            timeList;
    private DeptNumberAdapter adapter;
    private OnItemSelectListener listener;

    public TimeSlotPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.hos_popup_view_vumbers);
        timeView = (TextView) findView(R.id.time_tv);
        timeList = (ListView) findView(R.id.time_lv);
        timeList.setOnItemClickListener(this);

        adapter = new DeptNumberAdapter();
        timeList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Fetched through the parent, which asks the adapter for the item at that position.
        WsResNum item = (WsResNum) parent.getItemAtPosition(position);

        this.dismiss();
        // With no listener set, a tap only closes the popup.
        if (listener == null) return;
        listener.onItemSelected(item);
    }

    public void setTime(String time) {
        // Needs initViews to have run, since timeView is bound there.
        this.timeView.setText(time);
    }

    public void setTimes(List<WsResNum> items) {
        // Hands the list to the adapter, which fills the ListView.
        this.adapter.setItems(items);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }




    public interface OnItemSelectListener {
        void onItemSelected(WsResNum item);
    }
}
