/*
 * Lists the user's visit cards plus a trailing add-card row and reports the choice through
 * OnCardChosenListener as a result code. The codes are 0 with the card text for a real card, 1 for
 * the appended last row and -1 for cancel. setRecords supplies the rows, and every click or row
 * tap dismisses first.
 */
package app.popup3;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.UserCommonPatRecord;

import app.popup4.BasePopup;

import app.ui.adapter.patient.CommonRecordAdapter;
import com.lorleren.pat.R;

public class PatCardPopup extends BasePopup
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * No null check guards this listener, so it must be set before the user taps a row or cancel.
     */
    private OnCardChosenListener listener;
    private ListView listView;
    private CommonRecordAdapter cardAdapter;

    public PatCardPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_option_card);
        listView = (ListView) findView(R.id.lv);
        listView.setOnItemClickListener(this);
        findView(R.id.time_cancel_tv).setOnClickListener(this);

        TextView tvTitle = (TextView) findView(R.id.time_title_tv);
        tvTitle.setText("请选择就诊卡");

        cardAdapter = new CommonRecordAdapter();
        listView.setAdapter(cardAdapter);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.time_cancel_tv) {
            listener.onResult(-1, "");

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        // The last position is the sentinel row appended by setRecords. With 2 cards the count is
        // 3, so position 2 yields result 1.
        int count = cardAdapter.getCount() - 1;
        if (count == position) {
            listener.onResult(1, "");
        } else {
            UserCommonPatRecord record = cardAdapter.getItem(position);
            listener.onResult(0, record.compatRecord);
        }
    }

    public void setRecords(List<UserCommonPatRecord> records) {
        // Copying into a new list means appending the sentinel leaves the caller's list unchanged.
        ArrayList<UserCommonPatRecord> data = new ArrayList<>();
        data.addAll(records);
        UserCommonPatRecord addItem = new UserCommonPatRecord();
        addItem.compatRecord = "添加就诊卡";
        data.add(addItem);
        cardAdapter.setItems(data);
    }

    public void setListener(OnCardChosenListener listener) {
        this.listener = listener;
    }

    public interface OnCardChosenListener {
        void onResult(int result, String card);
    }
}
