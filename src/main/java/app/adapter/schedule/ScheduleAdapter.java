/*
 * Shows a doctor's appointment slots in a RecyclerView. Binding shows the full time, a 今天/明天/后天
 * label from the day offset of the slot's date and the booking fee. It also sets a state tag whose
 * text, colour and background come from the numeric schedule state. Each bind attaches a
 * ScheduleClickListener with the row's position, which reports that position to the registered
 * OnScheduleClickListener.
 */
package app.adapter.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import mroom.net.res.registered.WsScheme;

import com.lorleren.pat.R;
import app.resource2.ResourceIds;

import app.util.AppHelper;
import app.util.Logger;

import lib.tools.android.data.format.NumberUtil;

/**
 * 医生预约数字的 RecyclerView 适配器。
 * 绑定时间、日期描述、状态标签、点击。
 */
public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnScheduleClickListener {
        void onItemClick(int position);
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;
        private TextView timeDescription2;
        private final View container;
        private TextView timeDescription;
        TextView timeView;

        public ScheduleViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.rl_all);
            this.timeView = (TextView) view.findViewById(R.id.time_tv);
            this.tagView = (TextView) view.findViewById(R.id.tag_tv);
            this.timeDescription = (TextView) view.findViewById(R.id.time_tv_des);
            this.timeDescription2 = (TextView) view.findViewById(R.id.time_tv_des2);
        }
    }

    Resources resources;
    private ArrayList<WsScheme> schemes = new ArrayList<>();
    private Context context;
    /**
     * Package-private so ScheduleClickListener can reach it; while it is null, clicks do nothing.
     */
    OnScheduleClickListener listener;
    private int selectedIndex = 0;

    public ScheduleAdapter(ArrayList<WsScheme> list, Resources resources, Context context2) {
        this.schemes = list;
        this.context = context2;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return this.schemes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ScheduleViewHolder) {
            WsScheme scheme = this.schemes.get(position);
            String timeStr = scheme.getTime();
            ((ScheduleViewHolder) holder).timeDescription2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(timeStr)) {
                // Only the text before the first space is read as the date, in yyyy-MM-dd form. A
                // time made only of spaces splits into no parts, so the label stays hidden.
                String[] parts = timeStr.split(" ");
                if (parts != null && parts.length > 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = null;
                    // A parse failure is only printed; d stays null and is still passed to
                    // getDayDifference.
                    try {
                        d = sdf.parse(parts[0]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    int dayOffset = AppHelper.getDayDifference(d);
                    Logger.log("dayString " + dayOffset);
                    Logger.log("s[0] " + parts[0]);
                    // Only offsets 0, 1 and 2 get a day label; any other offset hides it.
                    if (dayOffset == 0) {
                        ((ScheduleViewHolder) holder).timeDescription2.setText("今天");
                        ((ScheduleViewHolder) holder).timeDescription2.setVisibility(View.VISIBLE);
                    } else if (dayOffset == 1) {
                        ((ScheduleViewHolder) holder).timeDescription2.setText("明天");
                        ((ScheduleViewHolder) holder).timeDescription2.setVisibility(View.VISIBLE);
                    } else if (dayOffset == 2) {
                        ((ScheduleViewHolder) holder).timeDescription2.setText("后天");
                        ((ScheduleViewHolder) holder).timeDescription2.setVisibility(View.VISIBLE);
                    } else {
                        ((ScheduleViewHolder) holder).timeDescription2.setVisibility(View.GONE);
                    }
                }
            }
            // Builds a new Gson and logs the whole slot as JSON on every bind.
            Logger.logWithTag("WsScheme " + position, new Gson().toJson(scheme));
            // getBookFee is joined as it is, e.g. 5 gives 挂号费 5元.
            String fee = "挂号费 " + scheme.getBookFee() + "元";
            ((ScheduleViewHolder) holder).timeDescription.setText(fee);
            ((ScheduleViewHolder) holder).timeView.setText(scheme.getTime());
            // These defaults hold for states that do not override them. 停诊 survives for 2, 5 and
            // 6, and the grey colour for every state except 0 and unlisted ones. The true
            // background stays for 0 and unlisted ones.
            String stateStr = "停诊";
            int bgRes = ResourceIds.dept_number_true_bg_new;
            // 灰色
            int color = -5592406;
            // Mapping: 0 and any unlisted value give "预约" in white. 1 and 3
            // give "已满" in grey on the false background. 2, 5 and 6 keep "停诊" in grey and switch
            // only the background.
            switch (NumberUtil.parseInt(scheme.getSchstate())) {
                case 0:
                    stateStr = "预约";
                    // 白色
                    color = Color.WHITE;
                    break;
                case 1:
                case 3:
                    bgRes = ResourceIds.dept_number_false_bg;
                    stateStr = "已满";
                    break;
                case 2:
                case 5:
                case 6:
                    bgRes = ResourceIds.dept_number_false_bg;
                    break;
                // Covers any value from NumberUtil.parseInt not listed above, shown the same as 0.
                default:
                    stateStr = "预约";
                    color = Color.WHITE;
                    break;
            }
            ((ScheduleViewHolder) holder).tagView.setText(stateStr);
            ((ScheduleViewHolder) holder).tagView.setTextColor(color);
            ((ScheduleViewHolder) holder).tagView.setBackgroundResource(bgRes);
            ((ScheduleViewHolder) holder).container.setOnClickListener(new ScheduleClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 111) {
            // Inflated with no parent, so the item is not attached to the RecyclerView here.
            View v = View.inflate(this.context, R.layout.item_doc_num, null);
            return new ScheduleViewHolder(v);
        }
        return null;
    }

    public void setItemClickListener(OnScheduleClickListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 111, the only type onCreateViewHolder inflates.
        return 111;
    }
}
