/*
 * Builds list rows for prescription orders through the SimpleListAdapter base. createView reuses a
 * given view and its tagged holder, fills it from the order at that position and gives the card a
 * PositionClickListener for that position. onItemMoved opens DrugPreDetailsActivity with that
 * order's id when called with the card view's id, and ignores other ids.
 */
package app.adapter.prescription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mroom.net.res.drugs.RecipeOrderVO;
import mroom.ui.activity.drugs.DrugPreDetailsActivity;

import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import lib.common.base.util.date.DateUtil;

/**
 * 处方单列表适配器。
 * 显示医生信息、诊断、开药摘要、处方状态，点击卡片跳转到处方详情页。
 */
public class RecipeOrderAdapter extends SimpleListAdapter<RecipeOrderVO> {

    class RecipeOrderViewHolder {
        private View cardView;
        private View spaceView;
        private ImageView headImage;
        private TextView patientName;
        private TextView patientTime;
        private TextView illness;
        private TextView drugText;
        private TextView stateText;

        RecipeOrderViewHolder(View item) {
            this.cardView = item.findViewById(R.id.card_view);
            this.spaceView = item.findViewById(R.id.space_view);
            this.headImage = (ImageView) item.findViewById(R.id.pat_head_iv);
            this.patientName = (TextView) item.findViewById(R.id.pat_name_tv);
            this.patientTime = (TextView) item.findViewById(R.id.pat_time_tv);
            this.illness = (TextView) item.findViewById(R.id.pat_ill_tv);
            this.drugText = (TextView) item.findViewById(R.id.pat_drug_tv);
            this.stateText = (TextView) item.findViewById(R.id.drug_state_tv);
        }
    }

    @Override
    protected View createView(int position, View item, ViewGroup parent) {
        RecipeOrderViewHolder holder;
        // A null view means a fresh row: inflate it and tag it with its holder, so later reuse can
        // skip the findViewById calls.
        if (item == null) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_pres, null);
            holder = new RecipeOrderViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (RecipeOrderViewHolder) item.getTag();
        }
        // items belongs to the base class; the position must lie within it.
        RecipeOrderVO order = this.items.get(position);
        // The top spacer shows only above the first row. It is set both ways because rows are
        // recycled.
        holder.spaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Two spaces separate the doctor's name from 开具.
        holder.patientName.setText(order.docName + "  开具");
        // Passes GenderUtil's default doctor head along with the avatar address and the target
        // image view.
        ImageLoader2.loadImage(parent.getContext(), order.docAvatar, GenderUtil.getDocDefaultHead(), holder.headImage);
        // The order's creation time is shown in DateUtil's date-time format.
        String date = DateUtil.format(order.createTime, DateUtil.DATE_TIME_FORMAT);
        holder.patientTime.setText(date);
        holder.illness.setText("诊断：" + order.diagnosis);
        holder.drugText.setText(order.getDrugDescription());
        holder.stateText.setText(order.getStatusHint());
        // A new listener is set on each bind so a reused view reports its current position, not
        // the one it had before.
        holder.cardView.setOnClickListener(new SimpleListAdapter.PositionClickListener(position));
        return item;
    }

    @Override
    protected void onItemMoved(int position, int id) {
        if (id == R.id.card_view) {
            // The order's id is handed to the details screen through IntentUtil.
            IntentUtil.startActivity(DrugPreDetailsActivity.class, this.items.get(position).id);
        }
    }
}
