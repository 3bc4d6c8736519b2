/*
 * Lists persons with a tick icon, a description line and a refund badge, showing two rows until
 * setAllShown(true) is called. Selection lives in the chosen list: a tap on the row body runs
 * PersonSelectClick, which adds or removes that person and rebinds, and bind shows the tick by
 * testing chosen.contains. The click icon reports deletes and the change icon reports views
 * through the listener; nothing here removes items from the list itself.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;

public class PersonListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so the caller's own changes appear after a
     * notify call.
     */
    ArrayList<PersonRes.PersonDetails> items = new ArrayList<>();
    /**
     * Selected persons; membership is tested with contains and remove, so matching follows the
     * person class's equals.
     */
    ArrayList<PersonRes.PersonDetails> chosen = new ArrayList<>();
    Resources resources;
    private Activity activity;
    private boolean allShown = false;
    /**
     * When null, delete and view taps on the icons do nothing.
     */
    PersonActionListener listener;

    public PersonListAdapter2(ArrayList<PersonRes.PersonDetails> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (allShown) {
            return items.size();
        } else {
            // Without allShown the count is capped: 4 persons show 2 rows, 2 show 2, 1 shows 1.
            if (items.size() > 2) {
                return 2;
            } else {
                return items.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PersonHolder) {
            PersonRes.PersonDetails item = items.get(position);
            // The tick comes from membership in chosen, not from the isChoosed flag that
            // PersonCheckAdapter uses.
            if (chosen.contains(item)) {
                ((PersonHolder) holder).checkIcon.setImageResource(DrawableIds.icon_nurse_right);
            } else {
                ((PersonHolder) holder).checkIcon.setImageResource(DrawableIds.icon_nurse_none);
            }
            ((PersonHolder) holder).clickIcon.setOnClickListener(new PersonEditClick(this, position));
            int age = item.getAge();
            String name = item.getName();
            String gender = item.getSex();
            String relation = item.getDictionariesName();
            String sex = "";
            // Only "1" gives the male text; any other value or null gives the female text.
            if (TextUtils.equals("1", gender)) {
                sex = "男";
            } else {
                sex = "女";
            }
            item.getIsWelfareUser();
            ((PersonHolder) holder).showText.setText(name);
            ((PersonHolder) holder).descText.setText(sex + "  " + age + "岁  " + item.getPhone());
            ((PersonHolder) holder).relationText.setText(relation);

            String refundFlag = item.refundFlag;

            // refundFlag "7" shows the refund-in-progress badge and "9" the refunded badge; any
            // other value or null hides it.
            if (TextUtils.equals("7", refundFlag)) {
                ((PersonHolder) holder).refundText.setText("退款中");
                ((PersonHolder) holder).refundText.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("9", refundFlag)) {
                ((PersonHolder) holder).refundText.setText("已退款");
                ((PersonHolder) holder).refundText.setVisibility(View.VISIBLE);
            } else {
                ((PersonHolder) holder).refundText.setVisibility(View.GONE);
            }

            ((PersonHolder) holder).contentLayout.setOnClickListener(new PersonSelectClick(this, position));
            ((PersonHolder) holder).clickIcon.setOnClickListener(new PersonDeleteClick(this, position));
            ((PersonHolder) holder).changeIcon.setOnClickListener(new PersonViewClick(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View baseLayout = null;
        switch (viewType) {
            case 111:
                // Inflated with no parent, so the root's XML layout attributes are dropped and the
                // RecyclerView supplies default layout params.
                baseLayout = View.inflate(activity, R.layout.item_nurse_person6, null);
                viewHolder = new PersonHolder(baseLayout);
                break;
        }
        return viewHolder;
    }

    /**
     * Rebinding every row lets the count switch between two and the full list.
     */
    public void setAllShown(boolean allow) {
        this.allShown = allow;
        notifyDataSetChanged();
    }

    /**
     * Each callback gets only the adapter position; the receiver looks the person up in its own
     * copy of the list.
     */
    public interface PersonActionListener {
        void onItemEdit(int position);
        void onItemDelete(int position);
        void onItemView(int position);
    }

    /**
     * Row views found once per inflated layout and reused on every bind.
     */
    public static class PersonHolder extends RecyclerView.ViewHolder {
        private final TextView refundText;
        private final TextView countText;
        private TextView showText;
        private final TextView descText;
        private final TextView relationText;
        private final ImageView checkIcon;
        private ImageView clickIcon;
        private View contentLayout;
        private ImageView changeIcon;

        public PersonHolder(View itemView) {
            super(itemView);
            refundText = (TextView) itemView.findViewById(ViewIds.tv_refund);
            showText = (TextView) itemView.findViewById(ViewIds.tv_show);
            descText = (TextView) itemView.findViewById(ViewIds.tv_des);
            countText = (TextView) itemView.findViewById(ViewIds.tv_count);
            relationText = (TextView) itemView.findViewById(ViewIds.tv_relationship);
            clickIcon = (ImageView) itemView.findViewById(ViewIds.click);
            changeIcon = (ImageView) itemView.findViewById(ViewIds.im_change);
            checkIcon = (ImageView) itemView.findViewById(ViewIds.im_check);
            contentLayout = itemView.findViewById(ViewIds.content_layout);
        }
    }
}
