/*
 * Lists reward records in the item_nurse_repay layout, showing each getChangeMoney value after a
 * currency sign next to a fixed reward label. The status view is set INVISIBLE on every bind. A
 * RepayClickListener is still attached to it per row, reporting the position to the
 * RewardItemListener given through setListener.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.RewardOrderRes;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


     /**
      * The caller's list, held by reference; getItemCount reads it directly.
      */
     private ArrayList<RewardOrderRes> orders = new ArrayList<>();
     private Activity activity;
     private int selectedPosition = RecyclerView.NO_POSITION;
     Resources resources;
     /**
      * Package-visible for RepayClickListener, which reads it at click time and skips the call
      * while it is null.
      */
     RewardItemListener clickListener;


    public RewardAdapter(ArrayList<RewardOrderRes> orders, Resources resources, Activity a) {
        this.orders = orders;
        this.activity = a;
        this.resources = resources;


    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardViewHolder) {

            RewardOrderRes data = orders.get(position);
            ((RewardViewHolder) holder).moneyView.setText("￥" + data.getChangeMoney());
            ((RewardViewHolder) holder).reasonView.setText("打赏");
            ((RewardViewHolder) holder).statusView.setVisibility(View.INVISIBLE);
            ((RewardViewHolder) holder).statusView.setOnClickListener(new RepayClickListener(this, position));

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == 111) {
            // Uses the same layout as RepayOrderAdapter, so the holder looks up the same three
            // view IDs.
            View v = View.inflate(activity, R.layout.item_nurse_repay, null);
            holder = new RewardViewHolder(v);
        }


        return holder;
    }

    public void setListener(RewardAdapter.RewardItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public interface RewardItemListener {
        void onRewardClick(int position);
    }

    public static class RewardViewHolder extends RecyclerView.ViewHolder {

        private TextView statusView;
        private TextView reasonView;
        private TextView moneyView;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(ViewIds.tv_money);
            statusView = itemView.findViewById(ViewIds.tv_status);
            reasonView = itemView.findViewById(ViewIds.tv_reason);

        }
    }


}
