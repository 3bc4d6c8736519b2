/*
 * Popup that lists IllPatRes entries from an IllPatAdapter, which the caller fills through
 * getAdapter. Tapping a row reports the entry, its position and whether it is the last row to
 * OptionSelectedListener, then closes the popup. The cancel view only closes it.
 */
package app.popup2;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import modulebase.net.res.pat.IllPatRes;

import mine.adapter.illpat.IllPatAdapter;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

public class OptionPopup extends BasePopup implements View.OnClickListener, AdapterView.OnItemClickListener {


	private ListView listView;
	private IllPatAdapter adapter;

	public OptionPopup(Activity context) {
		super(context);
	}

	@Override
	protected void initViews() {
		setContentLayout(R.layout.mcard_popup_option_card);
		listView = (ListView) findView(R.id.lv);
		listView.setOnItemClickListener(this);
		findView(R.id.time_cancel_tv).setOnClickListener(this);
		((TextView)findView(R.id.time_title_tv)).setText("");
		adapter = new IllPatAdapter();
		listView.setAdapter(adapter);
	}

	public IllPatAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a listener a row tap neither reports anything nor dismisses the popup.
		if (listener == null) {
			return;
		}
		IllPatRes pat = adapter.getItem(position);
		// isNew is true only for the last row. With 4 rows, position 3 gives 3 + 1 == 4, so isNew
		// is true.
		listener.onOptionSelected(position + 1 == adapter.getCount(), pat, position);
		dismiss();
	}
	
	private OptionSelectedListener listener;
	public void setListener(OptionSelectedListener listener) {
		this.listener = listener;
	}
	
	public interface OptionSelectedListener {
		void onOptionSelected(boolean isNew, IllPatRes pat, int position);
	}
	
}
