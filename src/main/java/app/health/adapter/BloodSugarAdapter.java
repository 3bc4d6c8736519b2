/*
 * Binds SugarData records into rows showing the date, hour and formatGlucose text, in one of two
 * modes chosen by showConclusion. With showConclusion set, the row takes its colour and alarm from
 * the record's conclution and its content layout is not clickable. Otherwise the mark view is
 * shown and the content layout forwards taps as onSugarClick. In both modes the click view
 * forwards taps as onSugarEdit, and setShowConclusion switches mode and rebinds every row.
 */
package app.health.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.ColorIds;
import com.lorleren.pat.R;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes.SugarConclution;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes.SugarData;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in and package-private so both sugar click listeners can fetch the record at
     * a position.
     */
    List<SugarData> records = new ArrayList<>();
    BloodSugarListener listener;
    Resources resources;
    private int selectedPosition = 0;
    private final int item_view = 111;
    private final int item_view_more = 112;
    private Activity activity;
    private boolean collapsed = false;
    public String label = "";
    /**
     * Chooses the row mode in onBindViewHolder; change it through setShowConclusion so visible
     * rows are rebound.
     */
    public boolean showConclusion = false;

    /**
     * The first argument becomes records.
     */
    public BloodSugarAdapter(List<SugarData> pressures, Resources resources, Activity activity, boolean showConclusion) {
        this.records = pressures;
        this.activity = activity;
        this.resources = resources;
        this.showConclusion = showConclusion;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 5 keep the normal type and position 6, the seventh collapsed row, gets
        // the other.
        if (collapsed) {
            if (position <= 5) return item_view;
            else {
                return item_view_more;
            }
        } else {
            return item_view;
        }
    }

    @Override
    public int getItemCount() {
        // when collapsed, at most seven rows are shown
        if (collapsed) {
            // For example 9 records give 7 rows and 3 records give 3.
            int count = records.size();
            if (count >= 6) return 7;
            else {
                return count;
            }
        } else {
            return records.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BloodSugarViewHolder) {
            // Stretches the row's content layout to the full display width in pixels on each bind.
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ViewGroup.LayoutParams params = ((BloodSugarViewHolder) holder).contentLayout.getLayoutParams();
            params.width = width;
            ((BloodSugarViewHolder) holder).contentLayout.setLayoutParams(params);

            // formatTime must hold a date and an hour separated by a space, since index 1 of the
            // split is read without a check.
            SugarData record = records.get(position);

            ((BloodSugarViewHolder) holder).timeView.setText(record.formatTime.split(" ")[0]);
            ((BloodSugarViewHolder) holder).hourView.setText(record.formatTime.split(" ")[1]);
            // the date is shown only on the first record of each day
            if (position == 0) ((BloodSugarViewHolder) holder).timeView.setVisibility(View.VISIBLE);
            else {
                // Hides the date when the previous list entry has the same date part, so a date
                // shows once per run of adjacent same-day records.
                String lastTime = records.get(position - 1).formatTime;
                String currentTime = record.formatTime.split(" ")[0];
                String lastTime2 = lastTime.split(" ")[0];
                if (TextUtils.equals(lastTime.split(" ")[0], record.formatTime.split(" ")[0]))
                    ((BloodSugarViewHolder) holder).timeView.setVisibility(View.GONE);
                else
                    ((BloodSugarViewHolder) holder).timeView.setVisibility(View.VISIBLE);
            }

            ((BloodSugarViewHolder) holder).glucoseView.setText(record.formatGlucose);

            if (showConclusion) {
                boolean abnormal = record.conclusionFlag;
                SugarConclution conclution = record.conclution;
                // A null conclusion hides the mark and alarm and keeps the default text colour.
                if (conclution != null) {
                    // The mark view is hidden whatever the flag; "0" then gives black33 text with
                    // no alarm, and any other value, null included, gives yellow_fa with the
                    // alarm.
                    String abnormal2 = conclution.conclusionFlag;
                    ((BloodSugarViewHolder) holder).markView.setVisibility(View.GONE);
                    if (TextUtils.equals(abnormal2, "0")) {
                        ((BloodSugarViewHolder) holder).alarmHeartView.setVisibility(View.GONE);
                        ((BloodSugarViewHolder) holder).glucoseView.setTextColor(ContextCompat.getColor(this.activity, ColorIds.black33));

                    } else {
                        ((BloodSugarViewHolder) holder).alarmHeartView.setVisibility(View.VISIBLE);
                        ((BloodSugarViewHolder) holder).glucoseView.setTextColor(ContextCompat.getColor(this.activity, ColorIds.yellow_fa));
                    }
                } else {
                    ((BloodSugarViewHolder) holder).markView.setVisibility(View.GONE);
                    ((BloodSugarViewHolder) holder).alarmHeartView.setVisibility(View.GONE);
                    ((BloodSugarViewHolder) holder).glucoseView.setTextColor(ContextCompat.getColor(this.activity, ColorIds.black33));
                }
                ((BloodSugarViewHolder) holder).contentLayout.setClickable(false);

            } else {
                ((BloodSugarViewHolder) holder).contentLayout.setClickable(true);
                ((BloodSugarViewHolder) holder).alarmHeartView.setVisibility(View.GONE);
                ((BloodSugarViewHolder) holder).markView.setVisibility(View.VISIBLE);
                ((BloodSugarViewHolder) holder).glucoseView.setTextColor(ContextCompat.getColor(this.activity, ColorIds.black33));
                ((BloodSugarViewHolder) holder).contentLayout.setOnClickListener(new BloodSugarClickListener(this, position));
            }

            ((BloodSugarViewHolder) holder).clickView.setOnClickListener(new BloodSugarRecordClickListener(this, position));


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only item_view gets a holder; other types return null.
        if (viewType == item_view) {
            View view = View.inflate(activity, R.layout.item_blood_sugar, null);
            return new BloodSugarViewHolder(view);
        }
        return null;
    }


    /**
     * glucoseView is found through the tv_heart_rate id of item_blood_sugar.
     */
    public static class BloodSugarViewHolder extends RecyclerView.ViewHolder {

        private final TextView timeView, hourView;
        private final TextView clickView;
        private final RelativeLayout contentLayout;
        private final TextView glucoseView;
        private final View alarmHeartView;
        private final TextView markView;

        public BloodSugarViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            hourView = (TextView) itemView.findViewById(R.id.tv_hour);
            glucoseView = (TextView) itemView.findViewById(R.id.tv_heart_rate);
            clickView = (TextView) itemView.findViewById(R.id.click);
            markView = (TextView) itemView.findViewById(R.id.tv_mark);
            alarmHeartView = itemView.findViewById(R.id.iv_alarm_heart);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.content_layout);
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row in the new mode, resetting mark, alarm,
     * colour and the clickable state of its content layout.
     */
    public void setShowConclusion(boolean show) {
        this.showConclusion = show;
        notifyDataSetChanged();
    }

    public void setListener(BloodSugarListener listener) {
        this.listener = listener;
    }

    /**
     * onSugarEdit comes from the click view in both modes; onSugarClick comes from the content
     * layout, which is clickable only while showConclusion is false.
     */
    public interface BloodSugarListener {
        void onSugarEdit(SugarData data);

        void onSugarClick(SugarData data);

    }
}
