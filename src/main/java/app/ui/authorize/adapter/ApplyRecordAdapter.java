/*
 * Lists apply records with the same row layout and click wiring as ApplicationRecordAdapter, but
 * with its own ApplyActionListener and click handler classes. Each bind fills the status text,
 * type name and formatted apply time. It then attaches handlers that capture the position and
 * re-read the record from records when clicked. PatientListAdapter builds one of these per patient
 * row and listens through PatientForwardListener.
 */
package app.ui.authorize.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.util.AppHelper;
import modulebase.net.res.authorize.SearchAllDataRes;

public class ApplyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so ApplyCheckClickListener and ApplyDisassociateClickListener can read the
     * clicked record.
     */
    List<SearchAllDataRes.AllDataRes> records=new ArrayList<>();
    ApplyActionListener listener;
    private Context context;

    private boolean limited = false;
    Resources resources;

    private int selectedPosition=-1;
    public ApplyRecordAdapter(List<SearchAllDataRes.AllDataRes> deviceDataList, Resources resources, Context context) {
        this.records = deviceDataList;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (limited) {
            int count = records.size();
            // With limited on, six or more records show as 7 rows; for example, 9 give 7 and 5
            // give 5.
            return count >= 6 ? 7 : count;
        } else {
            return records.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (limited) {
            if (position <= 5) return 111;
            else return 112;
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind replaces both click listeners, so the captured position matches the row now
        // shown.
        if (holder instanceof ApplyRecordViewHolder) {

            SearchAllDataRes.AllDataRes allDataRes= records.get(position);

            String status=allDataRes.status;
            // Statuses 5 and 1 force the check button visible. Because it is never hidden here,
            // any other status leaves its visibility as the layout or an earlier bind left it.
            if(TextUtils.equals("5",status)){
                ((ApplyRecordViewHolder)holder).checkView.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals("1",status)){
                ((ApplyRecordViewHolder)holder).checkView.setVisibility(View.VISIBLE);
            }

            ((ApplyRecordViewHolder)holder).typeView.setText(allDataRes.statusStr);
            ((ApplyRecordViewHolder)holder).nameView.setText(allDataRes.typeName+"");
            ((ApplyRecordViewHolder)holder).timeView.setText(AppHelper.formatDateTimeSeconds(allDataRes.applyTime)+"");

            ((ApplyRecordViewHolder)holder).disassociateView.setOnClickListener(new ApplyDisassociateClickListener(this,position));//解除
            ((ApplyRecordViewHolder)holder).checkView.setOnClickListener(new ApplyCheckClickListener(this,position));//查看
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated with a null root, so the row's root layout params are not resolved against
            // the RecyclerView.
            View itemView = View.inflate(context, R.layout.item_my_application2, null);
            return new ApplyRecordViewHolder(itemView);
        }
        return null;
    }

    public void setListener(ApplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the row position within this adapter and the record at that position.
     */
    public interface ApplyActionListener {

        void onCheck(int pos,SearchAllDataRes.AllDataRes allDataRes); //查看

        void onDisassociate(int pos,SearchAllDataRes.AllDataRes allDataRes);//取消
    }

    //item
    public static class ApplyRecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private TextView timeView;
        private final View rowView;
        private TextView typeView;
        private final TextView disassociateView;
        private final TextView checkView;

        public ApplyRecordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            rowView = itemView.findViewById(R.id.rv_view);
            typeView = itemView.findViewById(R.id.tv_type);
            disassociateView = itemView.findViewById(R.id.tv_disassociate);
            checkView = itemView.findViewById(R.id.tv_check);
        }
    }
}
