/*
 * Binds registration orders into list rows and keeps their state in step with payment and
 * cancellation. createView reuses a row's holder and hides every action control. It then hands the
 * row to one of two binders, chosen by isOrderDayType, which turn the order status into visible
 * buttons and status text. Button clicks reach onItemMoved and go to the listener set by
 * setListener as numeric action codes. startCountdown drives a one-second tick that lowers the
 * remaining pay time of pending-payment orders and redraws the list; updateOrderState and
 * markOrderPaid change one order in place and redraw.
 */
package app.order2;

import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;

import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import mhos.net.res.registered.GhBespeakList;

/**
 * 预约挂号订单列表 适配器
 */
public class OrderListAdapter extends SimpleListAdapter<GhBespeakList> {

    /**
     * One handler per adapter, built with the no-argument Handler constructor, so its ticks run on
     * the looper of the thread that created the adapter.
     */
    private CountdownHandler countdownHandler = new CountdownHandler();

    /** 更新状态 */
    public void updateOrderState(String orderId){
        // Marks the first order whose id matches as state 4 and stops searching. orderId must not
        // be null because equals is called on it, and the list is redrawn even when nothing
        // matches.
        boolean found= false;
        for(int i=0,len=items.size();i<len;i++){
            GhBespeakList bespeakList = items.get(i);
            if(orderId.equals(bespeakList.id)){
                bespeakList.orderState = "4";
                found=true;
            }
            if(found){
                break;
            }
        }
        notifyDataSetChanged();
    }

    /** 开始倒数 */
    public void startCountdown(){
        countdownHandler.schedule();
    }

    /** 支付倒数计时 */
    class CountdownHandler extends Handler{
        /**
         * True while a tick is queued. schedule checks it so that repeated startCountdown calls
         * never queue more than one tick at a time, and handleMessage clears it before deciding
         * whether to queue the next.
         */
        boolean scheduled;
        public void schedule(){
            if(scheduled)
                return;
            scheduled = true;
            // Posts message 1 one second later; handleMessage does not inspect the message code.
            sendEmptyMessageDelayed(1,1000);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            boolean found=false;
            boolean again = false;
            // Each pending-payment order (status 0) loses one second, so a getTime of 90 is
            // written back as remainTime "89". An order reaching 0 still has its value written,
            // but it no longer asks for another tick.
            for(int i=0;i<items.size();i++){
                GhBespeakList item = items.get(i);
                if(item.getOrderStatus() == 0){// 待付款
                    int remain = item.getTime()-1;
                    if(remain>0){
                        again=true;
                    }
                    item.remainTime = String.valueOf(remain);
                    found = true;
                }
            }

            // Redraws only when at least one pending order was updated on this tick.
            if(found) {
                notifyDataSetChanged();
            }

            // 继续倒数
            scheduled=false;
            // Ticking goes on while at least one order still had time left after the decrement.
            // When all orders reach 0, it stops until startCountdown is called again.
            if(again)
                schedule();
        }
    }

