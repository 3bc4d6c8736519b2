/*
 * Shows the user's doctor sign-up records with avatar, doctor, hospital, status and application
 * time. Tapping a row opens MServiceContractRecommendActivity with the record id. Views are
 * recycled through a holder stored as the view tag. Each bind attaches a fresh
 * PositionClickListener for that position, because the view may now belong to another row.
 */
package app.adapter.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lorletor.net.res.service.ContractDocRecordVo;
import lorletor.ui.activity.contract.MServiceContractRecommendActivity;

import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

public class SignRecordAdapter  extends SimpleListAdapter<ContractDocRecordVo> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        SignRecordViewHolder viewHolder = null;

        if (convertView==null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.mservice_item_sign_record, parent, false);
            viewHolder = new SignRecordViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SignRecordViewHolder) convertView.getTag();
        }

        ContractDocRecordVo item = items.get(position);
        ImageLoader2.loadAvatar(parent.getContext(), item.docAvatar, GenderUtil.getDocHeadRes(item.docAvatar), viewHolder.avatarView);
        viewHolder. docNameText.setText(item.docName);
        viewHolder. hosNameText.setText(item.hosName);
        // The status text comes from getStatus() rather than from a raw field. The time is shown
        // after an "Application time:" label.
        viewHolder. statusText.setText(item.getStatus());
        viewHolder. timeText.setText("申请时间:" + item.getTime());

        // The listener is replaced on every bind so a recycled row reports its current position.
        convertView.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int id) {
        super.onItemMoved(position, id);
        // The position indexes straight into items, so it must still be in range when the click
        // arrives.
        ContractDocRecordVo item = items.get(position);
        IntentUtil.startActivity(MServiceContractRecommendActivity.class,item.id);
    }

    /**
     * Caches the avatar and the four text views so findViewById runs only when a row is first
     * inflated.
     */
    class SignRecordViewHolder {
        ImageView avatarView;
        TextView docNameText;
        TextView hosNameText;
        TextView statusText;
        TextView timeText;


        public SignRecordViewHolder(View convertView) {
            avatarView =  (ImageView) convertView.findViewById(R.id.avatar_iv);
            docNameText =  (TextView) convertView.findViewById(R.id.doc_name_tv);
            hosNameText =  (TextView) convertView.findViewById(R.id.hos_name_tv);
            statusText =  (TextView) convertView.findViewById(R.id.status_tv);
            timeText =  (TextView) convertView.findViewById(R.id.time_tv);
        }
    }


}
