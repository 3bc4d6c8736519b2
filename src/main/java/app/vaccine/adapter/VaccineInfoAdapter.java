/*
 * Lists the injections of one vaccine order, each row showing a tip, a status badge and
 * appointment or completion times. Every position uses the single view type 111, which
 * onCreateViewHolder turns into a VaccineInfoHolder. Binding attaches an InoculateClickListener to
 * the row's click area so OnInoculateClickListener receives the position. It then fills the texts
 * from isComplete and inoculateDate.
 */
package app.vaccine.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.DrawableRes;
import com.lorleren.pat.R;
import app.util.AppHelper;

import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;

import java.util.ArrayList;

public class VaccineInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<VaccineOrderDetailsRes.VaccineOrderDetailsObj2> infos = new ArrayList<>();

    /**
     * Package-visible so InoculateClickListener can read it at click time; it stays null until
     * assigned.
     */
    OnInoculateClickListener listener;
    private int selectedIndex = -1;

    Resources resources;

    /**
     * The list is kept by reference, and the activity is later used to inflate rows.
     */
    public VaccineInfoAdapter(ArrayList<VaccineOrderDetailsRes.VaccineOrderDetailsObj2> infos, Resources resources, Activity activity) {
        this.infos = infos;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VaccineInfoHolder) {
            ((VaccineInfoHolder) holder).clickArea.setOnClickListener(new InoculateClickListener(this,position));
            VaccineOrderDetailsRes.VaccineOrderDetailsObj2 obj = infos.get(position);
            ((VaccineInfoHolder) holder).showText.setText(obj.inoculateTip + "");
            // Only an isComplete of exactly "1" counts as done. In that case the description adds
            // completeTime, formatted by AppHelper.formatDateTimeSeconds, on a second line.
            if (TextUtils.equals("1", obj.isComplete)) {
                ((VaccineInfoHolder) holder).statusText.setText("已接种");
                ((VaccineInfoHolder) holder).statusText.setBackgroundResource(DrawableRes.shape_coner_25_blue_deep);
                ((VaccineInfoHolder) holder).descriptionText.setText("预约时间：" + obj.inoculateDate + "  " + obj.inoculateTime + "\n接种时间：" + AppHelper.formatDateTimeSeconds(obj.completeTime));
            } else {
                ((VaccineInfoHolder) holder).statusText.setText("未接种");
                ((VaccineInfoHolder) holder).statusText.setBackgroundResource(DrawableRes.shape_coner_25_red_va);
                // For a row not done, an empty or null inoculateDate shows the pending label in
                // both texts. Otherwise the row shows the booked date and time with the not-done
                // status.
                if (TextUtils.isEmpty(obj.inoculateDate)){
                    ((VaccineInfoHolder) holder).descriptionText.setText("预约时间：" + "待预约");
                    ((VaccineInfoHolder) holder).statusText.setText("待预约");
                }else {
                    ((VaccineInfoHolder) holder).descriptionText.setText("预约时间：" + obj.inoculateDate + "  " + obj.inoculateTime);
                    ((VaccineInfoHolder) holder).statusText.setText("未接种");
                }
            }
        }

    }

    private Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Matches the constant returned by getItemViewType; any other type would return null.
        if (viewType == 111) {
            holder = new VaccineInfoHolder(View.inflate(activity, R.layout.item_vaccine_infos, null));
        }
        return holder;
    }


    /**
     * Looks up the row views once per inflated item; statusText holds the badge and clickArea
     * receives the clicks.
     */
    public static class VaccineInfoHolder extends RecyclerView.ViewHolder {
        private final TextView statusText;
        private TextView showText;
        private final TextView descriptionText;
        private View clickArea;
        private ImageView changeIcon;
        private View contentLayout;

        public VaccineInfoHolder(View view) {
            super(view);
            statusText = view.findViewById(R.id.tv_relationship);
            showText = view.findViewById(R.id.tv_show);
            descriptionText = view.findViewById(R.id.tv_des);
            clickArea = view.findViewById(R.id.click);
            changeIcon = view.findViewById(R.id.im_change);
            contentLayout = view.findViewById(R.id.content_layout);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one type, which matches the only case onCreateViewHolder handles.
        return 111;
    }

    /**
     * Receives the row position captured when the row was bound.
     */
    public interface OnInoculateClickListener {
        void onInoculateClick(int position);
    }
}
