/*
 * Lists express delivery addresses and keeps the backing items list in step with add, update,
 * delete and set-default actions. createView binds each row and attaches position-carrying click
 * listeners to its edit, delete and default controls, plus the whole row once edit mode is on.
 * onItemMoved turns the clicked view id into an action code for OnAddressActionListener. The
 * mutators change items in place, matching by id, and call notifyDataSetChanged so the list
 * redraws.
 */
package app.express.address2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ToastUtil;
import app.ui.adapter.SimpleListAdapter;
import app.ui.adapter.SimpleListAdapter.PositionClickListener;
import lorrizo.net.res.express.ExpressAddrRes;
import com.lorleren.pat.R;

public class ExpressAddressAdapter extends SimpleListAdapter<ExpressAddrRes> {
    private OnAddressActionListener listener;
    /**
     * Once enableEditMode sets this, nothing here clears it.
     */
    private boolean editMode;

    /**
     * Removes only the first item whose id matches; id must not be null, and an unknown id still
     * redraws with the list unchanged.
     */
    public void removeById(String id) {
        for (int i = 0; i < items.size(); i++) {
            ExpressAddrRes addrRes = items.get(i);
            if (id.equals(addrRes.id)) {
                items.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void enableEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    /**
     * Replaces the first item with the same id in its own slot, keeping the order; the new
     * object's id must not be null.
     */
    public void updateAddress(ExpressAddrRes addrRes) {
        String id = addrRes.id;
        for (int i = 0; i < items.size(); i++) {
            ExpressAddrRes res = items.get(i);
            if (id.equals(res.id)) {
                items.set(i, addrRes);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void addAddress(ExpressAddrRes addrRes) {
        items.add(addrRes);
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        AddressHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_addr, null);
            holder = new AddressHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressHolder) convertView.getTag();
        }
        ExpressAddrRes addrRes = items.get(position);
        holder.nameText.setText(addrRes.name);
        holder.phoneText.setText(addrRes.mobile);
        if (addrRes.isDefault) {
            // Rows that are not default offer the set-default text, which onItemMoved maps to
            // action 2.
            holder.defaultText.setText("默认地址");
            holder.defaultText.setTextColor(Color.parseColor("#11B8A1"));
        } else {
            holder.defaultText.setText("设置为默认地址");
            holder.defaultText.setTextColor(Color.parseColor("#666666"));
        }
        String address = addrRes.areaName + " " + addrRes.address;
        holder.addressText.setText(address);
        holder.defaultText.setSelected(addrRes.isDefault);
        holder.defaultText.setOnClickListener(new PositionClickListener(position));
        holder.editText.setOnClickListener(new PositionClickListener(position));
        holder.deleteText.setOnClickListener(new PositionClickListener(position));
        // The row body only gets a listener in edit mode, so the 111 select action cannot fire
        // before enableEditMode.
        if (editMode) {
            holder.contentView.setOnClickListener(new PositionClickListener(position));
        }
        return convertView;
    }

    /**
     * Walks backwards so items.remove(i) never shifts an index still to be visited. Every other
     * item loses its default flag, and the match has its flag flipped and moves to the front.
     * Example: [A default, B, C] with C's id: i=2 removes C, i=1 leaves B, i=0 clears A, then C
     * becomes default at index 0, giving [C, A, B]. An already-default match is flipped off; an
     * unknown id only clears flags. addressId must not be null.
     */
    public void setDefaultAddress(String addressId) {
        ExpressAddrRes addressRes = null;
        int size = items.size();
        for (int i = size - 1; i >= 0; i--) {
            ExpressAddrRes res = items.get(i);
            String id = res.id;
            if (addressId.equals(id)) {
                items.remove(i);
                addressRes = res;
            } else {
                if (res.isDefault) {
                    res.isDefault = false;
                }
            }
        }
        if (addressRes != null) {
            addressRes.isDefault = !addressRes.isDefault;
            items.add(0, addressRes);
        }
        notifyDataSetChanged();
    }

    /**
     * viewId is the id of the clicked control, and listener must be set before any click.
     * Picking an address that is already default only shows a toast.
     */
    @Override
    protected void onItemMoved(int position, int viewId) {
        // These ids are the ones AddressHolder looks up, so a layout id change must be made in
        // both places.
        if (viewId == R.id.user_addr_update_tv) {
            listener.onAction(1, position);
        } else if (viewId == R.id.user_addr_option_tv) {
            // Code 2 is only sent for a row that is not default yet, so the listener never gets it
            // for the current default.
            ExpressAddrRes addrRes = items.get(position);
            if (addrRes.isDefault) {
                ToastUtil.showToast("已经是默认地址了");
            } else {
                listener.onAction(2, position);
            }
        } else if (viewId == R.id.user_addr_delete_tv) {
            listener.onAction(3, position);
        } else if (viewId == R.id.ll_content) {
            //点击整体布局
            listener.onAction(111, position);
        }
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public interface OnAddressActionListener {
        /**
         * 地址项事件
         * @param id 1 编辑，2 设为默认，3 删除，111 选择
         * @param position 地址下标
         */
        void onAction(int id, int position);
    }

    /**
     * Cached in the convertView tag so a recycled row skips the findViewById lookups.
     */
    class AddressHolder {
        TextView nameText, phoneText, addressText, deleteText, editText, defaultText;
        View contentView;

        AddressHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.user_name_tv);
            phoneText = (TextView) view.findViewById(R.id.user_phone_tv);
            addressText = (TextView) view.findViewById(R.id.user_addr_tv);
            deleteText = (TextView) view.findViewById(R.id.user_addr_delete_tv);
            editText = (TextView) view.findViewById(R.id.user_addr_update_tv);
            defaultText = (TextView) view.findViewById(R.id.user_addr_option_tv);
            contentView = view.findViewById(R.id.ll_content);
        }
    }
}
