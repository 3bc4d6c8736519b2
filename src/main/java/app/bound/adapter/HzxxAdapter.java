/*
 * Lists a hospital's patient cards; each row shows the reserved phone number, the card number and
 * a bind button whose look and text follow the item's bind flag. markBound and setMobileNo change
 * the items in place and refresh. Tapping the button on a row that is not yet bound hands that
 * YyghHzxx to the hosting BoundRestActivity, so the Context must be one.
 */
package app.bound.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.drawable2.DrawableIds;
import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import app.util.AppHelper;

import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.activity.bound.BoundRestActivity;

/**
 * 院内就诊卡列表
 */
public class HzxxAdapter extends SimpleListAdapter<YyghHzxx> {

    private Context context;

    public HzxxAdapter(Context context) {
        this.context = context;
    }
    /**
     * Flags the first item whose patid equals medicalCard as bound by setting bind to "1"; the
     * list refreshes even when nothing matched.
     */
    public void markBound(String medicalCard){
        for (int i = 0; i < items.size(); i++) {
            YyghHzxx yyghYyxx = items.get(i);
            if (medicalCard.equals(yyghYyxx.patid)) {
                yyghYyxx.bind = "1";
                break;
            }
        }
        this.notifyDataSetChanged();
    }
    /**
     * Writes the same number into every item.
     */
    public void setMobileNo(String mobileNo){
        for (int i = 0; i < items.size(); i++) {
            YyghHzxx yyghHzxx = items.get(i);
            yyghHzxx.mobileno = mobileNo;
        }
        this.notifyDataSetChanged();
    }
    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        HzxxViewHolder bhViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bound_rest, null);
            bhViewHolder = new HzxxViewHolder(convertView);
            convertView.setTag(bhViewHolder);
        } else {
            bhViewHolder = (HzxxViewHolder) convertView.getTag();
        }
        YyghHzxx item = items.get(position);
        // A null or empty number shows 暂无 instead.
        String yhyl = item.mobileno == null || TextUtils.isEmpty(item.mobileno) ? "暂无" : item.mobileno;
        bhViewHolder.phoneView.setText("院内预留号码：" + yhyl);
        String jzkh = item.patid;
        if (TextUtils.isEmpty(jzkh)) {
            String hm = "暂无";
            bhViewHolder.cardNumberView.setText("就诊卡号：" + hm);
        } else {
            AppHelper.setTextIfValid(jzkh, bhViewHolder.cardNumberView);
        }
        String status = "";
        // Only the exact string "1" counts as bound, giving the gray background and 已绑; any other
        // value, null included, gets the green 绑定 button.
        if ("1".equals(item.bind)) {
            bhViewHolder.boundView.setBackgroundResource(DrawableIds.shape_coner_20_gray_left_radios);
            status = "已绑";
        } else {
            bhViewHolder.boundView.setBackgroundResource(DrawableIds.shape_coner_20_green_left_radios);
            status = "绑定";
        }
        bhViewHolder.boundView.setText(status);
        bhViewHolder.boundView.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int viewId) {
        YyghHzxx yyghHzxx = items.get(position);
        // A tap on an already bound row is ignored, so that card is not sent for binding again
        // from this list.
        if ("1".equals(yyghHzxx.bind)) return;
        ((BoundRestActivity) context).onBindCard(yyghHzxx);
    }

    class HzxxViewHolder {
        private TextView cardNumberView;
        private TextView phoneView;
        private TextView boundView;
        private View lineView;

        public HzxxViewHolder(View view) {
            cardNumberView = view.findViewById(R.id.card_number_tv);
            phoneView = view.findViewById(R.id.card_phone_tv);
            boundView = view.findViewById(R.id.card_bound_tv);
            lineView = view.findViewById(R.id.line);
        }
    }
}
