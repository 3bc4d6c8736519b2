/*
 * Lists authorization records, one row per record, showing the status text, type name and apply
 * time along with disassociate and check buttons. Each bind attaches new click handlers that
 * capture the row position. On click, those handlers read the record again from records and call
 * the ApplicationActionListener set through setListener. The check button is hidden for some
 * statuses, unlike in ApplyRecordAdapter, which uses the same row layout. The list passed to the
 * constructor is held by reference.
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

public class ApplicationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so the click handler classes can fetch the clicked record at click time.
     */
    List<SearchAllDataRes.AllDataRes> records=new ArrayList<>();
    ApplicationActionListener listener;
    private Context context;

    private boolean limited = false;
    Resources resources;

    private int selectedPosition=-1;
    public ApplicationRecordAdapter(List<SearchAllDataRes.AllDataRes> deviceDataList, Resources resources, Context context) {
        this.records = deviceDataList;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (limited) {
            int count = records.size();
            // When limited is on, the count caps at 7 once there are six or more records; for
            // example, 10 records give 7 and 3 give 3.
            return count >= 6 ? 7 : count;
        } else {
            return records.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (limited) {
            // Positions 0 to 5 get type 111, and position 6 gets 112.
            if (position <= 5) return 111;
            else return 112;
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both click listeners are replaced on every bind, so a recycled holder reports the
        // position it now shows.
        if (holder instanceof ApplicationRecordViewHolder) {

            // The type name and formatted apply time are each joined with an empty string, which
            // turns any value into text, so a null typeName would show as the word null.
            SearchAllDataRes.AllDataRes allDataRes= records.get(position);

            String status=allDataRes.status;
            // Status "5" and status "1" hide the check button. Other statuses show it.
            if(TextUtils.equals("5",status)){
                ((ApplicationRecordViewHolder)holder).checkView.setVisibility(View.GONE);
            }else if(TextUtils.equals("1",status)){
                ((ApplicationRecordViewHolder)holder).checkView.setVisibility(View.GONE);
            }else{
                ((ApplicationRecordViewHolder)holder).checkView.setVisibility(View.VISIBLE);
            }

            ((ApplicationRecordViewHolder)holder).typeView.setText(allDataRes.statusStr);
            ((ApplicationRecordViewHolder)holder).nameView.setText(allDataRes.typeName+"");
            ((ApplicationRecordViewHolder)holder).timeView.setText(AppHelper.formatDateTimeSeconds(allDataRes.applyTime)+"");

            ((ApplicationRecordViewHolder)holder).disassociateView.setOnClickListener(new ApplicationDisassociateClickListener(this,position));//解除
            ((ApplicationRecordViewHolder)holder).checkView.setOnClickListener(new ApplicationCheckClickListener(this,position));//查看
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // View.inflate with a null root resolves no layout params against the RecyclerView,
            // unlike inflate with the parent and false.
            View itemView = View.inflate(context, R.layout.item_my_application2, null);
            return new ApplicationRecordViewHolder(itemView);
        }
        return null;
    }

    public void setListener(ApplicationActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the row position and the record; UserTypeAdapter's ApplyListForwarder
     * drops the position before passing the record on.
     */
    public interface ApplicationActionListener {

        void onCheck(int poss,SearchAllDataRes.AllDataRes allDataRes); //查看

        void onDisassociate(int poss, SearchAllDataRes.AllDataRes allDataRes);//取消
    }

    //item
    public static class ApplicationRecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private TextView timeView;
        private final View rowView;
        private TextView typeView;
        private final TextView disassociateView;
        private final TextView checkView;

        public ApplicationRecordViewHolder(View itemView) {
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
