/*
 * Hosts a consultation chat screen. onResume reads a ConsultInfoDTO from the fragment arguments
 * and builds a ChatInfo, either for a group chat keyed and joined by consult id or for a
 * one-to-one chat with the doctor. It then runs initView and bindConsultInfo. initView wires the
 * chat layout, the collapsible patient-info panel and the listener classes of this package, which
 * read package-visible fields such as chatLayout, expanded, consultInfo and the three activity
 * references. bindConsultInfo fills the notice bar, patient summary, image grid, first mp4
 * attachment and pneumonia question row, and the host activity registers itself through one of the
 * setDetail/Video/PhoneActivity setters.
 */
package app.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import app.res6.DrawableIds;
import app.res6.DrawableRes;
import com.lorleren.pat.R;
import app.chat.helper.HidePinBoardHelper;
import app.config.ChatConfig;
import ui.adapter.PicsAdapter;
import app.util.AppHelper;
import app.util.GenderUtil;
import app.image.ImageLoader2;
import lib.common.base.util.date.DateUtil;
import app.util.log.JsonUtils;
import brirolin.net.res.ConsultInfo;
import brirolin.net.res.ConsultInfoDTO;
import brirolin.ui.activity.BriroLinDetailsActivity;
import brirolin.ui.activity.BriroLinDetailsPhoneActivity;
import brirolin.ui.activity.BriroLinDetailsVideoActivity;

import modulebase.net.res.VideoData;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;

/**
 * 聊天窗口界面
 */
public class ConsultChatFragment extends BaseFragment {

    private View rootView;

    /**
     * Package-visible because MessageItemClickListener uses it to show the message pop menu; it
     * stays null until initView runs.
     */
    ChatLayout chatLayout;

    /**
     * Package-visible so PatInfoToggleListener can show or hide the panel and swap the arrow icon.
     */
    View patInfoLayout;
    ImageView arrowIcon;
    private ImageView docHeadImage;
    private TextView docNameView;
    private TextView questionView;
    private TextView hospitalView;
    private TextView illnessView;

    private RecyclerView imageRecycler;

    private TextView consultTextView;
    private TextView consultTimeView;
    private TextView patInfoText;
    private View patInfoView;
    /**
     * Set by bindConsultInfo and read by PneumoniaQuestionClickListener when the question row is
     * tapped.
     */
    ConsultInfo consultInfo;
    private View patLayout;

    private View questionLayout;

    public int entryType;

    private TitleBarLayout titleBar;

    private UserPat userPat;
    private ConsultInfoDTO consultInfoDTO;
    private View videoLayout;
    private ImageView videoCover;
    /**
     * Holds the first mp4 attachment found by bindConsultInfo; while it is null the video row's
     * visibility is left untouched.
     */
    private VideoData videoData;
    private ChatInfo chatInfo;
    /**
     * Starts false, so the panel begins collapsed; initView applies the current state.
     */
    boolean expanded = false;

    //初始化界面
    private void initView() {
        // Requires chatInfo to be set first; onResume builds it just before calling this method.
        chatLayout = rootView.findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        // 标题栏
        titleBar = chatLayout.getTitleBar();
        // The title bar is hidden, so its back and right-button listeners only take effect if
        // something shows it again.
        titleBar.setVisibility(View.GONE);

        titleBar.setOnLeftClickListener(new BackClickListener(this));
        // Type 1 is the one-to-one case set in onResume; only then does the right button get a
        // listener, and that listener does nothing on click.
        if (chatInfo.getType() == 1) {
            titleBar.setOnRightClickListener(new EmptyClickListener(this));

        }
        // 会话区域
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageItemClickListener(this));

        //输入区域
        chatLayout.getInputLayout().setStartActivityListener(new InputActivityListener(this));
        
        patInfoView = chatLayout.getPatInfoView();
        patInfoView.setVisibility(View.VISIBLE);
        questionLayout = patInfoView.findViewById(R.id.rl_question);
        questionView = patInfoView.findViewById(R.id.tv_question);
        questionLayout.setOnClickListener(new PneumoniaQuestionClickListener(this));

