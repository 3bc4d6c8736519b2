/*
 * Shows a single-choice list of persons using one view type. Each row shows name, sex, age, phone
 * and relationship, and persons whose isWelfareUser is "1" or "2" also get a count and a type
 * badge. selectedPosition marks the chosen row with a check icon. It changes through
 * setSelectedPosition or through a tap on the row's content, and both paths redraw every row. The
 * per-row click listeners hold the position fixed at bind time and report select, edit or delete
 * to the PersonActionListener.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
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

public class PersonListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
    /**
     * Package-private so the click listener classes can read it at click time. While it is null,
     * those clicks are not reported.
     */
    PersonActionListener personActionListener;
    private Activity activity;
    Resources resources;

    public PersonListAdapter3(ArrayList<PersonRes.PersonDetails> data, Resources resources, Activity context) {
        persons = data;
        activity = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only PersonViewHolder is ever created, because getItemViewType always returns 111.
        if (holder instanceof PersonViewHolder) {
            // The initial value of -1 matches no position, so every row starts unchecked.
            if (selectedPosition == position) {
                ((PersonViewHolder) holder).checkIcon.setImageResource(DrawableIds.icon_nurse_right);
            } else {
                ((PersonViewHolder) holder).checkIcon.setImageResource(DrawableIds.icon_nurse_none);
            }
            ((PersonViewHolder) holder).clickIcon.setOnClickListener(new PersonNameClickListener2(this, position));
            // The list is the same instance passed to the constructor, so changes to it need a
            // notify call before rows are bound again.
            PersonRes.PersonDetails personObj = persons.get(position);
            // The description line is the sex label, then the age with its suffix, then the phone,
            // separated by two spaces.
            int age = personObj.getAge();

            String name = personObj.getName();
            String sex = personObj.getSex();
            String relationship = personObj.getDictionariesName();
            // Any sex value other than "1", including null, gets the second label. Calling equals
            // on the literal keeps a null value from throwing.
            String sexText = "1".equals(sex) ? "男" : "女";
            String count = "";
            String is_welfare_user = personObj.getIsWelfareUser();
            // For state "1", the count is shown and the badge depends on freeType: "all" and
            // "part" get their own icons and anything else hides the badge. For example,
            // surplusNumber 3 is shown as 3 followed by the unit suffix. Every branch sets the
            // visibility of both typeIcon and countText, because recycled holders would otherwise
            // keep the previous person's state.
            if ("1".equals(is_welfare_user)) {
                // getWelfareNumberResultVo must be non-null in this state, because surplusNumber
                // is read without a check.
                PersonRes.WelfareNumberResultVo welfareNumberResultVo = personObj.getWelfareNumberResultVo();
                count = String.valueOf(welfareNumberResultVo.surplusNumber);
                ((PersonViewHolder) holder).typeIcon.setVisibility(View.VISIBLE);
                ((PersonViewHolder) holder).countText.setVisibility(View.VISIBLE);
                ((PersonViewHolder) holder).countText.setText(count + "次");
                if ("all".equals(personObj.freeType)) {
                    (((PersonViewHolder) holder).typeIcon).setImageResource(DrawableIds.icon_nurse_all_free);
                } else if ("part".equals(personObj.freeType)) {
                    (((PersonViewHolder) holder).typeIcon).setImageResource(DrawableIds.icon_nurse_part_free);
                } else {
                    (((PersonViewHolder) holder).typeIcon).setVisibility(View.INVISIBLE);
                }
            } else if ("2".equals(is_welfare_user)) {
                //福利用户
                PersonRes.WelfareNumberResultVo welfareNumberResultVo = personObj.getWelfareNumberResultVo();
                // For state "2", freeType is not consulted, and the badge is always
                // icon_nurse_part_free2.
                count = String.valueOf(welfareNumberResultVo.surplusNumber);
                ((PersonViewHolder) holder).typeIcon.setVisibility(View.VISIBLE);
                ((PersonViewHolder) holder).countText.setVisibility(View.VISIBLE);
                ((PersonViewHolder) holder).countText.setText(count + "次");
                (((PersonViewHolder) holder).typeIcon).setImageResource(DrawableIds.icon_nurse_part_free2);
            } else {
                (((PersonViewHolder) holder).typeIcon).setVisibility(View.INVISIBLE);
                (((PersonViewHolder) holder).countText).setVisibility(View.GONE);
            }
            ((PersonViewHolder) holder).nameText.setText(name);
            ((PersonViewHolder) holder).describeText.setText(sexText + "  " + age + "岁  " + personObj.getPhone());
            ((PersonViewHolder) holder).relationText.setText(relationship);
            ((PersonViewHolder) holder).contentLayout.setOnClickListener(new PersonSelectClickListener(this, position));
            (((PersonViewHolder) holder).clickIcon).setOnClickListener(new PersonEditClickListener2(this, position));
            (((PersonViewHolder) holder).changeIcon).setOnClickListener(new PersonDeleteClickListener2(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only type 111 is handled. Any other type would yield null.
        if (viewType == 111) {
            View v = View.inflate(activity, R.layout.item_nurse_person2, null);
            holder = new PersonViewHolder(v);
        }
        return holder;
    }

    public void setPersonActionListener(PersonActionListener personActionListener) {
        this.personActionListener = personActionListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Passing -1 clears the check from every row, and the whole list is redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Package-private so PersonSelectClickListener can set it directly before redrawing.
     */
    int selectedPosition = -1;

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Each callback receives the adapter position captured when the row was last bound.
     */
    public interface PersonActionListener {
        void onPersonSelect(int position);

        void onPersonEdit(int position);

        void onPersonDelete(int position);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private final TextView describeText;
        private final TextView countText;
        private final TextView relationText;
        private ImageView clickIcon;
        private ImageView changeIcon;
        private final ImageView checkIcon;
        private final ImageView typeIcon;
        private View contentLayout;

        public PersonViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(ViewIds.tv_show);
            describeText = (TextView) itemView.findViewById(ViewIds.tv_des);
            countText = (TextView) itemView.findViewById(ViewIds.tv_count);
            relationText = (TextView) itemView.findViewById(ViewIds.tv_relationship);
            clickIcon = (ImageView) itemView.findViewById(ViewIds.click);
            changeIcon = (ImageView) itemView.findViewById(ViewIds.im_change);
            checkIcon = (ImageView) itemView.findViewById(ViewIds.im_check);
            typeIcon = (ImageView) itemView.findViewById(ViewIds.im_type);
            contentLayout = (View) itemView.findViewById(ViewIds.content_layout);
        }
    }
}
