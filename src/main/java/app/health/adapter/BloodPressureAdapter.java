/*
 * Binds a list of BloodPressure records into RecyclerView rows, each showing its date and hour and
 * then one of two value layouts. When mode is "2" the row shows the pul value; otherwise it shows
 * the sbp and dbp values. Text colours and an alarm icon follow each value's conclusionFlag. The
 * adapter holds the list, the mode and an optional listener, and every bind attaches a new
 * BloodPressureClickListener to the row's click view, which reads the listener and list back
 * through package-private fields. onCreateViewHolder builds holders for item_view, the only type
 * getItemViewType returns while collapsed is false.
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

import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes.BloodPressure;
import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes.ConslutionFlag;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the list passed in, not copied, and package-private so BloodPressureClickListener
     * can fetch the record at a clicked position.
     */
    List<BloodPressure> pressures = new ArrayList<>();
    /**
     * Null until setListener is called; clicks are dropped while it is null.
     */
    BloodPressureListener listener;
    Resources resources;
    private int selectedPosition = 0;
    private final int item_view = 111;
    private final int item_view_more = 112;
    private Activity activity;
    /**
     * When true, getItemCount caps rows at seven and positions above 5 report item_view_more.
     */
    private boolean collapsed = false;
    /**
     * Compared with "2" in onBindViewHolder: "2" shows the heart-rate layout, and any other value,
     * including the empty default, shows the blood pressure layout.
     */
    public String mode = "";

    /**
     * Stores the arguments as given; the activity is later used for window metrics, inflation and
     * colour lookup.
     */
    public BloodPressureAdapter(List<BloodPressure> pressures, Resources resources, Activity activity, String mode) {
        this.pressures = pressures;
        this.activity = activity;
        this.resources = resources;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 5 keep the normal type, so with seven collapsed rows only position 6 gets
        // the other type.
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
            // For example 10 records give 7 rows and 4 records give 4.
            int count = pressures.size();
            if (count >= 6) return 7;
            else {
                return count;
            }
        } else {
            return pressures.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BloodPressureViewHolder) {
            // On every bind, the row's content layout is set to the full display width in pixels,
            // read from the activity's default display.
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ViewGroup.LayoutParams params = ((BloodPressureViewHolder) holder).contentLayout.getLayoutParams();
            params.width = width;
            ((BloodPressureViewHolder) holder).contentLayout.setLayoutParams(params);

            // Each record needs non-null sbpConslution and dbpConslution, and a formatTime holding
            // a date and an hour separated by a space, because both are read without checks.
            BloodPressure pressure = pressures.get(position);
            ConslutionFlag sbpConslution = pressure.sbpConslution;
            ConslutionFlag dbpConslution = pressure.dbpConslution;
            String sbpFlag = sbpConslution.conclusionFlag;
            String dbpFlag = dbpConslution.conclusionFlag;

            ((BloodPressureViewHolder) holder).timeView.setText(pressure.formatTime.split(" ")[0]);
            ((BloodPressureViewHolder) holder).hourView.setText(pressure.formatTime.split(" ")[1]);
            // the date is shown only on the first record of each day
            if (position == 0) ((BloodPressureViewHolder) holder).timeView.setVisibility(View.VISIBLE);
            else {
                // Only the part before the first space is compared with the previous list entry,
                // so a date appears once per run of adjacent same-day records; same-day records
                // that are not adjacent each show it.
                String lastTime = pressures.get(position - 1).formatTime;
                String currentTime = pressure.formatTime.split(" ")[0];
                String lastTime2 = lastTime.split(" ")[0];
                if (TextUtils.equals(lastTime.split(" ")[0], pressure.formatTime.split(" ")[0]))
                    ((BloodPressureViewHolder) holder).timeView.setVisibility(View.GONE);
                else
                    ((BloodPressureViewHolder) holder).timeView.setVisibility(View.VISIBLE);
            }

            // sbp and dbp are doubles, so the text uses Java's double formatting, for example
            // 120.0 rather than 120.
            double dbp = pressure.dbp;
            double sbp = pressure.sbp;
            // In mode "2" only pulConslution decides colour and alarm, so it must be non-null for
            // every record.
            if (TextUtils.equals("2", mode)){
                ((BloodPressureViewHolder) holder).bloodLayout.setVisibility(View.GONE);
                ((BloodPressureViewHolder) holder).heartRateLayout.setVisibility(View.VISIBLE);
                ((BloodPressureViewHolder) holder).heartRateView.setText("" + pressure.pul);
                // A flag of exactly "0" gives black33 and hides the heart alarm; any other value,
                // null included, gives yellow_fa and shows it.
                if (TextUtils.equals("0", pressure.pulConslution.conclusionFlag)){
                    ((BloodPressureViewHolder) holder).heartRateView.setTextColor(ContextCompat.getColor(activity, ColorIds.black33));
                    ((BloodPressureViewHolder) holder).alarmHeartView.setVisibility(View.GONE);
                }else {
                    ((BloodPressureViewHolder) holder).alarmHeartView.setVisibility(View.VISIBLE);
                    ((BloodPressureViewHolder) holder).heartRateView.setTextColor(ContextCompat.getColor(activity, ColorIds.yellow_fa));
                }
            }else {
                ((BloodPressureViewHolder) holder).bloodLayout.setVisibility(View.VISIBLE);
                ((BloodPressureViewHolder) holder).heartRateLayout.setVisibility(View.GONE);
                ((BloodPressureViewHolder) holder).highView.setText("" + sbp);
                ((BloodPressureViewHolder) holder).lowView.setText("" + dbp);

                // Each value is coloured by its own flag: "0" gives black33 and anything else
                // gives yellow_fa.
                if (TextUtils.equals("0", sbpFlag)) {
                    ((BloodPressureViewHolder) holder).highView.setTextColor(ContextCompat.getColor(activity, ColorIds.black33));
                } else {
                    ((BloodPressureViewHolder) holder).highView.setTextColor(ContextCompat.getColor(activity, ColorIds.yellow_fa));

                }

                if (TextUtils.equals("0", dbpFlag)) {
                    ((BloodPressureViewHolder) holder).lowView.setTextColor(ContextCompat.getColor(activity, ColorIds.black33));
                } else {
                    ((BloodPressureViewHolder) holder).lowView.setTextColor(ContextCompat.getColor(activity, ColorIds.yellow_fa));
                }

                // The alarm is hidden only when both flags are "0"; for example sbp flag "1" with
                // dbp flag "0" colours only the high value yellow_fa but still shows the alarm.
                if (TextUtils.equals("0", dbpFlag) && TextUtils.equals("0", sbpFlag))
                    ((BloodPressureViewHolder) holder).alarmView.setVisibility(View.GONE);
                else
                    ((BloodPressureViewHolder) holder).alarmView.setVisibility(View.VISIBLE);
            }


            ((BloodPressureViewHolder) holder).clickView.setOnClickListener(new BloodPressureClickListener(this, position));


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only item_view gets a holder; for any other type this returns null.
        if (viewType == item_view) {
            View view = View.inflate(activity, R.layout.item_blood_pressure, null);
            return new BloodPressureViewHolder(view);
        }
        return null;
    }


    /**
     * Finds each row view once by id in item_blood_pressure so later binds reuse the references.
     */
    public static class BloodPressureViewHolder extends RecyclerView.ViewHolder {

        private final TextView timeView, hourView;
        private final TextView highView, lowView;
        private final TextView heartRateView;
        private final View alarmView;
        private final TextView clickView;
        private final RelativeLayout contentLayout;
        private final View alarmHeartView;
        private final View heartRateLayout,bloodLayout;

        public BloodPressureViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            hourView = (TextView) itemView.findViewById(R.id.tv_hour);
            highView = (TextView) itemView.findViewById(R.id.tv_high);
            lowView = (TextView) itemView.findViewById(R.id.tv_low);
            heartRateView = (TextView) itemView.findViewById(R.id.tv_heart_rate);
            clickView = (TextView) itemView.findViewById(R.id.click);
            alarmView = itemView.findViewById(R.id.iv_alarm);
            alarmHeartView = itemView.findViewById(R.id.iv_alarm_heart);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.content_layout);
            heartRateLayout = itemView.findViewById(R.id.ll_heart_rate);
            bloodLayout = itemView.findViewById(R.id.ll_blood);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setListener(BloodPressureListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the record at the position the row was bound to, when its click view is tapped.
     */
    public interface BloodPressureListener {
        void onPressureClick(BloodPressure pressure);
    }
}
