/*
 * On a click, calls AppHelper.createBirthdayPicker with the adapter's activity and the dateTv text
 * view of a VipQuestion4Adapter row, then shows the result with AppHelper.getTodayDate().
 * owner.activity is cast to Activity, so it must be one.
 */
package app.health.checkup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

class PickerClickListener implements View.OnClickListener {
    final VipQuestion4Adapter owner;
    final RecyclerView.ViewHolder holder;

    PickerClickListener(VipQuestion4Adapter adapter, RecyclerView.ViewHolder viewHolder) {
        owner = adapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the holder to be a VipQuestion4Adapter.VipTextHolder; any other holder
        // throws ClassCastException.
        TextView editText = ((VipQuestion4Adapter.VipTextHolder)holder).dateTv;
        //日期选择
        AppHelper.createBirthdayPicker((Activity)owner.activity, editText).show(AppHelper.getTodayDate());
    }
}
