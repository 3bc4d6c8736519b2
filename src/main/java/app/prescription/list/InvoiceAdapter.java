/*
 * Renders invoice rows and decides which action buttons (examine, hospital, home) are visible from
 * the invoice's type, status and executionstatus. Recycled rows are reused through an
 * InvoiceViewHolder kept in the view tag. The row and each button get a PositionClickListener
 * carrying the position. onItemMoved turns a position and a view id into an action code for
 * PrescriptionFragment.handleAction.
 */
package app.prescription.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.prescription.PrescriptionFragment;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import mroom.net.res.prescription.InvoiceInfo;

public class InvoiceAdapter extends SimpleListAdapter<InvoiceInfo> {

    /**
     * Receives the numeric action codes from onItemMoved.
     */
    private PrescriptionFragment listener;

    public InvoiceAdapter(PrescriptionFragment listener) {
        this.listener = listener;
    }

    @Override
    protected View createView(int position, View view, ViewGroup viewGroup) {
        InvoiceViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prescription, null);
            holder = new InvoiceViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (InvoiceViewHolder) view.getTag();
        }

        InvoiceInfo info = items.get(position);
        holder.titleText.setText(info.invDate);
        String tag = info.invoiceType;
        holder.tagText.setText(tag);
        // The tag view is hidden when invoiceType is empty, so no blank badge is shown.
        holder.tagText.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        holder.projectText.setText("收费项目：" + info.getInvoiceCateDesc());
        holder.billText.setText("发票号　：" + info.invNo);

        // Three lines in one view: total, self-paid and delivery amounts, each formatted by
        // SpanUtil.format.
        String text = "合计金额：" + SpanUtil.format(info.totalAmount);
        text = text + "\n自付金额：" + SpanUtil.format(info.paycost);
        text = text + "\n快递金额：" + SpanUtil.format(info.logisticsPrice);
        holder.priceText.setText(text);
        holder.waitPayText.setText(info.getStatusHint());
        // All four buttons start hidden because recycled rows may keep the previous row's
        // visibility. The code below turns on only what the current invoice allows.
        holder.examineText.setVisibility(View.GONE);
        holder.hospitalText.setVisibility(View.GONE);
        holder.homeText.setVisibility(View.GONE);
        holder.payText.setVisibility(View.GONE);
        // Listeners are attached on every bind, including to hidden buttons; whether a button can
        // be tapped depends only on its visibility.
        holder.examineText.setOnClickListener(new PositionClickListener(position));
        holder.hospitalText.setOnClickListener(new PositionClickListener(position));
        holder.homeText.setOnClickListener(new PositionClickListener(position));
        view.setOnClickListener(new PositionClickListener(position));

        int infoType = info.getType();
        // Type 1 shows examine only. Type 2 shows home only. Types 3 and -10 show examine and
        // home. Any other type leaves all buttons hidden. hospitalText is never made visible in
        // this method.
        switch (infoType) {
            case 1:
                holder.examineText.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.homeText.setVisibility(View.VISIBLE);
                holder.hospitalText.setVisibility(View.GONE);
                break;
            case 3:
                holder.examineText.setVisibility(View.VISIBLE);
                holder.homeText.setVisibility(View.VISIBLE);
                holder.hospitalText.setVisibility(View.GONE);
                break;
            case -10:
                holder.examineText.setVisibility(View.VISIBLE);
                holder.homeText.setVisibility(View.VISIBLE);
                holder.hospitalText.setVisibility(View.GONE);
                break;
        }
        String status = info.status;
        if (status == null) {
            status = "";
        }
        // A null status counts as empty. Only an empty status shows the button row. Any other
        // status hides the whole row and also clears home and hospital.
        boolean isComplete = status.equals("");
        if (isComplete) {
            holder.buttonsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.homeText.setVisibility(View.GONE);
            holder.hospitalText.setVisibility(View.GONE);
            holder.buttonsLayout.setVisibility(View.GONE);
        }
        // executionstatus "1" hides home and hospital but leaves examine as chosen above.
        if (TextUtils.equals("1", info.executionstatus)) {
            holder.homeText.setVisibility(View.GONE);
            holder.hospitalText.setVisibility(View.GONE);
        }
        if (info.getType() == 1) {
            holder.homeText.setVisibility(View.GONE);
            holder.hospitalText.setVisibility(View.GONE);
        }
        return view;
    }

    class InvoiceViewHolder {
        View buttonsLayout;
        TextView titleText;
        TextView tagText;
        TextView projectText;
        TextView billText;
        TextView priceText;
        TextView examineText;
        TextView hospitalText;
        TextView homeText;
        TextView payText;
        TextView waitPayText;

        InvoiceViewHolder(View view) {
            buttonsLayout = view.findViewById(IdRes.btns_ll);
            titleText = view.findViewById(IdRes.prescription_title_tv);
            tagText = view.findViewById(IdRes.prescription_tag_tv);
            projectText = view.findViewById(IdRes.prescription_project_tv);
            billText = view.findViewById(IdRes.prescription_bill_tv);
            priceText = view.findViewById(IdRes.prescription_price_tv);
            examineText = view.findViewById(IdRes.prescription_examine_tv);
            hospitalText = view.findViewById(IdRes.prescription_hos_tv);
            homeText = view.findViewById(IdRes.prescription_home_tv);
            payText = view.findViewById(IdRes.prescription_pay_tv);
            waitPayText = view.findViewById(IdRes.prescription_wait_pay_tv);
        }
    }

    @Override
    protected void onItemMoved(int position, int id) {
        super.onItemMoved(position, id);
        InvoiceInfo info = items.get(position);
        if (id == IdRes.prescription_examine_tv) {
            listener.handleAction(2, info);
        } else if (id == IdRes.prescription_hos_tv) {
            listener.handleAction(3, info);
        } else if (id == IdRes.prescription_home_tv) {
            listener.handleAction(4, info);
        } else {
            listener.handleAction(5, info);
        }
    }
}
