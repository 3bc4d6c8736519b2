/*
 * Lists the logged-in user's doctor chat conversations and opens a chat when one is tapped. Rows
 * come first from ChatLastCache, through onBack with type 1. They are then replaced by the
 * LastChatPresenter result in onEvent, which also saves that result to the cache and updates the
 * global unread count. EventBus events tagged with this class can reload from the cache (type 1)
 * or start a new request (type -1). When logged out, the page shows an empty state whose action
 * opens the login screen.
 */
package app.doc.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.library.baseui.view.loading.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.event.MsgNewEvent;
import modulebase.ui.view.layout.MyRefreshList;

import dranodor.net.res.chat.FollowMessageVo;
import dranodor.ui.activity.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.chatlast.ChatLastCache;
import app.doc.chat.LatelyChatAdapter;
import app.chat.LastChatPresenter;

import app.msg.MsgNewManager;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import app.util.ToastUtil;

import app.ui2.LoadMoreListView;

/**
 * 医生聊天消息列表
 */
public class FollowMessagePager extends BasePage implements AdapterView.OnItemClickListener {
    private LatelyChatAdapter adapter;
    MyRefreshList refreshList;
    LastChatPresenter chatPresenter;

    public FollowMessagePager(Context context) {
        super(context);
    }

    @Override
    protected void onLoadingEvent(int requestCode) {
        // Request code 2 is the code passed to showState for the logged-out empty state, so its
        // action opens the login activity.
        if (requestCode == 2) {
            IntentUtil.startActivity(application.getActivityClass("MAccountLoginActivity"));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        if (!isLogin()) {
            showState(true, "", DrawableIds.loagding_empty, 2);
            return;
        } else {
            // One event object is reused. Type 1 fills the list from the cache, type 0 matches
            // neither branch in onBack, and a network request follows.
            MsgNewEvent event = new MsgNewEvent();
            event.type = 1;
            event.cls = FollowMessagePager.class;
            onBack(event);

            event.type = 0;
            onBack(event);

            doRequest();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_main_doc);
        refreshList = (MyRefreshList) findView(ViewIds.lv);
        refreshList.enableRefresh();
        refreshList.setOnLoadingListener(new RefreshLoadListener());
        setRefreshLayout(refreshList.getSwipeLayout());

        adapter = new LatelyChatAdapter();
        refreshList.setAdapter(adapter);
        refreshList.setOnItemClickListener(this);

        LoadingLayout loadingLayout = (LoadingLayout) findView(ViewIds.loading_layout);
        // getLoadingStyles supplies three values, passed in order to the loading layout.
        int[] sizes = getLoadingStyles();
        loadingLayout.setResources(context, sizes[0], sizes[1], sizes[2]);
        setLoadingLayout(loadingLayout);

        // doRequest runs this presenter; its chat-list result codes are handled in onEvent below.
        chatPresenter = new LastChatPresenter(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onLogout() {
        showState(true, "", DrawableIds.loagding_empty, 2);
        // Logout empties the adapter and shows the same login empty state as loadData.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void onLogin() {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MsgNewEvent event) {

        //不是当前pager
        if(!event.toCompareTag(FollowMessagePager.class.getName())) {
            return;
        }

        if (!isLogin()) {
            return;
        }

        if (event.type == -1) {
            doRequest();
        } else if (event.type == 1) {
            List<FollowMessageVo> voList = ChatLastCache.loadAll();
            adapter.setItems(voList);
            // An empty cache shows the default empty state.
            showDefaultEmpty(adapter.getCount() == 0 ? true : false,false);
        }
    }

    class RefreshLoadListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isLoadOrRefresh) {
            // When logged out, the refresh spinner is stopped at once and no request is sent.
            if (!isLogin()) {
                refreshList.onRefreshComplete();
                ToastUtil.showToast("");
                return;
            }
            doRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so the header count is subtracted first. A tap on a
        // header gives a negative index and is ignored.
        int pos = position - refreshList.getHeaderViewsCount();
            if (pos < 0) {
                return;
            }
        FollowMessageVo vo = (FollowMessageVo) adapter.getItem(pos);
        // The chosen row's followDocpat is passed to ChatActivity as its bundle.
        IntentUtil.startActivityWithBundle(ChatActivity.class, vo.followDocpat);
    }

    @Override
    public void doRequest() {
        chatPresenter.execute();
    }

    @Override
    public void onEvent(int what, Object object, String desc, String data) {
        switch (what) {
            case 85791: //聊天列表
                List<FollowMessageVo> messageVoList = (List<FollowMessageVo>) object;
                // A null result is treated as an empty list. The adapter, cache and unread count
                // are then all reset rather than left holding old data.
                if (messageVoList == null) {
                    messageVoList = new ArrayList<>();
                }
                adapter.setItems(messageVoList);
                showDefaultEmpty(adapter.getCount() == 0, false);
                // The list is saved before getTotalUnread is read, so the global unread count
                // reflects this new list.
                ChatLastCache.saveList(messageVoList);
                MsgNewManager.setUnReadCount(ChatLastCache.getTotalUnread());
                break;
            case 85792:
                loadingFailed();
                break;
        }
        // Runs for every code, including unmatched ones, so the refresh spinner always stops; the
        // base class then also handles the event.
        refreshList.onRefreshComplete();
        super.onEvent(what, object, desc, data);
    }


    @Override
    public void onProgress(int what, String ratio, String responseBytesStr, long currentBytes, long totalBytes) {

    }
}
