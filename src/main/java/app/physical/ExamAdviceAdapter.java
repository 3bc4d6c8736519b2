/*
 * Lists examination advice entries with no click handling. Each row is one text built from the
 * entry's title followed by each content line, joined with "--", and shown in the view found by id
 * tv_number.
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

public class ExamAdviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PhysicalExaminationRes.ExminationAdviceDetails> data = new ArrayList<PhysicalExaminationRes.ExminationAdviceDetails>();
    private int selectedIndex = -1;
    Resources resources;

    private Context context;


    public ExamAdviceAdapter(ArrayList<PhysicalExaminationRes.ExminationAdviceDetails> items, Resources resources, Context context) {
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
        // Single view type; onCreateViewHolder returns null for anything but 111.
        return 111;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        (holder).setIsRecyclable(false);
        if (holder instanceof ExamAdviceAdapter.AdviceViewHolder) {
            PhysicalExaminationRes.ExminationAdviceDetails item = data.get(position);
            ArrayList<String> contents = item.getContents();
            // Starts from the title and appends each content string; e.g. title "Diet" with
            // contents ["Less salt", "More water"] gives "Diet--Less salt--More water". Null
            // contents leave the title alone.
            String content = item.getTitle();

            if (contents != null) {
                for (String name : contents) {
                    content =  content + "--" + name;
                }
            }

            ((ExamAdviceAdapter.AdviceViewHolder) holder).titleText.setText(content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated without a parent, so the layout's root params are not taken from the
            // RecyclerView.
            return new ExamAdviceAdapter.AdviceViewHolder(View.inflate(context, R.layout.item_physical_advice, null));
        }
        return null;
    }

    public static class AdviceViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;

        /**
         * Constructor for "normal" list items.
         */
        public AdviceViewHolder(View itemView) {
            super(itemView);
            // The whole joined text goes into this one view.
            titleText = (TextView) itemView.findViewById(ViewIds.tv_number);
        }
    }


}
