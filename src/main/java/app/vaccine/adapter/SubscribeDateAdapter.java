/*
 * Shows a list of appointment days as fixed-size cells, plus an optional loading or end-of-list
 * footer controlled by the loading and noMore flags. Binding styles each cell from the item's day,
 * isCloudAppointment and isAppointmentFull fields and from selectedPosition. The two click
 * listener classes write selectedPosition, redraw the list and then call the adapter's listener.
 * The footer branch of binding writes to whichever footer holder was constructed last, across all
 * instances of this adapter.
 */
package app.vaccine.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.Color2;
import app.res.drawable.DrawableRes;
import com.lorleren.pat.R;
import app.util.AppHelper;

import com.lorleren.vaccine.net.res.VaccineTimeListRes;

import java.util.ArrayList;

public class SubscribeDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String emptyText = "";
    /**
     * Package-private so the click listeners can read the tapped item; it is the caller's own
     * list.
     */
    ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> dates = new ArrayList<>();
    SubscribeDateSelectedListener listener;
    Resources resources;
    /**
     * -1 means no day is selected. The click listeners store the tapped position here, and binding
     * compares each position with it.
     */
    int selectedPosition = -1;
    private Activity activity;
    private boolean loading = false;
    private boolean noMore = false;
    // Footer views, shared through the static fields and set by the load-more holder
    private static TextView bottomText;
    private static View loadingView;

    public SubscribeDateAdapter(ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> dates, Resources resources, Activity activity) {
        this.dates = dates;
        this.activity = activity;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        // A footer row follows the dates whenever loading or noMore is set; for example, 30 dates
        // give 31 rows.
        if (loading) {
            return dates.size() + 1;
        }

        if (noMore) {
            return dates.size() + 1;
        }

        return dates.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (loading) {

            // The extra last position, equal to dates.size(), is the footer (type 112), and all
            // others are date cells (type 111).
            if (position < dates.size()) {
                return 111;
            } else {
                return 112;
            }
        }

        if (noMore) {
            if (position < dates.size()) {
                return 111;
            } else {
                return 112;
            }
        }

        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscribeDateViewHolder) {
            VaccineTimeListRes.VaccineTimeListObjDe item = dates.get(position);
            String itemText = item.day;
            // day must be empty or at least eight characters long, because substring(8) throws
            // otherwise. The cell shows only what follows the first eight characters.
            if (TextUtils.isEmpty(itemText)) {
                ((SubscribeDateViewHolder) holder).checkBox.setText("");
            } else {
                ((SubscribeDateViewHolder) holder).checkBox.setText("" + itemText.substring(8));
            }
            // Only the exact value "1" styles a day as bookable; a null or any other value takes
            // the grey branch below.
            if (TextUtils.equals("1", item.isCloudAppointment)) {
                ((SubscribeDateViewHolder) holder).checkBox.setTextColor(Color.parseColor("#333333"));
                // The selected bookable day gets white text on the chosen background. Every other
                // bookable day is reset to dark text on white, because a recycled holder keeps its
                // old styling.
                if (position == selectedPosition) {
                    ((SubscribeDateViewHolder) holder).checkBox.setTextColor(Color.parseColor("#ffffff"));
                    ((SubscribeDateViewHolder) holder).checkBox.setBackgroundResource(DrawableRes.shape_coner_10_choosed);
                } else {
                    ((SubscribeDateViewHolder) holder).checkBox.setTextColor(Color.parseColor("#333333"));
                    ((SubscribeDateViewHolder) holder).checkBox.setBackgroundResource(Color2.white);
                }
            } else {
                ((SubscribeDateViewHolder) holder).checkBox.setTextColor(Color.parseColor("#888888"));
                ((SubscribeDateViewHolder) holder).checkBox.setBackgroundResource(Color2.white);

                // A full day replaces the number with a fixed label; otherwise the day number is
                // written again, the same way as before.
                if (TextUtils.equals("1", item.isAppointmentFull)) {
                    ((SubscribeDateViewHolder) holder).checkBox.setTextColor(Color.parseColor("#888888"));
                    ((SubscribeDateViewHolder) holder).checkBox.setText("约满");
                } else {
                    ((SubscribeDateViewHolder) holder).checkBox.setTextColor(Color.parseColor("#888888"));
                    if (!TextUtils.isEmpty(item.day)) {
                        ((SubscribeDateViewHolder) holder).checkBox.setText("" + item.day.substring(8));
                    }
                }
            }

            // Each date cell is a seventh of the screen width, two thirds as high
            DisplayMetrics dm = new DisplayMetrics();
            // On a display 1080 pixels wide, a cell is 1080 / 7 = 154 pixels wide (integer
            // division) and (int)(154 × 0.666…) = 102 pixels high.
            WindowManager wm = activity.getWindowManager();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int contentWidth = screenWidth / 7;
            // The cast requires contentLayout's parent in item_subscribe_date to be a
            // LinearLayout; any other parent type causes a ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((SubscribeDateViewHolder) holder).contentLayout.getLayoutParams();
            params.width = contentWidth;
            params.height = (int) (contentWidth * 0.6666666666666666);
            ((SubscribeDateViewHolder) holder).contentLayout.setLayoutParams(params);
            ((SubscribeDateViewHolder) holder).contentLayout.setOnClickListener(new SubscribeDateClickListener(this, position));
            ((SubscribeDateViewHolder) holder).checkBox.setOnClickListener(new SubscribeDateTextClickListener(this, position));
        } else if (holder instanceof SubscribeDateLoadMoreViewHolder) {

            // Writes through the static footer fields, that is, to the views of the footer holder
            // constructed most recently.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_subscribe_date, null);
            return new SubscribeDateViewHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(activity, R.layout.item_load_more_bottom, null);
            return new SubscribeDateLoadMoreViewHolder(view);
        }
        return null;
    }

    public void setOnDateSelectedListener(SubscribeDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * position is the index into dates of the newly selected day, passed after selectedPosition
     * has been updated.
     */
    public interface SubscribeDateSelectedListener {
        void onDateSelected(int position);
    }

    public static class SubscribeDateViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        private final RelativeLayout contentLayout;

        public SubscribeDateViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.tv_date);
            contentLayout = view.findViewById(R.id.rl_content);
        }
    }


    /**
     * Its constructor stores its views in the adapter's static fields, and it keeps no fields of
     * its own.
     */
    public static class SubscribeDateLoadMoreViewHolder extends RecyclerView.ViewHolder {
        public SubscribeDateLoadMoreViewHolder(View view) {
            super(view);
            bottomText = (TextView) view.findViewById(R.id.tv_bottom);
            loadingView = view.findViewById(R.id.iv_loading);
        }
    }

}
