/*
 * Shows a video-consultation waiting queue of OrderVideo entries, marking rows that belong to the
 * given user as selected. findRunningVideo returns the first entry whose video is running.
 * getQueueStatus scans the queue up to the user's entry to build a status summary and scrolls to
 * that entry.
 */
package app.registration.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import modulebase.net.res.pat.UserPat;

import mroom.net.res.order.OrderVideo;

/**
 * 候诊列表
 */
public class WaitingOrderAdapter extends ListRecyclerAdapter<OrderVideo, WaitingOrderAdapter.WaitingViewHolder> {
    /**
     * user.id must be non-null, because equals is called on it in both the bind and the queue
     * scan.
     */
    UserPat user;

    class WaitingViewHolder extends BaseRecyclerAdapter<WaitingOrderAdapter.WaitingViewHolder>.BaseViewHolder {
        TextView noTv, nameTv, stateTv;

        WaitingViewHolder(View itemView) {
            super(itemView);
            noTv = itemView.findViewById(IdRes.waiting_no_tv);
            nameTv = itemView.findViewById(IdRes.waiting_name_tv);
            stateTv = itemView.findViewById(IdRes.waiting_staute_tv);
        }
    }

    public WaitingOrderAdapter(UserPat user) {
        this.user = user;
    }

    @Override
    protected WaitingViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_waiting_item, parent, false);
        return new WaitingViewHolder(view);
    }

    /**
     * Scans in list order and returns the first running entry, or null when none is running.
     */
    public OrderVideo findRunningVideo() {
        for (int i = 0; i < items.size(); i++) {
            OrderVideo order = items.get(i);
            if (order.isVideoRun()) {
                return order;
            }
        }
        return null;
    }

    // 返回[视频中的号序, 排在当前就诊人前面未视频的人数, 排在前面在视频间的人数], 并滚动到当前就诊人
    public String[] getQueueStatus(RecyclerView recyclerView) {
        // Scanning stops at the user's row. Each earlier row overwrites no when it is running,
        // adds to wait when it is not, and separately adds to reg when isVideoRoom is true. For
        // example, [A running, B waiting, user] gives no = A's number and wait = 1. If the user is
        // not found, the whole list is counted and the scroll goes to position 0. If the user's
        // own video is running, no becomes the user's number.
        String no = "--";
        int position = 0, wait = 0, reg = 0;
        for (int i = 0; i < items.size(); i++) {
            OrderVideo orderVideo = items.get(i);
            if (user.id.equals(orderVideo.patId)) {
                position = i;
                if (orderVideo.isVideoRun()) {
                    no = orderVideo.outpatientNo;
                }
                break;
            }
            boolean videoRun = orderVideo.isVideoRun();
            if (videoRun) {
                no = orderVideo.outpatientNo;
            }
            if (!videoRun) {
                wait++;
            }
            if (orderVideo.isVideoRoom()) {
                reg++;
            }
        }
        recyclerView.scrollToPosition(position);
        return new String[]{no, String.valueOf(wait), String.valueOf(reg)};
    }

    @Override
    protected void bindDataViewHolder(WaitingViewHolder itemHolder, int position) {
        OrderVideo order = items.get(position);
        itemHolder.noTv.setText(order.outpatientNo);
        itemHolder.nameTv.setText(order.compatName);
        itemHolder.stateTv.setText(order.getState());
        // Setting the selected state on all three text views lets the row layout's selectors style
        // the current patient's row.
        boolean isCurrentUser = user.id.equals(order.patId);
        itemHolder.noTv.setSelected(isCurrentUser);
        itemHolder.nameTv.setSelected(isCurrentUser);
        itemHolder.stateTv.setSelected(isCurrentUser);
    }

}
