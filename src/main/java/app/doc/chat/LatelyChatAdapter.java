/*
 * Binds recent chat conversations (FollowMessageVo items) into item_lately_chat_doc rows, reusing
 * holders through the view tag. Each row shows the doctor's avatar, name and department when a
 * doctor is attached, the last message content with its formatted time, and an unread badge.
 */
package app.doc.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.common.base.util.date.DateUtil;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.Logger;

import java.util.Date;

import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;

public class LatelyChatAdapter extends SimpleListAdapter<FollowMessageVo> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {

        ChatViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lately_chat_doc,null);
            holder=new ChatViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ChatViewHolder) convertView.getTag();
        }
        FollowMessageVo item=items.get(position);



        // The else branch explicitly resets the avatar, name and department, because a recycled
        // row would otherwise keep the previous conversation's doctor.
        if (item.userDoc!=null){
            ImageLoader2.loadImage(parent.getContext(),item.userDoc.docAvatar,GenderUtil.getDocHeadRes(item.userDoc.docGender),holder.avatar);
            holder.nameTv.setText(item.userDoc.docName);
            holder.deptTv.setText(item.userDoc.deptName);
        }else {
            holder.avatar.setImageResource(GenderUtil.getDocDefaultHead());
            holder.nameTv.setText("");
            holder.deptTv.setText("");
        }

        FollowMessage message=item.getFollowMessage();
        holder.lastMsgTv.setText(message.getLastChatContent());

        Date date= message.createTime;
        // A missing createTime yields an empty time text instead of a formatted date.
        String time=date != null ? DateUtil.format(date) : "";
        holder.timeTv.setText(time);
        Logger.logWithTag("time",time+"      "+DateUtil.format(message.createTime,"yyyy年MM月dd日 HH:mm"));

        int unread=item.unReadCount;
        // A count of zero hides the badge. Any other count is capped at 99, so an unread count of
        // 150 displays as 99.
        if (unread==0)
        {
            holder.unreadTv.setVisibility(View.GONE);
        }
        else
        {
            int n=unread>99?99:unread;
            holder.unreadTv.setText(String.valueOf(n));
            holder.unreadTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class ChatViewHolder{

        ImageView avatar;
        TextView unreadTv;
        TextView nameTv;
        TextView deptTv;
        TextView lastMsgTv;
        TextView timeTv;

        ChatViewHolder(View view){
            avatar=view.findViewById(ViewIds.doc_iv);
            unreadTv= view.findViewById(ViewIds.chat_msg_unread_tv);
            nameTv=view.findViewById(ViewIds.doc_name_tv);
            deptTv=view.findViewById(ViewIds.doc_dept_tv);
            lastMsgTv=view.findViewById(ViewIds.chat_msg_tv);
            timeTv=view.findViewById(ViewIds.chat_time_tv);
        }
    }
}
