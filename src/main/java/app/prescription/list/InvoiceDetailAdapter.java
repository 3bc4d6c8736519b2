/*
 * Lists invoice detail lines, each a category name and a formatted fee. The row arrow is hidden on
 * the last row, and a category named "合计" is shown as "药品合计".
 */
package app.prescription.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import mroom.net.res.prescription.InvoiceDetailInfo;

public class InvoiceDetailAdapter extends SimpleListAdapter<InvoiceDetailInfo> {

    @Override
    protected View createView(int position, View view, ViewGroup viewGroup) {
        InvoiceDetailViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prescription_details, null);
            holder = new InvoiceDetailViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (InvoiceDetailViewHolder) view.getTag();
        }

        InvoiceDetailInfo info = items.get(position);
        // The last index comes from getCount. With 4 items, position 3 gets INVISIBLE, which hides
        // the arrow but keeps its space so the prices stay aligned.
        int lastIndex = getCount() - 1;
        holder.moreIcon.setVisibility(position == lastIndex ? View.INVISIBLE : View.VISIBLE);
        holder.nameText.setText(info.itemCateDesc);
        // The rename applies only to an exact "合计" match. All other names are shown unchanged.
        if (TextUtils.equals("合计", info.itemCateDesc)) {
            holder.nameText.setText("药品合计");
        }
        holder.priceText.setText(SpanUtil.format(info.fee));
        return view;
    }

    class InvoiceDetailViewHolder {
        ImageView moreIcon;
        TextView priceText;
        TextView nameText;

        InvoiceDetailViewHolder(View view) {
            moreIcon = view.findViewById(IdRes.item_more_iv);
            priceText = view.findViewById(IdRes.item_price_tv);
            nameText = view.findViewById(IdRes.item_name_tv);
        }
    }
}
