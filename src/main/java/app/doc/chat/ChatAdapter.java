/*
 * Drives a two-sided chat list in which each row holds a left layout for the peer and a right
 * layout for the user's own messages. ChatViewHolder picks one side, and every getter then returns
 * that side's widget. createView fills in text, article cards, pictures, voice clips or
 * consultation cards plus the send-progress state. onItemMoved turns a view id and a position into
 * a resend, an image preview, voice playback or a screen change. Sending is tracked by sendId, and
 * voice state is shared between playVoice and the player callbacks in MediaListener.
 */
package app.doc.chat;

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

import app.res9.DrawableIds;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;
import app.util.AppInfo;
import app.util.IntentUtil;
import app.util.TextWidthUtils;
import app.util.ToastUtil;
import lib.common.base.util.date.DateUtil;
import app.media.player.ActivityStack;
import lib.tools.android.data.format.NumberUtil;
import app.ui.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.ui.activity.AppApplication;

import dranodor.net.res.chat.FollowMessage;
import dranodor.ui.activity.article.MDocArtDetailActivity;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.chat.ChatActivity;
import dranodor.ui.bean.ChatArticleBean;
import dranodor.ui.bean.ChatConsultBean;

public class ChatAdapter extends SimpleListAdapter<FollowMessage> {

    private ChatActivity activity;
    private String peerAvatar, selfAvatar;
    private int peerGender, selfGender;
    /**
     * Receives the URL list of a picture message in onItemMoved.
     */
    private ImagePicker imageViewer;
    /**
     * Cached most recent message, filled lazily from the list tail by getLastMessage and replaced
     * by updateSendType when a message reaches sendType 0.
     */
    private FollowMessage lastMessage;
    /**
     * Size in pixels of the consultation text box, computed once from 140dp by 60dp. 0 means it
     * has not been computed yet.
     */
    private int textWidth, textHeight;
    /**
     * Set and cleared only by MediaListener from player callbacks, and read by createView to
     * decide which voice icon animates.
     */
    private boolean mediaPlaying;
    /**
     * Index into items of the voice message last started, or -1 after player event 102.
     * insertMessages keeps it in step when rows are inserted.
     */
    private int playingPosition = -1;
    /**
     * Passed to MDocCardActivity when the left avatar is tapped; it stays null until setCardId is
     * called.
     */
    private String cardId;

    public ChatAdapter(ChatActivity activity, ImagePicker previewer) {
        this.activity = activity;
        this.imageViewer = previewer;

        // Registers a listener with ActivityStack so player events update mediaPlaying and
        // playingPosition for this adapter.
        ActivityStack.getInstance().addListener(new MediaListener());
    }

