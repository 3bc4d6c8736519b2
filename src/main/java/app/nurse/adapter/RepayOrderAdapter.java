/*
 * Lists order payment entries, each row showing an amount, a reason and a payment status. A pay
 * status of exactly "0" gets a fixed action label and one color on the status and amount; any
 * other status shows getPayStatusText in a second color. Each bind attaches a
 * ForwardClickListener2 carrying the row position to the status view.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.GetOrderDetailsRes;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class RepayOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list, held by reference, so the count and binds follow its current contents.
     */
    private ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> orders = new ArrayList<>();
    private Activity activity;
    private int selectedPosition = RecyclerView.NO_POSITION;
    Resources resources;
    OnRepayClickListener clickListener;

    public RepayOrderAdapter(ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> orders, Resources resources, Activity a) {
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
        if (holder instanceof RepayOrderViewHolder) {

            GetOrderDetailsRes.GetOrderDetails.OrderCatch data = orders.get(position);

            // TextUtils.equals is null-safe, so a null status takes the else branch. Both branches
            // color the status and the amount, so a rebound holder never keeps the previous row's
            // colors.
            if (TextUtils.equals("0", data.getPayStatus())) {
                ((RepayOrderViewHolder) holder).statusView.setTextColor(Color.parseColor("#D68839"));
                ((RepayOrderViewHolder) holder).moneyView.setTextColor(Color.parseColor("#D68839"));
                ((RepayOrderViewHolder) holder).statusView.setText("去支付");
            } else {
                ((RepayOrderViewHolder) holder).statusView.setTextColor(Color.parseColor("#888888"));
                ((RepayOrderViewHolder) holder).moneyView.setTextColor(Color.parseColor("#888888"));
                {
                    ((RepayOrderViewHolder) holder).statusView.setText(data.getPayStatusText());
                }
            }


            {
                ((RepayOrderViewHolder) holder).moneyView.setText("￥" + data.getPayMoneyChange());
            }

            ((RepayOrderViewHolder) holder).reasonView.setText(data.getReason());
            ((RepayOrderViewHolder) holder).statusView.setOnClickListener(new ForwardClickListener2(this, position));

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 111) {
            View v = View.inflate(activity, R.layout.item_nurse_repay, null);
            holder = new RepayOrderViewHolder(v);
        }


        return holder;
    }

    public void setOnRepayClickListener(OnRepayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 111, the one type onCreateViewHolder inflates; any other value would make it
        // return null.
        int type = 111;

        return type;
    }

    public interface OnRepayClickListener {
        void onRepayClick(int position);
    }

    public static class RepayOrderViewHolder extends RecyclerView.ViewHolder {

        private TextView statusView;
        private TextView reasonView;
        private TextView moneyView;

        public RepayOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(ViewIds.tv_money);
            statusView = itemView.findViewById(ViewIds.tv_status);
            reasonView = itemView.findViewById(ViewIds.tv_reason);

        }
    }


}
