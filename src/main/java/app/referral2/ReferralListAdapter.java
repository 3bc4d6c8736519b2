/*
 * Shows referral records as recycler rows with apply date, patient, department, doctor, referral
 * date and a coloured status. The register entry is hidden by default and shown only for pending
 * referrals. Both the row and its register button send clicks to onItemAction, which tells them
 * apart by view id. Pressing register opens the department's doctor list and sets a flag that a
 * caller can read and clear once through consumeReloadRequest; any other click opens the referral
 * detail screen.
 */
package app.referral2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.util.IntentUtil;

import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;

import mhos.net.res.referral.ReferralRecord;
import mhos.ui.activity.referral.MHosReferralDetailActivity;
import mhos.ui.activity.registered.HospitalDocsActivity;

/**
 * 转诊记录列表适配器
 */
public class ReferralListAdapter extends ListRecyclerAdapter<ReferralRecord,ReferralListAdapter.ReferralViewHolder> {
    private Context context;
    /**
     * Set when the register entry is used and cleared only by consumeReloadRequest.
     */
    private boolean reloadPending;

    public ReferralListAdapter(Context context) {
        this.context=context;
    }

    /* 返回是否已跳转去挂号的标识，并将其清除 */
    public boolean consumeReloadRequest(){
        // Read-and-clear: a second call returns false until register is pressed again.
        boolean pending =this.reloadPending;
        this.reloadPending=false;
        return pending;
    }

    @Override
    protected ReferralViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching, since RecyclerView
        // attaches the row itself.
        View itemView=LayoutInflater.from(context).inflate(R.layout.hos_item_referral_list,parent,false);
        return new ReferralViewHolder(itemView);
    }

    @Override
    protected void bindDataViewHolder(ReferralViewHolder holder, int position) {
        ReferralRecord referralRecord = items.get(position);
        // Both dates go through DateUtil with the same format, and a null doctor name is replaced
        // by empty text so the label does not read "null".
        String createTime = DateUtil.format(referralRecord.createTime, DateUtil.DATE_FORMAT);
        holder.applyDateText.setText("申请时间  "+createTime);
        holder.patientNameText.setText("患者姓名:  "+referralRecord.patName);
        holder.sectionText.setText("转诊科室:  "+referralRecord.appointHisDeptName);
        String docname =referralRecord.appointHisDocName;
        if(docname==null){
            docname = "";
        }
        holder.doctorText.setText("转诊医生:  "+docname);
        String appointData = DateUtil.format(referralRecord.appointDate, DateUtil.DATE_FORMAT);
        holder.referralDateText.setText("转诊日期:   "+appointData);

        // 默认隐藏预约入口
        holder.regLayout.setVisibility(View.GONE);

        // 状态
        int state= NumberUtil.parseInt(referralRecord.status,-1);
        // A missing or non-numeric status becomes -1. Only status 0 shows the register entry.
        // Values other than 0 to 2 clear the status text.
        switch (state){
            // Status 0 is the only case that reveals regLayout, which is hidden beforehand because
            // a recycled holder may still show it from a pending row.
            case 0:
                holder.statusText.setText("待转诊");
                holder.statusText.setTextColor(0xFF0893FF);
                holder.regLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.statusText.setText("已挂号");
                holder.statusText.setTextColor(0xFF0893FF);
                break;
            case 2:
                holder.statusText.setText("已过期");
                holder.statusText.setTextColor(0xFF999999);
                break;
            default:
                holder.statusText.setText("");
                break;
        }

        // Both listeners carry the bound position, and onItemAction separates the register button
        // from the rest of the row by view id.
        holder.itemView.setOnClickListener(new BaseRecyclerAdapter.ItemClickListener(position));
        holder.regButton.setOnClickListener(new BaseRecyclerAdapter.ItemClickListener(position));
    }

    @Override
    public void onItemAction(View v, int position, int action) {
        int id = v.getId();
        ReferralRecord refer = items.get(position);
        if(id == R.id.referral_list_reg_tv){ // 预约
            reloadPending =true;
            // The flag is set before the doctor list is launched. The referral's department id and
            // name are passed along with a fixed code string.
            IntentUtil.startActivity(HospitalDocsActivity.class, refer.appointHisDeptId, refer.appointHisDeptName,"1200000000");
        } else { // 转诊信息界面
            // Any other click, including one on the row itself, passes the whole record to the
            // detail screen.
            IntentUtil.startActivityWithBundle(MHosReferralDetailActivity.class, refer);
        }
    }

    /**
     * Caches the row's views once per inflated row, for reuse on every later bind.
     */
    class ReferralViewHolder extends BaseRecyclerAdapter.BaseViewHolder{

        private TextView applyDateText;// 申请时间
        private TextView patientNameText;// 患者姓名
        private TextView sectionText;// 转诊科室
        private TextView doctorText;// 转诊医生
        private TextView referralDateText;// 转诊日期
        private TextView regButton;//预约
        private TextView statusText;// 状态
        private View regLayout;

        public ReferralViewHolder(View itemView) {
            super(itemView);
            applyDateText= itemView.findViewById(R.id.referral_list_apply_date_tv);
            statusText=itemView.findViewById(R.id.referral_list_status_tv);
            patientNameText=itemView.findViewById(R.id.referral_list_name_tv);
            sectionText=itemView.findViewById(R.id.referral_list_section_tv);
            doctorText=itemView.findViewById(R.id.referral_list_doc_tv);
            referralDateText=itemView.findViewById(R.id.referral_list_date_tv);
            regButton=itemView.findViewById(R.id.referral_list_reg_tv);
            regLayout=itemView.findViewById(R.id.referral_reg_rl);
        }
    }
}
