/*
 * Lists hospital news items (DocNews) with title, date, tag and cover image, and can end the list
 * with a tap-to-load-more footer. getItemCount and getItemViewType must agree: with the footer
 * switched on, at most six news rows are shown, and the footer follows them only when there are
 * six or more items. onCreateViewHolder turns view type 111 into a news row and 112 into the
 * footer, and onBindViewHolder fills each according to its holder class. Row taps get an
 * IndexedClickListener built from this adapter and the row position, and footer taps get a
 * SimpleClickListener built from this adapter.
 */
package app.guidance.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.common.base.util.date.DateUtil;
import app.image.ImageLoader2;
import dranodor.net.res.home.DocNews;

public class HosNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    /**
     * The constructor replaces this with the caller's list without copying it, so edits to that
     * list show here after a notify call.
     */
    private List<DocNews> newsList = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean loadMoreEnabled = false;
    private Activity activity;
    OnItemActionListener itemListener;

    public HosNewsAdapter(List<DocNews> docNews, Resources resources, Activity activity) {
        this.newsList = docNews;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // Worked example with the footer on: 10 items give 7 positions (six news rows plus the
        // footer at position 6), while 4 items give 4 positions and no footer.
        if (loadMoreEnabled) {
            // At most six items plus a load-more footer
            int size = newsList.size();
            if (size >= 6) {
                return 7;
            }
            return size;
        }
        return this.newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (loadMoreEnabled) {
            // Positions 0 to 5 are news rows, and position 6, the only other position getItemCount
            // allows, is the footer.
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
        if (holder instanceof NewsViewHolder) {
            DocNews docNews = newsList.get(position);
            ((NewsViewHolder) holder).titleView.setText(docNews.title);
            // createTime is rendered in yyyy/MM/dd form for the source line.
            String time = DateUtil.format(docNews.createTime, "yyyy/MM/dd");
            ((NewsViewHolder) holder).sourceView.setText("" + time);
            ((NewsViewHolder) holder).tagView.setText("" + docNews.tagName);
            // The cover image is loaded into the row's picture view, with the launcher drawable
            // passed alongside it.
            ImageLoader2.loadImage(activity, docNews.titleCoverImg, DrawableIds.ic_launcher,
                    ((NewsViewHolder) holder).picView);
            ((NewsViewHolder) holder).clickView.setOnClickListener(new IndexedClickListener(this, position));
        }
        else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadView = (LoadMoreViewHolder) holder;
            // The footer is always bound in its idle state, with the progress view hidden but
            // still taking space (INVISIBLE) and the text 点击加载更多... (tap to load more).
            loadView.progressView.setVisibility(View.INVISIBLE);
            loadView.loadMoreText.setText("点击加载更多...");
            // A new listener is attached on every bind, which replaces any listener a recycled
            // footer had before.
            loadView.loadMoreView.setOnClickListener(new SimpleClickListener(this));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 111 or 112, so this adapter's own types never reach the
        // null at the end.
        if (viewType == 111) {
            // The view is inflated without a parent; RecyclerView attaches the row itself.
            View view = View.inflate(activity, R.layout.item_hos_news, null);
            return new NewsViewHolder(view);
        } else if (viewType == 112) {
            View view = View.inflate(activity, R.layout.item_load_more_bottom, null);
            return new LoadMoreViewHolder(view);
        } 
        return null;
    }

    /**
     * Turning the footer on or off changes both the item count and the type of position 6, so the
     * whole list is refreshed.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        this.loadMoreEnabled = showLoadMore;
        notifyDataSetChanged();
    }

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemActionListener {
        void onLoadMore();
        void onItemClick(int position);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        private final TextView tagView;
        private TextView titleView;
        private TextView sourceView;
        private final ImageView picView;
        /**
         * Row taps are taken by this child view rather than by the row root.
         */
        private final View clickView;

        public NewsViewHolder(View inflate) {
            super(inflate);
            titleView = (TextView) inflate.findViewById(ViewIds.tv_title);
            tagView = (TextView) inflate.findViewById(ViewIds.tv_tag);
            clickView = inflate.findViewById(ViewIds.rv_view);
            sourceView = (TextView) inflate.findViewById(ViewIds.tv_source);
            picView = (ImageView) inflate.findViewById(ViewIds.iv_pic);
        }
    }
    
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView loadMoreText;
        private final View progressView;
        private final View loadMoreView;

        public LoadMoreViewHolder(View inflate) {
            super(inflate);
            loadMoreText = (TextView) inflate.findViewById(ViewIds.tv_bottom);
            progressView = inflate.findViewById(ViewIds.iv_loading);
            loadMoreView = inflate.findViewById(ViewIds.rv_all_data);
        }
    }
}
