/*
 * Lists hospitals together with how many cards each has bound. increaseCount and decreaseCount
 * adjust the count of the first item with a matching yyid and refresh, and createView turns that
 * count into the row's caption.
 */
package app.bound.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import mhos.net.res.registered.YyghYyxx;

/**
 * 院区及已绑卡数列表
 */
public class YyghAdapter extends SimpleListAdapter<YyghYyxx> {

    private Context context;

    public YyghAdapter(Context context) {
        this.context = context;
    }
    /**
     * When no yyid matches, the items are left as they are but the list still refreshes; yyId must
     * not be null.
     */
    public void increaseCount(String yyId){
        for (int i = 0; i < items.size(); i++) {
            YyghYyxx yyghYyxx = items.get(i);
            if (yyId.equals(yyghYyxx.yyid)) {
                yyghYyxx.count++;
                break;
            }
        }
        this.notifyDataSetChanged();
    }
    public void decreaseCount(String yyId){
        for (int i = 0; i < items.size(); i++) {
            YyghYyxx yyghYyxx = items.get(i);
            if (yyId.equals(yyghYyxx.yyid)) {
                yyghYyxx.count--;
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {

        YyghViewHolder bhViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bound_can, null);
            bhViewHolder = new YyghViewHolder(convertView);
            convertView.setTag(bhViewHolder);
        } else {
            bhViewHolder = (YyghViewHolder) convertView.getTag();
        }

        YyghYyxx item = items.get(position);
        bhViewHolder.nameView.setText("示例健康中心");
        String cards = "点击绑定";
        // A count of 0 reads 点击绑定; otherwise the count is shown, so a count of 2 reads 已绑2张卡.
        if (item.count != 0)
            cards = "已绑" + item.count + "张卡";
        bhViewHolder.cardsView.setText(cards);
        // Only the first row hides line_view.
        bhViewHolder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class YyghViewHolder {
        private TextView nameView;
        private TextView cardsView;
        private View lineView;

        YyghViewHolder(View view) {
            lineView = view.findViewById(R.id.line_view);
            cardsView = (TextView) view.findViewById(R.id.hos_cards_tv);
            nameView = (TextView) view.findViewById(R.id.hos_name_tv);
        }
    }
}
