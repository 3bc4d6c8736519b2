/*
 * Shows prescription packages in a RecyclerView, each row with recipient and phone in one text
 * view and the address in another. Binding attaches a PackageClickListener holding the row's
 * position to the merge view only. That listener reports just the position to the registered
 * OnPackageClickListener. setSelectPosition stores an index and rebinds every row.
 */
package app.adapter.delivery;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mroom.net.res.drug_person.GetPackageListRes;

import com.lorleren.pat.R;

/**
 * 处方包选择的 RecyclerView 适配器。
 * 绑定时显示收件人、电话、地址。
 */
public class PackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPackageClickListener {
        void onPackageClick(int position);
    }

    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        private TextView addressView;
        private TextView mergeView;

        public PackageViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.addressView = (TextView) view.findViewById(R.id.tv_address);
            this.mergeView = (TextView) view.findViewById(R.id.tv_merge);
        }
    }

    Resources resources;
    private ArrayList<GetPackageListRes.PackageObj> packages = new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Package-private so PackageClickListener can reach it; while it is null, clicks are ignored.
     */
    OnPackageClickListener listener;
    private int selectedPosition = -1;

    public PackageAdapter(ArrayList<GetPackageListRes.PackageObj> list, Resources resources, Context context2, RecyclerView recyclerView2) {
        // Keeps the caller's list object in place of the initial empty one, so the adapter
        // reflects later changes to that list after a notify.
        this.packages = list;
        this.context = context2;
        this.resources = resources;
        this.recyclerView = recyclerView2;
    }

    @Override
    public int getItemCount() {
        return this.packages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PackageViewHolder) {
            GetPackageListRes.PackageObj pkg = this.packages.get(position);
            String name = pkg.shippingName;
            String phone = pkg.shippingMobile;
            String address = pkg.shippingAddress;
            ((PackageViewHolder) holder).nameView.setText("收件人：" + name + "   电话：" + phone);
            ((PackageViewHolder) holder).addressView.setText("地址：" + address);
            ((PackageViewHolder) holder).mergeView.setOnClickListener(new PackageClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 111) {
            View view = View.inflate(this.context, R.layout.item_drug_package, null);
            return new PackageViewHolder(view);
        }
        return null;
    }

    public void setItemClickListener(OnPackageClickListener listener2) {
        this.listener = listener2;
    }

    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every visible row, not only the old and new positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
