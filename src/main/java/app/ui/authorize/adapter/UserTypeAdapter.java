/*
 * Shows one row per user entry, with a header chosen by userType and a nested
 * ApplicationRecordAdapter of that user's records. Clicks in the nested list go through
 * ApplyListForwarder to the UserActionListener set here, carrying only the record. The nested
 * adapter and layout manager are rebuilt on every bind, so recycled rows never mix users.
 */
package app.ui.authorize.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import modulebase.net.res.authorize.SearchAllDataRes;
import modulebase.net.res.authorize.SearchPersonRes;

public class UserTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchAllDataRes.AllDataRes2> users = new ArrayList<>();
    /**
     * Package-visible so ApplyListForwarder can read it at click time.
     */
    UserActionListener listener;
    private Context context;

    private boolean limited = false;
    Resources resources;

    private int selectedPosition=-1;
    public UserTypeAdapter(List<SearchAllDataRes.AllDataRes2> deviceDataList, Resources resources, Context context) {
        this.users = deviceDataList;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (limited) {
            int count = users.size();
            // With limited on, six or more users show as 7 rows; for example, 12 give 7.
            return count >= 6 ? 7 : count;
        } else {
            return users.size();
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
        if (holder instanceof UserViewHolder) {

            SearchAllDataRes.AllDataRes2 res=users.get(position);
            // The type picks which info object feeds the header; TextUtils.equals accepts a null
            // type, which falls through to the nurse branch.
            String type=res.userType;

            // DOC rows show the doctor name with the suffix 医生, then the hospital and department,
            // each separated by two spaces.
            if(TextUtils.equals("DOC",type)){
                SearchPersonRes.PersonRes docRes=res.docInfo;
                ((UserViewHolder) holder).nameView.setText(docRes.docName+"医生"+"  "+docRes.hosName+"  "+docRes.deptName);
            }else if(TextUtils.equals("PAT",type)){
                // PAT rows show the name and mobile number as stored, without the maskPhone step
                // that PatientListAdapter applies.
                SearchPersonRes.PersonRes patRes=res.userInfo;
                ((UserViewHolder) holder).nameView.setText(patRes.patName+"  "+patRes.patMobile);
            }else {
                // Every other type, including null, reads nurseInfo and appends 护士 before the
                // hospital and department.
                SearchPersonRes.PersonRes docRes=res.nurseInfo;
                ((UserViewHolder) holder).nameView.setText(docRes.nurseName+"护士"+"  "+docRes.hosName+"  "+docRes.deptName);

            }

            ((UserViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // This nested adapter hides the check button for statuses 5 and 1, unlike the
            // ApplyRecordAdapter used by PatientListAdapter.
            ApplicationRecordAdapter applyRecordAdapter = new ApplicationRecordAdapter(res.list, resources, context);
            ((UserViewHolder) holder).recyclerView.setAdapter(applyRecordAdapter);
            applyRecordAdapter.setListener(new ApplyListForwarder(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View itemView = View.inflate(context, R.layout.item_my_application1, null);
            return new UserViewHolder(itemView);
        }
        return null;
    }

    public void setListener(UserActionListener listener) {
        this.listener = listener;
    }

    public interface UserActionListener {
        void onCheck(SearchAllDataRes.AllDataRes allDataRes); //查看

        void onDisassociate(SearchAllDataRes.AllDataRes allDataRes);//取消
    }

    //item
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private final View rowView;
        private TextView typeView;
        private final RecyclerView recyclerView;

        public UserViewHolder(View itemView) {
            super(itemView);
            // The header text is placed in the tv_time view.
            nameView = itemView.findViewById(R.id.tv_time);
            rowView = itemView.findViewById(R.id.rv_view);
            typeView = itemView.findViewById(R.id.tv_type);
            recyclerView = itemView.findViewById(R.id.rc_data);
        }
    }
}
