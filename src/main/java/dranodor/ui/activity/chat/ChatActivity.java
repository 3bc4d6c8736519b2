/*
 * Runs a one-to-one chat screen for the conversation named by the static currentFollowId.
 * onNewIntent points the list and send presenters at that id and pages messages in.
 * handleServerError routes each result by code: 100 for a page, 103 and 104 for send status, 800
 * and 801 for uploads. Text goes straight to the send presenter, while pictures and audio are
 * first uploaded through one shared FileUploadTask. After a successful upload, the returned URL is
 * stored in the message and dispatchMessage runs again to send it. EventBus events can reload the
 * list or close the screen, with registration held from onCreate to onDestroy.
 */
package dranodor.ui.activity.chat;


import mroom.ui.activity.UserManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.list.library.view.refresh.head.RefreshCustomList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.view.key.ChatKeyboardLayout;

import dranodor.net.res.chat.ChatOtherRes;
import dranodor.net.res.chat.ChatRes;
import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.docs.FollowDocpat;
import dranodor.ui.activity.card.MDocCardActivity;

import app.upload.FileUploadTask;
import app.picker2.ImagePicker;
import app.doc.chat.ChatAdapter;
import app.chatlast.ChatLastCache;
import app.msg.MsgNewManager;
import app.consult2.NotifyManager;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui2.LoadMoreListView;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.chat.ChatListPresenter;
import app.chat.ChatSendPresenter;
import app.doc.ui.TitleBarActivity;

import lib.image.picker.bean.ImageItem;
import app.event4.ChatEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息聊天--单聊
 *
 */
public class ChatActivity extends TitleBarActivity {

    /**
     * Static, so onNewIntent and onBack compare incoming ids against it across launches. onDestroy
     * resets it to an empty string.
     */
    public static String currentFollowId;//跟随师id

    private ImagePicker imagePicker;//照片选择
    /**
     * Uploads both pictures and audio. Each use calls setFile and a setConsultInfo method just
     * before execute with the message's sendId. handleServerError later finds the message again by
     * tag with findMessageBySendId.
     */
    private FileUploadTask audioHelper;//上传帮助类

    private ChatListPresenter followHelper;//消息对接
    private ChatSendPresenter messageSender;//发送信息

    private RefreshCustomList listView;
    private TextView tagView;
    private ChatAdapter adapter;
    private ChatKeyboardLayout keyboardLayout;

    private DocRes doc;
    /**
     * Filled from the first page of code 100. On back, it is saved to ChatLastCache together with
     * doc and the last message.
     */
    FollowDocpat followDocpat;

    /**
     * 改变跟随师id，清空adapter
     */
    private void resetChat() {
        // Called only when a different follow id arrives, so the previous conversation's messages
        // and titles vanish while the new first page loads.
        showLoading();
        adapter.setItems(new ArrayList<FollowMessage>());//清空列表
        setBarText(1, "");
        setBarText(2, "");//标题
    }

    /**
     * 自动滚动到底部
     */
    private void scrollToBottom() {
        // Uses the item count, one past the last message's index, as the position, so the newest
        // message and the space below it scroll into view.
        listView.setSelection(adapter.getCount());
    }

