/*
 * Shows registration orders in a RecyclerView and picks each row's status label, card colour and
 * visible controls from the state code returned by getOrderSateType. A CountdownHandler ticks
 * every 1000 ms while any unpaid order (state 0) still has time left; each tick lowers remainTime,
 * marks expired orders as cancelled and rebinds every row. updateCallingNumbers and replaceOrder
 * change the shared items list in place and then redraw. Row taps go through OrderClickListener,
 * which either forwards to the OrderActionListener given to setListener or, for the pay button,
 * opens the registration pay screen. Ticking only begins after startCountdown is called.
 */
package app.order.list;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.pay2.RegistrationInfo;
import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;

import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;

public class OrderListAdapter extends ListRecyclerAdapter<GhBespeakList, OrderListAdapter.OrderViewHolder> {
    /**
     * Formatted once, when the adapter is built, with DateUtil.DATE_FORMAT; every bind passes this
     * same string to order.getTime when it builds the appointment time text.
     */
    String today = DateUtil.format(new Date(), DateUtil.DATE_FORMAT);

    /**
     * One handler per adapter. Its scheduled flag keeps at most one tick pending, so extra calls
     * to startCountdown never stack timers.
     */
    private CountdownHandler countdownHandler = new CountdownHandler();

    /**
     * Schedules the first tick. Calling it again while a tick is pending does nothing. Ticks run
     * on the looper of the thread that created the adapter, because the handler uses the
     * no-argument Handler constructor.
     */
    public void startCountdown() {
        countdownHandler.scheduleTick();
    }

    /**
     * Builds a map from call-number id to callingNo, then copies each number into the order whose
     * ddid matches. If two entries share an id, the later one wins. An empty or missing number
     * leaves the order's current callingNo as it is. For example, {id "A": "15"} sets callingNo
     * "15" on the order with ddid "A", and an entry with "" changes nothing. A null list returns
     * before any redraw.
     */
    public void updateCallingNumbers(List<OrderCallNumber> callNumbers) {
        if (callNumbers == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < callNumbers.size(); i++) {
            OrderCallNumber callNumber = callNumbers.get(i);
            map.put(callNumber.id, callNumber.callingNo);
        }
        List<GhBespeakList> orders = items;
        int size = orders.size();
        for (int i = 0; i < size; i++) {
            GhBespeakList order = orders.get(i);
            String callingNo = map.get(order.ddid);
            if (!TextUtils.isEmpty(callingNo)) {
                order.callingNo = callingNo;
            }
        }
        // Runs for any non-null list, even when no order matched.
        notifyDataSetChanged();
    }

