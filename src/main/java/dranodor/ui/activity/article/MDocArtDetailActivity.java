/*
 * Shows one doctor's article in a web view under a header about the doctor, with a reading bar for
 * one article type, and lets the user follow the doctor and share the article. onCreate takes the
 * article bean and id from the intent, marks the article read through ArticleDetailTask and starts
 * the load. Results come back through handleServerError: code 300 replaces articleRes and fills
 * the header and page, 301 shows the failure state, and 800 applies a follow change. The field
 * articleRes is shared by the fill, follow and share methods, so each of them needs the bean from
 * the intent or from the detail result first. Share choices from SharePopup arrive in onCallback.
 */
package dranodor.ui.activity.article;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.share.WbShareHandler;

import app.base.AppConfig;
import app.popup4.SharePopup;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.util.WeiboShareManager;
import app.util.WxShareManager;

import lib.common.base.util.date.DateUtil;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.chatlast.ChatLastCache;
import app.article.ArticleDetailTask;
import app.doc2.AttentionLoader;
import consult.event.FollowEvent;
import app.doc.list.FollowMessagePager;
import app.doc.list.SysDocPager;

import modulebase.net.res.doc.DocRes;
import modulebase.ui.activity.BaseActivity;
import modulebase.ui.activity.WebViewActivity;
import modulebase.ui.event.MsgNewEvent;
import modulebase.ui.view.web.WebViewFly;

import dranodor.net.res.article.DocArticle;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.activity.card.MDocCardActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 医生文章详情页面
 */

public class MDocArtDetailActivity extends WebViewActivity {

    // 头部
    LinearLayout contentLt;
    ImageView docAvatarIv;
    TextView docNameTv;
    TextView docTitleTv;
    TextView docHosTv;
    TextView docDeptTv;

    // 阅读条
    LinearLayout artBarLl;
    TextView artTitleTv;
    TextView artRecommendTv;

    TextView artTimeTv;
    TextView readNumTv;

    TextView titleTv;
    DocArticleRes articleRes;
    private TextView focusTv;

    private WbShareHandler shareHandler;
    private ArticleDetailTask articleDetailTask;
    private AttentionLoader followPresenter;
    private SharePopup sharePopup;
    /**
     * The activity's creation time in milliseconds, as text; the same value goes to UserManager on
     * every resume and every share callback of this page.
     */
    private String traceId=String.valueOf(System.currentTimeMillis());

    /**
     * Chooses the request from the current follow flag: a followed doctor gets a cancel and any
     * other doctor gets a follow, both by the doctor's id. The presenter is created once and
     * reused. The answer comes back as code 800 in handleServerError, which updates the flag and
     * the button.
     */
    private void toggleFollow() {

        if (followPresenter == null) {
            followPresenter = new AttentionLoader(this);
        }
        DocRes docBean = articleRes.getDoc();
        if (articleRes.isFollow()) {
            followPresenter.cancelFollow(docBean.id);
        } else {
            followPresenter.setFollowDoc(docBean.id);
        }
        showLoadingDialog();
        followPresenter.execute();
    }

    /**
     * Does nothing until both articleRes and its docArticle exist. A null type becomes "" so the
     * string switch cannot throw; an unknown type, including "", loads nothing and leaves the bar
     * as it was.
     */
    private void fillArticle() {
        if (articleRes == null) {
            return;
        }
        DocArticle docArticle = articleRes.docArticle;
        if (docArticle == null) {
            return;
        }
        titleTv.setText("" + docArticle.title);
        String articleType = docArticle.articleType;
        if (articleType == null) {
            articleType = "";
        }
        switch (articleType) {
            // The page is AppConfig.baseUrl followed by the article id, shown without the reading
            // bar.
            case "HTML":
                artBarLl.setVisibility(View.GONE);
                loadUrl(AppConfig.baseUrl + docArticle.id);
                break;
            // For this type, articleContent itself is the address that is loaded.
            case "URL":
                loadUrl(articleRes.articleContent);
                artBarLl.setVisibility(View.GONE);
                break;
            case "APP":
                artTitleTv.setText(docArticle.title);
                artRecommendTv.setVisibility(docArticle.isGrade ? View.VISIBLE : View.GONE);
                artTimeTv.setText(DateUtil.format(docArticle.getTime(), "MM-dd"));
                readNumTv.setText(docArticle.readTimes + "阅读");
                // This is the same page as HTML plus "?isRead=true"; for example, id "42" gives
                // AppConfig.baseUrl + "42?isRead=true". Only this type shows the reading bar.
                String url = AppConfig.baseUrl + docArticle.id + "?isRead=true";
                artBarLl.setVisibility(View.VISIBLE);
                loadUrl(url);
                break;
            default:
                break;
        }
    }

