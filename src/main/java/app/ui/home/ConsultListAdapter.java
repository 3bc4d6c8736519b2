/*
 * Keeps the consultation entries shown in a list and applies live updates to them. Each update
 * method finds an entry by consult id with findPosition, changes its status, read flag or counts
 * in place, usually moves it to index 0, and calls notifyDataSetChanged so createView redraws
 * every row. The mode value given to the constructor is shared by all of them. In mode 0 some
 * updates also post a PushConsultEvent aimed at ConsultMePage on the default EventBus, and rows
 * show an unread tag; in mode 1 neither happens. Methods that return boolean report false when the
 * id is not in the list.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.ui.event.PushConsultEvent;
import modulebase.ui.view.images.ImagesLayout;

import dranodor.net.res.consult1.ConsultInfo;
import dranodor.net.res.consult1.ConsultInfoDTO;

import app.util.GenderUtil;
import app.image.ImageLoader2;
import app.ui.adapter.SimpleListAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.consult2.ConsultMePage;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import lib.common.base.util.date.DateUtil;
import org.greenrobot.eventbus.EventBus;

public class ConsultListAdapter extends SimpleListAdapter<ConsultInfoDTO> {

    /**
     * Only compared against 0 and 1. Any value other than 0 suppresses events, and only 1 hides
     * the unread tag in createView.
     */
    private int mode = 0;//msgRead 0 isRead 1
    private Context context;

    public ConsultListAdapter(Context context, int readMode) {
        this.context = context;
        mode = readMode;
    }

    /**
     * Linear scan that returns the index of the first entry whose consultInfo.id equals consultId.
     * It returns -1 for a null or empty id and when nothing matches. Every update method relies on
     * this -1 to do nothing.
     */
    private int findPosition(String consultId) {
        if (TextUtils.isEmpty(consultId)) return -1;
        for (int i = 0; i < items.size(); i++) {
            String tempId = items.get(i).consultInfo.id;
            if (tempId.equals(consultId)) return i;
        }
        return -1;
    }

    /**
     * 更新会诊时间
     *
     * @param consultId 会话id
     * @param consultDate 修改时间
     */
    public void updateConsultTime(String consultId, String consultDate) {
        //1.找到位置
        int index = findPosition(consultId);
        // An unknown id leaves the list alone and skips the refresh.
        if (index == -1) return;
        //2.修改状态
        ConsultInfoDTO consultInfoDTO = items.get(index);
        // The string is read as a number and handed to Date as epoch milliseconds, so a value like
        // "1000" means one second after the epoch.
        long time = NumberUtil.toLong(consultDate);
        consultInfoDTO.consultInfo.consultTime = new Date(time);

        //3.刷新
        notifyDataSetChanged();

    }

    /**
     * 消息已读
     */
    public void markReplied(String consultId, String replyCount) {
        //1.找到位置
        int index = findPosition(consultId);

        //发送消息通知
        if (mode == 0 && index == -1) {
            // Posted before the early return, so a consult that is not in this list still notifies
            // listeners in mode 0. When the id is found, this event is not sent.
            PushConsultEvent consultEvent = new PushConsultEvent();
            consultEvent.type = 3;
            consultEvent.cls = ConsultMePage.class;
            EventBus.getDefault().post(consultEvent);
        }

        if (index == -1) return;
        //2.修改状态
        ConsultInfoDTO consultInfoDTO = items.get(index);
        ConsultInfo consultInfo = consultInfoDTO.consultInfo;
        if (mode == 0) {//mode为1时不发送通知
            // The read state is checked before isRead is set to "true" below. If that order were
            // reversed, this event would never fire. Calling markReplied again on an entry that is
            // already read posts nothing.
            if (!consultInfoDTO.isRead()) {//未读消息
                PushConsultEvent consultEvent = new PushConsultEvent();
                consultEvent.type = 5;
                consultEvent.cls = ConsultMePage.class;
                EventBus.getDefault().post(consultEvent);
            }
        }

        // A non-numeric count falls back to the 0 passed here, so "7" stores 7.
        consultInfo.replyCount = NumberUtil.parseInt(replyCount, 0);
        consultInfo.isRead = "true";
        // The unread reply counter is cleared together with the read flag, so the row's tag and
        // count agree.
        consultInfoDTO.noReadReplyCount = 0;

        //3.刷新
        notifyDataSetChanged();
    }

    /**
     * 状态改为4, 并移到首部
     */
    public boolean onConsultEnded(String consultId) {
        //1.找到位置
        int index = findPosition(consultId);
        if (index == -1) return false;
        //2.修改状态
        ConsultInfoDTO consultInfoDTO = items.get(index);
        // The status is set to "4" before the move, so the row redraws at the top with its new
        // status.
        consultInfoDTO.consultInfo.consultStatus = "4";
        //3.移动位置到首部
        items.remove(index);
        items.add(0, consultInfoDTO);
        //4.刷新
        notifyDataSetChanged();
        return true;
    }

    /**
     * 状态改为6, 并移到首部
     */
    public boolean onConsultFinished(String consultId) {
        //1.找到位置
        int index = findPosition(consultId);
        if (index == -1) return false;
        //2.修改状态
        ConsultInfoDTO consultInfoDTO = items.get(index);
        // The same move-to-top sequence as onConsultEnded, but the status is set to "6".
        consultInfoDTO.consultInfo.consultStatus = "6";

        //3.移动位置到首部
        items.remove(index);
        items.add(0, consultInfoDTO);
        //4.刷新
        notifyDataSetChanged();
        return true;
    }

    /**
     * 状态改为1, 并移到首部
     * 视频会话状态为2
     */
    public boolean onConsultStarted(String consultId) {
        //1.找到位置
        int index = findPosition(consultId);
        if (index == -1) return false;
        //2.修改状态
        ConsultInfoDTO consultInfoDTO = items.get(index);
        ConsultInfo consultInfo = consultInfoDTO.consultInfo;
        // "VIDEO" consults get status "2" and every other type, including null, gets "1".
        if ("VIDEO".equals(consultInfo.consultType)) {
            consultInfo.consultStatus = "2";
        } else {
            consultInfo.consultStatus = "1";
        }

        //3.移动位置到首部
        items.remove(index);
        items.add(0, consultInfoDTO);

        //4.刷新
        notifyDataSetChanged();
        return true;
    }

    /**
     * 移除会话
     */
    public void removeConsult(String consultId) {
        // Removes the entry without moving or notifying anything else. An unknown id is ignored
        // without a refresh.
        int index = findPosition(consultId);
        if (index == -1) return;
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 获得新消息, 已回复
     */
    public boolean onNewReply(String consultId, String lastSenderId) {
        //1.找到位置
        int index = findPosition(consultId);

        //发送消息通知
        if (mode == 0 && index == -1) {
            // As in markReplied, the type 3 event goes out only when the consult is absent and
            // mode is 0.
            PushConsultEvent consultEvent = new PushConsultEvent();
            consultEvent.type = 3;
            consultEvent.cls = ConsultMePage.class;
            EventBus.getDefault().post(consultEvent);
        }

        if (index == -1) return false;
        //2.修改状态
        ConsultInfoDTO consultInfoDTO = items.get(index);
        ConsultInfo consultInfo = consultInfoDTO.consultInfo;
        // True only when lastSenderId equals the consult id itself. Equality is tested on
        // consultId, so a null consultId cannot reach here because findPosition has already
        // returned -1.
        boolean isLastSended = consultId.equals(lastSenderId);
        //回复数量+1
        int msgCount = NumberUtil.parseInt(String.valueOf(consultInfo.replyCount), 0);
        consultInfo.replyCount = msgCount + 1;
        consultInfo.lastReplyTime = new Date();
        // Every new reply sets status "3", which makes createView show the planned-time line for
        // this row.
        consultInfo.consultStatus = "3";

        // This branch moves the entry to the top but leaves the read flag, the unread count and
        // the events untouched.
        if (isLastSended) {//不设置未读,直接置顶
            //3.移动位置到首部
            items.remove(index);
            items.add(0, consultInfoDTO);
            //4.刷新
            notifyDataSetChanged();
            return true;
        }
        // Captured before the flag is flipped. Only an entry that was read becomes unread with a
        // count of 1; an entry that is already unread keeps its existing noReadReplyCount.
        boolean updateRead = consultInfoDTO.isRead();
        if (updateRead) {//原来已读则置为未读
            consultInfo.isRead = "false";
            consultInfoDTO.noReadReplyCount = 1;
        }

        //发送消息通知
        if (mode == 0 && updateRead) {
            // The type 4 event goes out only in mode 0 and only when this reply turned a read
            // entry into an unread one.
            PushConsultEvent consultEvent = new PushConsultEvent();
            consultEvent.type = 4;
            consultEvent.cls = ConsultMePage.class;
            EventBus.getDefault().post(consultEvent);
        }

        //3.移动位置到首部
        items.remove(index);
        items.add(0, consultInfoDTO);
        //4.刷新
        notifyDataSetChanged();
        return true;
    }


    /**
     * Rows are recycled. A view is inflated only when convertView is null, and its holder is kept
     * in the view's tag so later calls skip the findViewById lookups.
     */
    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        //1.获得视图
        ConsultViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_me, null);
            holder = new ConsultViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ConsultViewHolder) convertView.getTag();
        }

        //2.填充数据
        ConsultInfoDTO consultInfoDTO = items.get(position);
        ConsultInfo consultInfo = consultInfoDTO.consultInfo;
        // The unread tag follows the entry's read state, except in mode 1 where it is always
        // hidden.
        int visible = consultInfoDTO.isRead() ? View.GONE : View.VISIBLE;

        if (mode == 1) {//mode为1时不显示未读标签
            visible = View.GONE;
        }
        holder.unreadTag.setVisibility(visible);

        String docType = consultInfo.consultDocType;
        String des = "";

        if (TextUtils.equals("NURSE", docType)) {//1.判断护士卡片
            des = "";
        } else if (TextUtils.equals("PHAR", docType)) {//2.判断药师卡片
            des = "";
        } else if (TextUtils.isEmpty(docType)) {//3.未分配医生
            des = "";
        } else {//4.其他情况
            des = "";
        }


        //会诊类型
        if (TextUtils.isEmpty(consultInfo.getConsultType())) {
            // The text is the consult type followed by des; when the type is empty, only des is
            // used.
            holder.typeText.setText("" + des);
        } else {
            holder.typeText.setText(consultInfo.getConsultType() + des);
        }

        //价格
        double price = NumberUtil.parseDouble("" + consultInfo.payFee, 0d) / 100;
        holder.priceText.setText(SpanUtil.format(price));

        //状态
        holder.stateText.setText(consultInfo.getConsultStatus());


        //会诊消息
        holder.msgText.setText(consultInfo.consultContent);

        //医生头像
        DocRes userDocRes = consultInfoDTO.userDocVo;
        if (userDocRes != null) {
            holder.avatarView.setVisibility(View.VISIBLE);
            // The constructor's context is cast to Activity here, so it must be an Activity
            // whenever any entry has a doctor.
            ImageLoader2.loadImage((Activity) context, userDocRes.docAvatar, GenderUtil.getDocHeadRes(userDocRes.docGender), holder.avatarView);
            //医生
            holder.doctorNameText.setText(userDocRes.docName);
        }

        // Status "3" shows the planned time from getPlanTime as a coloured span. Every other
        // status shows the creation time.
        if ("3".equals(consultInfo.consultStatus)) { //状态3显示计划时间
            String bookTime = consultInfo.getPlanTime();
            if (!TextUtils.isEmpty(consultInfo.getConsultType()) && !TextUtils.equals("", consultInfo.getConsultType())) {
                String showTxt = "" + bookTime + "";
                Spanned spanned = SpanUtil.getColorSpan("", showTxt, 4, bookTime.length() + 4 - 1);
                holder.replyText.setText(spanned);
            } else {
                String showTxt = "" + bookTime + "";
                Spanned spanned = SpanUtil.getColorSpan("", showTxt, 4, bookTime.length() + 4 - 1);
                holder.replyText.setText(spanned);
            }

        } else { //回复时间
            // " | " and the reply count are appended only when a last reply time is set; otherwise
            // the creation time stands alone.
            String lastStr = "";
            if (consultInfo.lastReplyTime != null) {
                Integer replyCount = consultInfo.getReplyCount();
                lastStr = " | " + replyCount + "";
            }
            String time = DateUtil.format(consultInfo.createTime);
            holder.replyText.setText(time + lastStr);

        }


        // This must set the views explicitly in both cases because rows are recycled. A row that
        // showed a doctor before must hide the avatar and show the department name instead.
        if (userDocRes == null) {
            holder.avatarView.setVisibility(View.GONE);
            holder.doctorNameText.setText(consultInfoDTO.stdDeptName);
        }

        List<String> imgUrls = consultInfoDTO.getImageUrls();

        // Rows with no image URLs hide the image strip. Otherwise the images are loaded through
        // the Activity-cast context and the strip is shown.
        if (imgUrls.size() == 0) {
            holder.imagesLayout.setVisibility(View.GONE);
        } else {
            if (imgUrls != null && imgUrls.size() > 0) {
                holder.imagesLayout.setImages((Activity) context, imgUrls, false);
                holder.imagesLayout.setVisibility(View.VISIBLE);
            } else holder.imagesLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and reused on every
     * later bind of that row.
     */
    static class ConsultViewHolder {
        //未读标签
        private TextView unreadTag;
        //业务类型
        private TextView typeText, priceText, stateText;
        //会诊消息
        private TextView msgText;
        private ImagesLayout imagesLayout;
        //医生头像
        private ImageView avatarView;
        //医生名称
        private TextView doctorNameText;
        //回复消息
        private TextView replyText;

        ConsultViewHolder(View view) {
            unreadTag = view.findViewById(ViewIds.consult_unread_tv);
            typeText = view.findViewById(ViewIds.consult_type_tv);
            priceText = view.findViewById(ViewIds.consult_price_tv);
            stateText = view.findViewById(ViewIds.consult_state_tv);
            msgText = view.findViewById(ViewIds.consult_msg_tv);
            imagesLayout = view.findViewById(ViewIds.lmages_view);
            avatarView = view.findViewById(ViewIds.doc_iv);
            doctorNameText = view.findViewById(ViewIds.doc_name_tv);
            replyText = view.findViewById(ViewIds.doc_reply_tv);
        }
    }

    /**
     * 取消会诊
     */
    public boolean onConsultCancelled(String consultId) {
        //1.找到位置
        int index = findPosition(consultId);
        if (index == -1) return false;

        //2.修改状态
        ConsultInfoDTO consultInfoDTO = items.get(index);
        // Cancelling sets status "-1" and moves the entry to the top, like the other status
        // changes.
        consultInfoDTO.consultInfo.consultStatus = "-1";

        //3.移动位置到首部
        items.remove(index);
        items.add(0, consultInfoDTO);

        //4.刷新
        notifyDataSetChanged();
        return true;
    }

}
