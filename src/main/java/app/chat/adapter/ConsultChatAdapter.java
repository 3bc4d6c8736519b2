/*
 * Binds a list of consultation replies into chat rows. For each row it decides whether the row
 * sits on the right, on the left or as a centred system prompt, and which content widget is
 * visible: text, article, picture, PDF, video, voice or inspection card. Outgoing messages are
 * built with createMessage and inserted with addMessages. Their send status then moves through
 * updateSendType, markSendFailed or a tap on the failure label, which returns the message to the
 * ConsultActionListener for resending. Voice state is shared: the player callback registered in
 * the constructor flips voicePlaying, the click listener sets playingPosition, and createView
 * reads both to pick the animated row.
 */
package app.chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.player.ActivityStack;

import app.res6.DrawableIds;
import app.res6.DrawableRes;
import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import lib.common.util.text.format.SpanUtil;
import lib.common.base.util.date.DateUtil;

import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brirolin.net.res.ConsultMessage;
import brirolin.net.res.ConsultReplyRes;
import dranodor.ui.bean.ChatExamineBean;

import dranodor.ui.bean.ChatArticleBean;
import modulebase.net.res.VideoData;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;

public class ConsultChatAdapter extends SimpleListAdapter<ConsultReplyRes> {
    /**
     * Host listener for resend and picture taps; both paths in MessageClickListener return early
     * while it is null.
     */
    private ConsultActionListener callback;

    // data
    private UserPat patient;
    /**
     * When true, createView clears the patient flag before choosing a side, loads the privacy
     * placeholder instead of any picture, and picture taps open nothing.
     */
    private boolean privacyMode;
    private boolean voicePlaying;
    /**
     * Index into items of the row whose voice was last started, or -1 when none; addMessages
     * shifts it so it keeps pointing at the same row after inserts.
     */
    private int playingPosition = -1;
    /**
     * Used as the Context for image loading and the clipboard, and to resolve target activity
     * classes by their string names.
     */
    private AppApplication activity;

    /**
     * 标记发送失败
     */
    public void markSendFailed(String msgId) {
        // Looks the message up by its local sendId; an unknown id changes nothing and skips the
        // refresh. Setting sendType 2 makes createView show the failure label, which retries on
        // tap.
        ConsultMessage msg = findMessageBySendId(msgId);
        if (msg == null) return;
        msg.is7NError = true;
        msg.sendType = 2;
        notifyDataSetChanged();
    }

    /**
     * onMessageResend receives the message after its sendType has already been set back to 1;
     * onImagesClick always receives a list with exactly one path.
     */
    public interface ConsultActionListener {
        void onMessageResend(ConsultMessage message);

        void onImagesClick(ArrayList<String> urlList);
    }

    public ConsultChatAdapter(AppApplication activity) {
        this.activity = activity;
        // Each adapter registers its own VoicePlayCallback on the shared player, so every player
        // state change triggers a full refresh of this list.
        ActivityStack.getInstance().addListener(new VoicePlayCallback());
    }

