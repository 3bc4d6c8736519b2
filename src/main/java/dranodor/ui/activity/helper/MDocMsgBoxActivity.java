/*
 * Shows a helper summary row, with unread count and last message, above three pages of patient
 * messages kept in a pager that does not swipe. Two tasks run here: HelperTask loads the summary,
 * answered in handleServerError, and PatMessageTask loads the current tab's messages, answered by
 * a PatMessageCallback. Each tab selection sets msgType and resets pageNum before its request.
 * loadNextPage and a MessageEvent2 from the EventBus reuse whichever tab is current. The summary
 * reloads on resume only after the summary row has opened MDocMsgChatActivity.
 */
package dranodor.ui.activity.helper;


import mroom.ui.activity.UserManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import modulebase.net.res.pat.UserPat;

import dranodor.net.req.nurse.PatMessageReq;
import dranodor.net.res.helper.HelperRes;
import dranodor.net.res.nurse.PatMessageRes;

import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;

import docapp.R;
import app.helper.HelperTask;
import app.nurse.request.PatMessageTask;
import consult.event.MessageEvent2;
import app.nurse.patmessage.PatMessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MDocMsgBoxActivity extends ActionBarBaseActivity {

    /**
     * Message filter sent with every request; the three tab selectors set "0", "1" and "2" in tab
     * order.
     */
    String msgType="";
   /**
    * Page sent with the next request. Tab changes and onBack reset it to 1, and loadNextPage
    * raises it.
    */
   int pageNum=1;

   /**
    * Set when the summary row opens the chat screen, and cleared by the one onResume that then
    * reloads the summary.
    */
   private boolean needsRefresh;


    ArrayList<PatMessageRes.PatMessageDetails> messages=new ArrayList<>();

   TextView homeCountText;



   private RelativeLayout allTabLayout;
    private RelativeLayout readTabLayout;
    private RelativeLayout unreadTabLayout;

    private TextView allTab;
  private TextView readTab;
   private TextView unreadTab;

   private View allIndicator;
  private View readIndicator;
   private View unreadIndicator;

   private ViewPagerNotSlide viewPager;
   private ImagePagerAdapter pagerAdapter;

  private PatMessageTask httpRequest;

    private ArrayList<BasePage> pages;
    PatMessageView allFragment;
    PatMessageView readFragment;
    PatMessageView unreadFragment;
    private HelperTask messagePresenter;
    private TextView timeText;
    private TextView contentText;
    private TextView countText;

    /**
     * Each tab selector clears it; this class never sets it to true.
     */
    public boolean loadingMore = false;

    /**
     * Pager positions 0, 1 and 2 match the selectors that move the pager to those indexes. Each
     * page gets this activity through setActivity.
     */
    private ArrayList<BasePage> createPages(){
        pages=new ArrayList<>();

        allFragment = new PatMessageView(this);
        allFragment.setActivity(this);
        pages.add(allFragment);

        readFragment = new PatMessageView(this);
        readFragment.setActivity(this);
        pages.add(readFragment);

        unreadFragment = new PatMessageView(this);
        unreadFragment.setActivity(this);
        pages.add(unreadFragment);

        return pages;
    }

    /**
     * The three selectors differ only in msgType, pager index and which indicator and label are
     * highlighted. Each one resets paging and then requests page 1 of its type.
     */
    private void selectAllTab(){
        msgType="0";
        loadingMore=false;
        pageNum=1;
        viewPager.setCurrentItem(0);
        allIndicator.setVisibility(View.VISIBLE);
        readIndicator.setVisibility(View.INVISIBLE);
        unreadIndicator.setVisibility(View.INVISIBLE);

        allTab.setTextColor(Color.parseColor("#11B8A1"));
        readTab.setTextColor(Color.parseColor("#333333"));
        unreadTab.setTextColor(Color.parseColor("#333333"));
        requestMessages();

    }
    private void selectReadTab(){
        msgType="1";
        loadingMore=false;
        pageNum=1;
        viewPager.setCurrentItem(1);
        allIndicator.setVisibility(View.INVISIBLE);
        readIndicator.setVisibility(View.VISIBLE);
        unreadIndicator.setVisibility(View.INVISIBLE);

        allTab.setTextColor(Color.parseColor("#333333"));
        readTab.setTextColor(Color.parseColor("#11B8A1"));
        unreadTab.setTextColor(Color.parseColor("#333333"));
        requestMessages();
    }
    private void selectUnreadTab(){
        msgType="2";
        loadingMore=false;
        pageNum=1;
        viewPager.setCurrentItem(2);
        allIndicator.setVisibility(View.INVISIBLE);
        readIndicator.setVisibility(View.INVISIBLE);
        unreadIndicator.setVisibility(View.VISIBLE);

        allTab.setTextColor(Color.parseColor("#333333"));
        readTab.setTextColor(Color.parseColor("#333333"));
        unreadTab.setTextColor(Color.parseColor("#11B8A1"));
        requestMessages();
    }

    public void requestMessages(){
        // The task is built on first use and reused, and its request fields are set again on each
        // call.
        if (httpRequest==null){
            httpRequest=new PatMessageTask(this);
        }
        PatMessageReq req=httpRequest.getRequest();
        UserPat userBo = UserManager.getUser();
        // With no logged-in user, nothing is sent and no callback is attached.
        if (userBo==null){
            return;
        }
        req.setLoginUserId(userBo.id);
        // The page number is sent as a string; for example, pageNum 3 becomes "3".
        req.setPageNum(pageNum+"");
        req.setUserType("PAT");
        req.setMsgType(msgType);
        Log.e("req ", req.toString());
        // A new PatMessageCallback is attached before each execute.
        httpRequest.setListener(new PatMessageCallback(this));
        httpRequest.execute();
    }

    public void loadNextPage(){
        // pageNum is raised before the request, and nothing here lowers it again.
        pageNum++;
        requestMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        pageNum=1;
        requestMessages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_msg_box, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"消息中心");

        findViewById(R.id.msg_rl).setOnClickListener(this);
        timeText = (TextView) findViewById(R.id.msg_time_tv);
        contentText = (TextView) findViewById(R.id.msg_content_tv);
        countText = (TextView) findViewById(R.id.msg_count_tv);
        timeText.setVisibility(View.GONE);

        allTab = (TextView) findViewById(R.id.tv_all);
        readTab = (TextView) findViewById(R.id.tv_read);
         unreadTab = (TextView) findViewById(R.id.tv_unread);
         homeCountText=(TextView) findViewById(R.id.mdoc_home_coun_tv);
        allTabLayout = (RelativeLayout) findViewById(R.id.rl_all);
         readTabLayout = (RelativeLayout) findViewById(R.id.rl_read);
         unreadTabLayout = (RelativeLayout) findViewById(R.id.rl_unread);

         allIndicator = findViewById(R.id.view_all);
       readIndicator = findViewById(R.id.view_read);
        unreadIndicator = findViewById(R.id.view_unread);

         viewPager = (ViewPagerNotSlide) findViewById(R.id.vp);
         pagerAdapter = new ImagePagerAdapter(createPages());
        viewPager.setAdapter(pagerAdapter);

        allTabLayout.setOnClickListener(this);
        readTabLayout.setOnClickListener(this);
        unreadTabLayout.setOnClickListener(this);

        messagePresenter = new HelperTask(this);
        // The summary request and the unread-tab request both start here, so the unread tab is the
        // one shown first.
        doRequest();
        selectUnreadTab();
        // Registration comes last, so events posted during onCreate are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload on the first resume and on any resume not preceded by opening the chat
        // screen.
        if (!needsRefresh){
            return;
        }
        needsRefresh=false;
        doRequest();
    }

    @Override
    protected void doRequest() {
        messagePresenter.execute();
    }

    /**
     * The local msgType hides the field of the same name, so the tab filter is not changed here.
     */
    private void showLastMessage(HelperRes patHelperRes) {
        String msgStr = patHelperRes.lastMessage;
        String msgType = patHelperRes.lastMessageType;
        if (TextUtils.isEmpty(msgType))
            msgType = "";
        String contentStr = "";
        // Only a type equal to "PIC" or "AUDIO" sets c to 0 or 1. Any other type, including an
        // empty one, leaves c at its start value and falls to the default branch, which shows the
        // message text itself.
        char c = 65535;
        switch (msgType.hashCode()) {
            case 79210:
                if (msgType.equals("PIC")) {
                    c = 0;
                    break;
                }
                break;
            case 62628790:
                if (msgType.equals("AUDIO")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                contentStr = "[图片]";
                break;
            case 1:
                contentStr = "[语音]";
                break;
            default:
                contentStr = msgStr;
                break;
        }
        // An empty text leaves the previous content in place.
        if (!TextUtils.isEmpty(contentStr))
            contentText.setText(contentStr);
    }

    @Override
    public void handleServerError(int requestCode, Object result, String method, String message) {
        // Request code 300 carries the HelperRes summary, and every other code is treated as a
        // failed load; super is called in both cases.
        switch (requestCode) {
            default:
                loadingFailed();
                break;
            case 300:
                HelperRes res = (HelperRes) result;

                // The count is shown as a number and hidden at zero; for example, noReadNum 5
                // shows "5".
                int count = res.noReadNum;
                countText.setText(String.valueOf(count));
                countText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                showLastMessage(res);
                hideLoading();
                break;
        }
        super.handleServerError(requestCode, result, method, message);
    }


    @Override
    protected void onBarItemClick(int id) {
        // The summary row opens the chat screen and marks the summary for reload; each of the
        // three tab layouts selects its own tab.
        if (id == R.id.msg_rl){
            needsRefresh=true;
            IntentUtil.startActivity(MDocMsgChatActivity.class);
        }else if (id == R.id.rl_all){
            selectAllTab();
        }else if (id == R.id.rl_read) {
            selectReadTab();
        } else if (id == R.id.rl_unread){
            selectUnreadTab();
        }
    }
}
