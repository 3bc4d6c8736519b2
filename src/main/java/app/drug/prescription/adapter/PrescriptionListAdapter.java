/*
 * Binds prescription orders into a list adapter built on SimpleListAdapter, reusing row views and
 * keeping each row's view holder in the view's tag. Each row shows the issuing doctor's name and
 * avatar, the creation time, the patient, a drug summary and a status hint. Its card gets a click
 * listener that carries the row position. onItemMoved opens the order details screen when the
 * reported view id is the card's.
 */
package app.drug.prescription.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import lib.common.base.util.date.DateUtil;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.drugs.RecipeOrderVO;
import mroom.ui.activity.internet_drug.DrugPreDetailsActivityNew2;

public class PrescriptionListAdapter extends SimpleListAdapter<RecipeOrderVO> {
    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        PrescriptionViewHolder holder;
        // A row is inflated, and its holder stored as the tag, only when there is no view to
        // reuse; a reused view hands back the holder stored earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_pres, null);
            holder = new PrescriptionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PrescriptionViewHolder) convertView.getTag();
        }
        RecipeOrderVO order = items.get(position);

        // Only the first row shows the top space; the GONE branch matters because a reused view
        // may have been the first row before.
        holder.spaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.nameText.setText(order.docName + "  开具");
        // The gender-based default doctor head is passed as the fallback image for the avatar URL.
        ImageLoader2.loadImage(parent.getContext(), order.docAvatar, GenderUtil.getDocDefaultHead(), holder.headImage);
        String text = DateUtil.format(order.createTime, DateUtil.DATE_TIME_FORMAT);
        holder.timeText.setText(text);
        holder.illnessText.setText("就诊人：" + order.compatName);
        holder.drugText.setText(order.getDrugDescription());
        holder.stateText.setText(order.getStatusHint());
        holder.cardView.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int viewId) {
        // Only the card's id leads to navigation, opening the details screen with the order id;
        // other view ids are ignored.
        if (viewId == IdRes.card_view) {
            RecipeOrderVO order = items.get(position);
            int count = order.orderCount;
            IntentUtil.startActivity(DrugPreDetailsActivityNew2.class, order.id);
        }
    }

    class PrescriptionViewHolder {
        private View cardView;
        private View spaceView;
        private ImageView headImage;
        private TextView nameText;
        private TextView timeText;
        private TextView illnessText;
        private TextView drugText;
        private TextView stateText;

        PrescriptionViewHolder(View view) {
            cardView = view.findViewById(IdRes.card_view);
            spaceView = view.findViewById(IdRes.space_view);
            headImage = (ImageView) view.findViewById(IdRes.pat_head_iv);
            nameText = (TextView) view.findViewById(IdRes.pat_name_tv);
            timeText = (TextView) view.findViewById(IdRes.pat_time_tv);
            illnessText = (TextView) view.findViewById(IdRes.pat_ill_tv);
            drugText = (TextView) view.findViewById(IdRes.pat_drug_tv);
            stateText = (TextView) view.findViewById(IdRes.drug_state_tv);
        }
    }
}