    public void setPatient(UserPat patient) {
        this.patient = patient;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    private void setVoiceIcon(boolean left, ImageView icon) {
        // Sets the still frame of the voice icon; playVoiceAnimation replaces it on the playing
        // row, and the next rebind after playback stops puts this frame back.
        icon.setImageResource(left ? DrawableRes.play_voice_left_3 : DrawableRes.play_voice_right_3);
    }

    public void addMessages(int index, List<ConsultReplyRes> datum) {
        // A null list is ignored; an index outside 0..size throws from List.addAll.
        if (datum == null) return;
        this.items.addAll(index, datum);
        // Keeps the playing row tracked across inserts. Example: playing row 3, five messages
        // inserted at index 0 gives 8; the same insert at index 4 leaves it at 3.
        if (playingPosition >= index) playingPosition += datum.size();
        notifyDataSetChanged();
    }

    /**
     * 创建一条本地消息用于发送
     */
    public ConsultMessage createMessage(String type, String content, int duration) {
        // TEXT and ARTICLE keep content as replyContent, while PIC, AUDIO, VEDIO and PDF keep it
        // as localityPath. Duration is stored as text for AUDIO and VEDIO and forced to "0" for
        // PDF. Any other type only receives the common fields below.
        ConsultMessage message = new ConsultMessage();
        if ("TEXT".equals(type)) {//文本
            message.replyContent = content;
        }
        if ("ARTICLE".equals(type)) {//文章
            message.replyContent = content;
        }
        if ("PIC".equals(type)) {//图片
            message.localityPath = content;
        }
        if ("AUDIO".equals(type)) {//语音
            message.localityPath = content;
            message.duration = String.valueOf(duration);
        }
        if ("VEDIO".equals(type)) {
            message.localityPath = content;
            message.duration = String.valueOf(duration);
        }
        if ("PDF".equals(type)) {
            message.localityPath = content;
            message.duration = "0";
        }
        message.replyContentType = type;
        message.replierType = "PAT";
        message.msgLevel = "USER";
        message.replyTime = new Date();
        // Status 1 makes createView show the sending spinner until updateSendType or
        // markSendFailed changes it.
        message.sendType = 1;
        // The local id is the creation time in milliseconds; for example, a replyTime of 1500 ms
        // gives "1500". Messages created in the same millisecond share an id, so updateSendType
        // updates all of them and findMessageBySendId returns the one nearest the end.
        message.sendId = String.valueOf(message.replyTime.getTime());
        return message;
    }

    /**
     * 根据消息ID更新消息发送状态
     *
     * @param sendType 0 发送成功，1 发送中，2 发送失败
     */
    public void updateSendType(String msgId, int sendType) {
        // With no items it returns before the refresh; msgId must be non-null because equals is
        // called on it.
        if (items.size() == 0) return;
        // Walks the whole list without breaking, so every message carrying this sendId receives
        // the new status.
        for (int i = items.size() - 1; i >= 0; i--) {
            ConsultMessage message = items.get(i).consultMessage;
            if (msgId.equals(message.sendId)) {
                message.sendType = sendType;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 根据消息ID查找消息
     */
    public ConsultMessage findMessageBySendId(String msgId) {
        ConsultMessage message = null;
        // Scans from the end, so it returns the match closest to the end of the list, or null when
        // none matches; a null msgId throws NullPointerException.
        for (int i = items.size() - 1; i >= 0; i--) {
            ConsultMessage msg = items.get(i).consultMessage;
            if (msgId.equals(msg.sendId)) {
                message = msg;
                break;
            }
        }
        return message;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are inflated once and their views cached in a ViewHolder tag. A reused row keeps
        // the visibility left by its previous binding, which is why every content branch below
        // hides every other widget.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_consult, null);
//         左边消息文字控件
            viewHolder.bubbleViews[0] = convertView.findViewById(R.id.item_chat_msg_left_il);
            viewHolder.timeTexts[0] = (TextView) convertView
                    .findViewById(R.id.item_left_send_time_tv);
            viewHolder.avatarImages[0] = (ImageView) convertView
                    .findViewById(R.id.item_left_hend_iv);
            viewHolder.nameTexts[0] = (TextView) convertView.findViewById(R.id.item_left_name_tv);
            viewHolder.msgTexts[0] = (TextView) convertView.findViewById(R.id.item_left_msg_tv);
            viewHolder.articleLayouts[0] = (LinearLayout) convertView.findViewById(R.id.item_left_article_ll);
            viewHolder.articleTexts[0] = (TextView) convertView.findViewById(R.id.item_left_article_tv);
            viewHolder.msgImages[0] = (ImageView) convertView
                    .findViewById(R.id.item_left_msg_iv);
            viewHolder.voiceLayouts[0] = (RelativeLayout) convertView.findViewById(R.id.item_left_voice_rl);
            viewHolder.voiceLengthTexts[0] = (TextView) convertView.findViewById(R.id.item_left_voice_length_tv);
            viewHolder.voiceIcons[0] = (ImageView) convertView.findViewById(R.id.item_left_voice_tv);

            viewHolder.examineLayout = convertView.findViewById(R.id.examine_ll);
            viewHolder.examineTypeText = convertView.findViewById(R.id.examine_type_tv);
            viewHolder.examineNameText = convertView.findViewById(R.id.examine_name_tv);
            viewHolder.examineItemText = convertView.findViewById(R.id.examine_project_tv);
//          右边消息
            viewHolder.bubbleViews[1] = convertView.findViewById(R.id.item_chat_msg_right_il);
            viewHolder.progressLayout = (RelativeLayout) convertView.findViewById(R.id.item_right_progress_rl);
            viewHolder.sendFailText = (TextView) convertView.findViewById(R.id.item_right_send_fail_tv);
            viewHolder.sendProgress = (ProgressBar) convertView.findViewById(R.id.item_send_pb);
            viewHolder.timeTexts[1] = (TextView) convertView
                    .findViewById(R.id.item_right_send_time_tv);
            viewHolder.avatarImages[1] = (ImageView) convertView
                    .findViewById(R.id.item_right_hend_iv);
            viewHolder.nameTexts[1] = (TextView) convertView.findViewById(R.id.item_right_name_tv);
            viewHolder.msgTexts[1] = (TextView) convertView.findViewById(R.id.item_right_msg_tv);
            viewHolder.articleLayouts[1] = (LinearLayout) convertView.findViewById(R.id.item_right_article_ll);
            viewHolder.articleTexts[1] = (TextView) convertView.findViewById(R.id.item_right_article_tv);
            viewHolder.msgImages[1] = (ImageView) convertView.findViewById(R.id.item_right_msg_iv);
            viewHolder.voiceLayouts[1] = (RelativeLayout) convertView.findViewById(R.id.item_right_voice_rl);
            viewHolder.voiceLengthTexts[1] = (TextView) convertView.findViewById(R.id.item_right_voice_length_tv);
            viewHolder.voiceIcons[1] = (ImageView) convertView.findViewById(R.id.item_right_voice_tv);
//         系统消息
            viewHolder.bubbleViews[2] = convertView.findViewById(R.id.item_chat_msg_head_il);
            viewHolder.promptText = (TextView) convertView
                    .findViewById(R.id.msg_prompt_tv);
            viewHolder.leftVideoLayout = convertView.findViewById(R.id.rl_play_video_left);
            viewHolder.rightVideoLayout = convertView.findViewById(R.id.rl_play_video_right);
            viewHolder.leftVideoPic = (ImageView) convertView.findViewById(R.id.iv_video_pic_left);
            viewHolder.rightVideoPic = (ImageView) convertView.findViewById(R.id.iv_video_pic_right);
            viewHolder.pdfLeftText = convertView.findViewById(R.id.item_left_pdf_tv);
            viewHolder.pdfRightText = convertView.findViewById(R.id.item_right_pdf_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

//         获取一条消息对象
        ConsultReplyRes item = items.get(position);

        ConsultMessage message = item.consultMessage;
//      这条消息是否为患者发的消息
        boolean isPatient = false;

        // This flag is true whenever the reply carries a userPat; it can move a non-patient row to
        // the right below.
        boolean isDoctor = false;
        if (item.userPat != null) {
            isDoctor = true;
        }
        isPatient = item.getMsgSenderType(patient);
        // Side codes are 3 for a system prompt, 1 for the right and 2 for the left. Example: a
        // non-system row with isPatient false and no userPat gets 2; the same row with a userPat
        // gets 1, even in privacy mode.
        int messageType = 0;
        if (message.getMsgType().equals("SYS")) {// 如果是系统消息
            messageType = 3;
        } else {
            if (privacyMode) {
                isPatient = false;
            }
            messageType = isPatient ? 1 : 2;

            if (!isPatient && isDoctor) {
                messageType = 1;
            }
        }

        // Must run before any ViewHolder getter, because the getters index their arrays by the
        // side chosen here.
        viewHolder.setMessageType(messageType);

        // 用户发送的消息
        if (message.msgLevel.equals("USER")) {
            // Only USER-level rows refresh name, avatar and time; other rows keep whatever the
            // recycled view showed. getSenderField type 1 builds the patient's own name through
            // buildHtmlTitle.
            viewHolder.getNameText().setText((Spanned) getSenderField(item, isPatient, 1));
            String url = (String) getSenderField(item, isPatient, 2);
            // Unboxes the placeholder resource id; getSenderField returns an Integer for type 3.
            int resId = (int) getSenderField(item, isPatient, 3);
            ImageLoader2.loadAvatar(activity, url, resId, viewHolder.getAvatarView());
            MessageClickListener clickListener = new MessageClickListener(position);
            viewHolder.getAvatarView().setOnClickListener(clickListener);
            // 设置时间
            viewHolder.getTimeText().setText(DateUtil.format(message.replyTime));
            // The first row always shows its time. Later rows show it only when at least 300000 ms
            // (five minutes) have passed since the previous row: 299000 ms after it gives GONE,
            // 300000 ms gives VISIBLE.
            if (position == 0) viewHolder.getTimeText().setVisibility(View.VISIBLE);
            if (position > 0) {
                // Compares with the row just above, whatever its level or type.
                Date lastDate = items.get(position - 1).consultMessage.getReplyTime();
                // Holds a View visibility constant, not a drawable.
                int drawId = 0;
                if (message.getReplyTime().getTime() - lastDate.getTime() < 1000 * 60 * 5) {// 小于五分钟不显示发送时间
                    drawId = View.GONE;
                } else {
                    drawId = View.VISIBLE;
                }
                viewHolder.getTimeText().setVisibility(drawId);
            }

        }
        String type = message.getMsgType();

        String content = message.replyContent;
        if ("SYS".equals(type)) {//系统消息
            // An empty system text is replaced by a fixed error prompt.
            if (TextUtils.isEmpty(content)) {
                viewHolder.promptText.setText("系统消息错误");
            } else {
                boolean isright = content.contains("[");
                boolean isleft = content.contains("]");
                // Both brackets must be present; otherwise the text is shown as is.
                if (isright && isleft) {
                    // Text before the first "[" becomes the head, text between the first "[" and
                    // the first "]" becomes the middle, and the rest becomes the tail. Example:
                    // "Closed [timeout] retry" gives "Closed ", "timeout" and " retry".
                    String head = content.substring(0,
                            content.indexOf("["));
                    // Puts a "<br>" tag before the marker word in the head.
                    if (head.contains("原因")) {
                        head = head.replace(
                                "原因", "<br>原因");
                    }
                    String content1 = content.substring(
                            content.indexOf("[") + 1,
                            content.indexOf("]"));
                    String content2 = content.substring(
                            content.indexOf("]") + 1,
                            content.length());
                    String contents[] = new String[]{head, content1,
                            content2};
                    // Colours pair with contents by index, so the bracketed middle part is the one
                    // drawn in blue.
                    String colors[] = new String[]{"#ffffff",
                            "#0083ff", "#ffffff"};
                    Spanned text = SpanUtil.getColorSpanned(colors, contents);
                    viewHolder.promptText.setText(text);
                } else {
                    viewHolder.promptText.setText(content);
                }
            }


        }

        //文本
        if ("TEXT".equals(type)) {
            // Text rows copy to the clipboard on long press through the listener below.
            TextView usermsg = viewHolder.getMsgText();
            usermsg.setText(content);
            MessageClickListener clickListener = new MessageClickListener(position);
            usermsg.setOnLongClickListener(clickListener);
            usermsg.setVisibility(View.VISIBLE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgImageView().setVisibility(View.GONE);
            viewHolder.getArticleLayout().setVisibility(View.GONE);
            viewHolder.examineLayout.setVisibility(View.GONE);
            viewHolder.rightVideoLayout.setVisibility(View.GONE);
            viewHolder.leftVideoLayout.setVisibility(View.GONE);
            viewHolder.pdfLeftText.setVisibility(View.GONE);
            viewHolder.pdfRightText.setVisibility(View.GONE);
        }
        //文章
        if ("ARTICLE".equals(type)) {
            // The article bean comes from the message; its title and author form the bubble text,
            // and a tap opens the article.
            ChatArticleBean bean = message.getArticle();
            Spanned articletext = ChatArticleBean.getArticle(bean.title, bean.author);
            TextView articleTextView = viewHolder.getArticleText();
            articleTextView.setText(articletext);
            MessageClickListener clickListener = new MessageClickListener(position);
            articleTextView.setOnClickListener(clickListener);
            articleTextView.setOnLongClickListener(clickListener);
            viewHolder.getArticleLayout().setVisibility(View.VISIBLE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgImageView().setVisibility(View.GONE);
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.examineLayout.setVisibility(View.GONE);
            viewHolder.rightVideoLayout.setVisibility(View.GONE);
            viewHolder.leftVideoLayout.setVisibility(View.GONE);
            viewHolder.pdfLeftText.setVisibility(View.GONE);
            viewHolder.pdfRightText.setVisibility(View.GONE);
        }
        //图片
        if ("PIC".equals(type)) {
            ImageView image = viewHolder.getMsgImageView();
            // A picture that still has a local path, such as one this device is sending, is loaded
            // from that path; otherwise replyContent is used as the source.
            String loadImg = TextUtils.isEmpty(message.localityPath) ? content : message.localityPath;
            // Privacy mode passes an empty source so only the privacy placeholder is shown.
            if (privacyMode) loadImg = "";
            int drawableId = privacyMode ? DrawableRes.default_privacy : DrawableRes.default_image;
            ImageLoader2.loadImage(activity, loadImg, drawableId, image);
            image.setOnClickListener(new MessageClickListener(position));
            image.setVisibility(View.VISIBLE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getArticleLayout().setVisibility(View.GONE);
            viewHolder.examineLayout.setVisibility(View.GONE);
            viewHolder.rightVideoLayout.setVisibility(View.GONE);
            viewHolder.leftVideoLayout.setVisibility(View.GONE);
            viewHolder.pdfLeftText.setVisibility(View.GONE);
            viewHolder.pdfRightText.setVisibility(View.GONE);
        }
        //pdf
        if ("PDF".equals(type)) {
            // Only side codes 2 and 1 pick a PDF label; the label shows replyContent, which
            // createMessage does not fill for PDF.
            if (messageType == 2) {
                viewHolder.pdfLeftText.setVisibility(View.VISIBLE);
                viewHolder.pdfRightText.setVisibility(View.GONE);
                viewHolder.pdfLeftText.setText(content);
                viewHolder.pdfLeftText.setOnClickListener(new MessageClickListener(position));
            } else if (messageType == 1) {
                viewHolder.pdfRightText.setVisibility(View.VISIBLE);
                viewHolder.pdfLeftText.setVisibility(View.GONE);
                viewHolder.pdfRightText.setText(content);
                viewHolder.pdfRightText.setOnClickListener(new MessageClickListener(position));
            }

            viewHolder.getMsgImageView().setVisibility(View.GONE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getArticleLayout().setVisibility(View.GONE);
            viewHolder.examineLayout.setVisibility(View.GONE);
            viewHolder.rightVideoLayout.setVisibility(View.GONE);
            viewHolder.leftVideoLayout.setVisibility(View.GONE);
        }
        //video
        if ("VEDIO".equals(type)) {
            // replyContent is loaded as the thumbnail; the tap on the whole layout opens the video
            // player.
            if (messageType == 2) {
                viewHolder.leftVideoLayout.setVisibility(View.VISIBLE);
                viewHolder.rightVideoLayout.setVisibility(View.GONE);
                int image = DrawableRes.default_image;
                ImageLoader2.loadImage(activity, content, image, viewHolder.leftVideoPic);

                viewHolder.leftVideoLayout.setOnClickListener(new MessageClickListener(position));
            } else if (messageType == 1) {
                viewHolder.rightVideoLayout.setVisibility(View.VISIBLE);
                viewHolder.leftVideoLayout.setVisibility(View.GONE);
                int image = DrawableRes.default_image;
                ImageLoader2.loadImage(activity, content, image, viewHolder.rightVideoPic);
                viewHolder.rightVideoLayout.setOnClickListener(new MessageClickListener(position));
            }

            viewHolder.getMsgImageView().setVisibility(View.GONE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getArticleLayout().setVisibility(View.GONE);
            viewHolder.examineLayout.setVisibility(View.GONE);
            viewHolder.pdfLeftText.setVisibility(View.GONE);
            viewHolder.pdfRightText.setVisibility(View.GONE);
        }

        //语音
        if ("AUDIO".equals(type)) {
            ImageView voiceIcon = viewHolder.getVoiceIcon();
            RelativeLayout voiceLayout = viewHolder.getVoiceLayout();
            // The voice listener also receives the icon view, next to the row position.
            voiceLayout.setOnClickListener(new MessageClickListener(position, voiceIcon));
            voiceLayout.setVisibility(View.VISIBLE);


            // Shows the stored duration text as is.
            viewHolder.getVoiceLengthText().setText(message.getDuration());//时长

            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getMsgImageView().setVisibility(View.GONE);
            viewHolder.getArticleLayout().setVisibility(View.GONE);
            viewHolder.examineLayout.setVisibility(View.GONE);
            viewHolder.rightVideoLayout.setVisibility(View.GONE);
            viewHolder.leftVideoLayout.setVisibility(View.GONE);
            viewHolder.pdfLeftText.setVisibility(View.GONE);
            viewHolder.pdfRightText.setVisibility(View.GONE);

            // Only the row at playingPosition animates, and only while the player reports playing.
            // The !isPatient flag selects the left-facing icon for rows that are not the
            // patient's.
            if (voicePlaying && playingPosition == position)
                playVoiceAnimation(!isPatient, voiceIcon);
            else
                setVoiceIcon(!isPatient, voiceIcon);
        }

        // Inspection and check messages share one card, which is not split by side.
        if ("INSPECT".equals(type) || "CHECK".equals(type)) {
            ChatExamineBean examine = message.getExamine();
            viewHolder.examineTypeText.setText(examine.getType());
            viewHolder.examineNameText.setText(examine.inspectionTypeName);
            viewHolder.examineItemText.setText(examine.inspectionItemName);
            viewHolder.examineLayout.setVisibility(View.VISIBLE);
            viewHolder.examineLayout.setOnClickListener(new MessageClickListener(position));
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getMsgImageView().setVisibility(View.GONE);
            viewHolder.getArticleLayout().setVisibility(View.GONE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.rightVideoLayout.setVisibility(View.GONE);
            viewHolder.leftVideoLayout.setVisibility(View.GONE);
            viewHolder.pdfLeftText.setVisibility(View.GONE);
            viewHolder.pdfRightText.setVisibility(View.GONE);
        }

        // 发送消息样式改变
        if (message.sendType == 0) viewHolder.progressLayout.setVisibility(View.INVISIBLE);
        if (message.sendType == 1) {
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
            viewHolder.sendProgress.setVisibility(View.VISIBLE);
            viewHolder.sendFailText.setVisibility(View.GONE);
        }
        if (message.sendType == 2) {
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
            viewHolder.sendProgress.setVisibility(View.GONE);
            viewHolder.sendFailText.setVisibility(View.VISIBLE);
            viewHolder.sendFailText.setOnClickListener(new MessageClickListener(position));
        }

        return convertView;
    }

    /**
     * Returns the sender's name (type 1), avatar URL (type 2) or placeholder resource id (type 3).
     * For the patient's own rows it reads the patient fields, so setPatient must be called before
     * such rows bind. Any other type returns null, which the int cast in createView could not
     * unbox.
     */
    private Object getSenderField(ConsultReplyRes item, boolean fromSelf, int type) {
        switch (type) {
            case 1:
                return fromSelf ? buildHtmlTitle(patient.patName, "", "") : item.getReplyName();
            case 2:
                return fromSelf ? patient.patAvatar : item.getReplyHead();
            case 3:
                int resId = 0;
                // The patient's placeholder depends on their gender; other senders use the reply's
                // own icon.
                if (fromSelf) resId = GenderUtil.getPatHeadRes(patient.patGender);
                else resId = item.getIcon();
                return resId;
            default:
                return null;
        }
    }

    /**
     * Receives shared player events and turns them into redraws of the list, so the playing row's
     * icon starts or stops animating.
     */
    class VoicePlayCallback implements ActivityStack.PlayerCallback {

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            // Errors stop the animation but keep playingPosition, so a tap on that same row stops
            // the player instead of restarting it.
            voicePlaying = false;
            notifyDataSetChanged();
        }

        // state codes reported by the player
        @Override
        public void onStateChanged(MediaPlayer mp, int state, String path) {
            // State 100 turns the animation on. States 101 and 103 turn it off but keep
            // playingPosition, so a tap on that row stops the player. Only 102 also resets the
            // position to -1, so the next tap on any row, the same one included, starts playback.
            switch (state) {
                case 100:
                    voicePlaying = true;
                    notifyDataSetChanged();
                    break;
                case 101:
                    voicePlaying = false;
                    notifyDataSetChanged();
                    break;
                case 102:
                    voicePlaying = false;
                    playingPosition = -1;
                    notifyDataSetChanged();
                    break;
                case 103:
                    voicePlaying = false;
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        }
    }

    /**
     * A new listener is built on every binding and captures the row position. onClick dispatches
     * on the id of the tapped view, so one class serves every widget.
     */
    class MessageClickListener implements View.OnClickListener,
            View.OnLongClickListener {
        private int position;
        private ImageView voiceIcon;

        public MessageClickListener(int position) {
            this.position = position;
        }


        public MessageClickListener(int position, ImageView imageView) {
            this.position = position;
            this.voiceIcon = imageView;
        }

        @Override
        public void onClick(View view) {
            // The item is read at tap time from the current list, using the position captured when
            // the row was bound.
            ConsultReplyRes item = items.get(position);
            ConsultMessage message = item.consultMessage;
            int vId = view.getId();
            if (vId == R.id.item_right_pdf_tv || vId == R.id.item_left_pdf_tv) {//pdf点击
                // The launch time is passed as the last string extra, so each launch gets a
                // distinct value.
                long time = System.currentTimeMillis();
                Class loadingVideoActivity =
                        activity.getActivityClass("PdfActivityShowSign");
                IntentUtil.startActivity(
                        loadingVideoActivity,
                        "" + message.replyContent,
                        "PDF展示",
                        "" + time);
            } else if (vId == R.id.rl_play_video_right || vId == R.id.rl_play_video_left) {//点击视频播放
                VideoData videoData = new VideoData();
                // Both the video path and its preview image path point at replyContent.
                videoData.videoPath = videoData.videoImagePath = message.replyContent;
                Class loadingVideoActivity =
                        activity.getActivityClass("LoadingVideoActivity");
                IntentUtil.startActivityWithBundle(
                        loadingVideoActivity,
                        videoData,
                        "", "111");
            } else if (vId == R.id.item_right_send_fail_tv) {  // 发送失败状态
                // The status goes back to sending and the list redraws before the callback is
                // checked. Without a callback, the row stays at sending and nothing is resent.
                message.sendType = 1;
                notifyDataSetChanged();
                if (callback == null) return;
                callback.onMessageResend(message);
            } else if (vId == R.id.item_left_article_tv || vId == R.id.item_right_article_tv) {//点击打开文章
                // Ignores taps when the message is no longer an article.
                if (!"ARTICLE".equals(message.replyContentType)) return;
                ChatArticleBean articleBean = message.getArticle();
                DocRes doc = item.userDocVo;
                Class loadingVideoActivity =
                        activity.getActivityClass("MDocArtDetailActivity");
                IntentUtil.startActivity(
                        loadingVideoActivity,
                        articleBean.articleId);
            } else if (vId == R.id.item_right_msg_iv || vId == R.id.item_left_msg_iv) {// 点击图片
                // In privacy mode no picture viewer opens.
                if (privacyMode) return;
                ArrayList<String> urlList = new ArrayList<>();
                // Prefers the local file path, falling back to replyContent, as the picture
                // binding does.
                urlList.add(TextUtils.isEmpty(message.localityPath) ? message.replyContent : message.localityPath);
                if (callback == null) return;
                callback.onImagesClick(urlList);
            } else if (vId == R.id.item_right_voice_rl || vId == R.id.item_left_voice_rl) {// 点击播放
                // 重置状态
                ActivityStack.getInstance().stop();
                // The player is stopped first, so a tap on the playing row only stops it. A tap on
                // another row records that row and starts it with both the remote and local paths.
                if (playingPosition == position) return;
                playingPosition = position;
                ActivityStack.getInstance().play(message.replyContent, message.localityPath);
            } else if (vId == R.id.item_left_hend_iv) {//点击头像
                // Only the left avatar opens a doctor card, and only when the reply carries
                // userDocVo.
                if (item.userDocVo == null) return;
                Class loadingVideoActivity =
                        activity.getActivityClass("MDocCardActivity");
                IntentUtil.startActivity(loadingVideoActivity, item.userDocVo.id);
            } else if (vId == R.id.examine_ll) {
                ToastUtil.showToast("检验检查id " + message.getExamine().id);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int vId = view.getId();
            // Only the message text views copy. The text is trimmed and a blank result returns
            // false without copying.
            if (vId == R.id.item_left_msg_tv || vId == R.id.item_right_msg_tv) {// 长按复制消息到剪贴板
                ConsultReplyRes item = items.get(position);
                String msg = item.consultMessage.replyContent.trim();
                if (TextUtils.isEmpty(msg)) return false;
                ClipboardManager clip = (ClipboardManager) activity
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(msg);
                ToastUtil.showToast("已经复制到剪贴板");
            }
            // Returning false leaves the long press unconsumed in every case.
            return false;
        }
    }

    /**
     * The resource must be an AnimationDrawable, because the drawable is cast and started. Called
     * from createView for the playing row only.
     */
    private void playVoiceAnimation(boolean isLeft, ImageView imageView) {
        int id = isLeft ? DrawableIds.play_voice_left : DrawableIds.play_voice_right;
        imageView.setImageResource(id);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView
                .getDrawable();
        animationDrawable.start();
    }

    public void setCallback(ConsultActionListener callback) {
        this.callback = callback;
    }

    /**
     * Builds HTML with the primary text in dark grey, followed by the secondary text and then the
     * tertiary text after a " | " separator, both small and lighter. Empty parts are skipped.
     * createView passes only the patient name, so ("Name", "", "") renders just "Name".
     */
    public static Spanned buildHtmlTitle(String primary, String secondary, String tertiary) {
        String html = "";
        if (secondary == null) secondary = "";
        if (secondary == null) tertiary = "";
        //大的标题
        html += "<html><body><font color=#333333>" + primary + "</font>";
        //小的副标题
        if (!TextUtils.isEmpty(secondary)) {
            html += "<small><font color=#666666>&nbsp;&nbsp;" + secondary + "</font></small>";
        }
        //小的标题
        if (!TextUtils.isEmpty(tertiary)) {
            html += "<small><font color=#666666>&nbsp;&nbsp;|&nbsp;&nbsp;" + tertiary + "</font></small>";
        }
        html += "</body></html>";
        // Html.fromHtml converts the markup into a styled Spanned for the name TextView.
        return Html.fromHtml(html);
    }

    /**
     * Caches one row's views. The two-slot arrays hold the left (0) and right (1) variants, and
     * the getters return the slot chosen by currentSide. They are only meaningful after
     * setMessageType has set side 0 or 1.
     */
    public class ViewHolder {
        private int currentSide;
        public View[] bubbleViews = new View[3];
        public TextView[] nameTexts = new TextView[2];
        public TextView[] timeTexts = new TextView[2];
        public TextView[] msgTexts = new TextView[2];
        public LinearLayout[] articleLayouts = new LinearLayout[2];
        public TextView[] articleTexts = new TextView[2];
        public RelativeLayout[] voiceLayouts = new RelativeLayout[2];
        public ImageView[] voiceIcons = new ImageView[2];
        public TextView[] voiceLengthTexts = new TextView[2];
        public ImageView[] avatarImages = new ImageView[2];
        public ImageView[] msgImages = new ImageView[2];

        public LinearLayout examineLayout;
        public TextView examineTypeText;
        public TextView examineNameText;
        public TextView examineItemText;

        public RelativeLayout progressLayout;
        public ProgressBar sendProgress;
        public TextView sendFailText;
        public TextView promptText;
        public RelativeLayout leftVideoLayout;
        public RelativeLayout rightVideoLayout;
        public ImageView leftVideoPic;
        public ImageView rightVideoPic;
        public TextView pdfLeftText;
        public TextView pdfRightText;

        /**
         * Shows exactly one of the three bubble blocks and records the side for the getters. A
         * value other than 1, 2 or 3 changes nothing.
         */
        public void setMessageType(int type) {
            switch (type) {
                case 1:
                    currentSide = 1;
                    bubbleViews[0].setVisibility(View.GONE);
                    bubbleViews[1].setVisibility(View.VISIBLE);
                    bubbleViews[2].setVisibility(View.GONE);
                    break;
                case 2:
                    currentSide = 0;
                    bubbleViews[0].setVisibility(View.VISIBLE);
                    bubbleViews[1].setVisibility(View.GONE);
                    bubbleViews[2].setVisibility(View.GONE);
                    break;
                case 3:
                    currentSide = 2;
                    bubbleViews[0].setVisibility(View.GONE);
                    bubbleViews[1].setVisibility(View.GONE);
                    bubbleViews[2].setVisibility(View.VISIBLE);
                    break;
            }
        }

        public TextView getArticleText() {
            return articleTexts[currentSide];
        }

        public ImageView getAvatarView() {
            return avatarImages[currentSide];
        }

        public ImageView getMsgImageView() {
            return msgImages[currentSide];
        }

        public TextView getMsgText() {
            return msgTexts[currentSide];
        }

        public TextView getNameText() {
            return nameTexts[currentSide];
        }

        public TextView getTimeText() {
            return timeTexts[currentSide];
        }

        public RelativeLayout getVoiceLayout() {
            return voiceLayouts[currentSide];
        }

        public TextView getVoiceLengthText() {
            return voiceLengthTexts[currentSide];
        }

        public ImageView getVoiceIcon() {
            return voiceIcons[currentSide];
        }

        public View getArticleLayout() {
            return articleLayouts[currentSide];
        }
    }
}
