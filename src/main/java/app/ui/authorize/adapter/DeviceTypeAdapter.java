/*
 * Lists a person's device types in a RecyclerView, each row showing the type name and an authorize
 * button whose look and clickability follow the item's grant flag. Every row uses the single view
 * type 111, which onCreateViewHolder inflates from item_device_type_authorize. A click on an
 * ungranted row's button goes through DeviceClickListener to the registered OnDeviceClickListener
 * with the row position.
 */
package app.ui.authorize.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.drawable.ColorIds;
import app.drawable.DrawableResources;
import com.lorleren.pat.R;
import modulebase.net.res.authorize.SearchPersonRes;

/**
 * 功能：设备类型授权列表
 */
public class DeviceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 给Item的点击回调
     */
    OnDeviceClickListener listener;
    /**
     * The constructor replaces this with the caller's list itself, so getItemCount reports that
     * list's current size.
     */
    private ArrayList<SearchPersonRes.DeviceRes> devices = new ArrayList<>();
    private int checkedIndex = -1;
    private Context context;
    public boolean editable = false;

    Resources resources;


    public DeviceTypeAdapter(ArrayList<SearchPersonRes.DeviceRes> devices, Resources resources, Context context) {
        this.devices = devices;
        this.context = context;
        this.resources = resources;

    }


    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceTypeViewHolder) {
            SearchPersonRes.DeviceRes deviceRes = devices.get(position);
            String typeName = deviceRes.typeName;
            // A grant flag of exactly "0" means not yet authorized, so the button is enabled and
            // shows its layout label; any other value, null included, shows the granted state.
            // Clickability is set again after the listener is attached, because attaching a click
            // listener makes a view clickable and would otherwise re-enable granted rows.
            if (TextUtils.equals(deviceRes.grantFlag, "0")) {
                ((DeviceTypeViewHolder) holder).bindView.setClickable(true);
                ((DeviceTypeViewHolder) holder).bindView.setText(((DeviceTypeViewHolder) holder).bindText);
                ((DeviceTypeViewHolder) holder).bindView.setTextColor(ContextCompat.getColor(context, ColorIds.white));
                ((DeviceTypeViewHolder) holder).bindView.setBackgroundResource(DrawableResources.shape_coner_5_green1a);
            } else {
                ((DeviceTypeViewHolder) holder).bindView.setClickable(false);
                //已授权：不可点击，文字显示已授权
                ((DeviceTypeViewHolder) holder).bindView.setText("已授权");
                ((DeviceTypeViewHolder) holder).bindView.setTextColor(ContextCompat.getColor(context, ColorIds.green_1a));
                ((DeviceTypeViewHolder) holder).bindView.setBackgroundResource(ColorIds.white);
            }

            // Holders are reused, so an empty or null name must clear the text rather than leave
            // the previous row's name showing.
            if (TextUtils.isEmpty(typeName)) {
                ((DeviceTypeViewHolder) holder).nameView.setText("");
            } else {
                ((DeviceTypeViewHolder) holder).nameView.setText(typeName);
            }

            ((DeviceTypeViewHolder) holder).bindView.setOnClickListener(new DeviceClickListener(this, position));
            ((DeviceTypeViewHolder) holder).bindView.setClickable(TextUtils.equals(deviceRes.grantFlag, "0"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 111 is inflated, and getItemViewType never returns anything else.
        if (viewType == 111) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.item_device_type_authorize, parent, false);
            return new DeviceTypeViewHolder(view);
        } else {
            return null;
        }

    }


    /**
     * Item的监听回调
     */
    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        // DeviceClickListener reads this field at click time, so a listener set after binding
        // still receives clicks.
        this.listener = listener;
    }

    public interface OnDeviceClickListener {
        /**
         * 【授权】
         */
        void onDeviceClick(int position);
    }


    static public class DeviceTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private final TextView bindView;
        private final CharSequence bindText;

        public DeviceTypeViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            bindView = (TextView) view.findViewById(R.id.tv_bind);
            // The button's label is taken from the inflated layout once, so a recycled holder that
            // showed 已授权 can be given its original label back.
            bindText = bindView.getText();
        }
    }

}
