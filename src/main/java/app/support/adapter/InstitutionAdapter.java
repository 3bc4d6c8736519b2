/*
 * Lists the companyName of each GetInstitutionListRes.InstitutionObj in a single TextView row.
 * Binding sets only the text and an InstitutionClickListener, which reports the tapped position to
 * the registered OnInstitutionClickListener. No row is highlighted, so every row looks the same
 * whatever is tapped.
 */
package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.elvitec.pat.msupportworker.net.res.GetInstitutionListRes;

import java.util.ArrayList;

public class InstitutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GetInstitutionListRes.InstitutionObj> institutions = new ArrayList<>();

    private int selectedPosition = 0;

    private Context context;
    Resources resources;

    /**
     * The caller's list reference is kept, so items the caller adds appear only after a notify
     * call on this adapter.
     */
    public InstitutionAdapter(ArrayList<GetInstitutionListRes.InstitutionObj> institutions, Resources resources, Context context) {
        this.institutions = institutions;
        this.context = context;
        this.resources=resources;
    }


    @Override
    public int getItemCount() {
        return institutions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof InstitutionViewHolder) {
            // get(position) is in range because RecyclerView binds only positions below
            // getItemCount(), which is institutions.size().
            String institution =institutions.get(position).companyName;
            InstitutionViewHolder instituionViewHolder=(InstitutionViewHolder) holder;
            // Three trailing spaces are appended to the name shown.
            instituionViewHolder.companyView.setText(institution+"   ");
            // The listener holds this bind's position and is replaced on every rebind.
            instituionViewHolder.companyView.setOnClickListener(new InstitutionClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // 111 is the only value getItemViewType returns, so every row is built here.
         if (viewType == 111) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_institution_list, parent, false);
            return new InstitutionViewHolder(view);
        }

        return null;
    }

    public static class InstitutionViewHolder extends RecyclerView.ViewHolder {
        private final TextView companyView;

        public InstitutionViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up by R.id.tv_time inside item_choose_institution_list.
            companyView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Package-private so InstitutionClickListener reads it on each tap; while it is null, taps do
     * nothing.
     */
    OnInstitutionClickListener itemClickListener;


    public void setOnItemClickListener(OnInstitutionClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnInstitutionClickListener {
        public void onItemClick(int position);
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
