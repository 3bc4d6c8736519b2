/*
 * Binds news summary records to list rows and opens the details screen when a row is tapped.
 * createDataViewHolder inflates the row layout, and NewsViewHolder looks up its child views once;
 * bindDataViewHolder then fills them from the record at the given position. Records whose newsType
 * is "URL" show a fixed external-article label as their summary, and all others show their content
 * rendered from HTML.
 */
package information.news.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;

import app.res.ids.DrawableIds;
import com.lorleren.pat.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import app.util.IntentUtil;

import lib.common.base.util.date.DateUtil;

import information.net.res.InformationIntroRes;
import information.ui.activity.InformationDetailsActivity;

/**
 * 资讯
 */
public class NewsAdapter extends ListRecyclerAdapter<InformationIntroRes, NewsAdapter.NewsViewHolder> {

    /**
     * Held from construction and used on each bind as the context for cover image loading.
     */
    private Context context;
    private boolean showThumbnail;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    public void setShowThumbnail(boolean showThumbnail) {
        this.showThumbnail = showThumbnail;
    }

    @Override
    protected NewsViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_information, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        // Reads the id of the tapped record and passes it, with the details title text, to
        // IntentUtil to start InformationDetailsActivity.
        IntentUtil.startActivity(InformationDetailsActivity.class, "资讯详情", items.get(position).id);
    }

    @Override
    protected void bindDataViewHolder(NewsViewHolder viewHolder, final int position) {

        InformationIntroRes news = items.get(position);

        String newsType = news.newsType;

        viewHolder.titleView.setText(news.title);
        String content = news.content;
        // Null content becomes an empty string so the later Html.fromHtml call always receives a
        // string; the "URL" branch does not use it.
        if (content == null) {
            content = "";
        }

        // 根据类型判断文章类型，URL：外链文章
        if ("URL".equals(newsType)) {
            viewHolder.summaryView.setText("[外链文章]");
        } else {
            // The HTML markup is rendered into styled text, so content "<b>Hi</b>" shows as a bold
            // "Hi" rather than the raw tags.
            Spanned text = Html.fromHtml(content);
            viewHolder.summaryView.setText(text);
        }

        // createTime is turned into display text with DateUtil's DATE_FORMAT pattern.
        viewHolder.timeView.setText(DateUtil.format(news.createTime, DateUtil.DATE_FORMAT));
        viewHolder.sourceView.setText(news.sourceName);
        // The cover comes from titleCoverImg, with DrawableIds.default_image passed to the loader
        // alongside it.
        ImageLoader2.loadImage(context, news.titleCoverImg, DrawableIds.default_image, viewHolder.coverView);
        // Hidden on every bind, so a recycled row never keeps the spacer visible.
        viewHolder.spaceView.setVisibility(View.GONE);
    }

    /**
     * Caches the row's child views so binding does not search the layout again for each item.
     */
    class NewsViewHolder extends BaseRecyclerAdapter<NewsViewHolder>.BaseViewHolder {

        private TextView titleView;
        private TextView summaryView;
        private TextView timeView;
        private TextView sourceView;
        private ImageView coverView;
        private View spaceView;

        NewsViewHolder(View itemView) {
            super(itemView);

            coverView = (ImageView) itemView.findViewById(R.id.information_iv);
            titleView = (TextView) itemView.findViewById(R.id.information_title_tv);
            summaryView = (TextView) itemView.findViewById(R.id.information_msg_tv);
            // The source name is bound to the view with the type id, information_type_tv.
            sourceView = (TextView) itemView.findViewById(R.id.information_type_tv);
            timeView = (TextView) itemView.findViewById(R.id.information_time_tv);
            spaceView = itemView.findViewById(R.id.space_view);
        }
    }
}
