/*
 * Renders invoice records as list rows, reusing each row's view holder through the view tag.
 * createView fills the text fields from an InvoiceInfo, then decides which action buttons show in
 * three passes. First, a switch on getType() turns buttons on. Then a non-empty status hides the
 * hospital and home buttons and the whole button bar. Finally, executionstatus "1" or type 1 hides
 * those two buttons again. The row and three of its buttons get PositionClickListener instances
 * carrying the row position, and onItemMoved looks up the item for a position and view id.
 */
package app.prescription.list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.prescription.InvoiceInfo;

public class PrescriptionInvoiceAdapter extends SimpleListAdapter<InvoiceInfo> {
    private Activity activity;

    public PrescriptionInvoiceAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        InvoiceViewHolder viewHolder;
        // A fresh row is inflated with no parent and its holder is stored as the tag. A recycled
        // row reuses that tag, so every field below must be reset on each call or values from the
        // row's previous item show through.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription, null);
            viewHolder = new InvoiceViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InvoiceViewHolder) convertView.getTag();
        }

        InvoiceInfo prescriptionOrderRes = items.get(position);
        viewHolder.titleTv.setText(prescriptionOrderRes.invDate);
        String type = prescriptionOrderRes.invoiceType;
        viewHolder.tagTv.setText(type);
        // The tag label is hidden when invoiceType is null or empty, so rows without a type leave
        // no label behind.
        viewHolder.tagTv.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);

        viewHolder.projectTv.setText("收费项目：" + prescriptionOrderRes.getInvoiceCateDesc());
        viewHolder.billTv.setText("发票号　：" + prescriptionOrderRes.invNo);

        // Both amounts go through SpanUtil.format and sit on two lines of one text view.
        String priceContent = "合计金额：" + SpanUtil.format(prescriptionOrderRes.totalAmount)
                + "\n自付金额：" + SpanUtil.format(prescriptionOrderRes.paycost);
        viewHolder.priceTv.setText(priceContent);
        viewHolder.waitPayTv.setText(prescriptionOrderRes.getStatusHint());

        // All four buttons start hidden on each bind because the view may be recycled; the switch
        // below turns on only those the item type calls for.
        viewHolder.examineTv.setVisibility(View.GONE);
        viewHolder.hospitalTv.setVisibility(View.GONE);
        viewHolder.homeTv.setVisibility(View.GONE);
        viewHolder.payTv.setVisibility(View.GONE);

        // Each bind attaches new listeners carrying the current position, replacing those left
        // from the row's previous item.
        viewHolder.examineTv.setOnClickListener(new PositionClickListener(position));
        viewHolder.hospitalTv.setOnClickListener(new PositionClickListener(position));
        viewHolder.homeTv.setOnClickListener(new PositionClickListener(position));
        convertView.setOnClickListener(new PositionClickListener(position));
        int itemType = prescriptionOrderRes.getType();
        // Example: type 1 shows only examine, type 2 shows home and hospital, and type 3 or -10
        // shows all three; any other type leaves all of them hidden.
        switch (itemType) {
            case 1:
                viewHolder.examineTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.homeTv.setVisibility(View.VISIBLE);
                viewHolder.hospitalTv.setVisibility(View.VISIBLE);
                break;
            case -10:
            case 3:
                viewHolder.examineTv.setVisibility(View.VISIBLE);
                viewHolder.homeTv.setVisibility(View.VISIBLE);
                viewHolder.hospitalTv.setVisibility(View.VISIBLE);
                break;
        }
        String status = prescriptionOrderRes.status;
        // A null status is mapped to an empty string so the string switch below does not throw a
        // NullPointerException.
        if (status == null) {
            status = "";
        }
        // Only an empty status keeps the button bar visible. Any other status hides the bar
        // together with the home and hospital buttons, overriding what the type switch set.
        switch (status) {
            case "":
                viewHolder.buttonsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.homeTv.setVisibility(View.GONE);
                viewHolder.hospitalTv.setVisibility(View.GONE);
                viewHolder.buttonsLayout.setVisibility(View.GONE);
        }
        // An executionstatus equal to "1" hides home and hospital even when the status is empty;
        // TextUtils.equals accepts a null field.
        if (TextUtils.equals("1", prescriptionOrderRes.executionstatus)) {
            viewHolder.homeTv.setVisibility(View.GONE);
            viewHolder.hospitalTv.setVisibility(View.GONE);
        }
        if (prescriptionOrderRes.getType() == 1) {
            viewHolder.homeTv.setVisibility(View.GONE);
            viewHolder.hospitalTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int viewId) {
        super.onItemMoved(position, viewId);
        InvoiceInfo item = items.get(position);
        if (viewId == IdRes.prescription_examine_tv) {
        }
    }

    /**
     * Caches the row's subviews, looked up by id once per inflated row.
     */
    class InvoiceViewHolder {
        TextView titleTv, tagTv, projectTv, billTv, priceTv, waitPayTv;
        TextView payTv, examineTv, hospitalTv, homeTv;
        View buttonsLayout;

        InvoiceViewHolder(View v) {
            buttonsLayout = v.findViewById(IdRes.btns_ll);
            titleTv = v.findViewById(IdRes.prescription_title_tv);
            tagTv = v.findViewById(IdRes.prescription_tag_tv);
            projectTv = v.findViewById(IdRes.prescription_project_tv);
            billTv = v.findViewById(IdRes.prescription_bill_tv);
            priceTv = v.findViewById(IdRes.prescription_price_tv);
            examineTv = v.findViewById(IdRes.prescription_examine_tv);
            hospitalTv = v.findViewById(IdRes.prescription_hos_tv);
            homeTv = v.findViewById(IdRes.prescription_home_tv);
            payTv = v.findViewById(IdRes.prescription_pay_tv);
            waitPayTv = v.findViewById(IdRes.prescription_wait_pay_tv);
        }
    }
}
