/*
 * Lists completed payments as a flat sequence of typed rows: type 1 is a header with date and
 * department, and type 2 is a project with its total. setData passes each visit's item list to
 * buildItems and joins the results. createView first hides every section of the shared row layout,
 * then shows only the section for the row's type; it also handles type 3 rows as cost lines.
 */
package pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.view.line.DashLineView;

import java.util.ArrayList;
import java.util.List;

import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import com.lorleren.pat.R;

import hos.ui.bean.PayListItem;

import mhos.net.res.paydata.Cost;
import mhos.net.res.paydata.PayInfo;
import mhos.net.res.paydata.ProjectPayInfoRes;
import mhos.net.res.paydata.ProjectPayRes;

public class ProjectPayCompleteAdapter extends SimpleListAdapter<PayListItem> {

    /**
     * Returns an empty list for null or empty input, and setData skips that visit. A single header
     * is added before the first element, titled from that element's costdate and deptname with
     * four spaces between them. A costdate longer than 10 characters is cut to its first 10. Each
     * element that has a payInfo then adds a project row with its projecttype and
     * payInfo.totalcost.
     */
    private List<PayListItem> buildItems(List<ProjectPayInfoRes> data) {
        List<PayListItem> list = new ArrayList<>();
        if (data == null || data.size() == 0) return list;
        for (int i = 0; i < data.size(); i++) {
            ProjectPayInfoRes payInfo = data.get(i);
            String date = payInfo.costdate;
            if (i == 0) {
                PayListItem group = new PayListItem();
                group.type = 1;
                if (!TextUtils.isEmpty(date) && date.length() > 10) {
                    date = date.substring(0, 10);
                }
                group.title = date + "    " + payInfo.deptname;
                list.add(group);
            }
            PayInfo payContent = payInfo.payInfo;
            // Skipping an element with no payInfo drops only its project row; a header already
            // added for element 0 stays.
            if (payContent == null) continue;
            // 构建项目部分
            PayListItem item = new PayListItem();
            item.type = 2;
            item.name = payInfo.projecttype;
            item.price = payContent.totalcost;
            list.add(item);
            List<Cost> costList = payContent.list;
        }
        return list;
    }

    @Override
    protected View createView(int index, View convertView, ViewGroup parent) {
        CompleteViewHolder vh;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_project_pay_complete_details, null);
            vh = new CompleteViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (CompleteViewHolder) convertView.getTag();
        }
        PayListItem item = items.get(index);
        // Every section is hidden first so a recycled row never shows parts left over from a row
        // of another type.
        vh.groupLineView.setVisibility(View.GONE);
        vh.groupDashView.setVisibility(View.GONE);
        vh.projectLineView.setVisibility(View.GONE);
        vh.groupNameTv.setVisibility(View.GONE);
        vh.projectRl.setVisibility(View.GONE);
        vh.itemRl.setVisibility(View.GONE);

        // A type other than 1, 2 or 3 leaves every section hidden, so the row is blank.
        switch (item.type) {
            case 1:
                vh.groupNameTv.setText(item.title);
                vh.groupNameTv.setVisibility(View.VISIBLE);
                // The group line separates a header from the rows above it, so it is left out on
                // the first row.
                if (index > 0) {
                    vh.groupLineView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                vh.projectNameTv.setText(item.name);
                vh.projectPriceTv.setText(SpanUtil.format(item.price));
                vh.projectRl.setVisibility(View.VISIBLE);
                vh.projectLineView.setVisibility(View.VISIBLE);
                break;
            case 3:
                vh.itemNameTv.setText(item.name);
                vh.itemPriceTv.setText(SpanUtil.format(item.price));
                vh.itemRl.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }

    /**
     * A null list returns before setItems, so the adapter keeps its previous items. Visits that
     * give no rows add nothing to the new list.
     */
    public void setData(List<ProjectPayRes> data) {
        List<PayListItem> list = new ArrayList<>();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            ProjectPayRes res = data.get(i);
            List<ProjectPayInfoRes> infoList = res.list;
            List<PayListItem> temp = buildItems(infoList);
            if (temp.size() == 0) continue;
            list.addAll(temp);
        }
        setItems(list);
    }

    class CompleteViewHolder {
        View groupLineView;
        View groupDashView;

        RelativeLayout projectRl;
        TextView groupNameTv;
        View projectLineView;
        TextView projectNameTv;
        TextView projectPriceTv;

        RelativeLayout itemRl;
        TextView itemNameTv;
        TextView itemPriceTv;

        CompleteViewHolder(View rootView) {
            groupLineView = rootView.findViewById(R.id.group_line_view);
            groupNameTv = rootView.findViewById(R.id.group_name_tv);
            groupDashView = (DashLineView) rootView.findViewById(R.id.group_imaginary_view);
            projectLineView = rootView.findViewById(R.id.project_line_view);
            projectRl = rootView.findViewById(R.id.project_rl);
            projectNameTv = rootView.findViewById(R.id.project_name_tv);
            projectPriceTv = rootView.findViewById(R.id.project_price_tv);
            itemRl = rootView.findViewById(R.id.item_rl);
            itemNameTv = rootView.findViewById(R.id.item_name_tv);
            itemPriceTv = rootView.findViewById(R.id.item_price_tv);
        }
    }

}
