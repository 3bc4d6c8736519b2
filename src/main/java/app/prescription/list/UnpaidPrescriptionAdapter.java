/*
 * Shows unpaid prescriptions for one patient given at construction. It reuses the
 * item_prescription layout but hides the bill number and every action button except pay. In
 * onItemMoved, the pay button builds SyvaRioParams from the patient and the row. It goes straight
 * to SyvaRioActivity when isEvaluate is "1" and otherwise to DrugServiceEvaluateActivity. Any
 * other click opens the detail screen with the patient attached to the row.
 */
package app.prescription.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.pay2.SyvaRioParams;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;
import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;

import mroom.net.res.prescription.InvoiceUnpaidInfo;
import mroom.net.res.prescription.UnpaidDetailInfo;
import mroom.ui.activity.evaluate.DrugServiceEvaluateActivity;
import mroom.ui.activity.pay.SyvaRioActivity;
import mroom.ui.activity.prescription.PrescriptionDetailsAwaitActivity;

public class UnpaidPrescriptionAdapter extends SimpleListAdapter<InvoiceUnpaidInfo> {
    /**
     * Supplies the identity fields for payment and is attached to each row before the detail
     * screen opens.
     */
    private IllPatRes patient;

    public UnpaidPrescriptionAdapter(IllPatRes patient) {
        this.patient = patient;
    }

    @Override
    protected View createView(int position, View view, ViewGroup viewGroup) {
        UnpaidPrescriptionViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prescription, null);
            holder = new UnpaidPrescriptionViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (UnpaidPrescriptionViewHolder) view.getTag();
        }
        InvoiceUnpaidInfo info = items.get(position);
        holder.titleText.setText(info.admDate);
        String tag = info.insuType;
        holder.tagText.setText(tag);
        holder.tagText.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        holder.projectText.setText("收费项目：" + info.insuName);

        List<UnpaidDetailInfo> list = info.unpaidDetailInfos;
        // Only the first detail entry is used. insuName "X" with workCate "Y" becomes "收费项目：X(Y)".
        // A null or empty list keeps "收费项目：X".
        if (list != null && list.size() > 0) {
            UnpaidDetailInfo firstDetail = list.get(0);
            holder.projectText.setText("收费项目：" + info.insuName + "(" + firstDetail.workCate + ")");
        }
        holder.billText.setVisibility(View.GONE);
        // logisticsPrice is placed right after "￥" as it is, while amtSum goes through
        // SpanUtil.format.
        holder.priceText.setText("快递金额：￥" + info.logisticsPrice + "  合计金额：" + SpanUtil.format(info.amtSum));
        holder.waitPayText.setText("待支付");
        holder.examineText.setVisibility(View.GONE);
        holder.hospitalText.setVisibility(View.GONE);
        holder.homeText.setVisibility(View.GONE);
        // Only the pay button and the whole row get position listeners. onItemMoved treats every
        // id other than pay as a row tap.
        holder.payText.setOnClickListener(new PositionClickListener(position));
        view.setOnClickListener(new PositionClickListener(position));
        return view;
    }

    class UnpaidPrescriptionViewHolder {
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

        UnpaidPrescriptionViewHolder(View view) {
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
        InvoiceUnpaidInfo info = items.get(position);
        if (id == IdRes.prescription_pay_tv) {
            SyvaRioParams params = new SyvaRioParams();
            // Identity fields come from the patient given to the constructor. Order fields come
            // from the clicked row, and payType is fixed at "1".
            params.idCard = patient.commpatIdcard;
            params.patName = patient.commpatName;
            params.patId = patient.patId;
            params.patientId = patient.id;
            params.admRowid = info.admRowid;
            params.amtSum = info.amtSum;
            params.optionKh = patient.getOptionKh();
            params.payType = "1";
            params.hisGhOrderId = info.hisGhOrderId;
            params.expid = info.expid;
            // Any isEvaluate other than "1", including null, sends the patient to the evaluation
            // screen first, with hisGhOrderId and the fixed values "1", "", "111".
            if(TextUtils.equals("1", info.isEvaluate)){
                IntentUtil.startActivityWithBundle(SyvaRioActivity.class, params);
            } else {
                IntentUtil.startActivityWithBundle(DrugServiceEvaluateActivity.class, params, info.hisGhOrderId, "1", "", "111");
            }
        } else {
            // Sets the patient on the row object itself before passing it, so the detail screen
            // gets the patient together with the prescription.
            info.pat = patient;
            IntentUtil.startActivityWithBundle(PrescriptionDetailsAwaitActivity.class, info);
        }
    }
}
