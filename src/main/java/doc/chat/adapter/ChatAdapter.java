/*
 * Renders a chat as a list of bubbles, one per ConsultMessageDTO, on the patient side when
 * replierType is "PAT" and on the other side otherwise, holding text, a picture or a voice icon,
 * plus a send-state indicator and an optional time stamp. Outgoing messages start in state 1
 * (sending) with a sendId taken from their creation time, and createMessage or markSendFailed
 * later find them by that id, change their state and redraw. Voice playback goes through the
 * ActivityStack singleton, whose callbacks set playing and playingPosition, and createView reads
 * these two fields to animate the voice icon of one row. Clicks are handled by
 * MessageClickListener and passed to ChatActionListener.
 */
package doc.chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.DrawableIds;
import app.res9.ViewIds;
import lib.common.base.util.date.DateUtil;
import app.media.player.ActivityStack;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;

import dranodor.net.res.consult1.ConsultMessage;
import dranodor.net.res.helper.ConsultMessageDTO;

public class ChatAdapter extends SimpleListAdapter<ConsultMessageDTO> {
    private Context context;

    /**
     * onClick calls this without a null check on resend and picture clicks, so set it through
     * setActionListener before those views can be tapped.
     */
    private ChatActionListener actionListener;
    //语音播放的位置
    private int playingPosition = -1;
    //是否正在播放
    private boolean playing;

    public ChatAdapter(Context context) {
        this.context = context;
        // The listener is registered with the player singleton at construction, so every player
        // state change redraws this list.
        ActivityStack.getInstance().addListener(new PlayerStateListener());
    }

    /**
     * The welcome message is shown on the helper side. A null replyTime makes bindChatTime hide
     * its time stamp, and sendType 0 hides the progress area.
     */
    public void addWelcomeMessage() {
        ConsultMessageDTO messageDTO = new ConsultMessageDTO();
        ConsultMessage message = buildMessage("TEXT", "嗨，有什么可以帮忙的吗？", 0);
        message.replierType = "DOC";
        message.sendType = 0;
        message.replyTime = null;
        messageDTO.consultMessage = message;
        DocRes docRes = new DocRes();
        docRes.docName = "在线小助手";
        messageDTO.userDocVo = docRes;
        add(messageDTO);
    }

    /**
     * For example, with playingPosition 3 and five messages inserted at index 0, the playing row
     * moves to 8. A row before the insert point keeps its index. A null list changes nothing.
     */
    public void insertMessages(int index, List<ConsultMessageDTO> messages) {
        if (messages == null)
            return;
        items.addAll(index, messages);
        if (playingPosition >= index) playingPosition += messages.size();
        notifyDataSetChanged();
    }

    /**
     * Text and article content go into replyContent, while picture and audio content is a local
     * path stored in localityPath. Audio also keeps its duration as a string. The message is not
     * added to items here, and it is always marked as the patient's and still sending.
     */
    public ConsultMessage buildMessage(String type, String content, int duration) {
        ConsultMessage message = new ConsultMessage();
        if ("TEXT".equals(type)) {
            message.replyContent = content;
        }
        if ("ARTICLE".equals(type)) {
            message.replyContent = content;
        }
        if ("PIC".equals(type)) {
            message.localityPath = content;
        }
        if ("AUDIO".equals(type)) {
            message.localityPath = content;
            message.duration = String.valueOf(duration);
        }
        message.replyContentType = type;
        message.replierType = "PAT";
        message.msgLevel = "USER";
        message.replyTime = new Date();
        //0 发送成功，1 发送中，2 发送失败
        message.sendType = 1;
        // sendId is the creation time in milliseconds. Two messages built in the same millisecond
        // share an id, and because lookups scan from the end, the newer one matches.
        message.sendId = String.valueOf(message.replyTime.getTime());
        return message;
    }

    /**
     * An unknown sendId is ignored. Otherwise state 2 makes createView show the fail view, which
     * can be tapped to resend.
     */
    public void markSendFailed(String sendId) {
        ConsultMessage message = findMessageBySendId(sendId);
        if (message == null) return;
        message.is7NError = true;
        message.sendType = 2;
        notifyDataSetChanged();
    }

