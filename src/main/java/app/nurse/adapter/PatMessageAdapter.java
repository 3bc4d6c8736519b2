package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.nurse.PatMessageRes;

/**
 * Message list that adds one footer row while loading, or once noMore is set.
 */
public class PatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	Resources resources;
	private ArrayList<PatMessageRes.PatMessageDetails> messages = new ArrayList<>();
	MessageListener listener;
	private int pageState = 0;
	private boolean loading = false;
	private boolean noMore = false;
	private int currentPage = 0;
	/**
	 * These fields belong to this adapter instance. The most recently bound footer holder sets
	 * them.
	 */
	private TextView loadingText;
	private View loadingView;

	public PatMessageAdapter(ArrayList<PatMessageRes.PatMessageDetails> details,
							 Resources resources, Context context) {
		this.messages = details;
		this.context = context;
		this.resources = resources;
	}

	@Override
	public int getItemCount() {
		// For example, 10 messages give 10 rows normally, and 11 while loading or when noMore is
		// set. The extra row is always the last one.
		if (!loading && !noMore) {
			return messages.size();
		}
		return messages.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// In either state the footer sits at position messages.size() and is type 112. Every row
		// before it is a message row of type 111.
		if (loading) {
			if (position < messages.size()) {
				return 111;
			} else {
				return 112;
			}
		} else if (noMore) {
			if (position < messages.size()) {
				return 111;
			} else {
				return 112;
			}
		}
		return 111;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof MessageViewHolder) {
			//消息列表
			PatMessageRes.PatMessageDetails details = messages.get(position);
			String time = details.getCreateTime();
			// Creation time is shown in "yyyy-MM-dd HH:mm:ss" form.
			String dateTime = AppHelper.formatTimestamp(time, "yyyy-MM-dd HH:mm:ss");
			((MessageViewHolder) holder).timeText.setText(dateTime);
			((MessageViewHolder) holder).titleText.setText(details.getTitle());
			((MessageViewHolder) holder).contentText.setText(details.getPushContent());
			boolean flag = details.isReadFlag();
			// Sets both the label and its colour on every bind, because rows are recycled.
			if (flag) {
				//已读
				((MessageViewHolder) holder).typeText.setText("已读");
				((MessageViewHolder) holder).typeText.setTextColor(Color.parseColor("#888888"));
			} else {
				((MessageViewHolder) holder).typeText.setText("未读");
				((MessageViewHolder) holder).typeText.setTextColor(Color.parseColor("#11B8A1"));
			}
			((MessageViewHolder) holder).contentLayout.setOnClickListener(new MessageItemClickListener(this, position));
		} else if (holder instanceof LoadMoreViewHolder) {
			loadingText = ((LoadMoreViewHolder) holder).loadingText;
			loadingView = ((LoadMoreViewHolder) holder).loadingView;
			// If both loading and noMore are set, the loading state wins.
			if (loading) {
				loadingText.setText("正在加载...");
				loadingView.setVisibility(View.VISIBLE);
				AppHelper.startRotateAnimation(loadingView);
			} else if (noMore) {
				loadingView.clearAnimation();
				loadingView.setVisibility(View.GONE);
				loadingText.setText("没有更多了");
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		RecyclerView.ViewHolder holder = null;
		if (i == 111) {
			View view = View.inflate(context, R.layout.item_pat_message_list, null);
			holder = new MessageViewHolder(view);
		} else if (i == 112) {
			//底部加载更多
			View view = View.inflate(context, R.layout.item_load_more_bottom, null);
			holder = new LoadMoreViewHolder(view);
		}
		return holder;
	}

	public static class MessageViewHolder extends RecyclerView.ViewHolder {
		private TextView timeText;
		private TextView titleText;
		private TextView contentText;
		private TextView typeText;
		private View contentLayout;

		public MessageViewHolder(View view) {
			super(view);
			timeText = (TextView) view.findViewById(ViewIds.tv_time);
			titleText = (TextView) view.findViewById(ViewIds.tv_title);
			contentText = (TextView) view.findViewById(ViewIds.tv_content);
			typeText = (TextView) view.findViewById(ViewIds.tv_type);
			contentLayout = view.findViewById(ViewIds.ll_content);
		}
	}

	public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
		private final TextView loadingText;
		private final View loadingView;

		public LoadMoreViewHolder(View view) {
			super(view);
			loadingText = (TextView) view.findViewById(ViewIds.tv_bottom);
			loadingView = view.findViewById(ViewIds.iv_loading);
		}
	}


	public interface MessageListener {
		void onMessageClicked(int position);
	}

	public void setListener(MessageListener listener) {
		this.listener = listener;
	}

	/**
	 * Ending loading stops the footer animation before the redraw. loadingView stays null until a
	 * footer holder has been created.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
		if (!this.loading && loadingView != null) {
			loadingView.clearAnimation();
		}
		notifyDataSetChanged();
	}
}
