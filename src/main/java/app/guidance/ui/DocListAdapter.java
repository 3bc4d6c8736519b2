/*
 * Shows DocRes doctor records as rows with avatar, name, department, hospital, service count and
 * score, and opens MDocCardActivity with the doctor's id when a row is tapped. Rows come from the
 * items list held by ListRecyclerAdapter. createDataViewHolder inflates a row and caches its
 * views, and bindDataViewHolder fills them for one position.
 */
package app.guidance.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import modulebase.net.res.doc.DocRes;

import dranodor.ui.activity.card.MDocCardActivity;

public class DocListAdapter extends ListRecyclerAdapter<DocRes, DocListAdapter.DocViewHolder> {

    /**
     * Used only by the avatar loader in bindDataViewHolder; rows are inflated from the parent's
     * context instead.
     */
    private Context context;

    public DocListAdapter(Context context) {
        this.context = context;
        // Enables clicks in the base adapter; dispatchItemClick below turns a tapped position into
        // the card screen.
        setClickEnabled(true);
    }

    @Override
    protected DocViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdoc_item_doc, null);
        return new DocViewHolder(inflate);
    }

    @Override
    public void dispatchItemClick(View v, int position) {
        // Only the doctor's id is passed to the card screen, and position must index the current
        // items list.
        IntentUtil.startActivity(MDocCardActivity.class, items.get(position).id);
    }

    @Override
    protected void bindDataViewHolder(DocViewHolder holder, int position) {
        DocRes doc = items.get(position);

        // The avatar URL is loaded into the row's image view, with a head drawable chosen by
        // GenderUtil from the doctor's gender passed alongside it.
        ImageLoader2.loadAvatar(context, doc.docAvatar,
                GenderUtil.getDocHeadRes(doc.docGender), holder.avatarView);

        holder.nameView.setText(doc.docName);
        holder.departmentView.setText(doc.deptName);
        holder.hospitalView.setText(doc.hosName);
        holder.serviceCountView.setText(doc.getServeNum());

        // Only the exact string "0.0" counts as no score and shows 暂无 (none yet). For example,
        // "4.5" is shown as it is, and "0" is shown as "0" because it does not match.
        // TextUtils.equals accepts null, so a null score falls to the else branch.
        if (TextUtils.equals("0.0", doc.getDocScoure())) {
            holder.scoreView.setText("暂无");
        } else {
            holder.scoreView.setText(doc.getDocScoure());
        }
    }

    class DocViewHolder extends BaseRecyclerAdapter<DocViewHolder>.BaseViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView departmentView;
        private TextView hospitalView;
        private TextView serviceCountView;
        private TextView scoreView;

        public DocViewHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(ViewIds.doc_ic);
            nameView = (TextView) itemView.findViewById(ViewIds.doc_name_tv);
            hospitalView = (TextView) itemView.findViewById(ViewIds.doc_hos_name_tv);
            departmentView = (TextView) itemView.findViewById(ViewIds.doc_dept_name_tv);
            serviceCountView = (TextView) itemView.findViewById(ViewIds.doc_service_number_tv);
            scoreView = (TextView) itemView.findViewById(ViewIds.doc_service_evaluate_tv);
        }
    }


}
