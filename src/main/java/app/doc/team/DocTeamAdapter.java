/*
 * Shows a team of doctors in a RecyclerView, with one item_doc_team row per DocRes showing an
 * avatar and a name. Every position reports view type 111, which is the type onCreateViewHolder
 * inflates. Each bind attaches a fresh DocClickListener that reads itemClickListener only at click
 * time, so a listener set after binding still receives clicks.
 */
package app.doc.team;

import android.content.Context;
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
import app.image.ImageLoader2;

import modulebase.net.res.doc.DocRes;

public class DocTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<DocRes> docs = new ArrayList();
    private RecyclerView recyclerView;
    private int selectedPosition = -1;
    private Context context;
    Resources resources;

    public DocTeamAdapter(ArrayList<DocRes> docs, Resources resources, Context context, RecyclerView recyclerView) {
        // The caller's list is kept by reference and not copied, so getItemCount and binding see
        // any later changes the caller makes to it.
        this.docs = docs;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    public int getItemCount() {
        return docs.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not hand it to another position
        // while this flag stays set.
        holder.setIsRecyclable(false);
        if (holder instanceof DocTeamViewHolder) {
            // Loads the avatar with default_doc_head as the placeholder, sets the name, and gives
            // the row a click listener that holds this position.
            DocRes docRes = docs.get(position);
            ImageLoader2.loadImage(context, docRes.docAvatar, DrawableIds.default_doc_head, ((DocTeamViewHolder) holder).headIv);
            ((DocTeamViewHolder) holder).nameTv.setText((new StringBuilder()).append("").append(docRes.docName).toString());
            ((DocTeamViewHolder) holder).contentLayout.setOnClickListener(new DocClickListener(this, position));
            return;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new DocTeamViewHolder(View.inflate(context, R.layout.item_doc_team, null));
        } else {
            return null;

        }
    }

    /**
     * Package-private so that DocClickListener can read it; while it is null, clicks are ignored.
     */
    DocTeamAdapter.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(DocTeamAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public static class DocTeamViewHolder extends RecyclerView.ViewHolder {
        private final View contentLayout;
        private final ImageView headIv;
        private final TextView nameTv;

        public DocTeamViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(ViewIds.tv_name);
            headIv = (ImageView) itemView.findViewById(ViewIds.iv_head);
            contentLayout = itemView.findViewById(ViewIds.ll_content);
        }

    }


    /**
     * One type for every row; it must stay 111 to match the check in onCreateViewHolder.
     */
    public int getItemViewType(final int position) {
        return 111;
    }

}