    /** 标记付款成功 */
    public void markOrderPaid(String orderId,String coupon,double money){
        // Uses the same first-match lookup as updateOrderState. The match becomes state 1 with pay
        // state 2 and remaining time "0", and it stores the coupon number and the amount as text,
        // so 5.0 becomes "5.0".
        boolean found= false;
        for(int i=0,len=items.size();i<len;i++){
            GhBespeakList bespeakList = items.get(i);
            if(orderId.equals(bespeakList.id)){
                bespeakList.orderState = "1";
                found=true;
                bespeakList.remainTime = "0";
                bespeakList.paystate="2";
                bespeakList.couponmoney=String.valueOf(money);
                bespeakList.couponnumber=coupon;
            }
            if(found){
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {

        View view;
        OrderViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder is stored in the tag once, while
        // a reused row gets its holder back from the tag.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pat_order, null);
            holder = new OrderViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (OrderViewHolder) view.getTag();
        }

        GhBespeakList item = items.get(position);
        holder.time.setText(item.getAMPM()); // 就诊时间

        // 第一条
        String docName = item.docname;
        // A missing doctor name shows the fallback label and a null department shows as empty, so
        // the line reads department, four spaces, then doctor.
        if (TextUtils.isEmpty(docName)) {
            docName = "普通号";
        }
        String msg = item.deptname==null?"":item.deptname;
        msg += "    " + docName;
        holder.message.setText(msg);
        // 第二条
        holder.hospital.setText(item.getHospitalname());
        // 第三条
        holder.patient.setText(item.patname);
        // 第四条
        holder.price.setText(SpanUtil.format(item.regfee));// 显示费用

        // 恢复初始
        holder.payTime.setVisibility(View.GONE);
        // Every action control is hidden first because a recycled row may still show buttons from
        // the order it held before; the binders then show only what the current status needs.
        holder.payButton.setVisibility(View.GONE);
        holder.againButton.setVisibility(View.GONE);
        holder.getButton.setVisibility(View.GONE);
        holder.phoneButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.typeLayout.setVisibility(View.GONE);

        // Same-day orders mostly get the contact-doctor action, while other orders get cancel,
        // rebook or contact depending on status.
        if (item.isOrderDayType()) {
            bindDayOrderButtons(holder, item, position);
        } else {
            bindOrderButtons(holder, item, position);
        }
        return view;
    }

    //region 处理订单状态和按钮操作
    /**
     * 绑定常规 就诊按钮和 订单状态
     */
    private void bindOrderButtons(OrderViewHolder holder, GhBespeakList item, int position) {
        // A pending order with zero pay time left is treated as status 7, which offers rebooking
        // instead of payment. Statuses missing from the switch show no action button, and each
        // click listener carries the row position.
        int orderStatus = item.getOrderStatus();
        int payTime = item.getTime();

        // 待付款但剩余时间为0时按状态7处理
        if (orderStatus == 0 && payTime == 0)
            orderStatus = 7;

        // The referral badge is hidden here and shown again only for statuses 1 to 3 when referral
        // is "1".
        holder.referralText.setVisibility(View.GONE);
        switch (orderStatus) {
            // Only status 0 shows the pay button and the countdown; showPayCountdown reveals
            // payTime, which createView hid.
            case 0:
                holder.payButton.setVisibility(View.VISIBLE);// 去支付
                holder.payButton.setOnClickListener(new PositionClickListener(position));
                // 显示待支付
                showPayCountdown(holder, payTime);
                break;
            case 1:
                holder.cancelButton.setVisibility(View.VISIBLE);// 取消预约
                holder.cancelButton.setOnClickListener(new PositionClickListener(position));
                // 显示待转诊
                holder.referralText.setVisibility("1".equals(item.referral) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                holder.againButton.setVisibility(View.VISIBLE);// 重新预约
                holder.againButton.setOnClickListener(new PositionClickListener(position));
                // 显示待转诊
                holder.referralText.setVisibility("1".equals(item.referral) ? View.VISIBLE : View.GONE);
                break;
            case 3:
                holder.againButton.setVisibility(View.VISIBLE);// 重新预约
                holder.againButton.setOnClickListener(new PositionClickListener(position));
                // 显示待转诊
                holder.referralText.setVisibility("1".equals(item.referral) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                holder.againButton.setVisibility(View.VISIBLE);// 重新预约
                holder.againButton.setOnClickListener(new PositionClickListener(position));
                break;
            case 5:
            case 6:
                holder.phoneButton.setVisibility(View.VISIBLE);// 联系医生
                holder.phoneButton.setOnClickListener(new PositionClickListener(position));
                break;
            case 7:
            case 8:
                String state = item.changeState;
                holder.againButton.setVisibility(View.VISIBLE);// 重新预约
                holder.againButton.setOnClickListener(new PositionClickListener(position));
                break;
            case 12:
                holder.againButton.setVisibility(View.VISIBLE);// 重新预约
                holder.againButton.setOnClickListener(new PositionClickListener(position));
                break;

        }
        // The status text comes straight from changeState whatever the numeric status is, and the
        // action area is shown once the switch has run.
        String changeState = item.changeState;
        holder.state.setText(changeState);
        holder.typeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定 当日就诊 按钮 和 订单状态
     */
    private void bindDayOrderButtons(OrderViewHolder holder, GhBespeakList item, int position) {
        // Uses the same zero-time rule as bindOrderButtons, but here status 7 still maps to
        // contact doctor, so an unpaid same-day order with no time left offers no payment.
        int orderStatus = item.getOrderStatus();
        int payTime = item.getTime();

        // 待付款但剩余时间为0时按状态7处理
        if (orderStatus == 0 && payTime == 0)
            orderStatus = 7;

        holder.referralText.setVisibility(View.GONE);
        switch (orderStatus) {
            case 0:// 待付款
                holder.payButton.setVisibility(View.VISIBLE);// 去支付
                holder.payButton.setOnClickListener(new PositionClickListener(position));
                showPayCountdown(holder, payTime);
                break;
            // Status 1 is the only case showing two actions: contact and cancel.
            case 1:
                holder.phoneButton.setVisibility(View.VISIBLE);// 联系医生
                holder.phoneButton.setOnClickListener(new PositionClickListener(position));
                // 显示待转诊
                holder.referralText.setVisibility("1".equals(item.referral) ? View.VISIBLE : View.GONE);

                holder.cancelButton.setVisibility(View.VISIBLE);// 取消预约
                holder.cancelButton.setOnClickListener(new PositionClickListener(position));
                break;
            case 2:
                holder.phoneButton.setVisibility(View.VISIBLE);// 联系医生
                holder.phoneButton.setOnClickListener(new PositionClickListener(position));
                // 显示待转诊
                holder.referralText.setVisibility("1".equals(item.referral) ? View.VISIBLE : View.GONE);
                break;
            case 3:
                holder.phoneButton.setVisibility(View.VISIBLE);// 联系医生
                holder.phoneButton.setOnClickListener(new PositionClickListener(position));
                // 显示待转诊
                holder.referralText.setVisibility("1".equals(item.referral) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                holder.phoneButton.setVisibility(View.VISIBLE);// 联系医生
                holder.phoneButton.setOnClickListener(new PositionClickListener(position));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                holder.phoneButton.setVisibility(View.VISIBLE);// 联系医生
                holder.phoneButton.setOnClickListener(new PositionClickListener(position));
                break;
            case 12:
                holder.phoneButton.setVisibility(View.VISIBLE);// 联系医生
                holder.phoneButton.setOnClickListener(new PositionClickListener(position));
                break;
        }
        String changeState = item.changeState;
        holder.state.setText(changeState);
        holder.typeLayout.setVisibility(View.VISIBLE);
    }

    /** 显示支付倒数 */
    private void showPayCountdown(OrderViewHolder holder, int payTime) {
        // Splits seconds into minutes and seconds, clamps negatives to 0, and pads seconds but not
        // minutes. 125 gives 2:05 and 600 gives 10:00. -5 gives 0:00, because Java division
        // truncates toward zero to 0 and the remainder -5 is clamped.
        int minute = payTime / 60;
        int second = payTime % 60;
        if (minute < 0) // 简单校验
            minute = 0;
        if (second < 0) // 简单校验
            second = 0;

        String remainTime = minute + ":" + second;
        if(second<10){
            remainTime = minute + ":0" + second;
        }

        // Each colour pairs with the text at the same index, so the time is the middle segment,
        // coloured differently from the two phrases around it.
        Spanned text = SpanUtil.getColorSpanned(new String[]{"#333333", "#FCCC35", "#333333"},
                new String[]{"请在", remainTime, "内完成支付"});

        holder.payTime.setText(text);
        holder.payTime.setVisibility(View.VISIBLE);
    }
    //endregion

    @Override
    protected void onItemMoved(int position, int itemId) {
        // Maps the id of the clicked view to an action code for the listener: cancel 1, rebook 2,
        // pay 3 and contact 5; other ids are ignored. setListener must have been called before a
        // matching click, since actionListener is used without a null check.
        GhBespeakList orderList = items.get(position);

        if (itemId == R.id.order_type_cancel_tv) {
            actionListener.onAction(1,orderList);
        } else if (itemId == R.id.order_type_again_tv) {
            actionListener.onAction(2, orderList);
        } else if (itemId == R.id.order_type_pay_tv) {
            actionListener.onAction(3,orderList);
        } else if (itemId == R.id.order_type_phone_tv) {
            actionListener.onAction(5,orderList);
        }

    }

    /**
     * Receives an action code from onItemMoved together with the order of the clicked row.
     */
    public interface OrderActionListener {
        void onAction(int what,GhBespeakList orderList);
    }

    private OrderActionListener actionListener;

    public void setListener(OrderActionListener listener) {
        this.actionListener = listener;
    }

    class OrderViewHolder
    {
        TextView time;// 时间
        TextView state;// 状态
        TextView message;// 消息
        TextView hospital;// 机构
        TextView patient;// 姓名
        TextView payTime;// 待支付时间
        TextView payButton;// 去支付
        TextView phoneButton;// 联系医生
        TextView cancelButton;// 取消预约
        TextView getButton;// 领取结果
        TextView againButton;// 重新预约
        TextView price;// 订单费用
        TextView referralText;// 待转诊标识
        RelativeLayout typeLayout;

        /**
         * Looks up each row view once per inflated row, so binding a recycled row does not search
         * the layout again.
         */
        OrderViewHolder(View view) {
            time = view.findViewById(R.id.order_time_tv);
            state = view.findViewById(R.id.order_state_tv);
            message = view.findViewById(R.id.order_msg_tv);
            hospital = view.findViewById(R.id.order_hos_tv);
            patient = view.findViewById(R.id.order_pat_tv);
            typeLayout = view.findViewById(R.id.order_type_rl);
            payTime = view.findViewById(R.id.order_pay_time_tv);
            cancelButton = view.findViewById(R.id.order_type_cancel_tv);
            getButton = view.findViewById(R.id.order_type_get_tv);
            payButton = view.findViewById(R.id.order_type_pay_tv);
            againButton = view.findViewById(R.id.order_type_again_tv);
            price = view.findViewById(R.id.order_price_tv);
            phoneButton = view.findViewById(R.id.order_type_phone_tv);
            referralText = view.findViewById(R.id.order_referral_tv);
        }
    }

}
