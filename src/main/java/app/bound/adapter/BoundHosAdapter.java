/*
 * Shows bound cards grouped by hospital: each StringBundle row is one group whose label is matched
 * against a hospital id and whose items are card numbers. addCard and removeCard edit those groups
 * in place and refresh the list. createView renders a group with one numbered TextView per card
 * through BoundHosViewHolder. onItemMoved hands clicks back to the hosting BoundHosActivity, so
 * the Context given to the constructor must be one, since it is cast there.
 */
package app.bound.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.res.drawable2.DrawableIds2;
import com.lorleren.pat.R;

import app.image.ImageLoader2;

import app.model2.StringBundle;

import app.ui.adapter.SimpleListAdapter;

import lorrizo.net.res.hos.Hzxx;
import lorrizo.ui.activity.bound.BoundHosActivity;

/**
 * 已绑定的院区集合
 */
public class BoundHosAdapter extends SimpleListAdapter<StringBundle> {

    private Context context;

    public BoundHosAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends hzxx.kh to the first group whose label equals hzxx.yyid and returns true. With no
     * such group, or an empty list, it returns false and changes nothing. yyid must not be null,
     * as equals is called on it.
     */
    public boolean addCard(Hzxx hzxx) {
        boolean exists = false;
        String yyName = hzxx.yyid;
        for (int i = 0; i < items.size(); i++) {
            StringBundle bh = items.get(i);
            exists = yyName.equals(bh.label);
            // exists is overwritten on each pass, so it ends true only because the loop breaks on
            // the match.
            if (exists) {
                String hm = hzxx.kh;
                bh.items.add(hm);
                notifyDataSetChanged();
                break;
            }
        }
        return exists;
    }

    /**
     * Removes cardId from every group labelled yyName; List.remove(Object) drops only the first
     * equal entry in each group.
     */
    public void removeCard(String yyName, String cardId) {
        for (int i = 0; i < items.size(); i++) {
            StringBundle stringBundle = items.get(i);
            if (yyName.equals(stringBundle.label)) {
                List<String> strings = stringBundle.items;
                strings.remove(cardId);
                // A group left with no cards is removed, and i is stepped back so the row that
                // slides into slot i is still checked; removing index 1 of three groups makes the
                // old index 2 the new index 1.
                if (strings.size() == 0)
                    items.remove(i--);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        BoundHosViewHolder bhViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bounds, null);
            bhViewHolder = new BoundHosViewHolder(convertView);
            convertView.setTag(bhViewHolder);
        } else {
            bhViewHolder = (BoundHosViewHolder) convertView.getTag();
        }

        StringBundle hos = items.get(position);
        bhViewHolder.nameView.setText("示例健康中心");
        bhViewHolder.bindCards(hos.items, position);
        // The listener is set again on every bind because a recycled view still holds the one for
        // its former position.
        bhViewHolder.addView.setOnClickListener(new PositionClickListener(position));
        ImageLoader2.loadImage(context, "", DrawableIds2.ic_launcher, bhViewHolder.hosIcon);
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int viewId) {
        // The add view gives action 1, with -1 standing for no card. Any other view id goes on as
        // action 2; card rows carry their index in the list as their id, as set in bindCards.
        if (viewId == R.id.bounds_add_tv) {
            BoundHosActivity activity = (BoundHosActivity) context;
            activity.onSelectAction(1, position, -1);
        } else {
            ((BoundHosActivity) context).onSelectAction(2, position, viewId);
        }
    }

    class BoundHosViewHolder {
        private ImageView hosIcon;
        private TextView nameView;
        private TextView addView;
        private LinearLayout cardsLayout;

        BoundHosViewHolder(View view) {
            hosIcon = (ImageView) view.findViewById(R.id.hos_iv);
            nameView = (TextView) view.findViewById(R.id.hos_name_tv);
            cardsLayout = (LinearLayout) view.findViewById(R.id.bounds_card_ll);
            addView = (TextView) view.findViewById(R.id.bounds_add_tv);
        }

        /**
         * Clears rows left by a recycled view, then adds one row per non-empty card, labelled 就诊卡
         * plus its 1-based index in Chinese numerals and then the number. The second card gives
         * 就诊卡二, and skipped blanks still use up a number.
         */
        public void bindCards(List<String> cards, int position) {
            cardsLayout.removeAllViews();
            if (cards.size() == 0) return;
            for (int i = 0; i < cards.size(); i++) {
                String card = cards.get(i);
                if (TextUtils.isEmpty(card)) continue;
                // With cardsLayout as root the row is attached and inflate returns cardsLayout
                // itself, so findViewById finds the first view still carrying kh_tv. Earlier rows
                // no longer carry it, because setId below has replaced their ids with their
                // indexes.
                View cardView = LayoutInflater.from(context)
                        .inflate(R.layout.item_bound_kh, cardsLayout);
                TextView tv = cardView.findViewById(R.id.kh_tv);
                int index = 0;
                int num = i + 1 - index;
                String idx = toChineseNumber(String.valueOf(num));
                String cardName = "就诊卡" + idx;
                String cardNumber = cards.get(i);
                String show = cardName + "     " + cardNumber;
                tv.setText(show);
                tv.setId(i);
                tv.setOnClickListener(new PositionClickListener(position));
                cardsLayout.setTag(Integer.valueOf(position));
            }
        }

        /**
         * Maps each digit character 1 to 9 to its Chinese numeral and any other character to
         * nothing, joining the results in order: "3" gives 三, "12" gives 一二, "10" gives 一.
         */
        private String toChineseNumber(String n) {
            String number = "";
            for (int i = 0; i < n.length(); i++) {
                String item = String.valueOf(n.charAt(i));
                switch (item) {
                    case "1":
                        item = "一";
                        break;
                    case "2":
                        item = "二";
                        break;
                    case "3":
                        item = "三";
                        break;
                    case "4":
                        item = "四";
                        break;
                    case "5":
                        item = "五";
                        break;
                    case "6":
                        item = "六";
                        break;
                    case "7":
                        item = "七";
                        break;
                    case "8":
                        item = "八";
                        break;
                    case "9":
                        item = "九";
                        break;
                    default:
                        item = "";
                        break;
                }
                number = number + item;
            }
            return number;
        }
    }
}
