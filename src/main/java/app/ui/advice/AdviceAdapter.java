/*
 * Lists a user's advice submissions (AdviceListRes.AdviceDetails), each showing its time with
 * dictValue, its content and its reply status. While loadMoreEnabled is true, getItemCount and
 * getItemViewType cap the list at six rows, with a footer at position 6 once there are six or more
 * items. View type 111 becomes a submission row and 112 the footer. A tap on a row's answer view
 * reaches listener.onAnswerClick through PositionClickListener, and a footer tap reaches
 * listener.onLoadMore through ReplyClickListener. Both check listener for null, so taps do nothing
 * before setListener is called.
 */
package app.ui.advice;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.advice.AdviceListRes;

public class AdviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    /**
     * Package-private so that PositionClickListener and ReplyClickListener can read it; it stays
     * null until setListener is called.
     */
    AdviceActionListener listener;
    private List<AdviceListRes.AdviceDetails> adviceList = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean loadMoreEnabled = false;
    private Activity activity;

    public AdviceAdapter(List<AdviceListRes.AdviceDetails> list, Resources resources, Activity activity) {
        // The caller's list is kept by reference, not copied, so later edits to it show after a
        // notify call.
        this.adviceList = list;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (loadMoreEnabled) {
            // At most six items plus a load-more footer
            int size = adviceList.size();
            // Example with loadMoreEnabled on: 8 items give 7 positions (six submissions plus the
            // footer), while 3 items give 3 positions and no footer.
            if (size >= 6) {
                return 7;
            }
            return size;
        }
        return this.adviceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (loadMoreEnabled) {
            // Positions 0 to 5 are submission rows, and position 6, the highest position
            // getItemCount allows, is the footer.
            if (position <= 5) {
                return 111;
            } else{
                return 112;
            }
        }
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdviceViewHolder) {
            AdviceListRes.AdviceDetails advice = adviceList.get(position);
            AdviceViewHolder viewHolder = (AdviceViewHolder) holder;
            // The formatted time and dictValue are joined on one line with four spaces between
            // them.
            viewHolder.timeView.setText(AppHelper.formatDateTimeSeconds(advice.createTime) + "    " + advice.dictValue);
            viewHolder.contentView.setText(advice.content);
            // Only status "1" counts as replied; it shows 已回复 and the answer view. Any other
            // value, null included, shows 待回复 and removes the answer view with GONE. Both branches
            // set the text and the visibility, so a recycled row never keeps an earlier row's
            // state.
            if(TextUtils.equals("1",advice.status)){
                viewHolder.typeView.setText("已回复");
                viewHolder.answerView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.typeView.setText("待回复");
                viewHolder.answerView.setVisibility(View.GONE);
            }
            // The click listener holds the position bound here, and it is attached even when the
            // answer view is gone.
            viewHolder.answerView.setOnClickListener(new PositionClickListener(this, position));
        }
        else if (holder instanceof AdviceLoadMoreViewHolder) {
            AdviceLoadMoreViewHolder loadView = (AdviceLoadMoreViewHolder) holder;
            // The footer is bound in its idle state, with the progress view hidden but still
            // reserving space and the text reading tap to load more.
            loadView.progressView.setVisibility(View.INVISIBLE);
            loadView.loadMoreText.setText("点击加载更多...");
            loadView.loadMoreView.setOnClickListener(new ReplyClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 111 or 112, so the trailing null is not reached by this
        // adapter's own types.
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_advice, null);
            return new AdviceViewHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(activity, R.layout.item_load_more_bottom, null);
            return new AdviceLoadMoreViewHolder(view);
        }
        return null;
    }

    /**
     * Row and footer taps have no effect until a listener is set here.
     */
    public void setListener(AdviceActionListener itemListener) {
        this.listener = itemListener;
    }

    public interface AdviceActionListener {
        void onLoadMore();
        void onAnswerClick(int position);
    }

    public static class AdviceViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView typeView;
        private TextView contentView;
        private final TextView answerView;
        private final View answerContainer;

        public AdviceViewHolder(View inflate) {
            super(inflate);
            timeView = (TextView) inflate.findViewById(ViewIds.tv_time);
            answerContainer = inflate.findViewById(ViewIds.rv_view);
            typeView = (TextView) inflate.findViewById(ViewIds.tv_type);
            contentView = (TextView) inflate.findViewById(ViewIds.tv_content);
            answerView = (TextView) inflate.findViewById(ViewIds.tv_answer);
        }
    }
    
    public static class AdviceLoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView loadMoreText;
        private final View progressView;
        private final View loadMoreView;

        public AdviceLoadMoreViewHolder(View inflate) {
            super(inflate);
            loadMoreText = (TextView) inflate.findViewById(ViewIds.tv_bottom);
            progressView = inflate.findViewById(ViewIds.iv_loading);
            loadMoreView = inflate.findViewById(ViewIds.rv_all_data);
        }
    }

}