        consultTextView = patInfoView.findViewById(R.id.consult_text_tv);
        patInfoLayout = patInfoView.findViewById(R.id.ll_pat_info_show);
        patInfoLayout.setVisibility(View.GONE);
        imageRecycler = patInfoView.findViewById(R.id.consult_imsge_rc);
        docHeadImage = patInfoView.findViewById(R.id.doc_response_head_iv);
        docNameView = patInfoView.findViewById(R.id.doc_response_name_iv);
        consultTimeView = patInfoView.findViewById(R.id.consult_time_tv);
        patLayout = patInfoView.findViewById(R.id.rl_pat);
        patInfoText = patInfoView.findViewById(R.id.tv_pat_info);
        hospitalView = patInfoView.findViewById(R.id.tv_look_hos);
        illnessView = patInfoView.findViewById(R.id.tv_illness);
        arrowIcon = patInfoView.findViewById(R.id.ic_arrow);

        videoCover = patInfoView.findViewById(R.id.iv_video_pic);
        videoLayout = patInfoView.findViewById(R.id.rl_play_video);
        videoLayout.setOnClickListener(new VideoPlayClickListener(this));

        // 展开收起按钮
        if (expanded) {
            patInfoLayout.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(DrawableRes.arrow_top);
        } else {
            patInfoLayout.setVisibility(View.GONE);
            arrowIcon.setImageResource(DrawableRes.arrows_right);
        }
        // PatInfoToggleListener flips expanded and sets the same visibility and icon pairs as the
        // branch above, so the two places must stay in step.
        patLayout.setOnClickListener(new PatInfoToggleListener(this));

        // Each successfully sent message goes to MessageSendListener, which forwards it to
        // whichever host activities are registered.
        chatLayout.getChatManager().setMsgSuccessListener(new MessageSendListener(this));

        InputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.disableVideoRecordAction(false);
        inputLayout.disableSendFileAction(false);
        inputLayout.disableAudioInput(true);
        inputLayout.disableEmojiInput(true);

        // The return value of the config lookup is not used; the static GeneralConfig flag is set
        // directly.
        TUIKitConfigs.getConfigs().getGeneralConfig();
        GeneralConfig.isSupportAVCall = false;

        MessageLayoutUI messageLayout = chatLayout.getMessageLayout();
        messageLayout.setRightBubble(this.getActivity().getResources().getDrawable(DrawableIds.chat_right));
        // ARGB colour for text in outgoing bubbles: white with alpha 0xA9.
        messageLayout.setRightChatContentFontColor(0xA9FFFFFF);

