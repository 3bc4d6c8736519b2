/*
 * Binds MyDeviceDetails3 entries into rows with a name text and a bind button whose label follows
 * each device's bindFlag. Each bind attaches a DeviceNameClickListener and a
 * DeviceBindClickListener, which pass the position and device to the DeviceItemListener given
 * through setListener. Every row uses the single item_view type.
 */
package app.health.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes.MyDeviceDetails3;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so the two device click listeners can fetch the device at a position.
     */
    ArrayList<MyDeviceDetails3> devices = new ArrayList<>();
    DeviceItemListener listener;
    private int selectedPosition = -1;
    public boolean expanded = false;
    private Context context;
    Resources resources;

    public DeviceAdapter(ArrayList<MyDeviceDetails3> devices, Resources resources, Context context) {
        this.devices = devices;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemViewType(int position) {
        return item_view;
    }

    private final int item_view = 111;

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DeviceViewHolder) {
            MyDeviceDetails3 device = devices.get(position);
            // A null or empty name sets empty text, so a recycled row never keeps another device's
            // name.
            String name = device.getSpecificationName();
            if (TextUtils.isEmpty(name)) {
                ((DeviceViewHolder) holder).nameView.setText("");
            } else {
                ((DeviceViewHolder) holder).nameView.setText(name);
            }
            // bindFlag false picks the first label and true the second; both branches set text, so
            // recycled rows always get the right one.
            if (!device.bindFlag) {
                ((DeviceViewHolder) holder).bindView.setText("绑定");
            } else {
                ((DeviceViewHolder) holder).bindView.setText("解绑");
            }

            ((DeviceViewHolder) holder).nameView.setOnClickListener(new DeviceNameClickListener(this, position));
            ((DeviceViewHolder) holder).bindView.setOnClickListener(new DeviceBindClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == item_view) {
            // Inflating with the parent and false gives the item layout params from the
            // RecyclerView without adding the view, which RecyclerView attaches itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_device_third, parent, false);
            return new DeviceViewHolder(view);
        }
        return null;
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private final TextView bindView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            bindView = (TextView) itemView.findViewById(R.id.tv_bind);

        }
    }

    public void setListener(DeviceItemListener listener) {
        this.listener = listener;
    }

    /**
     * onNameClick receives the device typed as Object; onBindClick receives it typed.
     */
    public interface DeviceItemListener {
        void onNameClick(int position, Object obj);

        void onBindClick(int position, MyDeviceDetails3 device);

    }
}
