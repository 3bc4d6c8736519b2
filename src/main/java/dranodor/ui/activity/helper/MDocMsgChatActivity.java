/*
 * Runs a chat with the online helper. PatListTask loads consultation messages page by page into
 * ChatAdapter inside a pull-to-refresh list. Typed text is sent through ChatReplyTask, and a
 * picked image is first uploaded with FileUploadTask and then sent as its URL. Every network
 * result comes back through handleServerError under a numeric tag, and the tag decides whether the
 * list is replaced, older messages are put in front, a reply is attached to a pending message, or
 * the hotline number is stored. Dialing the hotline takes two steps: the first click asks the
 * server for the number, and the result calls dialHotline again to show the confirm dialog.
 */
package dranodor.ui.activity.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.list.library.view.refresh.head.RefreshCustomList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.code.net.CommentPresenter;
import app.upload.FileUploadTask;
import app.consult2.NotifyManager;
import mroom.ui.activity.UserManager;
import app.picker2.ImagePicker;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.helper.ChatReplyTask;
import app.helper.PatListTask;
import doc.chat.adapter.ChatAdapter;
import feature.ui.event.BackEvent;
import lib.image.picker.bean.ImageItem;
import app.ui2.LoadMoreListView;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.HideStarFloatEvent;
import modulebase.ui.view.key.ChatKeyboardLayout;

import dranodor.net.res.consult1.ConsultMessage;
import dranodor.net.res.helper.ConsultMessageDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线小助手消息
 */
public class MDocMsgChatActivity extends ActionBarBaseActivity {


    private ChatKeyboardLayout keyboardLayout;
    private RefreshCustomList chatList;

    private ChatAdapter chatAdapter;
    //用户信息
    private UserPat userInfo;
    //咨询列表
    private PatListTask consultPresenter;
    //查询回复信息列表
    private ChatReplyTask messagePresenter;

    private ImagePicker photoPicker;//选择相片
    private FileUploadTask imageSender;