    /**
     * Marks the matching message as failed (is7NError true, sendType 2), which createView shows as
     * the fail text with a listener attached. An unknown id returns early without a redraw.
     */
    public void markSendFailed(String sendId) {
        FollowMessage msg = findMessageBySendId(sendId);
        if (msg == null) return;
        msg.is7NError = true;
        msg.sendType = 2;
        notifyDataSetChanged();
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Returns the cached message, or falls back to the list's last item when nothing is cached.
     * The result is null when the list is empty and nothing was cached, and a later appended item
     * does not replace a cached one.
     */
    public FollowMessage getLastMessage() {
        if (lastMessage == null && items.size() > 0) {
            lastMessage = items.get(items.size() - 1);
        }
        return lastMessage;
    }

    public void insertMessages(int index, List<FollowMessage> messages) {
        if (messages == null) return;
        items.addAll(index, messages);
        // Shifts the playing index by the inserted count so it still points at the same message.
        // For example, playing at 3 with 5 messages inserted at index 0 moves it to 8, while
        // playing at 2 with an insertion at 4 stays 2.
        if (playingPosition >= index) playingPosition += messages.size();
        notifyDataSetChanged();
    }

    private void showStaticVoiceIcon(boolean leftSide, ImageView imageView) {
        int id = leftSide ? DrawableIds.play_voice_left_3 : DrawableIds.play_voice_right_3;
        imageView.setImageResource(id);
    }

    /**
     * The name parameters are stored as avatar values: ownName and userName become the URLs passed
     * to ImageLoader2 for the right and left sides.
     */
    public void setSenderInfo(String ownName, int ownGender, String userName, int userGender) {
        selfAvatar = ownName;
        selfGender = ownGender;
        peerAvatar = userName;
        peerGender = userGender;
    }

    /**
     * Builds an outgoing message marked as sent by "PAT" with sendType 1, which createView shows
     * as a spinner. TEXT and ARTICLE keep data as content, PIC and AUDIO keep it as a local path,
     * and other types keep it nowhere. duration is set for every type.
     */
    public FollowMessage createMessage(String messageType, String data, int voiceTime) {
        FollowMessage message = new FollowMessage();
        if ("TEXT".equals(messageType)) message.msgContent = data;
        if ("ARTICLE".equals(messageType)) message.msgContent = data;
        if ("PIC".equals(messageType)) message.localityPath = data;
        if ("AUDIO".equals(messageType)) message.localityPath = data;
        message.msgType = messageType;
        message.msgSenderType = "PAT";
        message.createTime = new Date();
        message.duration = String.valueOf(voiceTime);
        message.sendType = 1;
        // The creation time in milliseconds, as a string, is the key for later lookups. Two
        // messages created in the same millisecond share it, and the backward searches below then
        // match the later one.
        message.sendId = String.valueOf(message.createTime.getTime());
        return message;
    }

    /**
     * Searches from the newest message backwards and updates only the first match. sendId must be
     * non-null because equals is called on it, and the list is redrawn even when nothing matched.
     */
    public void updateSendType(String sendId, int type) {
        if (items.size() == 0) return;
        for (int i = items.size() - 1; i >= 0; i--) {
            FollowMessage msg = items.get(i);
            if (sendId.equals(msg.sendId)) {
                msg.sendType = type;
                if (type == 0) {
                    // A message that reaches type 0 becomes the cached last message returned by
                    // getLastMessage.
                    lastMessage = msg;
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The backward search returns the most recently added message with this sendId, or null when
     * there is none.
     */
    public FollowMessage findMessageBySendId(String sendId) {
        for (int i = items.size() - 1; i >= 0; i--) {
            FollowMessage msg = items.get(i);
            if (sendId.equals(msg.sendId)) {
                return msg;
            }
        }
        return null;
    }


    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ChatViewHolder holder;
        // A new row inflates item_chat once and stores both sides' widgets in the holder's slots 0
        // (left) and 1 (right). A recycled row reuses the holder kept as the view tag.
        if (convertView == null) {
            holder = new ChatViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, null);
            holder.msgContainerLayouts[0] = view.findViewById(ViewIds.item_chat_msg_left_il);
            holder.msgContainers[0] = view.findViewById(ViewIds.item_msg_left_ll);
            holder.timeTvs[0] = view.findViewById(ViewIds.item_left_send_time_tv);
            holder.avatarIvs[0] = view.findViewById(ViewIds.item_left_hend_iv);
            holder.msgTvs[0] = view.findViewById(ViewIds.item_left_msg_tv);
            holder.msgIvs[0] = view.findViewById(ViewIds.item_left_msg_iv);
            holder.voiceLayouts[0] = view.findViewById(ViewIds.item_left_voice_rl);
            holder.voiceLengthTvs[0] = view.findViewById(ViewIds.item_left_voice_length_tv);
            holder.voiceIcons[0] = view.findViewById(ViewIds.item_left_voice_tv);
            holder.cardLayouts[0] = view.findViewById(ViewIds.card_left_rl);
            holder.cardTitleTvs[0] = view.findViewById(ViewIds.card_title_left_tv);
            holder.cardPriceTvs[0] = view.findViewById(ViewIds.card_price_left_tv);
            holder.cardMsgTvs[0] = view.findViewById(ViewIds.card_msg_left_tv);
            holder.cardDetailTvs[0] = view.findViewById(ViewIds.card_details_left_tv);


            // The progress and fail widgets exist once each and are shared by both sides instead
            // of being indexed.
            holder.progressLayout = view.findViewById(ViewIds.item_right_progress_rl);
            holder.sendFailTv = view.findViewById(ViewIds.item_right_send_fail_tv);
            holder.progressBar = view.findViewById(ViewIds.item_send_pb);

            holder.msgContainerLayouts[1] = view.findViewById(ViewIds.item_chat_msg_right_il);
            holder.msgContainers[1] = view.findViewById(ViewIds.item_msg_right_ll);
            holder.timeTvs[1] = view.findViewById(ViewIds.item_right_send_time_tv);
            holder.avatarIvs[1] = view.findViewById(ViewIds.item_right_hend_iv);
            holder.msgTvs[1] = view.findViewById(ViewIds.item_right_msg_tv);
            holder.msgIvs[1] = view.findViewById(ViewIds.item_right_msg_iv);
            holder.voiceLayouts[1] = view.findViewById(ViewIds.item_right_voice_rl);
            holder.voiceLengthTvs[1] = view.findViewById(ViewIds.item_right_voice_length_tv);
            holder.voiceIcons[1] = view.findViewById(ViewIds.item_right_voice_tv);
            holder.cardLayouts[1] = view.findViewById(ViewIds.card_right_rl);
            holder.cardTitleTvs[1] = view.findViewById(ViewIds.card_title_right_tv);
            holder.cardPriceTvs[1] = view.findViewById(ViewIds.card_price_right_tv);
            holder.cardMsgTvs[1] = view.findViewById(ViewIds.card_msg_right_tv);
            holder.cardDetailTvs[1] = view.findViewById(ViewIds.card_details_right_tv);

            view.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }

        FollowMessage message = items.get(position);
        // isMeSender() selects the right-hand layout (1) and everything else goes left (0). The
        // side must be selected before any holder getter is used, because the getters index by it.
        int side = message.isMeSender() ? 1 : 0;

        holder.selectSide(side);
        int gender = side == 1 ? selfGender : peerGender;
        String url = side == 1 ? selfAvatar : peerAvatar;

        ImageLoader2.loadAvatar(activity, url, gender, holder.getAvatarIv());
        // Fresh listeners are attached on every bind so they carry this row's current position
        // rather than the one the recycled view last showed.
        holder.getAvatarIv().setOnClickListener(new PositionClickListener(position));

        holder.getTimeTv().setText(DateUtil.format(message.createTime));
        // The timestamp shows on the first row and otherwise only when at least five minutes have
        // passed since the previous message. The limit is 5 * 60 * 1000 = 300000 ms, so a gap of
        // 299000 ms hides it and a gap of 300000 ms shows it.
        if (position == 0) holder.getTimeTv().setVisibility(View.VISIBLE);
        if (position > 0) {
            Date time1 = items.get(position - 1).createTime;
            Date time2 = message.createTime;
            long interval = time2.getTime() - time1.getTime();
            int visibility = interval < 5L * 60 * 1000 ? View.GONE : View.VISIBLE;
            holder.getTimeTv().setVisibility(visibility);
        }

        String type = message.getMsgType();

        // Each type branch sets the visibility of every content widget it does not use, since a
        // recycled row may still show widgets from another type. A type matching none of the
        // branches leaves them as they were.
        if ("TEXT".equals(type)) {
            // Content is parsed as HTML, so tags in the text render as formatting rather than
            // literally.
            Spanned spanned = Html.fromHtml(message.msgContent);
            TextView textView = holder.getMsgTv();
            textView.setText(spanned);
            textView.setOnLongClickListener(new MessageLongClickListener(position));
            textView.setVisibility(View.VISIBLE);
            holder.getMsgContainer().setVisibility(View.VISIBLE);
            holder.getMsgIv().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getCardLayout().setVisibility(View.GONE);
        }

        if ("ARTICLE".equals(type)) {
            ChatArticleBean article = message.getArticle();
            holder.getCardTitleTv().setText(article.title);
            holder.getCardPriceTv().setVisibility(View.GONE);
            holder.getCardMsgTv().setText("作者：" + article.author);
            holder.getCardDetailTv().setOnClickListener(new PositionClickListener(position));
            holder.getCardLayout().setVisibility(View.VISIBLE);
            holder.getMsgIv().setVisibility(View.GONE);
            holder.getMsgContainer().setVisibility(View.GONE);
            holder.getMsgTv().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
        }
        if ("PIC".equals(type)) {
            ImageView imageView = holder.getMsgIv();
            // A non-empty local path takes priority over the remote URL. A picture made by
            // createMessage holds only a local path, so it displays from that path.
            String url2 = TextUtils.isEmpty(message.localityPath) ? message.msgContent : message.localityPath;
            ImageLoader2.loadBubble(activity, url2, DrawableIds.default_image, imageView, holder.getSide());
            imageView.setOnClickListener(new PositionClickListener(position));
            imageView.setVisibility(View.VISIBLE);

            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgContainer().setVisibility(View.GONE);
            holder.getMsgTv().setVisibility(View.GONE);
            holder.getCardLayout().setVisibility(View.GONE);
        }

        if ("AUDIO".equals(type)) {
            ImageView imageView = holder.getVoiceIcon();
            // The listener sits on the bubble container, whose ids (item_msg_left_ll and
            // item_msg_right_ll) are the ones onItemMoved maps to playVoice.
            holder.getMsgContainer().setOnClickListener(new PositionClickListener(position));
            holder.getVoiceLayout().setVisibility(View.VISIBLE);
            holder.getMsgContainer().setVisibility(View.VISIBLE);
            holder.getVoiceLengthTv().setText(message.getDuration());
            holder.getMsgTv().setVisibility(View.GONE);
            holder.getMsgIv().setVisibility(View.GONE);
            holder.getCardLayout().setVisibility(View.GONE);


            // Only the row whose index equals playingPosition animates, and only while
            // mediaPlaying is true. The boolean argument is true for the left side, which picks
            // the left-facing drawables.
            if (mediaPlaying && playingPosition == position) {
                playVoiceAnimation(!(side == 1), imageView);
            } else {
                showStaticVoiceIcon(!(side == 1), imageView);
            }

        }

        if ("CONSULT".equals(type)) {
            ChatConsultBean consult = message.getConsultMsg();

            holder.getCardTitleTv().setText(consult.getConsultType());
            // payFee is divided by 100 before display, so "1250" parses to 1250.0 and shows as
            // "¥12.5". NumberUtil.parseDouble is given 0d as its second argument.
            double d = NumberUtil.parseDouble(consult.payFee, 0d);
            d /= 100d;
            holder.getCardPriceTv().setText("¥" + d);
            holder.getCardPriceTv().setVisibility(View.VISIBLE);
            setEllipsizedText(holder, consult.consultContent);
            holder.getCardDetailTv().setOnClickListener(new PositionClickListener(position));
            holder.getCardLayout().setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getVoiceLengthTv().setText(message.getDuration());
            holder.getMsgTv().setVisibility(View.GONE);
            holder.getMsgContainer().setVisibility(View.GONE);
            holder.getMsgIv().setVisibility(View.GONE);
        }

        // sendType decides the progress area. 0 hides it but keeps its space (INVISIBLE), 1 shows
        // the spinner, and 2 shows the fail text with a listener. Any other value leaves the
        // recycled row's state unchanged.
        if (message.sendType == 0) {
            holder.progressLayout.setVisibility(View.INVISIBLE);
        }
        if (message.sendType == 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.sendFailTv.setVisibility(View.GONE);
        }
        if (message.sendType == 2) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.sendFailTv.setVisibility(View.VISIBLE);
            holder.sendFailTv.setOnClickListener(new PositionClickListener(position));
        }

        return view;
    }


    public class ChatViewHolder {
        public View[] msgContainerLayouts = new View[2];
        public TextView[] timeTvs = new TextView[2];
        public TextView[] msgTvs = new TextView[2];
        public LinearLayout[] msgContainers = new LinearLayout[2];
        public RelativeLayout[] voiceLayouts = new RelativeLayout[2];
        public ImageView[] voiceIcons = new ImageView[2];
        public TextView[] voiceLengthTvs = new TextView[2];
        public ImageView[] avatarIvs = new ImageView[2];
        public ImageView[] msgIvs = new ImageView[2];

        public RelativeLayout[] cardLayouts = new RelativeLayout[2];
        public TextView[] cardTitleTvs = new TextView[2];
        public TextView[] cardPriceTvs = new TextView[2];
        public TextView[] cardMsgTvs = new TextView[2];
        public TextView[] cardDetailTvs = new TextView[2];

        public RelativeLayout progressLayout;
        public TextView sendFailTv;
        public ProgressBar progressBar;

        // 0: left (other party), 1: right (own messages)
        private int side;

        /**
         * Shows the chosen side's layout and hides the other one. A value other than 0 or 1
         * changes nothing, so the previous side stays in effect for the getters.
         */
        public void selectSide(int side) {
            switch (side) {
                case 0:
                    this.side = 0;
                    msgContainerLayouts[0].setVisibility(View.VISIBLE);
                    msgContainerLayouts[1].setVisibility(View.GONE);
                    break;
                case 1:
                    this.side = 1;
                    msgContainerLayouts[1].setVisibility(View.VISIBLE);
                    msgContainerLayouts[0].setVisibility(View.GONE);
                    break;
            }
        }

        public TextView getCardMsgTv() {
            return cardMsgTvs[side];
        }

        public TextView getCardPriceTv() {
            return cardPriceTvs[side];
        }

        public TextView getCardTitleTv() {
            return cardTitleTvs[side];
        }

        public RelativeLayout getCardLayout() {
            return cardLayouts[side];
        }

        public ImageView getAvatarIv() {
            return avatarIvs[side];
        }

        public ImageView getMsgIv() {
            return msgIvs[side];
        }

        public View getMsgContainer() {
            return msgContainers[side];
        }

        public TextView getMsgTv() {
            return msgTvs[side];
        }

        public TextView getTimeTv() {
            return timeTvs[side];
        }

        public int getSide() {
            return side;
        }

        public RelativeLayout getVoiceLayout() {
            return voiceLayouts[side];
        }

        public TextView getVoiceLengthTv() {
            return voiceLengthTvs[side];
        }

        public ImageView getVoiceIcon() {
            return voiceIcons[side];
        }

        public TextView getCardDetailTv() {
            return cardDetailTvs[side];
        }
    }


    /**
     * textWidth == 0 marks the box size as not yet computed, so the dp-to-px conversion runs once
     * per adapter. TextWidthUtils.wrapTextWithEllipsis receives the width, 2, 0, the height and
     * the view's paint, and its result is shown in the card message view.
     */
    private void setEllipsizedText(ChatViewHolder holder, String consultContent) {
        TextView textView = holder.getCardMsgTv();
        if (textWidth == 0) {
            textWidth = (int) AppInfo.getInstance().dpToPx(140);
            textHeight = (int) AppInfo.getInstance().dpToPx(60);
        }
        consultContent = TextWidthUtils.wrapTextWithEllipsis(textWidth, 2, 0, textHeight, textView.getPaint(), consultContent);
        holder.getCardMsgTv().setText(consultContent);
    }

    /**
     * Acts on a view id for the message at location; ids not listed here are ignored.
     */
    @Override
    protected void onItemMoved(int location, int viewId) {
        FollowMessage message = items.get(location);
        if (viewId == ViewIds.item_right_send_fail_tv) {
            // Resetting to sendType 1 and redrawing before dispatchMessage makes the row show the
            // spinner instead of the fail text while the activity sends again.
            message.sendType = 1;
            notifyDataSetChanged();
            activity.dispatchMessage(message);
        } else if (viewId == ViewIds.item_left_msg_iv ||
                viewId == ViewIds.item_right_msg_iv) {
            // Only picture messages are previewed, and the preview starts at index 0 of the
            // message's URL list.
            if ("PIC".equals(message.getMsgType())) {
                ArrayList<String> urls = message.getUrls();
                imageViewer.previewImages(urls, 0);
            }
        } else if (viewId == ViewIds.item_msg_left_ll ||
                viewId == ViewIds.item_msg_right_ll) {
            if ("AUDIO".equals(message.getMsgType())) {
                playVoice(location);
            }
        } else if (viewId == ViewIds.item_left_hend_iv) {
            // Only the left avatar's id opens the card screen with cardId; the right avatar's id
            // matches no branch.
            IntentUtil.startActivity(MDocCardActivity.class, cardId);
        } else if (viewId == ViewIds.card_details_right_tv || viewId == ViewIds.card_details_left_tv) {
            if ("ARTICLE".equals(message.getMsgType())) {
                ChatArticleBean article = message.getArticle();
                IntentUtil.startActivity(MDocArtDetailActivity.class, article.articleId);
            } else {
                ChatConsultBean consult = message.getConsultMsg();
                if ("VIDEO".equals(consult.consultType))
                    IntentUtil.startActivity(AppApplication.instance.getActivityClass("BriroLinDetailsVideoActivity"), consult.consultId);
                else
                    IntentUtil.startActivity(AppApplication.instance.getActivityClass("BriroLinDetailsActivity"), consult.consultId, "4");
            }
        }
    }

    private void playVoice(int position) {
        FollowMessage message = items.get(position);
        // Stops the current playback first in every case. If this row is already recorded as
        // playing, stopping is the whole effect. Otherwise the new index is recorded and playback
        // starts from msgContent and localityPath.
        ActivityStack.getInstance().stop();

        if (playingPosition == position) return;
        playingPosition = position;

        ActivityStack.getInstance().play(message.msgContent, message.localityPath);
    }


    /**
     * The drawable resource must be an animation list, because getDrawable() is cast to
     * AnimationDrawable and started.
     */
    private void playVoiceAnimation(boolean leftSide, ImageView imageView) {
        int id = leftSide ? DrawableResources.play_voice_left : DrawableResources.play_voice_right;
        imageView.setImageResource(id);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    /**
     * Receives player events from ActivityStack and redraws the list so the voice icons follow
     * playback.
     */
    class MediaListener implements ActivityStack.PlayerCallback {
        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            // An error clears mediaPlaying but keeps playingPosition.
            mediaPlaying = false;
            notifyDataSetChanged();
        }

        @Override
        public void onStateChanged(MediaPlayer mp, int event, String message) {
            // Event 100 sets mediaPlaying, while 101 and 103 clear it. Event 102 clears it and
            // also resets playingPosition to -1. Any other event changes nothing and causes no
            // redraw.
            switch (event) {
                case 100:
                    mediaPlaying = true;
                    notifyDataSetChanged();
                    break;
                case 101:
                    mediaPlaying = false;
                    notifyDataSetChanged();
                    break;
                case 103:
                    mediaPlaying = false;
                    notifyDataSetChanged();
                    break;
                case 102:
                    mediaPlaying = false;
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
    }

    class MessageLongClickListener implements View.OnLongClickListener {
        /**
         * The position bound at creation, since each bind of a text view attaches a new listener.
         */
        private int position;

        public MessageLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            if (id == ViewIds.item_left_msg_tv || id == ViewIds.item_right_msg_tv) {
                // Copies the trimmed content of a message text view to the clipboard and shows a
                // toast; content that is only whitespace copies nothing. Every path returns false,
                // so the long press is never reported as consumed.
                String text = items.get(position).msgContent.trim();
                if (TextUtils.isEmpty(text)) return false;
                ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(text);
                ToastUtil.showToast("已经复制到剪贴板");
            }
            return false;
        }

    }
}
