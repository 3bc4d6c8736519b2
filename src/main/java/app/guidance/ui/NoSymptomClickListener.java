/*
 * Handles a symptom row's no-symptom button. It reports a null selection through
 * onSymptomsConfirmed once, then clears the row's canChoose flag, which it shares with
 * ConfirmSymptomClickListener.
 */
package app.guidance.ui;

import android.view.View;

import dranodor.net.res.guidance.GuidanceAllDatas;

class NoSymptomClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;
    final GuidanceAllDatas datas;
    final int position;

    NoSymptomClickListener(GuidanceAdapter adapter, GuidanceAllDatas datas, int position) {
        this.adapter = adapter;
        this.datas = datas;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean canChoose = datas.isCanChoose();
        if (canChoose) {
            if (adapter.listener != null) {
                // Listeners receive null here rather than a set, so they must check for it.
                adapter.listener.onSymptomsConfirmed(position, null);
            }
            datas.setCanChoose(false);
        }
    }
}
