package app.popup3;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import modulebase.net.res.pat.IllPatRes;

import base.ui.widget.popup.BasePopup;

import app.ui.adapter.patient.PatNameAdapter;
import app.res.drawable2.IdRes;
import app.res.drawable2.LayoutIds;

public class PatientPopup extends BasePopup implements View.OnClickListener, AdapterView.OnItemClickListener {
    private PatNameAdapter patientAdapter;
    private OnPatientSelectedListener listener;
    private ListView listView;

    public PatientPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentLayout(LayoutIds.mcard_popup_option_card);
        listView = (ListView) findView(IdRes.lv);
        listView.setOnItemClickListener(this);
        findView(IdRes.time_cancel_tv).setOnClickListener(this);
        TextView title = (TextView) findView(IdRes.time_title_tv);
        title.setText("选择就诊人");

        patientAdapter = new PatNameAdapter();
        listView.setAdapter(patientAdapter);
    }

    public PatNameAdapter getPatientAdapter() {
        return patientAdapter;
    }

    @Override
    public void onClick(View v) {
        // Any click, including cancel, only dismisses; the listener is not told.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener, item clicks neither report nor dismiss.
        if (listener == null) return;

        IllPatRes patient = patientAdapter.getItem(position);
        // isLast is true only for the final row; for example, position 3 of 4 items.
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
