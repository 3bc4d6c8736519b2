/*
 * Shows a patient's paid charge records. Each row has a code image drawn from the patient's
 * getOptionKh value, an execution status, and a multi-line HTML block of details. The constructor
 * fixes the image size in pixels once. createView binds each row, and buildDetailHtml turns paired
 * title and content arrays into styled text. Taps on the code image open MBaseCodeActivity with
 * that code. Taps on the detail label open ExaminePayDetailsActivity with the patient, the name,
 * the code and the row's invoice number.
 */
package pay.adapter;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppInfo;
import app.util.IntentUtil;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import com.lorleren.pat.R;

import mhos.net.res.pay.ConfirmPayInfo;
import mhos.ui.activity.examine.ExaminePayDetailsActivity;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBaseCodeActivity;

/**
 * <p>
 * 功能：收费明细
 */
public class PayDetailsAdapter extends SimpleListAdapter<ConfirmPayInfo> {

    private IllPatRes patient;

    private int imageWidth;
    private int imageHeight;
    private String patientName;
    private String patientCode;

    /**
     * patient must not be null, because createView and onItemMoved call getOptionKh on it for
     * every row and tap without a check.
     */
    public PayDetailsAdapter(IllPatRes patient, String patientName, String patientCode) {
        this.patient = patient;
        this.patientName = patientName;
        this.patientCode = patientCode;
        imageWidth = (int) AppInfo.getInstance().dpToPx(180);
        imageHeight = (int) AppInfo.getInstance().dpToPx(80);
    }

    @Override
    protected View createView(int index, View convertView, ViewGroup parent) {
        PayDetailsViewHolder vh;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_project_pay_details, null);
            vh = new PayDetailsViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (PayDetailsViewHolder) convertView.getTag();
        }

        final ConfirmPayInfo info = items.get(index);

        // Listeners are set again on every bind, so a recycled row reports its current index
        // rather than the one it was first built for.
        vh.codeIv.setOnClickListener(new PositionClickListener(index));
        vh.detailTv.setOnClickListener(new PositionClickListener(index));

        vh.payCodeTv.setText(patient.getOptionKh());
        // The bitmap is rebuilt on each bind from the patient code, at the 180 by 80 dp size
        // converted in the constructor.
        Bitmap bitmap = info.getCodeBitmap(parent.getContext(), patient.getOptionKh(), imageWidth, imageHeight);
        vh.codeIv.setImageBitmap(bitmap);

        // Without this, a null remark would be joined into the HTML as the text "null".
        String remark = info.remark == null ? "" : info.remark;
        vh.stateTv.setText(info.getExecutionstatus());

        // The two arrays are matched by position, so they need the same length. The cost must stay
        // at index 1, because that is the entry buildDetailHtml formats and colours.
        Spanned html = buildDetailHtml(new String[]{
                        "收费项目：", "费用：　　", "发票号：　", "收款人：　", "时间：　　", "备注：　　"},
                new String[]{
                        info.costname, info.totalcost, info.invoicenumber, info.cashierclerk, info.costdate, remark});
        vh.payValueTv.setText(html);

        return convertView;
    }


    private Spanned buildDetailHtml(String[] titles, String[] contents) {
        String html = "<html><body>";
        for (int i = 0; i < titles.length; i++) {
            if (i == 1) {
                html += titles[i] + "　<font color=#F07818>" + SpanUtil.format(contents[i]) + "</font><br/>";
            } else {
                html += titles[i] + "　" + contents[i];
                if (i + 1 != titles.length) html += "<br/>";
            }
        }
        html += "</body></html>";
        return Html.fromHtml(html);
    }

    class PayDetailsViewHolder {
        ImageView codeIv;
        LinearLayout payLl;
        TextView payCodeTv;
        TextView stateTv;
        TextView payValueTv;
        TextView detailTv;

        PayDetailsViewHolder(View rootView) {
            codeIv = rootView.findViewById(R.id.project_pay_iv);
            payLl = rootView.findViewById(R.id.project_pay_ll);
            payCodeTv = rootView.findViewById(R.id.project_pay_code_tv);
            stateTv = rootView.findViewById(R.id.project_state_tv);
            payValueTv = rootView.findViewById(R.id.project_pay_value_tv);
            detailTv = rootView.findViewById(R.id.project_detail_tv);
        }
    }

    /**
     * The view ids compared here are those of the two views given a PositionClickListener in
     * createView; any other id does nothing.
     */
    @Override
    protected void onItemMoved(int position, int viewId) {
        ConfirmPayInfo info = items.get(position);

        if (viewId == R.id.project_pay_iv) {
            String code = patient.getOptionKh();
            // When the patient has no code, the tap opens nothing.
            if (TextUtils.isEmpty(code)) return;
            IntentUtil.startActivity(MBaseCodeActivity.class, code);
        } else if (viewId == R.id.project_detail_tv) {
            IntentUtil.startActivityWithBundle(ExaminePayDetailsActivity.class,
                    patient, patientName, patientCode, info.invoicenumber);
        }
    }
}
