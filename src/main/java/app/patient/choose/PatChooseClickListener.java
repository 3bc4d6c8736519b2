/*
 * Turns a tap on a patient's check icon into an OnChooseListener call with the record at the bound
 * position and the requested state.
 */
package app.patient.choose;

import android.text.TextUtils;
import android.view.View;

import modulebase.net.res.pat.IllPatRes;

class PatChooseClickListener implements View.OnClickListener {
    final PatChooseAdapter adapter;
    final int position;

    PatChooseClickListener(PatChooseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            IllPatRes illPatRes = adapter.records.get(position);
            // isDefault "1" gives false; any other value, null included, gives true.
            boolean isChecked = !TextUtils.equals("1", illPatRes.isDefault);
            adapter.listener.onChoose(illPatRes, isChecked);
        }
    }
}
