/*
 * Renders points-history rows in a list view, reusing row holders through the view tag. Each row
 * shows the record's creation time, a signed score change and a label derived from the integral
 * type. The last row gets a different background from the others.
 */
package ui.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res8.DrawableResources;
import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import lib.common.base.util.date.DateUtil;

import mmine.net.res.integral.IntegralRecordRes;

public class IntegralAdapter extends SimpleListAdapter<IntegralRecordRes> {
    private Context context;

    public IntegralAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(int index, View view, ViewGroup viewGroup) {
        IntegralViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mmine_integral_details, null);
            holder = new IntegralViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (IntegralViewHolder) view.getTag();
        }

        IntegralRecordRes integralRecord = items.get(index);
        String date = DateUtil.format(integralRecord.createTime, DateUtil.DATE_TIME_FORMAT);
        holder.dateView.setText(date);

        String operationType = integralRecord.integralType;
        String changeScore = "";
        // A null type maps to an empty string, since a switch on a null String throws; unknown
        // types leave both the label and the score text empty.
        switch (operationType == null ? "" : operationType) {
            case "SHARE_ARTICLE":
                changeScore = "+" + integralRecord.changeScore;
                operationType = "分享文章";
                break;
            case "WALK":
                changeScore = "+" + integralRecord.changeScore;
                operationType = "健步走";
                break;
            // PAY adds no sign, so its text is the stored value as is; the other known types
            // prefix "+", e.g. 15 becomes "+15".
            case "PAY":
                changeScore = "" + integralRecord.changeScore;
                operationType = "积分消费";
                break;
            case "REFUND":
                changeScore = "+" + integralRecord.changeScore;
                operationType = "积分退还";
                break;
            case "SYSTEM_PRESENTATION":
                changeScore = "+" + integralRecord.changeScore;
                operationType = "系统赠送";
                break;
            default:
                operationType = "";
                break;
        }
        holder.changeScoreView.setText(changeScore);
        holder.operationTypeView.setText(operationType);

        int resId = DrawableResources.integral_details_b_bg;
        // Only index getCount()-1 gets the c background, e.g. index 4 when there are 5 rows; every
        // row sets its background because views are recycled.
        if (index == getCount() - 1) {
            resId = DrawableResources.integral_details_c_bg;
        }
        holder.dataLayout.setBackgroundResource(resId);
        return view;
    }

    class IntegralViewHolder {
        private TextView dateView, changeScoreView, operationTypeView;
        private View dataLayout;

        IntegralViewHolder(View view) {
            dataLayout = view.findViewById(R.id.integral_data_ll);
            dateView = view.findViewById(R.id.integral_date_tv);
            changeScoreView = view.findViewById(R.id.integral_change_score_tv);
            operationTypeView = view.findViewById(R.id.integral_operation_type_tv);
        }

    }
}