    //相机，从系统返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //对返回地址处理
        List<ImageItem> result = imagePicker.parseResult(requestCode, resultCode, data);
        // A null or empty parse leaves the list untouched.
        if (result == null || result.size() == 0)
            return;
        for (int i = 0; i < result.size(); i++) {
            ImageItem bean = result.get(i);
            String path = bean.path;//相机选择过来的--只是选择路径
            File file = new File(path);
            // A missing file is only logged and skipped, so the remaining images are still added.
            if (!file.exists()) {
                Logger.logWithTag("照片不存在", path + "");
                continue;
            }
            //相机
            FollowMessage message = adapter.createMessage("PIC", path, 0);
            adapter.add(message);//本地显示
            // Must be set before dispatchMessage, which checks this flag to upload the local file
            // instead of sending the path as content.
            message.is7NError = true;//是要上传七牛的
            dispatchMessage(message);//专门分发消息
        }
        scrollToBottom();//滚动到底部
    }

    /**
     * 更新消息聊天 界面
     * 当消息要求发送图片或语音时，需要界面在其他地方更新
     * event---事件，消息模型，message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ChatEvent event) {
        // Three filters run in order and drop the event: one tagged for another page, one arriving
        // before the first page has set doc, and one for a different conversation.
        if (!event.toCompareTag(this))//不同新页消息跳回来
            return;
        if (doc == null)//数据还没加载到
            return;
        if (!event.followId.equals(currentFollowId))
            return;
        // Type 1 restarts paging and reloads the first page, type 3 closes the screen, and any
        // other type does nothing.
        switch (event.type) {
            case 1:
                //更新消息列表，刷新
                followHelper.resetPage();
                doRequest();//加载新的数据
                break;
            case 3:
                finish();//结束页面
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A true result consumes the back press, so the cache save and finish wait for the next
        // press.
        if (keyboardLayout.hidePanel())//表情界面消失
            return;
        // doc and followDocpat are still null here if the first page never arrived.
        ChatLastCache.saveFollow(adapter.getLastMessage(), doc, followDocpat);
        // When this is the only activity in its task, the main screen is started first, so closing
        // the chat does not leave the app.
        if (isTaskRoot()) {
            IntentUtil.startActivity(UserManager.getActivityClass("MainActivity"));//主页
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_chat, true);
        setDarkBarStyle();//标题栏
        showBackButton();//关闭,取消

        keyboardLayout = (ChatKeyboardLayout) findViewById(ViewIds.chat_key_board_layout);
        tagView = (TextView) findViewById(ViewIds.tag_tv);

        listView = (RefreshCustomList) findViewById(ViewIds.list_lv);
        //listView底部，底部留出键盘位置，自动添加到adapter
        TextView view = new TextView(this);
        view.setHeight(100);
        view.setBackgroundColor(0x00000000);
        listView.addFooterView(view);

        imagePicker = new ImagePicker(this);
        adapter = new ChatAdapter(this, imagePicker);//图片选择操作
        listView.setAdapter(adapter);
        listView.setHeadType(2);//头部下拉刷新
        listView.setOnLoadingListener(new LoadingListener());
        keyboardLayout.init(this, findViewById(ViewIds.chat_popup_in));//底部拉起键盘布局
        keyboardLayout.setOnKeyboardListener(new KeyboardListener());//键盘监听
        keyboardLayout.setVisibility(View.GONE);//默认键盘不显示

        tagView.setOnClickListener(this);
        // First launch and relaunch share one load path. This must run after the adapter exists,
        // because resetChat clears it.
        onNewIntent(getIntent());//跳转过来加载数据
        EventBus.getDefault().register(this);//监听事件
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a later intent or event is not treated as belonging to this conversation.
        currentFollowId = "";//清空跟随id
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
        // The presenters and the uploader are created once per instance; later intents reuse them
        // and only change the follow id.
        if (followHelper == null) {
            followHelper = new ChatListPresenter(this);//所有消息--对接
            messageSender = new ChatSendPresenter(this);//所有消息--发送
            audioHelper = new FileUploadTask(this);//文件上传
        }
        // A serialized bean's id replaces currentFollowId before the followId extra is compared
        // below.
        FollowDocpat doc = (FollowDocpat) getSerializableExtra("bean");
        if (doc != null) {//回到之前的聊天
            currentFollowId = doc.id;
        }
        /**
         * 从新是个任务进去的ChatActivity，就要重新加载怠惰的
         */
        String followId = getStringExtra("followId");
        // Example: followId "A" arriving while currentFollowId is already "A" only restarts
        // paging. The list stays until the first page replaces it through setItems.
        if (!TextUtils.isEmpty(followId) && followId.equals(currentFollowId)) {//当前即在聊天
            followHelper.resetPage();//就开始拉取消息
            doRequest();//分页加载消息---第一页、
            return;
        }

        // An empty extra keeps the current id. A new id clears the screen before the presenters
        // are pointed at it.
        if (!TextUtils.isEmpty(followId)) {
            currentFollowId = followId;//存储跟随师id
            resetChat();//重新加载跟随师，清空之前的消息记录
        }
        followHelper.setFollowId(currentFollowId);
        messageSender.setFollowId(currentFollowId);
        doRequest();//分页加载消息---第一页
    }

    @Override
    protected void onRightClick() {
        // Relies on doc having been set by applyChatInfo from the first page.
        IntentUtil.startActivity(MDocCardActivity.class, doc.id);
    }

    /**
     * 监听键盘
     */
    class KeyboardListener implements ChatKeyboardLayout.OnKeyboardListener {

        @Override
        public void onTextChanged2(CharSequence s, int start, int before, int count) {
            //文本修改
        }

        @Override
        public void onSendText(String text) {
            //发送消息
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast("发送信息不能为空");
                return;
            }
            // Shown locally before sending; codes 103 and 104 later update its send state by
            // sendId.
            FollowMessage message = adapter.createMessage("TEXT", text, 0);
            adapter.add(message);
            scrollToBottom();//底部
            dispatchMessage(message);
        }

        @Override
        public void onMoreClick(int position) {
            //position=1:图片选择。2：相机
            switch (position) {
                case 1:
                    // Position 1 picks one gallery image and 2 opens the camera; both results
                    // arrive in onActivityResult.
                    imagePicker.pickImages(1, null);
                    break;
                case 2:
                    imagePicker.requestCamera();
                    break;
            }
        }

        @Override
        public void onStateChanged(boolean isAudio, int duration) {
            //语音
            if (!isAudio)
                return;
            scrollToBottom();//adapter数据更新，底部
        }

        @Override
        public void onSendAudio(String path, int duration) {
            //语音
            if (TextUtils.isEmpty(path))
                return;
            File file = new File(path);
            if (!file.exists())
                return;
            // Audio is added and uploaded at once. It reaches dispatchMessage only after code 800
            // has stored the uploaded URL.
            FollowMessage message = adapter.createMessage("AUDIO", path, duration);
            adapter.add(message);
            audioHelper.setFile(file);
            audioHelper.setConsultInfoAudio();
            audioHelper.execute(message.sendId);
        }
    }

    /**
     * 分发消息
     */
    public void dispatchMessage(FollowMessage message) {
        String msgType = message.getMsgType();//消息类型
        // The upload checks for PIC and AUDIO come before the plain checks. A message still
        // flagged is uploaded, and one already holding a URL is sent, with audio also passing its
        // duration as text.
        if ("PIC".equals(msgType) && message.is7NError) {
            //发送图片，要上传到七牛获取地址
            //有发送失败的，更新界面，上传图片
            File file = new File(message.localityPath);
            // Because the uploader is shared, setFile and the setConsultInfo call must come
            // directly before each execute.
            audioHelper.setFile(file);//选择文件，已经压缩过的
            audioHelper.setConsultInfoImageAlt();//上传七牛时，图片压缩名字
            audioHelper.execute(message.sendId);//单条发送失败，重新发送
            return;
        }
        if ("TEXT".equals(msgType)) {
            messageSender.sendMessage(msgType, message.msgContent, message.sendId, null);
            return;
        }
        if ("PIC".equals(msgType)) {
            messageSender.sendMessage(msgType, message.msgContent, message.sendId, null);
            return;
        }
        if ("AUDIO".equals(msgType) && message.is7NError) {
            //发送语音，有发送失败的，更新界面，上传语音
            File file = new File(message.localityPath);
            audioHelper.setFile(file);//选择文件，已经压缩过的
            audioHelper.setConsultInfoAudio();
            audioHelper.execute(message.sendId);//单个发送失败，重新发送
            return;
        }
        if ("AUDIO".equals(msgType)) {
            messageSender.sendMessage(msgType, message.msgContent, message.sendId, String.valueOf(message.duration));
        }
    }

    @Override
    public void handleServerError(int what, Object object, String msg, String tag) {
        switch (what) {
            case 100:
                // On the first page, this applies the header info, opens this conversation's
                // notification, and subtracts its cleared unread count from the global count. It
                // then replaces the list. Later pages are inserted at the top instead.
                ChatRes response = (ChatRes) object;
                List<FollowMessage> list = response.list;
                if (followHelper.isFirstPage()) {//重新获取
                    applyChatInfo(response.obj);
                    NotifyManager.openNotify(this, currentFollowId);
                    int clearUnread = ChatLastCache.clearUnread(currentFollowId);
                    MsgNewManager.addUnReadCount(-clearUnread);
                    adapter.setItems(list);
                } else {
                    adapter.insertMessages(0, list);
                }
                // Pull-to-refresh stays enabled only while the presenter reports older pages.
                listView.setRefreshEnabled(followHelper.hasMore());//设置listview不能刷新
                // On the first page this lands at the end. On later pages it keeps the previously
                // top message in view after older ones are prepended above it.
                listView.setSelectionDelayed(list.size());//记录
                hideLoading();//显示正常的
                break;
            case 101:
                loadingFailed();
                break;
            case 104:
                adapter.updateSendType(tag, 2);//发送失败
                break;
            case 103:
                adapter.updateSendType(tag, 0);//发送成功
                break;
            case 800:
                //上传成功
                AttaRes upload = (AttaRes) object;
                FollowMessage message = adapter.findMessageBySendId(tag);
                // The early return also skips listView.finishLoading() and super.onTaskResult below.
                if (message == null) {
                    ToastUtil.showToast("上传失败");
                    return;
                }
                // The uploaded URL replaces the local path as content. Clearing the flag makes the
                // next dispatch send the message instead of uploading again.
                message.msgContent = upload.getUrl();//地址
                message.is7NError = false;//上传成功
                adapter.notifyDataSetChanged();
                dispatchMessage(message);
                break;
            case 801:
                //上传失败
                adapter.markSendFailed(tag);
                break;
        }
        listView.finishLoading();
        // Every code ends loading on the list and passes to the base handler, but with an empty
        // tag.
        super.handleServerError(what, object, msg, "");
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == ViewIds.tag_tv) {
            onRightClick();
        }
    }

    class LoadingListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isLoadMore) {
            doRequest();
        }
    }

    @Override
    protected void doRequest() {
        // The presenter holds the paging state, so this call loads the first page after resetPage
        // and the next older page on pull-to-refresh.
        followHelper.execute();
    }

    /**
     * 处理医生信息
     */
    private void applyChatInfo(ChatOtherRes obj) {
        // followDocpat is taken before doc is checked. A null doc closes the screen with a toast
        // before any view changes.
        followDocpat = obj.followDocpat;
        doc = obj.userDocVO;
        if (doc == null) {
            finish();
            ToastUtil.showToast("数据发生错误");
            return;
        }
        UserPat pat = obj.userPat;
        setBarText(1, doc.docName);
        setBarText(2, "医生名片");//标题名字
        // With follow access open, the keyboard is shown. Otherwise the tag view appears instead,
        // and onBarItemClick maps its id to the doctor card.
        if (followDocpat.getVipStatus()) {//已经开通了跟随权限，隐藏布局
            tagView.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            keyboardLayout.setVisibility(View.GONE);
        }
        // Sets avatars for both sides, with gender-based default head images.
        adapter.setSenderInfo(pat.patAvatar, GenderUtil.getPatHeadRes(pat.patGender), doc.docAvatar,
                GenderUtil.getDocHeadRes(doc.docGender));//显示响应的信息
        adapter.setCardId(doc.id);
    }
}