    /**
     * Replaces the first item whose orderid equals o.orderid. If nothing matches, the list is
     * unchanged but still redrawn. o.orderid is dereferenced, so it must not be null.
     */
    public void replaceOrder(GhBespeakList o) {
        List<GhBespeakList> orders = items;
        String orderId = o.orderid;
        for (int i = 0; i < orders.size(); i++) {
            GhBespeakList order = orders.get(i);
            if (orderId.equals(order.orderid)) {
                orders.set(i, o);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Drives the unpaid-order countdown on the adapter's items. It reposts itself only while some
     * state-0 order has seconds left.
     */
    class CountdownHandler extends Handler {

        /**
         * True from scheduleTick until the next handleMessage. While true, further scheduleTick
         * calls are ignored.
         */
        boolean scheduled;

        public void scheduleTick() {
            if (scheduled) {
                return;
            }
            scheduled = true;
            // The message code 1 is never inspected; handleMessage treats every message as a tick.
            sendEmptyMessageDelayed(1, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick stores getTimeInt() - 1, not below 0, as remainTime for every state-0
            // order. For example, 3 becomes 2, then 1, then 0, and at 0 ddzt is set to "7".
            List<GhBespeakList> orders = items;
            // exists records whether any state-0 order was updated, which decides the redraw.
            // remains records whether any still has time after this tick, which decides whether
            // ticking goes on.
            boolean exists = false;
            boolean remains = false;
            for (int i = 0; i < orders.size(); i++) {
                GhBespeakList order = orders.get(i);
                int state = order.getOrderSateType();
                if (state == 0) {
                    int s = Math.max(order.getTimeInt() - 1, 0);
                    if (s > 0) {
                        remains = true;
                    }
                    if (s == 0) {
                        //倒计时完成，订单状态自动变为已经取消
                        order.ddzt = "7";
                    }
                    order.remainTime = String.valueOf(s);
                    exists = true;
                }
            }
            if (exists) {
                notifyDataSetChanged();
            }
            // The flag must be cleared before rescheduling. Otherwise scheduleTick would see it
            // still set and return, and the countdown would stop after one tick.
            scheduled = false;
            // Once every state-0 order reaches 0, or none exist, ticking stops. Orders loaded
            // later need another startCountdown call.
            if (remains) {
                //仍有剩余时间不为0者，则继续显示
                scheduleTick();
            }
        }
    }

    /**
     * Set through setListener. OrderClickListener calls it directly, so it should be set before
     * rows can be tapped.
     */
    private OrderActionListener listener;

    @Override
    protected OrderViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, null);
        return new OrderViewHolder(contentView);
    }

    @Override
    protected void bindDataViewHolder(OrderViewHolder holder, int position) {
        GhBespeakList order = items.get(position);
        // Only the first row shows the top divider.
        holder.lineView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Shows "普通号" when ysxm is empty.
        holder.orderTypeText.setText(TextUtils.isEmpty(order.ysxm) ? "普通号" : order.ysxm);
        // The text is getTime(today), two spaces, the sequence number and "号"; yyxh "12" ends the
        // text with "  12号".
        String makeTime = order.getTime(today) + "  " + order.yyxh + "号";
        holder.patMakeTimeText.setText(makeTime);
        holder.orderTimeText.setVisibility(View.GONE);
        holder.orderVideoText.setVisibility(View.GONE);
        holder.payRow.setVisibility(View.GONE);
        holder.orderStateCard.setVisibility(View.GONE);

        // The colour stays light grey for states 1, 4, 5, 7 and 12 and for any state without a
        // case.
        int cardColor = Color.LTGRAY;
        int state = order.getOrderSateType();
        switch (state) {
            // Unpaid: the remaining seconds go through DateUtil.formatSeconds and are shown in
            // yellow between dark "请在" and "内完成支付". The pay row is shown and its button gets a
            // click listener.
            case 0:
                String remainTime = DateUtil.formatSeconds(order.getTimeInt());
                Spanned payTime = SpanUtil.getColorSpanned(
                        new String[]{"#333333", "#FCCC35", "#333333"},
                        new String[]{"请在", remainTime, "内完成支付"}
                );
                holder.payTimeText.setText(payTime);
                holder.payText.setOnClickListener(new OrderClickListener(position));
                holder.payRow.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Booked: the video text is always shown. For a same-day registration the state
                // card stays hidden.
                holder.orderVideoText.setVisibility(View.VISIBLE);
                if (order.isTodayRegistration()) {
                    // 如果是今日挂号则屏蔽申请
                    break;
                }
                holder.orderStateText.setText("待就诊");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.orderStateText.setText("待审核");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                cardColor = 0xFF00A5B1;
                break;
            case 11:
                holder.orderStateText.setText("审核失败");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                cardColor = 0xFF00A5B1;
                break;
            case 2:
            case 3:
                holder.orderStateText.setText("已结束");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                cardColor = 0xFFDE4748;
                break;
            case 4:
                holder.orderStateText.setText("已退号");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.orderStateText.setText("挂号失败");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.orderStateText.setText("已取消");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                break;
            case 12:
                holder.orderStateText.setText("退款成功");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                break;
            case 6:
                //就诊序号
                String callingNo = TextUtils.isEmpty(order.callingNo) ? "---" : order.callingNo;
                holder.orderTimeText.setText("已叫到" + callingNo + "号");
                holder.orderTimeText.setVisibility(View.VISIBLE);

                holder.orderStateText.setText("待就诊");
                holder.orderStateCard.setVisibility(View.VISIBLE);
                cardColor = 0xFF4A90E2;
                break;
        }
        // Set on every bind, even when the card is hidden, so a recycled card never keeps the
        // previous row's colour.
        holder.orderStateCard.setCardBackgroundColor(cardColor);

        //末尾部分
        holder.patIllText.setText(order.ksmc);
        holder.patNameText.setText("就诊人：" + order.getPatInfo());
        holder.patChargeText.setText("挂号费：" + SpanUtil.format(order.getGhf()));

        // Each of the three views gets its own listener holding the bound position. onClick tells
        // them apart by view id.
        holder.orderCard.setOnClickListener(new OrderClickListener(position));
        holder.orderStateCard.setOnClickListener(new OrderClickListener(position));
        holder.orderVideoText.setOnClickListener(new OrderClickListener(position));
    }


    /**
     * Callbacks for row taps. The host supplies them through setListener.
     */
    public interface OrderActionListener {
        void onOrderClick(GhBespeakList order);

        /**
         * video is true when the video text is tapped and false when the state card is tapped on a
         * state-6 order.
         */
        void onVideoClick(boolean video, GhBespeakList order);

        void onStateClick(GhBespeakList order);
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every row view once, when the holder is created, so binding only sets values.
     */
    class OrderViewHolder extends BaseRecyclerAdapter<OrderListAdapter.OrderViewHolder>.BaseViewHolder {
        View lineView;
        CardView orderCard;
        TextView orderTypeText;
        TextView orderTimeText;
        TextView orderVideoText;
        TextView patIllText;
        TextView patMakeTimeText;
        TextView patNameText;
        TextView patChargeText;
        CardView orderStateCard;
        TextView orderStateText;
        private RelativeLayout payRow;
        private TextView payTimeText;
        private TextView payText;

        public OrderViewHolder(View rootView) {
            super(rootView);
            lineView = rootView.findViewById(IdRes.line_1_view);
            orderCard = rootView.findViewById(IdRes.order_card);
            orderTypeText = rootView.findViewById(IdRes.order_type_tv);
            orderTimeText = rootView.findViewById(IdRes.order_time_tv);
            orderVideoText = rootView.findViewById(IdRes.order_video_tv);
            patIllText = rootView.findViewById(IdRes.pat_ill_tv);
            patMakeTimeText = rootView.findViewById(IdRes.pat_make_time_tv);
            patNameText = rootView.findViewById(IdRes.pat_name_tv);
            patChargeText = rootView.findViewById(IdRes.pat_charge_tv);
            orderStateCard = rootView.findViewById(IdRes.order_state_card);
            orderStateText = rootView.findViewById(IdRes.order_state_tv);

            payRow = rootView.findViewById(IdRes.order_pay_rl);
            payTimeText = rootView.findViewById(IdRes.order_pay_time_tv);
            payText = rootView.findViewById(IdRes.order_pay_tv);
        }
    }

    /**
     * Holds the position given at bind time and reads the order from items only when the view is
     * tapped.
     */
    public class OrderClickListener implements View.OnClickListener {
        int position = -1;

        public OrderClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            GhBespeakList order = items.get(position);
            int id = v.getId();
            if (id == IdRes.order_card) {
                listener.onOrderClick(order);
            } else if (id == IdRes.order_video_tv) {
                listener.onVideoClick(true, order);
            } else if (id == IdRes.order_pay_tv) {
                // Copies the order into a RegistrationInfo for the pay screen. status gets the
                // remaining seconds, fee is ghf parsed by NumberUtil.parseDouble with default 0.0,
                // and count is fixed at 1.
                RegistrationInfo info = new RegistrationInfo();
                info.orderId = order.ddid;
                info.deptCode = order.orderid;
                info.sessionId = order.yyid;
                info.status = order.getTimeInt();
                info.remark = order.regamtStr;
                info.address = order.treatfeeStr;
                info.fee = NumberUtil.parseDouble(order.ghf, 0.0);
                info.count = 1;
                IllPatRes patient = new IllPatRes();
                patient.setOptionKh(order.jzkh);
                info.patientInfo = patient;
                IntentUtil.startActivityWithBundle(MRoomPayRegistrationActivity.class, info);
            } else if (id == IdRes.order_state_card) {
                //订单状态
                int state = order.getOrderSateType();
                // The state card reacts only in state 1, which goes to onStateClick, and state 6,
                // which goes to onVideoClick(false). Taps in any other state do nothing.
                if (state == 1) {
                    listener.onStateClick(order);
                }
                if (state == 6) {
                    listener.onVideoClick(false, order);
                }
            }
        }
    }
}
