/*
 * Shows schedule slots as list rows with a time, a fee line, a relative-day label and a state tag.
 * The date part of the time string is parsed and handed to AppHelper.getDayDifference to pick the
 * day label. The schstate code picks the tag's text, color and background. The mapping differs
 * from SchemeStateAdapter: code 3 shows as full, and codes 2, 5 and 6 show the starting label
 * "停诊".
 */
package app.registration.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.resource2.ResourceIds;
import lib.tools.android.data.format.NumberUtil;
import app.ui.adapter.SimpleListAdapter;
import app.util.AppHelper;
import app.util.Logger;
import mroom.net.res.registered.WsScheme;

public class SchemeTimeAdapter extends SimpleListAdapter<WsScheme> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        SchemeTimeViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_number_new, null);
            viewHolder = new SchemeTimeViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SchemeTimeViewHolder) convertView.getTag();
        }
        WsScheme schemeRes = items.get(position);
        String time = schemeRes.getTime();
        // The day label is hidden first, so a recycled row shows it only when the date below is 0
        // to 2 days away.
        viewHolder.timeDescTv2.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(time)) {
            // Only the text before the first space is parsed, so a time such as "yyyy-MM-dd HH:mm"
            // yields its date part.
            String[] s = time.split(" ");
            if (s != null && s.length > 0) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date currentTime = null;
                try {
                    // If parsing fails, the stack trace is printed and currentTime stays null, and
                    // that null is what reaches getDayDifference.
                    currentTime = formatter.parse(s[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int dayString = AppHelper.getDayDifference(currentTime);

                Logger.log("dayString " + dayString);
                Logger.log("s[0] " + s[0]);

                // A difference of 0, 1 or 2 days shows today, tomorrow or the day after. Any other
                // value hides the label. When time is empty, the label stays hidden.
                if (dayString == 0) {
                    viewHolder.timeDescTv2.setText("今天");
                    viewHolder.timeDescTv2.setVisibility(View.VISIBLE);
                } else if (dayString == 1) {
                    viewHolder.timeDescTv2.setText("明天");
                    viewHolder.timeDescTv2.setVisibility(View.VISIBLE);
                } else if (dayString == 2) {
                    viewHolder.timeDescTv2.setText("后天");
                    viewHolder.timeDescTv2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.timeDescTv2.setVisibility(View.GONE);
                }
            }
        }

        // Each bound item is logged as JSON, tagged with its position.
        Logger.logWithTag("WsScheme " + position, new Gson().toJson(schemeRes));

        // The fee line is built from getBookFee whatever the state code is.
        String timeTvDescContent = "挂号费 " + schemeRes.getBookFee() + "元";
        viewHolder.timeDescTv.setText(timeTvDescContent);
        viewHolder.timeTv.setText(schemeRes.getTime());
        int schstate = NumberUtil.parseInt(schemeRes.getSchstate());
        // stateText starts as "停诊", so cases 2, 5 and 6, which only set the background, show that
        // label in grey.
        String stateText = "停诊";
        int drawableId = ResourceIds.dept_number_true_bg_new;
        int textColor = 0xffaaaaaa;
        // Example: code 0 or any code not listed shows "预约" in white on the bookable background,
        // while codes 1 and 3 both show "已满" on the unavailable background.
        switch (schstate) {
            case 0:
                // 可预约
                drawableId = ResourceIds.dept_number_true_bg_new;
                stateText = "预约";
                textColor = 0xffffffff;
                break;
            case 1:
                // 已满
                drawableId = ResourceIds.dept_number_false_bg;
                stateText = "已满";
                break;
            case 2:
                // 停诊中
                drawableId = ResourceIds.dept_number_false_bg;
                break;
            case 3:
                drawableId = ResourceIds.dept_number_false_bg;
                stateText = "已满";
                break;
            case 5:
                drawableId = ResourceIds.dept_number_false_bg;
                break;
            case 6:
                // 删除
                drawableId = ResourceIds.dept_number_false_bg;
                break;
            default:
                stateText = "预约";
                textColor = 0xffffffff;
                break;
        }
        viewHolder.tagTv.setText(stateText);
        viewHolder.tagTv.setTextColor(textColor);
        viewHolder.tagTv.setBackgroundResource(drawableId);
        return convertView;
    }

    class SchemeTimeViewHolder {
        TextView timeTv, tagTv;
        private TextView timeDescTv;
        private TextView timeDescTv2;

        SchemeTimeViewHolder(View itemView) {
            timeTv = itemView.findViewById(IdRes.time_tv);
            tagTv = itemView.findViewById(IdRes.tag_tv);
            timeDescTv = itemView.findViewById(IdRes.time_tv_des);
            timeDescTv2 = itemView.findViewById(IdRes.time_tv_des2);
        }
    }
}
