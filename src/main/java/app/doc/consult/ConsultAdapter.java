/*
 * Binds consultation list rows for a RecyclerView and opens a consultation's detail screen when a
 * row is clicked. Binding reads the consult info and the doctor from each ConsultsRes to show the
 * content, department, illness name, view count and praise count. The click handler resolves the
 * detail activity class by name through the AppApplication and starts it with the consult id.
 */
package app.doc.consult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.IntentUtil;
import app.ui.adapter.ListRecyclerAdapter;

import modulebase.net.res.doc.DocRes;
import modulebase.ui.activity.AppApplication;

import dranodor.net.res.consult1.ConsultInfo;
import dranodor.net.res.consult1.ConsultsRes;

public class ConsultAdapter extends ListRecyclerAdapter<ConsultsRes, ConsultAdapter.ConsultViewHolder> {

    /**
     * The application instance, used only to look up activity classes by name.
     */
    AppApplication activity;

    public ConsultAdapter(AppApplication activity) {
        this.activity = activity;
    }

    @Override
    protected ConsultViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdoc_item_consult, parent, false);
        return new ConsultViewHolder(view);
    }

    @Override
    public void dispatchItemClick(View view, int postion) {
        ConsultsRes res= items.get(postion);
        ConsultInfo info = res.consultInfo;
        // The detail screen receives the consult id plus the extra argument "1"; ChatAdapter opens
        // the same class with "4".
        IntentUtil.startActivity(activity.getActivityClass("BriroLinDetailsActivity"),info.id,"1");
    }

    @Override
    protected void bindDataViewHolder(ConsultViewHolder holder, int position) {
        ConsultsRes res= items.get(position);
        DocRes doc= res.userDocVo;
        ConsultInfo info = res.consultInfo;

        holder.msgTv.setText(info.consultContent);
        holder.deptTv.setText(doc.deptName);
        holder.illTv.setText(info.illnessName);

        holder.seesTv.setText("看过  " + info.readCount);
        holder.praiseTv.setText(info.praiseCount);
        // The selected state mirrors isPraise() and is set again on every bind because holders are
        // recycled.
        holder.praiseTv.setSelected(res.isPraise());

        // The divider is hidden only for the first row, so a line separates each later row from
        // the one above it.
        holder.lineView.setVisibility(position==0? View.GONE:View.VISIBLE);
    }

    class ConsultViewHolder extends BaseViewHolder {

        private TextView msgTv;
        private TextView deptTv;
        private TextView illTv;
        private TextView praiseTv;
        private TextView seesTv;
        private View lineView;


        ConsultViewHolder(View view) {
            super(view);

            lineView=view.findViewById(ViewIds.line);
            msgTv = view.findViewById(ViewIds.consult_msg_tv);
            deptTv = view.findViewById(ViewIds.consult_dept_tv);
            illTv = view.findViewById(ViewIds.consult_ill_tv);

            praiseTv = view.findViewById(ViewIds.msg_praise_tv);
            seesTv = view.findViewById(ViewIds.msg_sees_tv);
        }

    }
}