    /**
     * Shows "取消" while the doctor is followed and "+关注" otherwise; it reads articleRes, so that
     * field must be set.
     */
    private void refreshFollowButton() {
        String text = articleRes.isFollow() ? "取消" : "+关注";
        focusTv.setText(text);
    }

    /**
     * Fills the header from the doctor in articleRes, and the avatar falls back to a default
     * picked by gender. The hospital line is fixed text, not a field of the doctor. It ends by
     * refreshing the follow button so the label matches the flag.
     */
    private void fillDocInfo() {
        DocRes docBean = articleRes.getDoc();
        ImageLoader2.loadImage(this, docBean.docAvatar, GenderUtil.getDocHeadRes(docBean.docGender), docAvatarIv);
        docNameTv.setText(docBean.docName);
        docTitleTv.setText(docBean.docTitle);
        docHosTv.setText("示例健康中心");
        docDeptTv.setText(docBean.deptName);
        refreshFollowButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_art_detail, true);
        setBarText(1, "文章详情");
        setDarkBarStyle();
        showBackButton();
        setLineVisible(false);
        setTransparentStatusBar(this);
        BaseActivity.setLightStatusBar(this, true);
        setRightIcon(DrawableIds.icon_article_shore_black);
        showFullBar();
        contentLt = (LinearLayout) findViewById(ViewIds.content_lt);
        docAvatarIv = (ImageView) findViewById(ViewIds.doc_avter_iv);
        titleTv = (TextView) findViewById(ViewIds.tv_title);
        docNameTv = (TextView) findViewById(ViewIds.doc_name_tv);
        docTitleTv = (TextView) findViewById(ViewIds.doc_title_tv);
        docHosTv = (TextView) findViewById(ViewIds.doc_hos_tv);
        docDeptTv = (TextView) findViewById(ViewIds.doc_dept_tv);
        artBarLl = (LinearLayout) findViewById(ViewIds.art_bar_ll);
        artTitleTv = (TextView) findViewById(ViewIds.art_title_tv);
        artRecommendTv = (TextView) findViewById(ViewIds.art_recommand_tv);
        artTimeTv = (TextView) findViewById(ViewIds.art_time_tv);
        readNumTv = (TextView) findViewById(ViewIds.read_num_tv);
        focusTv = (TextView) findViewById(ViewIds.doc_focus_tv);
        focusTv.setOnClickListener(this);
        // The bar stays hidden until fillArticle picks the article type, and it is handed to
        // WebViewFly as its head view.
        artBarLl.setVisibility(View.GONE);
        WebViewFly webViewFly = (WebViewFly) findViewById(ViewIds.webview);
        webViewFly.setWebViewHead(artBarLl);
        setWebView(webViewFly);
        // The bean from the intent is kept in the field articleRes until the detail result
        // (code 300) replaces it. toggleFollow, refreshFollowButton and onCallback all dereference
        // that field.
        articleRes = (DocArticleRes) getSerializableExtra("bean");
        // A non-empty "arg0" id wins; the bean's own article id is used only when "arg0" is empty
        // and a bean was passed.
        String docArtId = getStringExtra("arg0");

