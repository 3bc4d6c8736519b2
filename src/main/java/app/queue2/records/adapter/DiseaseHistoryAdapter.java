/*
 * Lists disease history records, each row showing patient name, department, the outchtime value
 * and doctor, with a header block shown above the first row only. Name and department are parsed
 * out of the record's space-separated title. The doctor comes from a "医生签字：" part of the treatment
 * text, unless the doctorname field is set, in which case it wins. Each row's content area gets a
 * DiseaseHistoryClickListener carrying its position, which forwards taps to the
 * OnItemClickListener given to setOnItemClickListener.
 */
package app.queue2.records.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import mhos.net.res.disease_his.DiseaseHistoryRes;

public class DiseaseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<DiseaseHistoryRes.DiseaseHistoryDetails> items = new ArrayList<>();
    private int selectedPosition = -1;
    private Context context;
    Resources resources;
    OnItemClickListener listener;

    /**
     * Keeps the caller's list itself, not a copy, so it must be non-null and changes to it need an
     * adapter notification.
     */
    public DiseaseHistoryAdapter(ArrayList<DiseaseHistoryRes.DiseaseHistoryDetails> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);

        if (holder instanceof DiseaseHistoryViewHolder) {
            // Only position 0 shows the title layout, so the header appears once at the top; other
            // rows use GONE so the header takes no space.
            if (position == 0) {
                ((DiseaseHistoryViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            } else {
                ((DiseaseHistoryViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }

            DiseaseHistoryRes.DiseaseHistoryDetails data = items.get(position);

            // The title holds space-separated "label：value" parts for name and department
            String title = data.getTitle();
            // A null or empty title puts the placeholder "无" in both name and department.
            if (TextUtils.isEmpty(title)) {
                ((DiseaseHistoryViewHolder) holder).nameText.setText("无");
                ((DiseaseHistoryViewHolder) holder).depText.setText("无");
            } else {
                // Example: the title "姓名：A 科别：B" splits on single spaces into "姓名：A" and "科别：B";
                // the first sets the name to "A", the second sets the department to "B". Parts
                // holding neither label are skipped, so a title without them leaves both views
                // unset.
                String[] tmp = title.split(" ");
                if (tmp != null && tmp.length > 0) {
                    for (int i = 0; i < tmp.length; i++) {
                        String item = tmp[i];
                        if (item.contains("姓名")) {
                            // split drops trailing empty strings, so "姓名：" with nothing after it,
                            // or "姓名" without the full-width colon, gives one element and the name
                            // falls back to "无".
                            String[] nameParts = item.split("姓名：");
                            if (nameParts != null && nameParts.length >= 2) {
                                ((DiseaseHistoryViewHolder) holder).nameText.setText(nameParts[1]);
                            } else {
                                ((DiseaseHistoryViewHolder) holder).nameText.setText("无");
                            }
                        } else if (item.contains("科别")) {
                            // Only the exact "科别：" prefix is removed; a part with the label but no
                            // full-width colon is shown as it stands.
                            item = item.replace("科别：", "");
                            ((DiseaseHistoryViewHolder) holder).depText.setText(item);
                        }
                    }
                }
            }

            ((DiseaseHistoryViewHolder) holder).timeText.setText(data.getOutchtime());

            // The doctor's signature is taken from the treatment text, unless a doctor name is given
            String content = data.getChuli();
            if (!TextUtils.isEmpty(content)) {
                // Parts are scanned in order and the break stops at the first "医生签字" part, so
                // later ones are ignored; with no such part the doctor view is not set here.
                String[] tmp = content.split(" ");
                if (tmp != null) {
                    for (int i = 0; i < tmp.length; i++) {
                        String item = tmp[i];
                        if (item.contains("医生签字")) {
                            // Example: "医生签字：C" splits into "" and "C", giving "C"; a label with
                            // nothing after it shows "无".
                            String[] name = item.split("医生签字：");
                            if (name != null && name.length >= 2) {
                                ((DiseaseHistoryViewHolder) holder).doctorText.setText(name[1]);
                            } else {
                                ((DiseaseHistoryViewHolder) holder).doctorText.setText("无");
                            }
                            break;
                        }
                    }
                }
            }

            String doctorName = data.getDoctorname();
            // Runs after the signature scan, so a non-empty doctorname overrides whatever the
            // treatment text supplied.
            if (!TextUtils.isEmpty(doctorName)) {
                ((DiseaseHistoryViewHolder) holder).doctorText.setText(doctorName);
            }

            ((DiseaseHistoryViewHolder) holder).contentLayout.setOnClickListener(new DiseaseHistoryClickListener(DiseaseHistoryAdapter.this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 111) {
            return new DiseaseHistoryViewHolder(View.inflate(context, R.layout.item_disease_history_list, null));
        }
        return null;
    }

    /**
     * DiseaseHistoryClickListener reads this field at click time, so it may be set before or after
     * binding; while it is null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // All rows use the same single view type
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Looks up the row's views once at creation so binding does not search the layout again.
     */
    public static class DiseaseHistoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView depText;
        private final TextView timeText;
        private final TextView doctorText;
        private final View titleLayout;
        private final View contentLayout;

        public DiseaseHistoryViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            depText = (TextView) view.findViewById(R.id.tv_dep);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            doctorText = (TextView) view.findViewById(R.id.tv_doc);
            titleLayout = view.findViewById(R.id.ll_title);
            contentLayout = view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Receives the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
