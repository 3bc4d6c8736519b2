package app.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranodor.net.res.home.DocNews;
import dranodor.net.res.other.HelpDetailsRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.tools.android.data.format.NumberUtil;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

public class NewsAdapter extends ListRecyclerAdapter<DocNews, NewsAdapter.NewsHolder> {

    @Override
	protected NewsHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, unattached, so the item root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new, parent, false);
		return new NewsHolder(view);
	}
	
	class NewsHolder extends BaseRecyclerAdapter<NewsAdapter.NewsHolder>.BaseViewHolder {
		// 角标
		private TextView tagText;
		// 标题
		private TextView titleText;
		// 来源名称
		private TextView sourceText;
		// 阅读次数
		private TextView readCountText;
		// 分割线
		private View lineView;

		public NewsHolder(View itemView) {
			super(itemView);
			tagText = (TextView) itemView.findViewById(ViewIds.new_tag_tv);
			titleText = (TextView) itemView.findViewById(ViewIds.new_title_tv);
			sourceText = (TextView) itemView.findViewById(ViewIds.new_msg_tv);
			readCountText = (TextView) itemView.findViewById(ViewIds.new_read_tv);
			lineView = itemView.findViewById(ViewIds.line);
		}
	}

	@Override
	protected void bindDataViewHolder(NewsHolder holder, int position) {
		DocNews news = items.get(position);
		holder.titleText.setText(news.title);
		holder.tagText .setText(news.tagName);
		// The tag is shown only when tagName is non-empty. INVISIBLE keeps its space, so the title
		// does not shift between rows.
		int show = TextUtils.isEmpty(news.tagName) ? View.INVISIBLE : View.VISIBLE;
        holder.tagText.setVisibility(show);
		holder.readCountText.setText(news.viewCount+"阅读");
		holder.sourceText.setText(news.getSourceName());
		// The divider is hidden on the last row only. With a single item, no divider shows.
		int visibility = (position == items.size() - 1) ? View.GONE : View.VISIBLE;
        holder.lineView.setVisibility(visibility);
	}

	/**
	 * Every item whose id matches the detail's id gets its viewCount replaced, with 0 passed as
	 * the fallback for NumberUtil.parseInt. helpDetailsRes.id must be non-null. The whole list is
	 * redrawn afterwards.
	 */
	public void updateViewCount(HelpDetailsRes helpDetailsRes) {
        // 更新 新闻 详情 阅读量
        String helpId = helpDetailsRes.id;
        for (int i = 0; i < items.size(); i++) {
            DocNews docNews = items.get(i);
            if (helpId.equals(docNews.id)) {
                docNews.viewCount = NumberUtil.parseInt(helpDetailsRes.viewCount, 0);
            }
        }
        notifyDataSetChanged();
    }

}
