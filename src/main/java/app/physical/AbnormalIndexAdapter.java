/*
 * Lists abnormal index entries, binding each row's name and value from the list passed to the
 * constructor, which is kept by reference. Every row uses view type 111. A tap on a row's
 * container goes through an AbnormalItemClickListener built with that row's position, which calls
 * the registered AbnormalItemListener if one is set.
 */
package app.physical;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class AbnormalIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PhysicalExaminationRes.AbnormalIndexsDetails> data = new ArrayList<PhysicalExaminationRes.AbnormalIndexsDetails>();
    private int selectedIndex = -1;
    /**
     * Package-private so AbnormalItemClickListener can read it at click time; while it is null,
     * row taps do nothing.
     */
    AbnormalItemListener listener;
    Resources resources;

    private Context context;

    public interface AbnormalItemListener {
        void onItemClick(int position);
    }

    public AbnormalIndexAdapter(ArrayList<PhysicalExaminationRes.AbnormalIndexsDetails> items, Resources resources, Context context) {
        data = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 111, the only type onCreateViewHolder inflates; any other type
        // would get a null holder.
        return 111;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        (holder).setIsRecyclable(false);
        if (holder instanceof AbnormalViewHolder) {
            // Name and value come straight from the entry, and the container's listener is
            // replaced on each bind to carry the current position.
            PhysicalExaminationRes.AbnormalIndexsDetails indexsDetails = data.get(position);
            String name = indexsDetails.getIndexName();
            ((AbnormalViewHolder) holder).nameText.setText(name);
            ((AbnormalViewHolder) holder).container.setOnClickListener(new AbnormalItemClickListener(this, position));
            ((AbnormalViewHolder) holder).numberText.setText(indexsDetails.getIndexValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new AbnormalViewHolder(View.inflate(context, R.layout.item_physical_abnormal, null));
        }
        return null;
    }

    public static class AbnormalViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView numberText;
        private final View container;

        /**
         * Constructor for "normal" list items.
         */
        public AbnormalViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tv_name);
            numberText = (TextView) itemView.findViewById(ViewIds.tv_number);
            container = itemView.findViewById(ViewIds.rl_abnormal);
        }
    }

    /**
     * Takes effect for taps on rows already bound, since the click listeners read this field only
     * when clicked.
     */
    public void setListener(AbnormalItemListener listener) {
        this.listener = listener;
    }
}
