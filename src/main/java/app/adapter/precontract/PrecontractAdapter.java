/*
 * Shows a user's pre-contract service appointments with action links that depend on each item's
 * status, and reacts to taps on them. createView recycles rows through a holder kept in the view
 * tag and hands off to bindItem. bindItem fills the texts, gives each of six action views a
 * PositionClickListener, and calls setButtonVisibility to show only the actions the status allows.
 * onItemMoved branches on the tapped view id: it shows a reason dialog or a call dialog, or it
 * opens the evaluation or service introduction screen.
 */
package app.adapter.precontract;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.common.util.text.format.SpanUtil;

import lorletor.net.res.precontract.ContractServeAppointVo;
import lorletor.ui.activity.precontract.MServicePrecontractEvaluationActivity;
import lorletor.ui.activity.service.MServiceServicePresentationActivity;

import app.ui.dialog.ConfirmDialog;

import app.util.IntentUtil;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

public class PrecontractAdapter  extends SimpleListAdapter<ContractServeAppointVo> {
    /**
     * The Context given to the constructor is used to build every ConfirmDialog in onItemMoved.
     */
    private Context context;
    /**
     * This field is package-private and is overwritten each time a dialog is created, so it refers
     * to the latest one. ContactDoctorListener dismisses the dialog through it.
     */
    ConfirmDialog dialog;

    public PrecontractAdapter(Context context){
        this.context=context;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {

        PrecontractViewHolder viewHolder = null;

        if (convertView==null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.mservice_item_precontract_list, parent, false);
            viewHolder = new PrecontractViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PrecontractViewHolder) convertView.getTag();
        }

        // bindItem runs for new and recycled rows alike, so every text, visibility and listener is
        // set again on each call.
        bindItem(position, viewHolder);