        if (articleRes != null && TextUtils.isEmpty(docArtId)) {
            docArtId = articleRes.docArticle.id;
        }
        articleDetailTask = new ArticleDetailTask(this);
        // The read status is set before the first load; onRetry runs the same task again, so a
        // retry repeats the detail request.
        articleDetailTask.updateReadStatus(docArtId, true);
        onRetry();
    }

    @Override
    protected void onDestroy() {
        UserManager.clearTrace();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserManager.recordResume(traceId);
    }

    /**
     * The popup is built once, with this activity as its callback, so the chosen share target
     * arrives in onCallback.
     */
    @Override
    protected void onRightClick() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
            sharePopup.setCallback(this);
        }
        sharePopup.show(Gravity.BOTTOM);
    }

    @Override
    protected void onRetry() {
        articleDetailTask.execute();
    }

    /**
     * Without a login it opens the login page, shows a toast and stops; with one, only the follow
     * button acts.
     */
    @Override
    protected void onBarItemClick(int viewId) {
        if (!loginChanged) {
            IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
            ToastUtil.showToast("请登录");
            return;
        }
        if (viewId == ViewIds.doc_focus_tv) {
            toggleFollow();
        }
    }

    /**
     * Records the share first. Positions 1 and 2 build the same text and differ only in the call,
     * image-and-text versus link; position 3 shares the title and page address to Weibo; any other
     * position only records.
     */
    @Override
    public void onCallback(int type, int position, Object object) {
        UserManager.recordShare(traceId);
        String remark;
        String url;
        String desc;
        switch (position) {
            case 1:
                url = AppConfig.baseUrl + articleRes.docArticle.id;
                remark = articleRes.docArticle.remark;
                if ("URL".equals(articleRes.docArticle.articleType)) {
                    remark = "[网页文章]";
                }
                // URL articles always use "[网页文章]" as remark. A longer remark is cut to its first
                // 30 characters, so a 45-character remark keeps 30. An empty remark becomes "听听" +
                // hospital + " " + doctor + " 怎么说".
                if (!TextUtils.isEmpty(remark) && remark.length() > 30) {
                    remark = remark.substring(0, 30);
                }
                DocRes docBean = articleRes.getDoc();
                desc = TextUtils.isEmpty(remark) ? ("听听" + docBean.hosName + " " + docBean.docName + " 怎么说") : remark;
                WxShareManager.getInstance()
                        .shareImageText(this, articleRes.docArticle.title, desc, url, docBean.docAvatar,
                                GenderUtil.getDocHeadRes(docBean.docGender));
                break;
            case 2:

                url = AppConfig.baseUrl + articleRes.docArticle.id;
                remark = articleRes.docArticle.remark;
                if ("URL".equals(articleRes.docArticle.articleType)) {
                    remark = "[网页文章]";
                }
                if (!TextUtils.isEmpty(remark) && remark.length() > 30) {
                    remark = remark.substring(0, 30);
                }
                docBean = articleRes.getDoc();
                desc = TextUtils.isEmpty(remark) ? ("听听" + docBean.hosName + " " + docBean.docName + " 怎么说") : remark;
                WxShareManager.getInstance()
                        .shareLink(this, articleRes.docArticle.title, desc, url, docBean.docAvatar,
                                GenderUtil.getDocHeadRes(docBean.docGender));
                break;
            case 3:
                // The Weibo handler is created on the first Weibo share and reused afterwards.
                if (shareHandler == null) {
                    shareHandler = new WbShareHandler(this);
                }
                WeiboShareManager.getInstance(this, shareHandler).shareText(articleRes.docArticle.title, AppConfig.baseUrl + articleRes.docArticle.id);
        }
    }

    @Override
    public void handleServerError(int errCode, Object object, String url, String error) {
        // Runs for every code; after the switch the parent is called with an empty error text.
        dismissLoading();
        switch (errCode) {
            case 300:
                // The detail result replaces the bean from the intent, and the doctor header is
                // filled before the article page.
                this.articleRes = (DocArticleRes) object;
                fillDocInfo();
                fillArticle();
                hideLoading();
                break;
            case 301:
                loadingFailed();
                break;
            case 800:
                // The new state comes in the error text: "true" means followed, anything else
                // means not followed.
                boolean isFollow = "true".equals(error);
                articleRes.setFollow(isFollow);
                refreshFollowButton();
                DocRes docBean = articleRes.getDoc();
                FollowEvent followEvent = new FollowEvent();
                // The event is addressed to SysDocPager and MDocCardActivity, with type 1 for a
                // follow and 2 for an unfollow.
                followEvent.setClsName(SysDocPager.class, MDocCardActivity.class);
                followEvent.docId = docBean.id;
                followEvent.type = isFollow ? 1 : 2;
                EventBus.getDefault().post(followEvent);
                // An unfollow drops the cached last chat for this doctor's id; a follow posts a
                // MsgNewEvent of type -1 for FollowMessagePager.
                if (!isFollow) {
                    ChatLastCache.removeByUserId(docBean.id);  //移除
                } else {
                    MsgNewEvent msgNewEvent = new MsgNewEvent();
                    msgNewEvent.type = -1;
                    msgNewEvent.cls = FollowMessagePager.class;
                    EventBus.getDefault().post(msgNewEvent);
                }
                break;
        }
        super.handleServerError(errCode, object, url, "");
    }
}
