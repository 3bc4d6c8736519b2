/*
 * Base chat screen for one consultation. Subclasses fill in the empty hook methods, while this
 * class runs the requests and sends their results back through onEvent codes. doRequest loads
 * consult details (code 300). If isNewConsult is set, the details only go to onConsultInfoReady.
 * Otherwise the screen records the doctor, sets up the reply and reply-list requests and loads the
 * history (705/706). Keyboard, picker and list callbacks pass user input to onInputAction as type
 * codes. Results of sends, uploads, business actions (600) and resends come back through
 * onMessageSent, onAttachmentSent and onActionChanged. initHelpers must run before any request
 * method, because the helpers are used without null checks.
 */
package brirolin.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.AbsListView;

import com.lorleren.pat.R;
import app.consult.ConsultBusinessRequest;
import app.consult.ConsultDetailsRequest;
import app.consult.ConsultReplyListRequest;
import app.consult.ConsultReplyRequest;
import app.titlebar.TitleBar;
import app.chat.adapter.ConsultChatAdapter;

import lib.image.picker.bean.ImageItem;
import app.ui2.LoadMoreListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import brirolin.net.res.ConsultInfo;
import brirolin.net.res.ConsultInfoDTO;
import brirolin.net.res.ConsultMessage;
import brirolin.net.res.ConsultReplyRes;
import brirolin.ui.view.VideoChatKeyboardLayout;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.ui.view.key.ChatKeyboardLayout;

import app.code.net.CommentPresenter;
import app.upload.FileUploadTask;
import app.ui.dialog.ConfirmDialog;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.picker2.ImagePicker;

import mroom.net.res.video.VideoInfo;

import app.video.request.VideoEnterRequest;
import app.video.launch.VideoLauncher;
import app.video.engine.VideoManager;

public class ConsultChatActivity extends TitleBar {

    //咨询复诊时使用docId 判断是否更换医生
    private String docId;
    /**
     * Holds the latest details from code 300. The 705 handler replaces its doctor in place, so it
     * must already be set when docId is.
     */
    private ConsultInfoDTO consultDto;
    //匿名/真名
    private boolean anonymous;
    /**
     * Picks the branch in the 300 handler: requestRefresh sets it to true, sendText sets it to
     * false.
     */
    private boolean isNewConsult;

    //聊天布局
    private ChatKeyboardLayout keyboardLayout;
    private ImagePicker attachmentPicker;

    private CommentPresenter contactHelper;

    /**
     * Null until fetched. The 6200 handler stores "nothing" when the fetch comes back empty, so
     * callCustomerService then shows a toast rather than requesting again.
     */
    private String phoneNumber;

    /**
     * Records which dispatchClick type is on screen, for the code that handles the dialog's
     * buttons.
     */
    protected int dialogType;

    private ConfirmDialog dialog;

    private   ConsultDetailsRequest chatHelper;

    private    ConsultReplyRequest messageHelper;

    private ConsultReplyListRequest consultHelper;

    private FileUploadTask mediaSender;

    /**
     * Created on the first successful handleUploadResult call; it enters the video consult for a
     * consult id, and the result arrives at code 54564.
     */
    private VideoEnterRequest uploadHelper;

    private ConsultBusinessRequest replyHelper;

    /**
     * Resets paging before fetching, so the list is rebuilt from the first page; the result
     * reaches code 705.
     */
    protected void reloadReplyList() {
        consultHelper.resetPage();
        consultHelper.execute();
    }

    /**
     * Forgets the consult shown so far (its doctor, details and reply paging) before the screen
     * switches to another consult id.
     */
    protected void clearData() {
        docId = null;
        consultDto = null;
        consultHelper.resetPage();
    }

    /**
     * Reloads details but takes the new-consult path at code 300, which hands them to
     * onConsultInfoReady and skips the reply history.
     */
    protected void requestRefresh() {
        isNewConsult = true;
        doRequest();
    }