    /**
     * Has three states: empty means the number has not been asked for yet, "-1" means the server
     * returned none, and any other value is the number to dial.
     */
    private String hotlinePhone = "";
    private CommentPresenter hotlineCaller;
    private ConfirmDialog callDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mdoc_hos_helper, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "在线小助手");
        setBarItemVisibility(2, DrawableIds.phone_to, View.VISIBLE);


        keyboardLayout = (ChatKeyboardLayout) findViewById(ViewIds.chat_key_board_layout);
        keyboardLayout.init();
        keyboardLayout.init(this, findViewById(ViewIds.chat_popup_in));
        keyboardLayout.setOnKeyboardListener(new KeyboardListener());

        chatList = (RefreshCustomList) findViewById(ViewIds.list_lv);
        chatAdapter = new ChatAdapter(this);//聊天列表
        chatAdapter.setActionListener(new ChatItemListener());
        chatList.setAdapter(chatAdapter);
        chatList.setHeadType(2);
        chatList.setOnLoadingListener(new RefreshListener());
        //底部占位,隐藏最后item分割线
        TextView footer = new TextView(this);
        footer.setHeight(100);
        footer.setBackgroundColor(0);
        chatList.addFooterView(footer);


        userInfo = UserManager.getUser();
        photoPicker = new ImagePicker(this);
        consultPresenter = new PatListTask(this);
        messagePresenter = new ChatReplyTask(this);
        // userInfo is read once here. The same object goes to the reply task and into every
        // message the user adds locally.
        messagePresenter.fillConsulter(userInfo);


        // The first launch goes through onNewIntent, so it follows the same path as a later
        // intent: read the intent, reset to the first page, then request.
        onNewIntent(getIntent());
        // Registered for BackEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new HideStarFloatEvent());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //新意图,接收消息
    @Override
    protected void onNewIntent(Intent intent) {
        applyIntent(intent);
        NotifyManager.openNotify(this, MDocMsgChatActivity.class.getName());
        showLoading();
        // Resetting before the request makes isFirstPage true when the result arrives, so tag 20
        // replaces the list instead of putting messages in front.
        consultPresenter.resetPage();
        doRequest();
    }

    //拨打医院电话
    @Override
    protected void onRightClick() {
        dialHotline();
    }

    //拨打电话
    private void dialHotline() {
        //检测号码
        if ("-1".equals(hotlinePhone)) {
            // "-1" is set by tag 6200 when the server returned an empty number, so the number is
            // not requested again.
            ToastUtil.showToast("暂无客服电话");
            return;
        }
        //拨号框
        if (callDialog == null) {
            // Built on the first call only and reused afterwards. Its button clicks arrive in
            // onCallbackStrings because the activity is the listener.
            callDialog = new ConfirmDialog(this);
            callDialog.setButtons("取消", "拨打");
            callDialog.setGravity(Gravity.CENTER);
            callDialog.setListener(this);
        }
        //查询器
        if (hotlineCaller == null) {
            hotlineCaller = new CommentPresenter(this);
        }
        //有号码,弹出框,否则查询
        if (!TextUtils.isEmpty(hotlinePhone)) {
            // A known number goes straight into the confirm dialog.
            String msg = "拨打客服电话\n\n" + hotlinePhone;
            callDialog.setMessage(msg);
            callDialog.show();
        } else {
            // No number yet: the request result comes back as tag 6200, which stores the number or
            // "-1" and calls this method again.
            showLoading();
            hotlineCaller.useHosTelNumber();
            hotlineCaller.execute();
        }
    }

    //实现拨打电话
    @Override
    public void onCallbackStrings(int tag_object, int tag_action, String... param) {
        // Only tag_action 2 dials, using whatever hotlinePhone holds at that moment.
        if (tag_action == 2) {
            IntentUtil.dialPhone(hotlinePhone);
        }
    }


    @Override
    protected void doRequest() {
        //加载咨询消息
        consultPresenter.execute();
    }

    @Override
    public void handleServerError(int tag_net, Object obj, String msg, String param) {
        // 800 and 801 are image upload success and failure, 6200 is the hotline number, 20 and 21
        // are a message page loaded or failed, and 22 and 23 are a text reply sent or failed. For
        // uploads and replies, param is the sendId of the local message it belongs to.
        switch (tag_net) {
            case 800:
                onUploadResult((AttaRes) obj, param, true);
                break;
            case 801:
                onUploadResult(null, param, false);
                break;
            case 6200:
                hideLoading();
                // An empty number becomes "-1", so the next dialHotline call shows a toast instead
                // of asking the server again.
                hotlinePhone = TextUtils.isEmpty((String) obj) ? "-1" : (String) obj;
                dialHotline();
                break;
            case 20:
                List<ConsultMessageDTO> messages = (List<ConsultMessageDTO>) obj;
                // True right after resetPage. Pull-to-refresh requests run without a reset, so
                // their pages are put in front.
                boolean isRefresh = consultPresenter.isFirstPage();//是否刷新
                if (isRefresh) {
                    // On a first page, param holds the consult id, which later replies are sent
                    // under.
                    messagePresenter.setConsultId(param);//咨询消息id
                    chatAdapter.setItems(messages);//设置数据列表
                } else {
                    chatAdapter.insertMessages(0, messages);//过去消息追加数据
                }
                //加载欢迎消息，本地消息，非服务器消息
                if (isRefresh && TextUtils.isEmpty(param)) {
                    // An empty consult id means there is no consultation yet, so a local welcome
                    // message is shown.
                    chatAdapter.addWelcomeMessage();
                }
                // Keeps the view at the joint with the loaded messages. For example, if 15 older
                // messages are put in front, position 15 is the message that was on top before.
                chatList.setSelection(messages.size());
                //最后资源
                boolean lastPage = !consultPresenter.hasMore();
                // Pull-to-refresh is turned off once the task reports no more pages.
                chatList.setRefreshEnabled(!lastPage);
                hideLoading();
                break;
            case 21:
                loadingFailed();
                break;
            case 22://于服务器回复消息
                ConsultMessage replyMessage = (ConsultMessage) obj;
                messagePresenter.setConsultId(replyMessage.consultId);
                addReplyMessage(replyMessage.replyContent, param, true);
                break;
            case 23:
                addReplyMessage(null, param, false);
                break;
            default:
                break;
        }
        // Called for every tag, so a pending pull-to-refresh indicator stops whether the result
        // succeeded or not.
        chatList.finishLoading();
        super.handleServerError(tag_net, obj, msg, "");
    }


    //从图库选择图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null or empty means this was not a picker result or the user picked nothing.
        List<ImageItem> images = photoPicker.parseResult(requestCode, resultCode, data);
        if (images == null || images.size() == 0) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).path;
            // A missing file is logged and skipped while the remaining images are still sent.
            if (!new File(path).exists()) {
                Logger.logWithTag("照片不存在", path + "");
                continue;
            }
            addLocalMessage(2, path);
        }
    }


    /*******************************************功能菜单*******************************************/
    //系统消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BackEvent event) {
        // Ignores events meant for other screens. Action 1 reloads from the first page like
        // onNewIntent, but without the loading view.
        if (!event.toCompareTag(this)) {
            return;
        }
        if (event.action == 1) {
            NotifyManager.openNotify(this, MDocMsgChatActivity.class.getName());
            consultPresenter.resetPage();
            doRequest();
        }
    }


    //监听键盘返回事件
    @Override
    public void onBackPressed() {
        // The keyboard layout gets the back press first so an open panel can close before the
        // screen does.
        if (keyboardLayout.consumeBack()) {
            return;
        }
        super.onBackPressed();
    }

    //键盘面板监听器
    class KeyboardListener implements ChatKeyboardLayout.OnKeyboardListener {

        @Override
        public void onSpecialInput(String action, int resId) {

        }

        //文本输入框监听
        @Override
        public void onTextChanged2(CharSequence s, int start, int before, int count) {

        }

        //面板菜单按蹄
        @Override
        public void onMoreClick(int tag) {
            // Tag 1 picks one image from the gallery and tag 2 opens the camera. Both results come
            // back through onActivityResult.
            switch (tag) {
                case 1:
                    photoPicker.pickImages(1, null);
                    break;
                case 2:
                    photoPicker.requestCamera();
                    break;
            }
        }

        //输入框发送文本
        @Override
        public void onSendText(String content) {
            addLocalMessage(1, content);
        }

        @Override
        public void onPanelChanged(boolean start, int offset) {

        }

    }


    /**************************************消息列表显示控制***************************************/
    //加载上一页回复
    class RefreshListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean ready) {
            // Asks for the next page without resetPage, so tag 20 puts the result in front of the
            // list.
            doRequest();
        }
    }

    //上传回复
    private void onUploadResult(AttaRes res, String param, boolean success) {
        // On failure the adapter marks the message with this sendId as failed. It can be sent
        // again through onResendMessage.
        if (!success) {
            chatAdapter.markSendFailed(param);
            return;
        }
        // The sendId in param finds the local message. If the message is gone, the URL is not used
        // and a toast is shown.
        ConsultMessage messageSrv = chatAdapter.findMessageBySendId(param);
        if (messageSrv == null) {
            ToastUtil.showToast("上传失败");
            return;
        }
        // Replacing the local content with the uploaded URL and clearing is7NError makes
        // sendConsultMessage send a reply instead of uploading again.
        messageSrv.replyContent = res.getUrl();
        messageSrv.is7NError = false;
        chatAdapter.notifyDataSetChanged();
        //真实信息回复
        sendConsultMessage(messageSrv);
    }

    //添加服务端回复消息
    private void addReplyMessage(String content, String param, boolean success) {
        // Type 0 is a successful server reply and 2 a failed one. The adapter matches param
        // against the pending message.
        int type = success ? 0 : 2;
        chatAdapter.createMessage(param, type, content);
    }

    /**
     * @param chattype 本地聊天类型
     * @param content  本地内容，文本内容，图片路径
     */
    //添加本地回复消息
    private void addLocalMessage(int chattype, String content) {
        // Chattype 1 carries typed text and 2 carries an image path. Any other value adds nothing.
        ConsultMessage message = null;
        switch (chattype) {
            case 1:
                message = chatAdapter.buildMessage("TEXT", content, 0);
                break;
            case 2:
                // is7NError set to true marks the image as not yet uploaded, so sendConsultMessage
                // uploads the file first.
                message = chatAdapter.buildMessage("PIC", content, 0);
                //本地消息
                message.is7NError = true;
                break;
            default:
                break;
        }
        if (message == null) {
            return;
        }
        ConsultMessageDTO messageDTO = new ConsultMessageDTO();
        messageDTO.consultMessage = message;
        messageDTO.userPat = userInfo;
        chatAdapter.add(messageDTO);//聊天界面回复消息
        sendConsultMessage(message);
        // Setting the position past the last adapter item scrolls to the bottom, past the footer
        // spacer.
        chatList.setSelection(chatAdapter.getCount() + 1);//能在滚动到底部

    }

    /**
     * Handles both new and resent messages. An image not yet uploaded goes to FileUploadTask,
     * whose result arrives as tag 800 or 801. Everything else goes to the reply task, which
     * answers with tag 22 or 23. Both calls pass the sendId so the result can be matched back to
     * the message.
     */
    public void sendConsultMessage(ConsultMessage message) {
        String type = message.replyContentType;
        // Only a picture still flagged is7NError is uploaded. A picture whose upload finished
        // sends its stored URL as a reply.
        if ("PIC".equals(type) && message.is7NError) {
            if (imageSender == null) {
                imageSender = new FileUploadTask(this);
            }
            File file = new File(message.localityPath);
            imageSender.setFile(file);
            imageSender.setConsultInfoImageAlt();
            imageSender.execute(message.sendId);
        } else {
            //真实的信息回复
            messagePresenter.setReplyContent(message.replyContent, type);
            messagePresenter.execute(message.sendId);
        }
    }

    class ChatItemListener implements ChatAdapter.ChatActionListener {
        @Override
        public void onImagesClick(ArrayList<String> urls) {
            photoPicker.previewImages(urls, 0);
        }

        @Override
        public void onResendMessage(ConsultMessage message) {
            // Resending goes through the same branch, so an image that failed to upload is
            // uploaded again, while an uploaded one resends only its URL.
            sendConsultMessage(message);
        }
    }

}