        return convertView;

    }

    private void bindItem(int position, PrecontractViewHolder viewHolder) {
        ContractServeAppointVo item = items.get(position);

        viewHolder.userNameText.setText("使用人: " + item.compatName);
        viewHolder.statusText.setText(item.getStatus());
        viewHolder.serviceNameText.setText("服务名称: " + item.serveName);
        viewHolder.applyDateText.setText("申请时间: " + item.getApplyDateDate());
        // With no arrange date, SpanUtil pairs the two colours with the two text pieces by index.
        // The result is the label plus a note that the doctor will arrange a time soon.
        if (TextUtils.isEmpty(item.getArrangeDate())) {
            viewHolder.arrangeDateText.setText(SpanUtil.getColorSpanned(new String[]{"#8a9395", "#0893ff"},
                    new String[]{"安排时间: ", "医生会尽快为您安排时间"}));
        } else {
            viewHolder.arrangeDateText.setText("安排时间: " + item.getArrangeDate());
        }

        viewHolder.addressText.setText("地址: " + item.getAddress());

        // item.status is dereferenced here and in setButtonVisibility, so a null status throws
        // NullPointerException. The comment line is hidden for every other status so a recycled
        // row does not keep it.
        if (item.status.equals("COMMENT")) {
            viewHolder. assessText.setVisibility(View.VISIBLE);
            viewHolder. assessText.setText("评价: " +item.getCommentContent());
        } else {
            viewHolder. assessText.setVisibility(View.GONE);
        }



        // All six action views carry the same position. onItemMoved tells them apart by comparing
        // the id with these views' ids.
        viewHolder.cancelPrecontractText.setOnClickListener(new PositionClickListener(position));
        viewHolder.cancelCauseText.setOnClickListener(new PositionClickListener(position));
        viewHolder.refusalCauseText.setOnClickListener(new PositionClickListener(position));
        viewHolder.contactDoctorText.setOnClickListener(new PositionClickListener(position));
        viewHolder.assessServiceText.setOnClickListener(new PositionClickListener(position));
        viewHolder.introductionText.setOnClickListener(new PositionClickListener(position));

        setButtonVisibility(item, item.status, viewHolder);

    }

    @Override
    protected void onItemMoved(int position, int id) {
        super.onItemMoved(position, id);

        // 取消预签约不在此处理
        if (id==R.id.cancel_precontract_tv) {
            return;
        }
        // The cancel and refusal branches both show refuseReason in a single-button dialog; only
        // the title differs.
        if (id==R.id.cancel_cause_tv) {
            dialog = new ConfirmDialog(context);
            dialog.setDefaultStyle();
            dialog.setSingleButton(true);
            dialog.setTitleAndMessage("取消原因",items.get(position).refuseReason);
            dialog.setAllButtonText( "确定");
            dialog.show();

        } else if (id==R.id.refusal_cause_tv) {
            dialog = new ConfirmDialog(context);
            dialog.setDefaultStyle();
            dialog.setSingleButton(true);
            dialog.setTitleAndMessage("拒绝原因",items.get(position).refuseReason);
            dialog.setAllButtonText( "确定");
            dialog.show();

        } else if (id==R.id.contact_doctor_tv) {

            // The call dialog shows the doctor's mobile number as its message.
            // ContactDoctorListener gets the row position so the number it dials comes from that
            // same row.
            dialog = new ConfirmDialog(context );
            dialog.setDefaultStyle();

            dialog.setMessage(items.get(position).docMobile);
            dialog.setButtons("取消", "呼叫");
            dialog.setListener(new ContactDoctorListener(this, position));
            dialog.show();
        } else if (id==R.id.assess_service_tv) {
            // The evaluation screen is opened with the appointment id, while the introduction
            // screen gets serveFlowId.
            IntentUtil.startActivity(MServicePrecontractEvaluationActivity.class,items.get(position).id);
        } else if (id==R.id.introduction_tv) {
            IntentUtil.startActivity(MServiceServicePresentationActivity.class,items.get(position).serveFlowId);
        }

    }

    /**
     * First hides all five status-driven actions and shows the arrange date, then re-enables by
     * status; the reset matters because rows are recycled. For example, REFUSE shows only the
     * refusal reason and hides the arrange date. WAITUSE shows the contact-doctor link when
     * isContactDoc() is true and the cancel link otherwise. COMMENT and any unknown status leave
     * all five hidden. introductionText is not changed here.
     */
    public void setButtonVisibility(ContractServeAppointVo item, String status, PrecontractViewHolder viewHolder) {
        viewHolder.cancelCauseText.setVisibility(View.GONE);
        viewHolder.refusalCauseText.setVisibility(View.GONE);
        viewHolder.cancelPrecontractText.setVisibility(View.GONE);
        viewHolder.assessServiceText.setVisibility(View.GONE);
        viewHolder.contactDoctorText.setVisibility(View.GONE);

        viewHolder.arrangeDateText.setVisibility(View.VISIBLE);

        if (status.equals("CANCEL")) {// 已取消：取消原因
            viewHolder.cancelCauseText.setVisibility(View.VISIBLE);
        } else if (status.equals("REFUSE")) {// 已拒绝：查看拒绝原因
            viewHolder.refusalCauseText.setVisibility(View.VISIBLE);
            viewHolder.arrangeDateText.setVisibility(View.GONE);
        } else if (status.equals("COMMENT")) {// 已评价：不显示操作按钮
        } else if (status.equals("WAITAUDIT")) {// 待审核，取消预签约
            viewHolder.cancelPrecontractText.setVisibility(View.VISIBLE);
        } else if (status.equals("COMPLETE")) {// 已完成：评论服务
            viewHolder.assessServiceText.setVisibility(View.VISIBLE);
        } else if (status.equals("WAITUSE")) {// 待使用
            if (item.isContactDoc()) {// 联系医生
                viewHolder.contactDoctorText.setVisibility(View.VISIBLE);
            } else {// 取消预签约
                viewHolder.cancelPrecontractText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Caches all thirteen child views once per inflated row.
     */
    class PrecontractViewHolder {
        TextView userNameText;
        TextView statusText;
        TextView serviceNameText;
        TextView applyDateText;
        TextView arrangeDateText;
        TextView addressText;
        TextView assessText;
        TextView cancelPrecontractText;
        TextView cancelCauseText;
        TextView refusalCauseText;
        TextView contactDoctorText;
        TextView assessServiceText;
        TextView introductionText;


        public PrecontractViewHolder(View convertView) {
            userNameText =  (TextView) convertView.findViewById(R.id.user_name_tv);
            statusText =  (TextView) convertView.findViewById(R.id.status_tv);
            serviceNameText =  (TextView) convertView.findViewById(R.id.service_name_tv);
            applyDateText =  (TextView) convertView.findViewById(R.id.apply_date_tv);
            arrangeDateText =  (TextView) convertView.findViewById(R.id.arrange_date_tv);
            addressText =  (TextView) convertView.findViewById(R.id.address_tv);
            assessText =  (TextView) convertView.findViewById(R.id.assess_tv);
            cancelPrecontractText =  (TextView) convertView.findViewById(R.id.cancel_precontract_tv);
            cancelCauseText =  (TextView) convertView.findViewById(R.id.cancel_cause_tv);
            refusalCauseText =  (TextView) convertView.findViewById(R.id.refusal_cause_tv);
            contactDoctorText =  (TextView) convertView.findViewById(R.id.contact_doctor_tv);
            assessServiceText =  (TextView) convertView.findViewById(R.id.assess_service_tv);
            introductionText =  (TextView) convertView.findViewById(R.id.introduction_tv);
        }
    }
}
