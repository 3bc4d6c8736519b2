/*
 * Shows persons as checkable rows, limited to the first two unless setAllShown(true) is called.
 * Checked state lives on each person's isChoosed flag: a tap on a row body goes to
 * PersonRowToggleClick, which flips the flag, applies the rules for the person marked as main
 * order, rebuilds the chosen list and rebinds. A tap on the click icon only reports the position
 * to the listener through PersonCheckClick. getChosen hands out the list that the toggle keeps in
 * step with the flags.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;

public class PersonCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; the isChoosed flags on these objects are
     * what bind reads.
     */
    ArrayList<PersonRes.PersonDetails> items = new ArrayList<>();
    /**
     * Rebuilt from the isChoosed flags by PersonRowToggleClick; bind never reads it, and it is the
     * same object that getChosen returns.
     */
    ArrayList<PersonRes.PersonDetails> chosen = new ArrayList<>();
    Resources resources;
    private Activity activity;
    /**
     * When false, at most two rows are shown.
     */
    private boolean allShown = false;
    PersonCheckListener listener;

    public PersonCheckAdapter(ArrayList<PersonRes.PersonDetails> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (allShown) {
            return items.size();
        } else {
            // Cap applies only while allShown is false: 5 persons give a count of 2, 1 person
            // gives 1, and none gives 0.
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
        if (holder instanceof PersonCheckHolder) {
            PersonRes.PersonDetails item = items.get(position);
            ((PersonCheckHolder) holder).checkBox.setClickable(false);
            // The box is made non-clickable so it cannot change on its own; its checked state
            // comes only from isChoosed on each bind.
            if (item.isChoosed) {
                ((PersonCheckHolder) holder).checkBox.setChecked(true);

                // The tips text appears only for a chosen person whose mainOrderFlag is "1".
                if (TextUtils.equals("1", item.mainOrderFlag)) {
                    ((PersonCheckHolder) holder).tipsText.setVisibility(View.VISIBLE);
                } else {
                    ((PersonCheckHolder) holder).tipsText.setVisibility(View.GONE);
                }
            } else {
                ((PersonCheckHolder) holder).checkBox.setChecked(false);
                ((PersonCheckHolder) holder).tipsText.setVisibility(View.GONE);
            }
            ((PersonCheckHolder) holder).clickIcon.setOnClickListener(new PersonCheckClick(this, position));
            int age = item.getAge();
            String name = item.getName();
            String gender = item.getSex();
            String relation = item.getDictionariesName();
            String sex = "";
            // Only "1" gives the male text; any other value, null included, gives the female text.
            if (TextUtils.equals("1", gender)) {
                sex = "男";
            } else {
                sex = "女";
            }
            item.getIsWelfareUser();
            ((PersonCheckHolder) holder).showText.setText(name);
            ((PersonCheckHolder) holder).descText.setText(sex + "  " + age + "岁  " + item.getPhone());
            ((PersonCheckHolder) holder).relationText.setText(relation);

            // The special label marks the main-order person whether or not it is chosen.
            if (TextUtils.equals("1", item.mainOrderFlag)){
                ((PersonCheckHolder) holder).specialText.setVisibility(View.VISIBLE);
            }else {
                ((PersonCheckHolder) holder).specialText.setVisibility(View.GONE);
            }


            ((PersonCheckHolder) holder).contentLayout.setOnClickListener(new PersonRowToggleClick(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View baseLayout = null;
        switch (viewType) {
            case 111:
                // Inflated with no parent, so the root layout attributes in the XML are dropped
                // and the RecyclerView supplies default layout params.
                baseLayout = View.inflate(activity, R.layout.item_nurse_person_refund, null);
                viewHolder = new PersonCheckHolder(baseLayout);
                break;
        }
        return viewHolder;
    }

    /**
     * Rebinding all rows lets the count switch between the two-row cap and the full list.
     */
    public void setAllShown(boolean allow) {
        this.allShown = allow;
        notifyDataSetChanged();
    }

    /**
     * onItemCheck comes from the click icon with no state change; onSelectionChanged comes after a
     * row toggle has already updated the flags and chosen.
     */
    public interface PersonCheckListener {
        void onItemCheck(int position);

        void onSelectionChanged(int position);
    }

    /**
     * Row views looked up once per inflated layout.
     */
    public static class PersonCheckHolder extends RecyclerView.ViewHolder {
        private final TextView countText;
        private TextView showText;
        private final TextView descText;
        private final TextView relationText;
        private final CheckBox checkBox;
        private ImageView clickIcon;
        private View contentLayout;
        private ImageView changeIcon;
        private final TextView tipsText;
        private final TextView specialText;


        public PersonCheckHolder(View itemView) {
            super(itemView);
            specialText = (TextView) itemView.findViewById(ViewIds.tv_special);
            tipsText = (TextView) itemView.findViewById(ViewIds.tv_tips);
            showText = (TextView) itemView.findViewById(ViewIds.tv_show);
            descText = (TextView) itemView.findViewById(ViewIds.tv_des);
            countText = (TextView) itemView.findViewById(ViewIds.tv_count);
            relationText = (TextView) itemView.findViewById(ViewIds.tv_relationship);
            clickIcon = (ImageView) itemView.findViewById(ViewIds.click);
            changeIcon = (ImageView) itemView.findViewById(ViewIds.im_change);
            checkBox = (CheckBox) itemView.findViewById(ViewIds.im_check);
            contentLayout = itemView.findViewById(ViewIds.content_layout);
        }
    }

    public void setListener(PersonCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next row toggle.
     */
    public ArrayList<PersonRes.PersonDetails> getChosen() {
        return chosen;
    }
}
