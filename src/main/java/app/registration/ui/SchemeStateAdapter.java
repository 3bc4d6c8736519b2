/*
 * Shows schedule slots as list rows with their time and a state tag. The schstate string is parsed
 * to an int, and a switch picks the tag's text, text color and background. Bookable codes get the
 * bookable background and the accent color, while the other listed codes get the unavailable
 * background and the grey default color.
 */
package app.registration.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.resource2.ResourceIds;
import lib.tools.android.data.format.NumberUtil;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.registered.WsScheme;

public class SchemeStateAdapter extends SimpleListAdapter<WsScheme> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        SchemeStateViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_number, null);
            viewHolder = new SchemeStateViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SchemeStateViewHolder) convertView.getTag();
        }
        WsScheme schemeRes = items.get(position);

        viewHolder.timeTv.setText(schemeRes.getTime());
        // These defaults are what the switch falls back on: the bookable background and grey text.
        // Case 0 and the default branch then replace the grey with the accent color.
        int drawableId = ResourceIds.dept_number_true_bg;
        String stateText = null;
        // NumberUtil.parseInt turns the string code into an int. The switch names codes 0, 1, 2,
        // 3, 5 and 6 explicitly.
        int schstate = NumberUtil.parseInt(schemeRes.getSchstate());
        int textColor = 0xffaaaaaa;
        switch (schstate) {
            case 0:
                // 可预约
                drawableId = ResourceIds.dept_number_true_bg;
                // Example: a book fee of 10 gives "预约 10元".
                stateText = "预约 " + schemeRes.getBookFee() + "元";
                textColor = 0xff4a90e2;
                break;
            case 1:
                // 已满
                drawableId = ResourceIds.dept_number_false_bg;
                stateText = "已满";
                break;
            case 2:
                // 停诊中
                drawableId = ResourceIds.dept_number_false_bg;
                stateText = "停诊";
                break;
            case 3:
                drawableId = ResourceIds.dept_number_false_bg;
                stateText = "不挂号";
                break;
            case 5:
                drawableId = ResourceIds.dept_number_false_bg;
                stateText = "未发布";
                break;
            case 6:
                // 删除
                drawableId = ResourceIds.dept_number_false_bg;
                stateText = "删除";
                break;
            // Any other code, such as 4, shows plain "预约" without the fee, in the accent color on
            // the bookable background.
            default:
                stateText = "预约";
                textColor = 0xff4a90e2;
                break;
        }
        // Text, color and background are set on every bind, so a recycled row carries nothing over
        // from its previous item.
        viewHolder.tagTv.setText(stateText);
        viewHolder.tagTv.setTextColor(textColor);
        viewHolder.tagTv.setBackgroundResource(drawableId);
        return convertView;
    }

    class SchemeStateViewHolder {
        TextView timeTv, tagTv;

        SchemeStateViewHolder(View itemView) {
            timeTv = itemView.findViewById(IdRes.time_tv);
            tagTv = itemView.findViewById(IdRes.tag_tv);
        }
    }
}
