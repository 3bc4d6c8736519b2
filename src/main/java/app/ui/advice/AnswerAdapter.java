/*
 * Lists the replies to an advice submission (AdviceListRes.AdviceAnswerDetails), each showing its
 * formatted creation time and its content. View type 111 becomes a reply row and 112 a load-more
 * footer. While loadMoreEnabled is true, getItemCount caps the list at six rows and adds the
 * footer at position 6 once there are six or more items. Footer taps go to MoreClickListener,
 * which calls listener.onLoadMore only when listener is non-null.
 */
package app.ui.advice;

import android.app.Activity;
import android.content.res.Resources;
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

public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    /**
     * MoreClickListener reads this from the same package, and while it is null, footer taps do
     * nothing.
     */
    AnswerActionListener listener;
    private List<AdviceListRes.AdviceAnswerDetails> answerList = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean loadMoreEnabled = false;
    private Activity activity;

    public AnswerAdapter(List<AdviceListRes.AdviceAnswerDetails> list, Resources resources, Activity activity) {
        // The caller's list is kept by reference, so later edits to it show after a notify call.
        this.answerList = list;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (loadMoreEnabled) {
            // At most six items plus a load-more footer
            int size = answerList.size();
            // Example with the footer on: 9 replies give 7 positions, while 2 replies give 2
            // positions and no footer.
            if (size >= 6) {
                return 7;
            }
            return size;
        }
        return this.answerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (loadMoreEnabled) {
            // This must match getItemCount, so only position 6 can be the footer.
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
        if (holder instanceof AnswerViewHolder) {
            AdviceListRes.AdviceAnswerDetails answer = answerList.get(position);
            AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
            // Only the time and the content are bound; reply rows get no status text and no click
            // listener.
            viewHolder.timeView.setText(AppHelper.formatDateTimeSeconds(answer.createTime));
            viewHolder.contentView.setText(answer.content);
        }
        else if (holder instanceof AnswerLoadMoreViewHolder) {
            AnswerLoadMoreViewHolder loadView = (AnswerLoadMoreViewHolder) holder;
            // The footer is always bound idle, with the progress view invisible and the
            // tap-to-load-more text.
            loadView.progressView.setVisibility(View.INVISIBLE);
            loadView.loadMoreText.setText("点击加载更多...");
            loadView.loadMoreView.setOnClickListener(new MoreClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 111 and 112 are the only types getItemViewType returns, so the final null is not reached
        // by them.
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_advice_answer, null);
            return new AnswerViewHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(activity, R.layout.item_load_more_bottom, null);
            return new AnswerLoadMoreViewHolder(view);
        }
        return null;
    }

    /**
     * There is only a footer callback, because reply rows take no taps.
     */
    public interface AnswerActionListener {
        void onLoadMore();
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView contentView;
        private final View container;

        public AnswerViewHolder(View inflate) {
            super(inflate);
            timeView = (TextView) inflate.findViewById(ViewIds.tv_time);
            container = inflate.findViewById(ViewIds.rv_view);
            contentView = (TextView) inflate.findViewById(ViewIds.tv_content);
        }
    }
    
    public static class AnswerLoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView loadMoreText;
        private final View progressView;
        private final View loadMoreView;

        public AnswerLoadMoreViewHolder(View inflate) {
            super(inflate);
            loadMoreText = (TextView) inflate.findViewById(ViewIds.tv_bottom);
            progressView = inflate.findViewById(ViewIds.iv_loading);
            loadMoreView = inflate.findViewById(ViewIds.rv_all_data);
        }
    }

}