    /**
     * Must run before doRequest, sendText, the reply methods or the keyboard callbacks, since they
     * use these helpers directly.
     */
    protected  void initHelpers(){
        chatHelper=new ConsultDetailsRequest(this);

        messageHelper=new ConsultReplyRequest(this);

        mediaSender=new FileUploadTask(this);

        attachmentPicker=new ImagePicker(this);

        replyHelper=new  ConsultBusinessRequest(this);

        consultHelper=new ConsultReplyListRequest(this);

    }
    protected void callServiceNumber() {
        IntentUtil.dialPhone(phoneNumber);
    }
    /**
     * Works in three states. "nothing" shows a not-available toast. A known number opens the call
     * dialog (type 3). An unknown number starts a hospital-number request, whose 6200 result
     * stores the number and calls this method again.
     */
    protected void callCustomerService() {
        if (contactHelper == null) {
            contactHelper = new CommentPresenter(this);
        }
        if ("nothing".equals(phoneNumber)) {
            ToastUtil.showToast("抱歉，暂未开通");
            return;
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            dispatchClick(3);
            return;
        }
        showLoadingDialog();
        contactHelper.useHosTelNumber();
        contactHelper.execute();
    }
    @Override
    protected void doRequest() {
        chatHelper.execute();
    }
    /**
     * 显示弹窗 0 取消并退款 1 取消 2 结束咨询 3 拨打电话
     */
    protected void dispatchClick(int type) {
        // The dialog is built once, with this activity as its listener; each call only replaces
        // its text. Type 3 shows the current phoneNumber, and any other type shows the dialog with
        // the text left from the previous call.
        dialogType = type;
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
            dialog.setListener(this);
            dialog.setGravity(Gravity.CENTER);
            dialog.setContentColor(0xFF666666);
            dialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        switch (type) {
            case 0:
                dialog.setTitleAndMessage("提示", "是否取消咨询并退款？");
                dialog.setButtons("取消", "确定");
                break;
            case 1:
                dialog.setTitleAndMessage("提示", "是否取消咨询？");
                dialog.setButtons("取消", "确定");
                break;
            case 2:
                dialog.setTitleAndMessage("提示", "若您的问题已解决，可以结束咨询");
                dialog.setButtons("取消", "确定");
                break;
            case 3:
                dialog.setMessage("拨打客服电话\n\n" + phoneNumber);
                dialog.setButtons("取消", "拨打");
                break;
            default:
                break;
        }
        dialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<ImageItem> list = attachmentPicker.parseResult(requestCode, resultCode, data);
        if (list == null || list.size() == 0) {
        } else {
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i).path;
                File file = new File(str);
                if (!file.exists()) {
                    Logger.logWithTag("照片不存在", str + "");
                } else {
                    onInputAction(2, str);
                }
            }
        }
    }

    protected void initKeyboard(ChatKeyboardLayout keb) {
        keyboardLayout = keb;
        keyboardLayout.init(this, findViewById(R.id.chat_popup_in));
        keyboardLayout.setOnKeyboardListener(new KeyboardListener());
    }

    /**
     * Maps the screen's action type to a business request and passes the same type to execute as a
     * string. It returns as msg at code 600, where it selects the onActionChanged call. For
     * example, type 4 sends service code 3 and comes back as "4", which shows the praise toast and
     * calls onActionChanged(4). Types 1 and 2 both end in onActionChanged(1).
     */
    protected void sendReplyByType(int type, String text) {
        showLoadingDialog();
        switch (type) {
            case 1:
            case 2:
                replyHelper.setBusinessService(type, text);
                replyHelper.execute(String.valueOf(type));
                break;
            case 3:
                replyHelper.setBusinessCancel(4, text, "");
                replyHelper.execute(String.valueOf(type));
                break;
            case 4:
                replyHelper.setBusinessService(3, text);
                replyHelper.execute(String.valueOf(type));
                break;
            case 5:
                replyHelper.setBusinessCancel(5, text, "");
                replyHelper.execute(String.valueOf(type));
                break;
            case 6:
                replyHelper.setBusinessService(6, text);
                replyHelper.execute(String.valueOf(type));
                break;
            case 7:
                replyHelper.setBusinessService(7, text);
                replyHelper.execute(String.valueOf(type));
                break;
            case 8:
                replyHelper.setBusinessCancel(8, text, "");
                replyHelper.execute(String.valueOf(type));
                break;
            default:
                break;
        }
    }

    /**
     * 文本信息
     */
    protected void sendText(String msg, boolean anon) {
        // Sets the details parameters and reloads as an existing consult, so the 300 result
        // rebuilds the reply list. The anonymous flag is kept for the reply-list parameters set
        // there.
        chatHelper.setDetailsParams(msg,anon);
        anonymous = anon;
        isNewConsult = false;
        doRequest();
    }

    /**
     * On failure, the video screen is started directly. On success, VideoManager and the request
     * are set up on first use, and the consult id is sent to enter the video room.
     */
    protected void handleUploadResult(boolean success, final String consultId) {
        if(!success){
            VideoLauncher.startVideoActivity();
        }else{
            if (uploadHelper == null) {
                VideoManager.getInstance(getApplicationContext());
                uploadHelper = new VideoEnterRequest(this);
            }
            uploadHelper.setConsultId(consultId);
            uploadHelper.execute(consultId);
            showLoadingDialog();
        }
    }

    public void resendFailedMessage(ConsultMessage message) {
        // PIC, AUDIO, VEDIO and PDF messages with is7NError set re-upload their local file under
        // the same sendId. The VEDIO and PDF branches first check that the file still exists.
        // Every other message, media without that flag included, re-sends its reply content
        // through messageHelper.
        String format = message.replyContentType;
        if("PIC".equals(format) && message.is7NError){
            File file = new File(message.localityPath);
            mediaSender.setFile(file);
            mediaSender.setConsultInfoImageAlt();
            mediaSender.execute(message.sendId);
        }else if("AUDIO".equals(format) && message.is7NError){
            File file = new File(message.localityPath);
            mediaSender.setFile(file);
            mediaSender.setConsultInfoAudio();
            mediaSender.execute(message.sendId);

        }else if("VEDIO".equals(format) && message.is7NError){
            File file = new File(message.localityPath);
            if(!file.exists()){
                ToastUtil.showToast("该文件不存在");
                return;
            }
            mediaSender.setFile(file);
            mediaSender.setVideoType();
            mediaSender.execute(message.sendId);
        }else if("PDF".equals(format) && message.is7NError){
            File file = new File(message.localityPath);
            if(!file.exists()){
                ToastUtil.showToast("该文件不存在");
                return;
            }
            mediaSender.setFile(file);
            mediaSender.setPdfType();
            mediaSender.execute(message.sendId);

        }else{
            messageHelper.setReplyContent(message.replyContent, message.clientStr, message.replyContentType);
            messageHelper.execute(message.sendId);
        }
    }

    /**
     * 咨询信息
     */
    protected void onConsultInfoReady(ConsultInfoDTO consultDto) {
    }

    /**
     * 附件发送结果
     */
    protected void onAttachmentSent(AttaRes replyRes, String path, boolean success) {

    }

    /**
     * 咨询状态更改
     */
    protected void onActionChanged(int what, ConsultInfo consultDetail) {
    }

    /**
     * 响应 布局 点击事件 类型， 输入内容
     */
    protected void onInputAction(int type, String content) {

    }

    /**
     * 咨询详情加载回调
     */
    protected void onConsultLoaded(ConsultInfoDTO consultDto) {
    }

    /**
     * 输入板显示
     *
     * @param isShowing true 显示状态
     */
    protected void onKeyboardShown(boolean isShowing) {
    }

    /**
     * 消息发送结果
     */
    protected void onMessageSent(ConsultMessage msg, String useTelArgue, boolean isSuccess) {

    }

    /**
     * 聊天记录加载结果
     */
    protected void onReplyListLoaded(List<ConsultReplyRes> list, boolean fromOffset, boolean isUp, boolean isLoadMore) {
    }

    /**
     * Called with the first visible row on each scroll event; empty here.
     */
    protected void textViewAt(int position) {

    }

    /**
     * Maps video-keyboard actions. 0 sends text as input type 1; 1 picks one image; 2 opens the
     * camera; 3 and 4 become input types 4 and 5 with empty content; other actions are ignored.
     */
    class VideoKeyboardListener implements VideoChatKeyboardLayout.VideoKeyboardListener {

        @Override
        public void onVideoAction(int action, String msg) {
            switch (action) {
                case 0:
                    onInputAction(1, msg);
                    break;
                case 1:
                    attachmentPicker.pickImages(1, null);
                    break;
                case 2:
                    attachmentPicker.requestCamera();
                    break;
                case 3:
                    onInputAction(4, "");
                    break;
                case 4:
                    onInputAction(5, "");
                    break;
                default:
                    break;
            }
        }
    }

    class ChatCallback implements ConsultChatAdapter.ConsultActionListener {

        @Override
        public void onImagesClick(ArrayList<String> list) {
            attachmentPicker.previewImages(list, 0);
        }

        @Override
        public void onMessageResend(ConsultMessage e) {
            resendFailedMessage(e);
        }

    }

    /**
     * Text becomes input type 1 and special input becomes type 3, with its own type argument
     * dropped. More-panel ids 1 and 2 open the single-image picker and the camera.
     */
    class KeyboardListener implements ChatKeyboardLayout.OnKeyboardListener {

        @Override
        public void onPanelChanged(boolean shown, int keyHeight) {
            onKeyboardShown(shown);
        }

        @Override
        public void onSendText(String text) {
            onInputAction(1, text);

        }

        @Override
        public void onSpecialInput(String text, int type) {
            onInputAction(3, text);
        }

        @Override
        public void onMoreClick(int id) {
            switch (id) {
                case 1:
                    attachmentPicker.pickImages(1, null);
                    break;
                case 2:
                    attachmentPicker.requestCamera();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTextChanged2(CharSequence s, int start, int before, int count) {
        }
    }

    class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            textViewAt(firstVisibleItem);
        }
    }

    class RefreshCallback implements LoadMoreListView.OnLoadingListener {

        /**
         * Fetches the next page whichever end triggered it, because isTop is not used.
         */
        @Override
        public void onLoadMore(boolean isTop) {
            consultHelper.execute();
        }
    }

    @Override
    public void onEvent(int what, Object obj, String tag, String msg) {
        // The loading dialog is dismissed before any case runs, and the base class is always
        // passed an empty message.
        dismissLoading();
        switch (what) {
            // msg is the type string given to execute in sendReplyByType.
            case 600:
                if (msg.equals("1") || msg.equals("2")) {
                    onActionChanged(1, null);
                }else if(msg.equals("3")){
                    onActionChanged(3, null);
                }else if(msg.equals("4")){
                    ToastUtil.showToast("点赞成功");
                    onActionChanged(4, null);
                }else if(msg.equals("5")){
                    onActionChanged(5, null);
                }else if(msg.equals("6")){
                    onActionChanged(6, null);
                }else if(msg.equals("5")){
                    onActionChanged(5, null);
                }else if(msg.equals("6")){
                    onActionChanged(6, null);
                }else if(msg.equals("7")){
                    onActionChanged(7, null);
                }else if(msg.equals("8")){
                    onActionChanged(8, null);
                }
                break;
            case 300:
                consultDto = (ConsultInfoDTO) obj;
                // docId is only recorded on the existing-consult path, so the doctor-change check
                // at 705 is skipped after a new-consult refresh.
                if (isNewConsult) {
                    onConsultInfoReady(consultDto);
                    hideLoading();
                } else {
                    docId = consultDto.userDocVo.id;
                    onConsultLoaded(consultDto);
                    ConsultInfo consultDetail = consultDto.consultInfo;
                    messageHelper.setReplyService(consultDetail.id, consultDetail.consultType);
                    consultHelper.setReplyListParams(consultDto.getConsultId(),anonymous);
                    // History is requested only when the details report reply history or carry a
                    // refuse reason. Otherwise an empty list is reported as a first page with more
                    // to load.
                    if (consultDto.isReplyHistory() || !TextUtils.isEmpty(consultDetail.refuseReason)) {
                        consultHelper.resetPage();
                        consultHelper.execute();
                    } else {
                        onReplyListLoaded(new ArrayList<ConsultReplyRes>(), true, false, true);
                        hideLoading();
                    }
                }
                break;
            case 703:
                onMessageSent((ConsultMessage) obj, msg, true);
                break;
            case 800:
                onAttachmentSent((AttaRes) obj, msg, true);
                break;
            case 704:
                onMessageSent(null, msg, false);
                break;
            case 801:
                onAttachmentSent(null, msg, false);
                break;
            case 705:
                List<ConsultReplyRes> replyList = (List<ConsultReplyRes>) obj;
                Logger.log("mDocId " + docId);
                // If the newest reply on the page is USER level and its doctor differs from the
                // recorded docId, the consult's doctor is replaced and onConsultLoaded runs again.
                // For example, docId "d1" and a last reply from "d2" switch the shown doctor to
                // "d2". docId itself is left as "d1".
                if (replyList != null && replyList.size() > 0) {
                    ConsultReplyRes consultReplyRes = replyList.get(replyList.size() - 1);
                    if (TextUtils.equals("USER", consultReplyRes.consultMessage.msgLevel)) {
                        DocRes userDoc = consultReplyRes.userDocVo;
                        if (userDoc != null) {
                            if (!TextUtils.isEmpty(docId) && !TextUtils.equals(userDoc.id, docId)) {
                                consultDto.userDocVo = userDoc;
                                onConsultLoaded(consultDto);
                            }
                        }
                    }
                }
                // fromOffset reports whether this was the first page, and isUp reports that no
                // more pages remain.
                onReplyListLoaded(replyList, consultHelper.isFirstPage(), !consultHelper.hasMore(), true);
                hideLoading();
                break;
            case 706:
                loadingFailed();
                onReplyListLoaded(null, false, false, false);
                break;
            case 301:
                loadingFailed();
                break;
            case 54564:
                VideoInfo videoInfo = (VideoInfo) obj;
                if(videoInfo != null){
                    // Joins the returned room number with a "video_" prefix added to the message;
                    // a null result is ignored.
                    VideoManager.getInstance(getApplicationContext()).joinMeetingWithTarget(this,videoInfo.room.roomNo,"video_" +msg);
                }
                break;
            case 6200://电话
                phoneNumber= (String) obj;
                // An empty number becomes "nothing", so the call below shows the not-available
                // toast instead of looping on the request.
                if (TextUtils.isEmpty(phoneNumber)){
                    phoneNumber="nothing";
                }
                callCustomerService();
                break;
        }
        super.onEvent(what, obj, tag, "");
    }
}
