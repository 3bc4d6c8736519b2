/*
 * Shows a two-column grid of registration numbers with a time label. The adapter receives this
 * popup and calls onNumberSelected when a number is picked, which closes the popup and reports the
 * choice. setTime and setNumbers write into views created in initViews, so that must have run
 * before they are called.
 */
package app.ui.popup;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mroom.net.res.registered.WsResNum;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.registration.ui.DeptNumberAdapter;
import app.popup4.BasePopup;

public class NumberSelectPopup extends BasePopup {

    private TextView timeView;
    private RecyclerView numberList;
    private DeptNumberAdapter numberAdapter;

    public NumberSelectPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_vumbers);

        timeView = (TextView) findView(IdRes.time_tv);
        numberList = (RecyclerView) findView(IdRes.rv);
        numberList.setLayoutManager(new GridLayoutManager(activity, 2));

        numberAdapter = new DeptNumberAdapter(this);
        numberAdapter.setClickEnabled(true);
        numberList.setAdapter(numberAdapter);

        findView(IdRes.iv_close).setOnClickListener(new DismissClickListener(this));
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    public void setNumbers(List<WsResNum> numbers) {
        numberAdapter.setItems(numbers);
    }

    public void onNumberSelected(WsResNum num) {
        dismiss();
        // The popup is dismissed before the listener receives the WsResNum, with arguments 1 and
        // 0.
        listener.onSelect(1, 0, num);
    }
}
