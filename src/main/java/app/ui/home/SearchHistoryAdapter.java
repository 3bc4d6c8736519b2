/*
 * Shows search history strings in item_query_doc_history rows. Each bind attaches a fresh
 * ItemClickListener to the text and a DeleteClickListener to the delete icon, and both carry that
 * row's position. Both call listener directly, so setOnHistoryClickListener must run before any
 * row is tapped. A delete removes the entry and refreshes before the listener hears of it.
 */
package app.ui.home;

import android.content.Context;
import android.view.View;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import ui.adapter.ItemAdapter;

public class SearchHistoryAdapter extends ItemAdapter<String> {

    /**
     * Package-private so that ItemClickListener and DeleteClickListener can call it.
     */
    OnHistoryClickListener listener;


    public SearchHistoryAdapter(Context context) {
        super(context, R.layout.item_query_doc_history);
    }

    @Override
    public void bindItem(ViewHolder holder, String data, int position) {
        // The text is read from getItems() at this position rather than from the data argument.
        holder.setTextAt(ViewIds.doctor_history_tv, getItems().get(position));
        holder.findView(ViewIds.doctor_history_tv)
                .setOnClickListener(new ItemClickListener(this, position));
        holder.findView(ViewIds.del_history_iv)
                .setOnClickListener(new DeleteClickListener(this, position));
    }

    /**
     * 设置条目点击事件
     *
     * @param listener 点击监听事件接口
     */
    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击监听事件接口
     */
    public interface OnHistoryClickListener {
        void onItemClick(View view, int position);
    }
}
