/*
 * Shows a vertical list of device types in which one row is highlighted as selected, starting with
 * row 0. Each bind colors the selected row with green text on white and the other rows with dark
 * text on gray. It then picks a rounded-corner background for the first row and for the rows
 * directly touching the selection. Every row's content view gets a SelectionClickListener built
 * from this adapter and that row's position.
 */
package app.health.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.ColorIds;
import app.drawable.DrawableResources;
import com.lorleren.pat.R;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private  List<MyDeviceRes.MyDeviceDetails1> devices=new ArrayList<>();
    private Activity activity;

    OnItemClickListener listener;

    /**
     * Index of the highlighted row; it is package-visible and starts at 0, so the first row is
     * selected before any click.
     */
    int selectedPosition=0;
    private boolean limited=false;
    Resources resources;

    public DeviceListAdapter(List<MyDeviceRes.MyDeviceDetails1> devices,Resources resources, Activity activity) {
        this.devices = devices;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if(limited){
            int count=devices.size();
            // At six or more devices the count becomes 7; below that it is the plain size. For
            // example, 10 devices give 7 and 4 give 4.
            return count>=6?7:count;
        }else {
            return devices.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(limited){
            // Positions 0 to 5 use the normal row type; the seventh slot, position 6, uses 112.
            if(position<=5){
                return 111;
            }else {
                return 112;
            }
        }else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof DeviceViewHolder){

            // The selected row gets green text on a white background and no corner shape.
            if(selectedPosition==position){
                ((DeviceViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(activity, ColorIds.green_1c));

                ((DeviceViewHolder) holder).contentView.setBackgroundColor(resources.getColor(ColorIds.white));

            }else {
                ((DeviceViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(activity,ColorIds.black33));
                ((DeviceViewHolder) holder).contentView.setBackgroundColor(resources.getColor(ColorIds.gray_f0));

                // The first unselected row gets a gray shape with its top-right corner rounded;
                // other rows get ColorIds.gray_f0 passed as a background resource.
                if (position == 0) {
                    ((DeviceViewHolder) holder).contentView.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_up);//首项圆角
                }else {
                    ((DeviceViewHolder) holder).contentView.setBackgroundResource(ColorIds.gray_f0);

                }

                // The row just above the selection rounds its bottom-right corner, or both right
                // corners if it is also row 0. For example, selectedPosition 2 gives row 1 the
                // bottom corner, and selectedPosition 1 gives row 0 both corners. These calls run
                // after the previous step, so they replace its background.
                if(position!=0&&position==selectedPosition-1){
                    ((DeviceViewHolder) holder).contentView.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_down);//尾项圆角
                }else if(position==0&&position==selectedPosition-1){
                    ((DeviceViewHolder) holder).contentView.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_down_up);//尾项圆角+首项圆角
                }
                // The row just below the selection rounds its top-right corner; with
                // selectedPosition 2, row 3 gets the same shape as row 0.
                if(position<devices.size()&&position==selectedPosition+1){
                    ((DeviceViewHolder) holder).contentView.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_up);
                }
            }


            // The name text and click listener are set for every row, selected or not, and the
            // listener captures the position of this bind.
            MyDeviceRes.MyDeviceDetails1 details1=devices.get(position);
            ((DeviceViewHolder) holder).nameView.setText(details1.getTypeName());
            ((DeviceViewHolder) holder).contentView.setOnClickListener(new SelectionClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 111 is inflated here; any other type returns null.
        if (viewType == 111) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_my_device1, parent, false);
            return new DeviceViewHolder(itemView);
        }
        return null;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    //item
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private final View contentView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameView =  itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.ll_content);
        }
    }
}
