/*
 * Shows a list of appointment days, each a checkbox labelled from its day string, plus an optional
 * footer for loading or end of data. Item count and view type follow the same footer rule as the
 * order list: when a footer is counted, it is the position after the last day. Only days flagged
 * as cloud appointments get the dark or highlighted style, with selectedPosition marking the
 * chosen one; other days are greyed and may show a full label. Each bind attaches click forwarders
 * for the row and the checkbox, carrying the position.
 */
package app.vaccine.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.Color2;
import app.res.drawable.DrawableRes;
import com.lorleren.pat.R;
import app.util.AppHelper;

import com.lorleren.vaccine.net.res.VaccineTimeListRes;

import java.util.ArrayList;

public class SubscribeDateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> dates = new ArrayList<>();
    /**
     * Package-visible so the click forwarder classes built in onBindViewHolder can reach it.
     */
    OnDateClickListener listener;
    /**
     * -1 matches no position, so no day is highlighted until another value is stored.
     */
    int selectedPosition = -1;
    private static final int TIME = 111;
    private static final int LOAD_MORE = 112;
    private boolean loading = false;
    private boolean noMore = false;
    public String selectedDate = "";
    Resources resources;
    private Activity context;
    public SubscribeDateAdapter2(ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> dates, Resources resources, Activity context){
        this.dates = dates;
        this.context = context;
        this.resources = resources;
    }
    // one extra footer row while loading or when there is no more data
    @Override
    public int getItemCount() {
        return loading || noMore ? dates.size() + 1  : dates.size();
    }
    @Override
    public int getItemViewType(int position) {
        // With 7 days and noMore set, the count is 8 and only position 7 is LOAD_MORE.
        return loading ? position < dates.size() ? TIME : LOAD_MORE :
                noMore ? position < dates.size() ? TIME : LOAD_MORE : TIME;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateHolder) {
            VaccineTimeListRes.VaccineTimeListObjDe date = dates.get(position);
            // substring(8) keeps what follows the first eight characters of day and throws if day
            // is shorter than eight. An empty or null day gives a blank label instead.
            if (!TextUtils.isEmpty(date.day)) {
                ((DateHolder) holder).dateCheckBox.setText("" + date.day.substring(8));
            } else {
                ((DateHolder) holder).dateCheckBox.setText("");
            }
            // Only a value of exactly "1" gives the selectable style; any other value, null
            // included, goes to the greyed branch, since TextUtils.equals accepts null.
            if (TextUtils.equals("1", date.isCloudAppointment)) {
                ((DateHolder) holder).dateCheckBox.setTextColor(Color.parseColor("#333333"));
                // The selected day gets white text on the chosen shape, and all others reset to
                // dark text on white. The reset is needed because recycled holders keep the
                // previous style.
                if (position == selectedPosition) {
                    ((DateHolder) holder).dateCheckBox.setTextColor(Color.parseColor("#ffffff"));
                    ((DateHolder) holder).dateCheckBox.setBackgroundResource(DrawableRes.shape_coner_10_choosed);
                } else {
                    ((DateHolder) holder).dateCheckBox.setTextColor(Color.parseColor("#333333"));
                    ((DateHolder) holder).dateCheckBox.setBackgroundResource(Color2.white);
                }
            } else {
                ((DateHolder) holder).dateCheckBox.setTextColor(Color.parseColor("#888888"));
                ((DateHolder) holder).dateCheckBox.setBackgroundResource(Color2.white);
                // A full day shows a fixed label instead of its number; otherwise the number set
                // above is written again.
                if (TextUtils.equals("1", date.isAppointmentFull)) {
                    ((DateHolder) holder).dateCheckBox.setTextColor(Color.parseColor("#888888"));
                    ((DateHolder) holder).dateCheckBox.setText("约满");
                }else {
                    ((DateHolder) holder).dateCheckBox.setTextColor(Color.parseColor("#888888"));
                    if (!TextUtils.isEmpty(date.day)) {
                        ((DateHolder) holder).dateCheckBox.setText("" + date.day.substring(8));
                    }
                }
            }

            ((DateHolder) holder).contentLayout.setOnClickListener(new SubscribeTimeClickListener(SubscribeDateAdapter2.this,position));
            ((DateHolder) holder).dateCheckBox.setOnClickListener(new SubscribeTimeTextClickListener(SubscribeDateAdapter2.this,position));
        } else if (holder instanceof LoadMoreHolder) {
            // These static views belong to whichever LoadMoreHolder was constructed last, across
            // every instance of this adapter, not to the holder passed in.
            if (loading) {
                bottomText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                bottomText.setText("没有更多了");
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 111 and 112 equal TIME and LOAD_MORE; any other type returns null.
        if (viewType == 111) {
            holder = new DateHolder(View.inflate(context, R.layout.item_subscribe_date_pop, null));
        } else if (viewType == 112) {
            holder = new LoadMoreHolder(View.inflate(context, R.layout.item_load_more_bottom, null));
        }
        return holder;
    }

    public void setOnDateClickListener(OnDateClickListener listener){
        this.listener = listener;
    }

    public interface OnDateClickListener{
        void onDateClick(int position);
    }

    /**
     * The checkbox shows the day text, and the surrounding layout takes row clicks.
     */
    public static class DateHolder extends RecyclerView.ViewHolder {
        private final CheckBox dateCheckBox;
        private final RelativeLayout contentLayout;

        public DateHolder(View view) {
            super(view);
            dateCheckBox = view.findViewById(R.id.tv_date);
            contentLayout = view.findViewById(R.id.rl_content);
        }
    }

    /**
     * Static and set by the LoadMoreHolder constructor, so each newly created footer replaces them
     * for all adapters.
     */
    private static View loadingView;
    private static TextView bottomText;

    /**
     * Stores nothing itself; its views go only to the static fields above.
     */
    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View view) {
            super(view);
            bottomText = view.findViewById(R.id.tv_bottom);
            loadingView = view.findViewById(R.id.iv_loading);
        }
    }
}
