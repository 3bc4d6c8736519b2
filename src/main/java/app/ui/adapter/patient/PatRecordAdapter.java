/*
 * Shows each patient as a card with name, gender and age, masked id card and phone, a hospital
 * count hint and a switch for the default patient. setData clears items and refills them from the
 * given list; clearHosCounts zeroes each count and empties each record list. A tap on the switch
 * goes through PatSwitchClickListener to OnSwitchListener with the switch's new state, while a
 * rebind always takes the checked state from isDefault again.
 */
package app.ui.adapter.patient;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import app.util.Logger;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import modulebase.net.res.pat.IllPatRes;
import com.lorleren.pat.R;

public class PatRecordAdapter extends ListRecyclerAdapter<IllPatRes, PatRecordAdapter.PatViewHolder> {

    /**
     * Clears and refills items rather than keeping a reference to data.
     */
    public void setData(List<IllPatRes> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearHosCounts() {
        for (int i = 0; i < items.size(); i++) {
            IllPatRes illPatRes = items.get(i);
            illPatRes.hosCount = 0;
            // Every item needs a non-null userCommonPatRecords, since clear is called on it.
            illPatRes.userCommonPatRecords.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    protected PatViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, null);
        return new PatViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(PatViewHolder holder, int position) {
        // Serializes the whole list to JSON for the log on every bind, not just the bound item.
        Logger.log("IllPatRes " + new Gson().toJson(items));
        IllPatRes patRes = items.get(position);
        holder.nameText.setText(patRes.commpatName);
        holder.dataText.setText(patRes.getPatGender() + "    " + patRes.getPatAge());
        String idcard = SpanUtil.mask(patRes.commpatIdcard, 3, 4);
        // An empty result from masking the id card is shown as 缺失 instead of a blank field.
        if (TextUtils.isEmpty(idcard)) {
            idcard = "缺失";
        }
        holder.idText.setText(idcard);
        String phone = SpanUtil.mask(patRes.commpatMobile, 3, 4);
        holder.phoneText.setText(phone);
        holder.cardIdText.setText(patRes.getHosCountHint());
        int index = holder.getAdapterPosition();
        // The spacer shows only under the last card, judged by the holder's adapter position.
        holder.spaceView.setVisibility(index == items.size() - 1 ? View.VISIBLE : View.GONE);
        // Both states are set because a recycled holder keeps the previous row's switch state.
        if (TextUtils.equals("1", patRes.isDefault)) {
            holder.defaultSwitch.setChecked(true);
        } else {
            holder.defaultSwitch.setChecked(false);
        }
        holder.defaultSwitch.setOnClickListener(new PatSwitchClickListener(this, position, holder));
    }

    class PatViewHolder extends BaseRecyclerAdapter<PatViewHolder>.BaseViewHolder {
        RelativeLayout cardLayout;
        ImageView arrowImage;
        TextView nameText, dataText, idText, phoneText, cardIdText;
        View spaceView;
        Switch defaultSwitch;

        public PatViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_rl);
            arrowImage = itemView.findViewById(R.id.arrow_iv);
            nameText = itemView.findViewById(R.id.pat_name_tv);
            dataText = itemView.findViewById(R.id.pat_data_tv);
            idText = itemView.findViewById(R.id.pat_id_tv);
            phoneText = itemView.findViewById(R.id.pat_phone_tv);
            cardIdText = itemView.findViewById(R.id.pat_card_id_tv);
            spaceView = itemView.findViewById(R.id.space_view);
            defaultSwitch = itemView.findViewById(R.id.switch_default);
        }
    }

    OnSwitchListener switchListener;

    public void setSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface OnSwitchListener {
        void onSwitch(IllPatRes illPatRes, boolean isChecked);
    }
}