    //设置语音图标
    private void showVoiceIcon(boolean isPat, ImageView voiceView) {
        voiceView.setImageResource(isPat ? DrawableIds.play_voice_right_3 : DrawableIds.play_voice_left_3);
    }

    /**
     * Only the newest message with a matching sendId is updated, and on success (0) its content is
     * replaced with the given content. sendId must not be null, because equals is called on it.
     * The list is redrawn even when nothing matched, except when it is empty.
     */
    public void createMessage(String sendId, int sendType, String content) {
        if (items.size() == 0)
            return;
        for (int i = items.size() - 1; i >= 0; i--) {
            ConsultMessage message = items.get(i).consultMessage;
            if (sendId.equals(message.sendId)) {
                message.sendType = sendType;
                if (sendType == 0) {
                    message.replyContent = content;
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Searches from the newest message backwards and returns null when the list is empty or
     * nothing matches.
     */
    public ConsultMessage findMessageBySendId(String sendId) {
        ConsultMessage message;
        for (int i = items.size() - 1; i >= 0; i--) {
            message = items.get(i).consultMessage;
            if (sendId.equals(message.sendId))
                return message;
        }
        return null;
    }

    @Override
    protected View createView(int position, View view, ViewGroup parent) {
        ChatViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdoc_item_helper_chat, null);
            viewHolder = new ChatViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ChatViewHolder) view.getTag();
        }
        viewHolder.chatTimeText.setVisibility(View.GONE);
        viewHolder.docLayout.setVisibility(View.GONE);
        viewHolder.patLayout.setVisibility(View.GONE);

        ConsultMessageDTO consultMessageDTO = items.get(position);
        ConsultMessage message = consultMessageDTO.consultMessage;
        // Patient rows need a non-null userPat and other rows a non-null userDocVo, since their
        // fields are read without checks.
        boolean isPat = "PAT".equals(message.replierType);
        if (isPat) {
            viewHolder.patLayout.setVisibility(View.VISIBLE);
            viewHolder.patMsgLayout.setVisibility(View.GONE);
            viewHolder.hidePatViews();
            UserPat pat = consultMessageDTO.userPat;
            int defRes = GenderUtil.getPatHeadRes(pat.patGender);
            ImageLoader2.loadAvatar(context, pat.patAvatar, defRes, viewHolder.patAvatar);
        } else {
            DocRes doc = consultMessageDTO.userDocVo;
            viewHolder.docLayout.setVisibility(View.VISIBLE);
            viewHolder.docMsgLayout.setVisibility(View.GONE);
            viewHolder.hideDocViews();
            viewHolder.docName.setText(doc.docName);
            ImageLoader2.loadAvatar(context, doc.docAvatar, DrawableIds.hos_helper, viewHolder.docAvatar);
        }
        String type = message.replyContentType;
        String content = message.replyContent;
        if ("TEXT".equals(type)) {
            TextView tv = viewHolder.getMsgView(isPat);
            tv.setText(content);
            tv.setVisibility(View.VISIBLE);
            //长按复制
            tv.setOnLongClickListener(new MessageClickListener(position));
        }
        if ("PIC".equals(type)) {
            ImageView picView = viewHolder.getPicView(isPat);
            // Prefers the local file path and falls back to replyContent when the path is empty.
            // The click handler uses the same rule.
            String uri = TextUtils.isEmpty(message.localityPath) ? content : message.localityPath;
            ImageLoader2.loadWithSuffix(context, uri, DrawableIds.default_image, picView, isPat);
            picView.setVisibility(View.VISIBLE);
            picView.setOnClickListener(new MessageClickListener(position));
        }
        if ("AUDIO".equals(type)) {
            ImageView voiceView = viewHolder.getVoiceView(isPat);
            voiceView.setVisibility(View.VISIBLE);
            voiceView.setOnClickListener(new MessageClickListener(position, voiceView));

            // The animation runs only while playback is active and this row is the chosen one.
            // After states 101 or 103 the position stays set but the static icon is shown.
            if (playing && playingPosition == position)
                startVoiceAnimation(isPat, voiceView);
            else
                showVoiceIcon(isPat, voiceView);
        }
        bindChatTime(viewHolder.chatTimeText, position);

        // The state views shown here are the patient-side ones. Case 0 hides the whole progress
        // area, case 2 shows the fail view with a resend click, and case 1 shows the spinner.
        switch (message.sendType) {
            case 0:
                viewHolder.patProgressLayout.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.patSendProgress.setVisibility(View.GONE);
                viewHolder.patSendFail.setVisibility(View.VISIBLE);
                viewHolder.patProgressLayout.setVisibility(View.VISIBLE);
                viewHolder.patSendFail.setOnClickListener(new MessageClickListener(position));
                break;
            case 1:
                viewHolder.patSendProgress.setVisibility(View.VISIBLE);
                viewHolder.patSendFail.setVisibility(View.GONE);
                viewHolder.patProgressLayout.setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }

    /**
     * 时间相差5分,不用显示时间
     */
    private void bindChatTime(TextView chatTimeText, int position) {
        Date currentTime = items.get(position).consultMessage.replyTime;
        if (currentTime == null) {
            chatTimeText.setVisibility(View.GONE);
            return;
        }
        Date lastTime = null;
        if (position > 0) {
            lastTime = items.get(position - 1).consultMessage.replyTime;
        }
        boolean ignore = lastTime != null && currentTime.getTime() - lastTime.getTime() <= 300_000;
        if (ignore) {
            chatTimeText.setVisibility(View.GONE);
            return;
        }
        chatTimeText.setText(DateUtil.format(currentTime));
        chatTimeText.setVisibility(View.VISIBLE);
    }

    //开始播放声音动画
    private void startVoiceAnimation(boolean isPat, ImageView voiceView) {
        voiceView.setImageResource(isPat ? R.drawable.play_voice_right : R.drawable.play_voice_left);
        AnimationDrawable drawable = (AnimationDrawable) voiceView.getDrawable();
        drawable.start();
    }

    public void setActionListener(ChatActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ChatActionListener {
        //重新发送信息
        void onResendMessage(ConsultMessage message);

        //查看图片
        void onImagesClick(ArrayList<String> images);
    }

    /**
     * Caches the child views of one row, so the lookups run only when a row is inflated.
     */
    private class ChatViewHolder {
        private TextView chatTimeText;
        private View docLayout;
        private View patLayout;
        private ImageView docAvatar;
        private TextView docName;
        private View docMsgLayout;
        private TextView docMsgText;
        private ImageView docVoiceView;
        private ImageView docPicView;
        private View patMsgLayout;
        private TextView patMsgText;
        private ImageView patVoiceView;
        private ImageView patPicView;
        private ImageView patAvatar;
        private View patProgressLayout;
        private View patSendProgress;
        private View patSendFail;
        private View itemView;

        private ChatViewHolder(View view) {
            itemView = view;
            chatTimeText = (TextView) findChildView(ViewIds.chat_time_tv);
            docLayout = findChildView(ViewIds.chat_doc_il);
            patLayout = findChildView(ViewIds.chat_pat_il);

            docAvatar = (ImageView) findChildView(ViewIds.item_doc_iv);
            docName = (TextView) findChildView(ViewIds.item_doc_name_tv);
            docMsgLayout = findChildView(ViewIds.item_doc_msg_ll);
            docMsgText = (TextView) findChildView(ViewIds.item_doc_msg_tv);
            docVoiceView = (ImageView) findChildView(ViewIds.item_doc_voice_tv);
            docPicView = (ImageView) findChildView(ViewIds.item_doc_pic_iv);

            patMsgLayout = findChildView(ViewIds.item_pat_msg_ll);
            patMsgText = (TextView) findChildView(ViewIds.item_pat_msg_tv);
            patVoiceView = (ImageView) findChildView(ViewIds.item_pat_voice_tv);
            patPicView = (ImageView) findChildView(ViewIds.item_pat_pic_iv);
            patAvatar = (ImageView) findChildView(ViewIds.item_pat_iv);

            patProgressLayout = findChildView(ViewIds.pat_progress_rl);
            patSendProgress = findChildView(ViewIds.pat_send_pb);
            patSendFail = findChildView(ViewIds.pat_send_fail_tv);
        }

        private View findChildView(int id) {
            return itemView.findViewById(id);
        }

        /**
         * pat 相关的view只能一个显示
         */
        public void hidePatViews() {
            patMsgText.setVisibility(View.GONE);
            patVoiceView.setVisibility(View.GONE);
            patPicView.setVisibility(View.GONE);
        }

        /**
         * This also shows that side's message layout, because createView hid it before binding.
         * getMsgView does the same, but getPicView does not.
         */
        public ImageView getVoiceView(boolean isPat) {
            if (isPat) {
                patMsgLayout.setVisibility(View.VISIBLE);
                return patVoiceView;
            } else {
                docMsgLayout.setVisibility(View.VISIBLE);
                return docVoiceView;
            }
        }

        public void hideDocViews() {
            docMsgText.setVisibility(View.GONE);
            docVoiceView.setVisibility(View.GONE);
            docPicView.setVisibility(View.GONE);
        }

        public ImageView getPicView(boolean isPat) {
            return isPat ? patPicView : docPicView;
        }

        public TextView getMsgView(boolean isPat) {
            if (isPat) {
                patMsgLayout.setVisibility(View.VISIBLE);
                return patMsgText;
            } else {
                docMsgLayout.setVisibility(View.VISIBLE);
                return docMsgText;
            }
        }
    }

    /**
     * The position is captured at bind time. Every data change here calls notifyDataSetChanged,
     * which rebinds rows with new listeners, so the index stays in step with items.
     */
    class MessageClickListener implements View.OnClickListener, View.OnLongClickListener {
        private int position;
        private ImageView voiceView;

        public MessageClickListener(int position) {
            this.position = position;
        }

        public MessageClickListener(int position, ImageView voiceView) {
            this.position = position;
            this.voiceView = voiceView;
        }

        @Override
        public void onClick(View view) {
            ConsultMessage message = items.get(position).consultMessage;
            int id = view.getId();
            // Setting state 1 before the callback and the redraw swaps the fail icon for the
            // spinner.
            if (id == ViewIds.pat_send_fail_tv) {
                message.sendType = 1;
                actionListener.onResendMessage(message);
                notifyDataSetChanged();
                return;
            }
            if (id == ViewIds.item_doc_pic_iv || id == ViewIds.item_pat_pic_iv) {
                ArrayList<String> list = new ArrayList<>();
                // Passes a one-element list holding the local path, or replyContent when there is
                // no local path.
                list.add(TextUtils.isEmpty(message.localityPath) ? message.replyContent : message.localityPath);
                actionListener.onImagesClick(list);
                return;
            }
            if (id == ViewIds.item_doc_voice_tv || id == ViewIds.item_pat_voice_tv) {
                // Any playback is stopped first. Tapping the row already held in playingPosition
                // then stops there, and any other row becomes the chosen one and starts playing
                // with both the remote content and the local path.
                ActivityStack.getInstance().stop();
                if (playingPosition == position)
                    return;
                playingPosition = position;
                ActivityStack.getInstance().play(message.replyContent, message.localityPath);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int id = view.getId();
            if (id == ViewIds.item_doc_msg_tv || id == ViewIds.item_pat_msg_tv) {
                ConsultMessageDTO itemDTO = items.get(position);
                // The text is trimmed, and blank text is not copied. The method returns false in
                // every case, so the long press is never reported as consumed.
                String content = itemDTO.consultMessage.replyContent.trim();
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
                ToastUtil.showToast("已经复制到剪贴板");
            }
            return false;
        }
    }

    /**
     * Turns the player's numeric states into the two fields read by createView. States 101 and 103
     * only clear playing, state 102 also clears the chosen row, and any other state is ignored.
     */
    class PlayerStateListener implements ActivityStack.PlayerCallback {

        @Override
        public void onStateChanged(MediaPlayer mp, int state, String msg) {
            switch (state) {
                case 100://开始播放
                    playing = true;
                    notifyDataSetChanged();
                    break;
                case 101:
                case 103:
                    playing = false;
                    notifyDataSetChanged();
                    break;
                case 102:
                    playing = false;
                    playingPosition = -1;
                    notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        }

        /**
         * An error stops the animation but keeps playingPosition. A later tap on the same row
         * therefore only stops playback.
         */
        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            playing = false;
            notifyDataSetChanged();
        }
    }
}