        // Audio and video call actions are enabled on the input layout after the global AV-call
        // flag is set to false above.
        inputLayout.enableAudioCall();
        inputLayout.enableVideoCall();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 3 is handled; the returned user id and name card
        // are inserted into the input box.
        if (requestCode == 1 && resultCode == 3) {
            String userID = data.getStringExtra("user_id_select");
            String userNamecard = data.getStringExtra("user_namecard_select");

            chatLayout.getInputLayout().updateInputText(userNamecard, userID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.my_chat_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chatLayout is only set once initView has run, so it is still null when the arguments
        // carried no DTO.
        if (chatLayout != null) {
            chatLayout.exitChat();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing on the shared AudioPlayer when the fragment leaves
        // the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();

        ConsultChatFragment fragment = this;
        // The whole chat setup runs on every resume; the arguments must carry the DTO under
        // ChatConfig.chatInfoKey.
        consultInfoDTO = (ConsultInfoDTO) getArguments().getSerializable(ChatConfig.chatInfoKey);

        // Without a DTO nothing is initialised and chatLayout stays null.
        if (consultInfoDTO == null) {
            Log.e("mConsultsRes ；", "null");
            return;
        }
        Log.e("mConsultsRes 33 ；", JsonUtils.toJson(consultInfoDTO));

        chatInfo = new ChatInfo();
        String isGroupChat = consultInfoDTO.consultInfo.isGroupChat;
        // An isGroupChat value of "1" selects type 2, keyed by consult id, and joins that group.
        // Any other value, including null, selects type 1, keyed by the doctor's id.
        if (TextUtils.equals("1", isGroupChat)) {
            chatInfo.setType(2);
            chatInfo.setGroupType("Meeting");
            // 群聊
            chatInfo.setId(consultInfoDTO.getConsultId());
            DocRes docRes = consultInfoDTO.userDocVo;
            if (docRes != null) {
                chatInfo.setChatName(docRes.docName);
            }


            GroupJoinCallback groupJoinCallback = new GroupJoinCallback(fragment);
            // The join result is only logged or shown as a toast by GroupJoinCallback; setup
            // continues without waiting for it.
            V2TIMManager.getInstance().joinGroup(consultInfoDTO.getConsultId(), "", groupJoinCallback);
        } else {


            chatInfo.setType(1);

            DocRes docRes = consultInfoDTO.userDocVo;
            // Without userDocVo the one-to-one chat gets no id or name.
            if (docRes != null) {

                chatInfo.setId(docRes.id);
                chatInfo.setChatName(consultInfoDTO.userDocVo.docName);
            }
        }


        if (chatInfo == null) return;
        initView();
        fragment.bindConsultInfo(consultInfoDTO);


        // Attached after initView so that chatLayout exists when the helper receives it.
        HidePinBoardHelper hidePinBoardHelper=new HidePinBoardHelper(getActivity());
        hidePinBoardHelper.attach(chatLayout);

    }


    public void setEntryType(int entryType) {
        this.entryType = entryType;

    }

    //设置问诊基本信息
    protected void bindConsultInfo(ConsultInfoDTO consultsRes) {

        consultInfo = consultsRes.consultInfo;
        //显示问诊提示信息
        NoticeLayout noticeLayout = chatLayout.getNoticeLayout();
        noticeLayout.alwaysShow(true);
        String betweenConsultTimeStr;
        // With no consultTime the main notice text is left as it is and only the extra line is
        // cleared.
        if (consultInfo.consultTime != null) {

            String consultStartTime = AppHelper.formatDateTimeSeconds("" + consultInfo.consultTime.getTime());
            noticeLayout.getContent().setText("医生已安排咨询在" + consultStartTime + "开始");
            betweenConsultTimeStr = consultsRes.betweenConsultTime;
            if (!TextUtils.isEmpty(betweenConsultTimeStr)) {
                // The countdown is shown only when betweenConsultTime parses to a positive number.
                // For example, "15" shows 距离开始还有15分钟, while "0" or "-3" clear the line. The raw
                // string, not the parsed value, is displayed, and a non-numeric string makes
                // parseDouble throw NumberFormatException.
                Double aDouble = Double.parseDouble(betweenConsultTimeStr);
                if (aDouble > 0) {
                    noticeLayout.getContentExtra().setText("距离开始还有" + betweenConsultTimeStr + "分钟");
                } else {
                    noticeLayout.getContentExtra().setText("");
                }
            } else {
                noticeLayout.getContentExtra().setText("");
            }


        } else {
            noticeLayout.getContentExtra().setText("");
        }

        patInfoText.setText("患者资料：" + consultInfo.getConsulterName(false) + "   " + consultInfo.getGender() + "   " + consultInfo.consulterAge + "岁");

        consultTextView.setText(consultInfo.consultContent);

        illnessView.setText("疾病名称：" + consultInfo.illnessName);

        String s = DateUtil.format(consultsRes.consultInfo.createTime, DateUtil.DATE_TIME_FORMAT);
        consultTimeView.setText(s);//咨询时刻
        // 图片
        ArrayList<String> imageUrls = consultsRes.getImageUrls();
        // Images go in a 5-column vertical staggered grid whose layout manager refuses to scroll,
        // so the grid does not scroll on its own inside the panel.
        if (imageUrls != null && imageUrls.size() != 0) {
            imageRecycler.setVisibility(View.VISIBLE);
            NonScrollableLayoutManager staggeredGridLayoutManager = new NonScrollableLayoutManager(this, 5, StaggeredGridLayoutManager.VERTICAL);
            imageRecycler.setLayoutManager(staggeredGridLayoutManager);
            // A new PicsAdapter is created on every bind, built from the URL list and the
            // activity.
            PicsAdapter picsAdapter = new PicsAdapter(imageUrls, getResources(), getActivity());
            imageRecycler.setAdapter(picsAdapter);

        } else {
            imageRecycler.setVisibility(View.GONE);
        }

        // 视频附件：取第一个 mp4
        List<AttaRes> attaList = consultsRes.attaList;
        // Only the first attachment whose URL contains ".mp4" is used. For attachments a.jpg,
        // b.mp4 and c.mp4 it is b.mp4. Its URL fills the upload, path and cover fields alike.
        if (attaList != null && attaList.size() > 0) {
            for (AttaRes attaRes : attaList) {
                if (attaRes.getUrl().contains(".mp4")) {
                    videoData = new VideoData();
                    videoData.uploadId = attaRes.id;
                    videoData.uploadUrl = attaRes.getUrl();
                    videoData.videoPath = attaRes.getUrl();
                    videoData.videoImagePath = attaRes.getUrl();
                    videoData.videoName = attaRes.attaFileName;
                    break;
                }
            }
        }
        if (videoData != null) {
            videoLayout.setVisibility(View.VISIBLE);
            // The cover is loaded from the video URL itself, trimmed of surrounding whitespace.
            ImageLoader2.loadImage(this.getContext(), videoData.uploadUrl.trim(), DrawableRes.default_image, videoCover);
        }

        //肺炎
        String pneumoniaSwitch = consultsRes.consultInfo.pneumoniaSwitch;
        // The question row appears only when pneumoniaSwitch is exactly "1"; any other value, or
        // null, hides it.
        if (TextUtils.equals("1", pneumoniaSwitch)) {
            questionLayout.setVisibility(View.VISIBLE);
            questionView.setText(consultInfo.pneumoniaTitle);
        } else {
            questionLayout.setVisibility(View.GONE);
        }

        userPat = consultsRes.userPat;
        // The avatar and name views are filled and made visible only when userPat is present;
        // otherwise they keep their layout state.
        if (userPat != null) {
            bindPatInfo();
        }


    }


    /**
     * Shows the patient's avatar and name in the response-head views, with a default head picked
     * from the patient's gender.
     */
    private void bindPatInfo() {

        ImageLoader2.loadAvatar(this.getActivity(), userPat.patAvatar, GenderUtil.getPatHeadRes(userPat.patGender), docHeadImage);

        docNameView.setText(userPat.patName);
        docHeadImage.setVisibility(View.VISIBLE);
        docNameView.setVisibility(View.VISIBLE);

    }


    /**
     * Each is set by its own setter. Listeners check all three for null and call every one that is
     * set, so if more than one host is registered, each of them receives every event.
     */
    public BriroLinDetailsActivity detailActivity;
    public BriroLinDetailsVideoActivity videoActivity;
    public BriroLinDetailsPhoneActivity phoneActivity;

    public void setDetailActivity(BriroLinDetailsActivity activity) {
        this.detailActivity = activity;

    }

    public void setVideoActivity(BriroLinDetailsVideoActivity activity) {
        this.videoActivity = activity;
    }

    public void setPhoneActivity(BriroLinDetailsPhoneActivity activity) {
        this.phoneActivity = activity;
    }
    /**
     * Sends msg through chatLayout and then hides the input bar; requires initView to have run,
     * since chatLayout is null before that.
     */
    public void sendMessage(MessageInfo msg) {
        chatLayout.sendMessage(msg, false);
        chatLayout.getInputLayout().setVisibility(View.GONE);
    }


}
