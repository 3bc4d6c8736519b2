/*
 * Binds lab check result rows in a RecyclerView: a row number starting at 1, the item name, the
 * reference range, the unit and the result with its state tag appended. bindDetail picks the text
 * colours from whether the item has a result state. Only the top row leaves out its divider line.
 */
package app.report;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import mhos.net.res.check.CheckDetailResult;

public class CheckDetailAdapter extends ListRecyclerAdapter<CheckDetailResult, CheckDetailAdapter.CheckDetailHolder> {

    @Override
    protected void bindDataViewHolder(CheckDetailHolder holder, int position) {
        bindDetail(holder, position);
    }


    private void bindDetail(CheckDetailHolder holder, int position) {
        // Rows are marked not recyclable, so a holder whose project text colour was changed in the
        // else branch is never rebound to an item whose binding does not reset that colour.
        holder.setIsRecyclable(false);
        CheckDetailResult item = items.get(position);
        // Position 0 shows "1".
        holder.noText.setText((position+1)+"");
        holder.projectText.setText(item.assayitemname);
        holder.consultText.setText(item.refrange);
        holder.unitText.setText(item.unit);
        String itemResultTag = item.getResultstate();
        // The tag follows the result directly: result "5.2" with tag "H" shows "5.2H".
        String itemResult=item.result +itemResultTag;
        // An empty tag sets only the result colour; a non-empty tag also sets the project name
        // colour.
        if (TextUtils.isEmpty(itemResultTag) || TextUtils.equals("",itemResultTag) || TextUtils.equals("",itemResultTag)){
            holder.resultText.setTextColor(0xff333333);
            holder.resultText.setText(itemResult + "");
        }else {
            holder.projectText.setTextColor(Color.parseColor("#333333"));
            holder.resultText.setTextColor(Color.parseColor("#333333"));
            holder.resultText.setText(itemResult);

        }
        // The divider is hidden on the first row only.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected CheckDetailHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_check_verify_detail, parent, false);
        return new CheckDetailHolder(view);
    }

    class CheckDetailHolder extends BaseRecyclerAdapter<CheckDetailHolder>.BaseViewHolder {
        TextView noText;
        TextView projectText;
        TextView unitText;
        TextView resultText;
        TextView consultText;
        View lineView;

        public CheckDetailHolder(View parent) {
            super(parent);
            noText = (TextView) parent.findViewById(R.id.no_tv);
            projectText = (TextView) parent.findViewById(R.id.project_tv);
            unitText = (TextView) parent.findViewById(R.id.expUnit_tv);
            resultText = (TextView) parent.findViewById(R.id.result_tv);
            consultText = (TextView) parent.findViewById(R.id.consult_tv);
            lineView = parent.findViewById(R.id.line_view);
        }
    }
}
