/*
 * Shows a patient list from PatNameAdapter and passes the tapped patient, its position and whether
 * it is the last row to OnPatientSelectedListener. The cancel view only dismisses.
 */
package app.popup3;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import modulebase.net.res.pat.IllPatRes;

import app.popup4.BasePopup;

import app.ui.adapter.patient.PatNameAdapter;
import com.lorleren.pat.R;

public class PatientPopup extends BasePopup implements View.OnClickListener, AdapterView.OnItemClickListener {
    private PatNameAdapter patientAdapter;
    private OnPatientSelectedListener listener;
    private ListView listView;

    public PatientPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_option_card);
        listView = (ListView) findView(R.id.lv);
        listView.setOnItemClickListener(this);
        findView(R.id.time_cancel_tv).setOnClickListener(this);
        TextView title = (TextView) findView(R.id.time_title_tv);
        title.setText("选择就诊人");

        patientAdapter = new PatNameAdapter();
        listView.setAdapter(patientAdapter);
    }

    /**
     * Exposes the adapter so that callers fill the list directly, since this class has no setter
     * for the rows.
     */
    public PatNameAdapter getPatientAdapter() {
        return patientAdapter;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener the tap is ignored and the popup stays open, because the return comes
        // before dismiss.
        if (listener == null) return;

        IllPatRes patient = patientAdapter.getItem(position);
        // For example, with 4 rows, position 3 gives 3 + 1 == 4, so isLast is true.
        listener.onSelected(position + 1 == patientAdapter.getCount(), patient, position);
        dismiss();
    }

    public void setListener(OnPatientSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPatientSelectedListener {
        void onSelected(boolean isLast, IllPatRes patient, int position);
    }

}
