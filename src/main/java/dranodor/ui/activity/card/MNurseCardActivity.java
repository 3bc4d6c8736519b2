/*
 * Shows a nurse's profile card: header, grade, services, photos, consultations, knowledge items
 * and notices, with a collapsing toolbar and a three-tab strip that tracks the scroll position.
 * onCreate finds the views, builds the adapters and presenters, then calls doRequest, which loads
 * the card; its result in handleServerError (request code 1) binds the header and notices, then
 * chains a second load (request code 10) for the lists and counts. The single docCard object is
 * shared state: every binder and most click handlers read it, and follow state is kept in its
 * isfollow flag. Follow changes and list updates also arrive through EventBus subscriptions,
 * registered in onCreate and removed in onDestroy.
 */
package dranodor.ui.activity.card;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import app.code.net.CommentPresenter;
import app.base.SimpleClickActivity;
import app.ui.dialog.ConfirmDialog;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.HtmlUtils;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.util.UrlImageGetter;

import lib.tools.android.view.text.ArrowAnimator;

import app.res9.ColorIds;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.chatlast.ChatLastCache;
import app.doc.DocCardPresenter;
import app.doc.DocChoicePresenter;
import app.doc2.AttentionLoader;
import app.doc.article.ArticleAdapter;
import app.doc.consult.ConsultAdapter;
import app.know.adapter.KnowledgeAdapter;
import app.consult.popup.ConsultShareDialog;
import app.doc.share.DocShareDialog;
import doc.ui.event.DocListEvent;
import consult.event.FollowEvent;
import app.doc.list.FollowMessagePager;
import app.doc.list.SysDocPager;

import modulebase.net.res.doc.DocRes;
import modulebase.ui.event.MsgNewEvent;
import modulebase.ui.view.bar.AppBarLayoutCustom;
import modulebase.ui.view.txt.EepansionTextView;

import dranodor.net.res.article.DocArticleRes;
import dranodor.net.res.card.DocCardRes;
import dranodor.net.res.consult1.ConsultsRes;
import dranodor.net.res.docs.DocNoticeDetails;
import dranodor.net.res.know.DocKnowRes;
import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.activity.DocEvaluatesActivity;
import dranodor.ui.activity.article.MDocArticlesActivity;
import dranodor.ui.activity.know.MDocKnowsActivity;
import dranodor.ui.activity.photos.MDocPhotoUpdateActivity;
import dranodor.ui.activity.photos.MDocPhotosActivity;
import dranodor.ui.bean.PhotoPage;
import dranodor.ui.view.tab.TabLayoutView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 护士名片
public class MNurseCardActivity extends SimpleClickActivity {

    /**
     * Its content scrim is recoloured pink in bindNurseInfo when the pink style is chosen.
     */
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView headBgIv;

    private ConsultShareDialog consultDialog;
    private String styleType;// 风格样式
    private CommentPresenter consultHelper;
    /**
     * Consult agreement text from request 6200; while empty, a consult click fetches it before the
     * share dialog is shown.
     */
    private String consultContent;

    private TextView consultStateTv;
    private TextView orderTv;
    private TextView plusTv;
    private TextView reportTv;
    private TextView signTv;

    private TextView focusTv;
    private TextView cardNameTv;

    private NestedScrollView scrollView;
    private TabLayoutView tabLayout;
    /**
     * True while a tab tap is driving the scroll, so ScrollPositionListener does not reselect tabs
     * mid-jump; cleared by any touch on the scroll view.
     */
    private boolean tabScrolling;

    private View consultDocLayout;
    private View noticeCard;
    private View noticeStopCard;
    private View articleCard;
    private View knowCard;
    private View consultCard;
    private View photoCard;

    private ImageView docIv;
    private TextView tagTv;
    private TextView docNameTv;
    private TextView deptTv;
    private TextView titleTv;
    private TextView hospitalTv;
    private TextView timeTv;
    private TextView gradeTv, gradeMoreTv;

    private TextView attentionCountTv;
    private TextView serviceTv;

    private EepansionTextView goodView;
    private TextView goodTv;
    private TextView nurseDesTv;
    private EepansionTextView detailsView;

    private ImageView codeIv;

    private TextView illTimeTv;

    private View photosLayout;
    private TextView photoCountTv;
    /**
     * Holds the first three album photos; the array size matches the loop bound in
     * refreshSectionCounts and the three click ids handled in onItemClick.
     */
    private ImageView[] photoViews = new ImageView[3];

    private RecyclerView consultRv;
    private RecyclerView knowRv;
    private RecyclerView articleRv;

    private TextView articleTitleTv;
    private TextView knowTitleTv;
    private TextView consultTitleTv;
    private TextView noticeTitleTv;


    private TextView photoAllTv;
    private TextView knowAllTv;
    private TextView articleAllTv;
    private TextView consultAllTv;


    private TextView noticeStopTimeTv;
    private TextView noticeStopTv;
    private EepansionTextView noticeView;

    // 数据加载
    private DocCardPresenter dataLoader;
    /**
     * Created lazily on the first follow click, so onCallbackStrings relies on onFollowClicked
     * having run before the unfollow dialog exists.
     */
    private AttentionLoader followPresenter;

    /**
     * Second-stage loader for the list sections; its doc id is set from the first response before
     * it runs.
     */
    private DocChoicePresenter cardLoader;
    /**
     * Request stage: 1 means the card has arrived and doRequest should run cardLoader next, 2
     * means both stages finished; doRequest resets 1 to 0 as it starts the second stage, so any
     * later call reloads the card.
     */
    private int loadState;

    /**
     * Scroll target for tab 1; stays null until a section count is positive, and is not cleared
     * again by refreshSectionCounts.
     */
    private View consultAnchor;
    /**
     * Scroll target for tab 2, chosen in bindNoticeSection: the rest-notice card if present,
     * otherwise the general notice card.
     */
    private View noticeAnchor;

    /**
     * Doc id from the "arg0" intent extra, used for the card request and as the argument to
     * several list screens.
     */
    private String docId;
    /**
     * Null until request code 1 returns; handlers that reach it before then without a null check
     * would fail.
     */
    private DocCardRes docCard;
    private DocShareDialog sharePanel;

    private KnowledgeAdapter knowAdapter;
    private ArticleAdapter articleAdapter;
    private ConsultAdapter consultAdapter;

    /**
     * Created once and reused; its confirm callback arrives in onCallbackStrings.
     */
    private ConfirmDialog unfollowDialog;

    /**
     * Writes the follow label from docCard.isfollow; called after initial binding, after the
     * follow request returns and after a matching FollowEvent.
     */
    private void refreshFollowState() {
        String state = docCard.isfollow ? "" : "";
        focusTv.setText(state);
    }

    /**
     * Binds the photo, consult, knowledge and article sections from docCard: each section hides
     * when its count is zero and shows its "all" link only from four items up, for example a count
     * of 3 hides the link and 4 shows it.
     */
    private void refreshSectionCounts() {
        List<MDocPhotosRes> photos = docCard.userDocAlbums;
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int photoSize = photos.size();
        photosLayout.setVisibility(photoSize == 0 ? View.GONE : View.VISIBLE);
        // Slots past the photo count become INVISIBLE rather than GONE, so one or two photos keep
        // the three-slot spacing.
        for (int i = 0; i < 3; i++) {
            if (i >= photoSize) {
                photoViews[i].setVisibility(View.INVISIBLE);
            } else {
                photoViews[i].setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(this, photos.get(i).url, DrawableIds.default_image, photoViews[i]);
            }
        }
        // Photo visibility below uses the server's album count, not the list size, so the card can
        // show with more photos than the three thumbnails.
        int totalCount;
        totalCount = docCard.docAlbumsCount;
        photoCountTv.setText(totalCount + ")");
        photoCountTv.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        photoAllTv.setVisibility(totalCount < 4 ? View.GONE : View.VISIBLE);
        photoCard.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);


        // Consult items replace the adapter content; a positive count makes the consult card the
        // tab 1 target.
        List<ConsultsRes> consults = docCard.consultInfoList;
        consultAdapter.setItems(consults);
        totalCount = docCard.consultInfoCount;
        consultTitleTv.setText(totalCount + ")");
        consultTitleTv.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        consultAllTv.setVisibility(totalCount < 4 ? View.GONE : View.VISIBLE);
        consultCard.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        if (totalCount > 0) {
            consultAnchor = consultCard;
        }

        List<DocKnowRes> knows = docCard.snsKnowledgeList;
        // Knowledge items are appended with addAll, unlike the consult and article lists, which
        // are replaced with setItems.
        knowAdapter.addAll(knows);
        totalCount = docCard.snsKnowledgeCount;
        knowTitleTv.setText(totalCount + ")");
        knowTitleTv.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        knowAllTv.setVisibility(totalCount < 4 ? View.GONE : View.VISIBLE);
        knowCard.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        // A positive knowledge count also enables tab 1, pointing it at the consult card when no
        // anchor is set yet.
        if (totalCount > 0 && consultAnchor == null) {
            consultAnchor = consultCard;
        }

        List<DocArticleRes> articles = docCard.userDocArticleList;
        articleAdapter.setItems(articles);
        totalCount = docCard.docArticleCount;
        articleTitleTv.setText(totalCount + ")");
        articleTitleTv.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        articleAllTv.setVisibility(totalCount < 4 ? View.GONE : View.VISIBLE);
        // 文章卡片不展示
        articleCard.setVisibility(View.GONE);
        if (totalCount > 0 && consultAnchor == null) {
            consultAnchor = consultCard;
        }

        // Tab 1 is enabled only when one of the three counts set consultAnchor.
        tabLayout.setTabEnabled(1, consultAnchor == null ? false : true);
    }

    /**
     * Binds the header and profile from docCard.nurseInfo, then derives the follow flag and
     * refreshes the service buttons and sign icon, so docCard must be set before it runs.
     */
    private void bindNurseInfo() {
        DocRes doc = docCard.nurseInfo;

        cardNameTv.setText(doc.name);

        // Style "111" from the "arg1" extra switches to the pink placeholder, header background,
        // status bar and toolbar scrim; any other value uses the gender-based placeholder and
        // leaves the default colours.
        if (TextUtils.equals("111", styleType)) {
            ImageLoader2.loadAvatar(this, doc.headPortrait, DrawableIds.default_doc_head_pink, docIv);
            headBgIv.setImageResource(DrawableIds.icon_pink_bg);
            setStatusBarColor(ColorIds.pink);
            collapsingToolbar.setContentScrimColor(getResources().getColor(ColorIds.pink));
        } else {
            ImageLoader2.loadAvatar(this, doc.headPortrait, GenderUtil.getDocHeadRes(doc.docGender), docIv);
        }
        // The badge shows only when famous is exactly the string "true".
        tagTv.setVisibility("true".equals(doc.famous) ? View.VISIBLE : View.GONE);
        titleTv.setText(doc.title);
        docNameTv.setText(doc.name);
        deptTv.setText(doc.deptName);
        hospitalTv.setText("");

        attentionCountTv.setText(docCard.nurseArticleNumber + "");
        serviceTv.setText(docCard.bindDrugNumber + "");

        // An empty score, or one that parses to zero or less, shows a blank grade; "4.8" is shown
        // as it came, "0" is blanked.
        String grade = doc.avgScore;
        if (TextUtils.isEmpty(grade)) {
            gradeTv.setText("");
        } else {
            // The value is parsed only to test the sign; the original string is what gets
            // displayed.
            double scoreNum = Double.parseDouble(grade);
            gradeTv.setText(scoreNum > 0 ? grade : "");
        }
        int commentNum = docCard.commentNum;
        String docStyleGood = Html.fromHtml(doc.goodHtml).toString().replaceAll("", "");
        HtmlUtils.setHtml(this, goodTv, docStyleGood);
        String docStyleProfile = Html.fromHtml(doc.introduceHtml).toString().replaceAll("", "");
        HtmlUtils.setHtml(this, nurseDesTv, docStyleProfile);
        detailsView.setText(doc.introduce);

        // Shown after a fixed prefix; the line is hidden below when the server sent no reply time.
        String replayTime = docCard.averageReplyTime;
        timeTv.setText("平均响应时间" + replayTime);

        if (!TextUtils.isEmpty(doc.socialEmployment)) {
            illTimeTv.setText(Html.fromHtml(doc.socialEmployment, new UrlImageGetter(this, illTimeTv), null));
        }
        // Visibility is set after the text, so an empty reply time leaves the prefixed text in
        // place but hides the line.
        timeTv.setVisibility(TextUtils.isEmpty(replayTime) ? View.GONE : View.VISIBLE);

        ImageLoader2.loadImage(this, doc.docQrcode, DrawableIds.default_image, codeIv);

        // Follow state is derived from whether the server attached a follow record, overwriting
        // any earlier isfollow value.
        docCard.isfollow = docCard.followDocpat != null;
        refreshFollowState();

        bindOpenServices();
        updateSignIcon();
    }

    /**
     * Sets the booking icon and the consult hint from the card's open services; initOpenBusiness
     * runs before any of the isOpen checks that follow.
     */
    private void bindOpenServices() {
        docCard.initOpenBusiness();

        // 精准预约
        int drawable = docCard.isOpenRegistration() ? DrawableIds.doc_card_registration_true : DrawableIds.doc_card_registration_false;
        ArrowAnimator.setTextDrawable(this, orderTv, drawable, "", 1);

        // PLUS
        if (docCard.isOpenPlusn()) {
            drawable = DrawableIds.doc_card_plus_true;
        } else {
            drawable = DrawableIds.doc_card_plus_false;
        }
        // The consult entry is always marked selected, whatever services are open.
        consultDocLayout.setSelected(true);

        // 卡片引导状态
        boolean isOpenPic = docCard.isOpenConImage();
        boolean isOpenVideo = docCard.isOpenConVideo();
        String serviceTxt;
        // Picks one of four hint texts from the picture/video consult pair: picture only, video
        // only, both, or neither.
        if (isOpenPic && !isOpenVideo) {
            serviceTxt = "";
        } else if (!isOpenPic && isOpenVideo) {
            serviceTxt = "";
        } else if (isOpenPic && isOpenVideo) {
            serviceTxt = "";
        } else {
            serviceTxt = "";
        }
        consultStateTv.setText(serviceTxt);
    }

    /**
     * Shows the unfollow confirmation; the dialog is built once with this activity as listener,
     * and its confirm button leads to onCallbackStrings with type 1.
     */
    private void showUnfollowConfirm() {
        if (unfollowDialog == null) {
            unfollowDialog = new ConfirmDialog(this);
            unfollowDialog.setListener(this);
        }
        unfollowDialog.setTitleAndMessage("", "取消关注后你无法再收到医生的停诊通知 、精选文章...");
        unfollowDialog.setContentGravity(16);
        unfollowDialog.setButtons("", "");
        unfollowDialog.show();
    }

    /**
     * A followed doctor goes through the confirmation dialog first; an unfollowed one is followed
     * at once with a loading dialog shown until the result comes back.
     */
    private void onFollowClicked() {
        if (followPresenter == null) {
            followPresenter = new AttentionLoader(this);
        }
        boolean followed = docCard.isfollow;
        DocRes doc = docCard.doc;
        // Reads the cached flag, so a second tap while a follow request is pending sends another
        // follow request.
        if (followed) {
            showUnfollowConfirm();
            return;
        } else {
            followPresenter.setFollowDoc(doc.id);
            showLoadingDialog();
            followPresenter.execute();
        }
    }

    /**
     * Uses the filled sign icon when the doctor offers at least one contract service.
     */
    private void updateSignIcon() {
        Drawable signDrawable;
        if (docCard.contractServeCount > 0) {
            signDrawable = getResources().getDrawable(DrawableIds.doc_card_sign_true);
        } else {
            signDrawable = getResources().getDrawable(DrawableIds.doc_card_sign_false);
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic minimum
        // size is applied first.
        signDrawable.setBounds(0, 0, signDrawable.getMinimumWidth(), signDrawable.getMinimumHeight());
        signTv.setCompoundDrawables(null, signDrawable, null, null);
    }

    /**
     * Applies follow changes made elsewhere; the event is ignored unless its tag matches this
     * activity, the card has loaded and the event's doctor id equals docCard.doc.id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FollowEvent result) {
        if (!result.toCompareTag(this)) {
            return;
        }
        if (docCard == null) {
            return;
        }
        DocRes doc = docCard.doc;
        if (doc == null) {
            return;
        }
        if (!result.docId.equals(doc.id)) {
            return;
        }

        // Type 1 marks followed and 2 unfollowed; any other type leaves the flag as is but still
        // refreshes the label.
        switch (result.type) {
            case 1: // 关注
                docCard.isfollow = true;
                break;
            case 2: // 取消
                docCard.isfollow = false;
                break;
        }

        refreshFollowState();
    }

    /**
     * Finds and wires every view, builds adapters and presenters, starts the first request and
     * registers for events; doRequest runs before register, so the responses it triggers never
     * read the EventBus state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_card_nurse, true);
        collapsingToolbar = findViewById(ViewIds.collapsing_tool);
        headBgIv = findViewById(ViewIds.iv_head_bg);
        // Style selector read before binding; bindNurseInfo compares it with "111".
        styleType = getStringExtra("arg1");
        consultDocLayout = findViewById(ViewIds.card_consult_doc_ll);
        consultDocLayout.setOnClickListener(this);
        consultStateTv = findViewById(ViewIds.doc_con_state_tv);
        orderTv = findViewById(ViewIds.card_order_tv);
        plusTv = findViewById(ViewIds.card_plus_tv);
        reportTv = findViewById(ViewIds.card_report_tv);
        signTv = findViewById(ViewIds.card_sign_tv);
        signTv.setOnClickListener(this);
        orderTv.setOnClickListener(this);
        plusTv.setOnClickListener(this);
        reportTv.setOnClickListener(this);
        cardNameTv = findViewById(ViewIds.mdoc_card_name_tv);
        focusTv = findViewById(ViewIds.doc_card_focus_tv);
        // The follow and share buttons start hidden, though their click handlers are still set.
        focusTv.setVisibility(View.GONE);
        focusTv.setOnClickListener(this);
        findViewById(ViewIds.doc_card_share_tv).setOnClickListener(this);
        findViewById(ViewIds.doc_card_share_tv).setVisibility(View.GONE);
        findViewById(ViewIds.mdoc_card_back_iv).setOnClickListener(this);
        scrollView = findViewById(ViewIds.nested_scroll_view);
        // Scrolling drives tab selection; touching resets the tab-jump flag so manual scrolls
        // update the tabs again.
        scrollView.setOnScrollChangeListener(new ScrollPositionListener());
        scrollView.setOnTouchListener(new TouchResetListener());
        tabLayout = findViewById(ViewIds.tab_layout_view);
        tabLayout.setOnTabOptionListener(new TabSelectListener());
        tabLayout.setVisibility(View.GONE);
        ((AppBarLayoutCustom) findViewById(ViewIds.bar_layout)).setAppBarChangeListener(new AppBarOffsetListener());

        noticeCard = findViewById(ViewIds.mdoc_notice_card_ll);
        noticeStopCard = findViewById(ViewIds.mdoc_notice_stop_card_ll);
        articleCard = findViewById(ViewIds.mdco_article_card_ll);
        knowCard = findViewById(ViewIds.mdco_know_card_ll);
        consultCard = findViewById(ViewIds.mdco_consult_card_ll);
        photoCard = findViewById(ViewIds.mdoc_photo_card_ll);

        docIv = findViewById(ViewIds.mdco_doc_iv);
        tagTv = findViewById(ViewIds.mdoc_doc_tag_tv);
        docNameTv = findViewById(ViewIds.mdoc_doc_name_tv);
        deptTv = findViewById(ViewIds.mdoc_doc_dept_tv);
        titleTv = findViewById(ViewIds.mdoc_doc_title_tv);
        hospitalTv = findViewById(ViewIds.mdoc_doc_hos_tv);
        timeTv = findViewById(ViewIds.mdoc_doc_time_tv);
        gradeTv = findViewById(ViewIds.mdoc_doc_grade_tv);
        gradeMoreTv = findViewById(ViewIds.mdoc_doc_grade_more_tv);
        findViewById(ViewIds.mdoc_doc_grade_more_ll).setOnClickListener(this);
        serviceTv = findViewById(ViewIds.mdoc_doc_service_tv);
        attentionCountTv = findViewById(ViewIds.mdoc_doc_attention_tv);
        goodView = findViewById(ViewIds.mdoc_good_view);
        goodTv = findViewById(ViewIds.tv_good);
        nurseDesTv = findViewById(ViewIds.tv_nurse_des);
        detailsView = findViewById(ViewIds.mdoc_details_view);
        codeIv = findViewById(ViewIds.mdoc_code_iv);
        codeIv.setOnClickListener(this);

        consultRv = findViewById(ViewIds.mdco_card_consult_rv);
        knowRv = findViewById(ViewIds.mdco_card_know_rv);
        articleRv = findViewById(ViewIds.mdco_card_article_rv);

        articleTitleTv = findViewById(ViewIds.mdoc_article_title_tv);
        knowTitleTv = findViewById(ViewIds.mdoc_know_title_tv);
        consultTitleTv = findViewById(ViewIds.doc_consult_title_tv);
        noticeTitleTv = findViewById(ViewIds.mdoc_notice_title_tv);
        illTimeTv = findViewById(ViewIds.mdoc_ill_time_tv);

        photosLayout = findViewById(ViewIds.mdoc_photos_ll);
        photoCountTv = findViewById(ViewIds.mdoc_photo_tv);
        photoViews[0] = findViewById(ViewIds.mdoc_photo_1_iv);
        photoViews[1] = findViewById(ViewIds.mdoc_photo_2_iv);
        photoViews[2] = findViewById(ViewIds.mdoc_photo_3_iv);

        noticeStopTimeTv = findViewById(ViewIds.mdoc_notice_stop_time_tv);
        noticeStopTv = findViewById(ViewIds.mdoc_notice_stop_tv);
        noticeView = findViewById(ViewIds.mdoc_notice_tv);

        findViewById(ViewIds.ll_article).setOnClickListener(this);
        findViewById(ViewIds.ll_shop).setOnClickListener(this);

        photoViews[0].setOnClickListener(this);
        photoViews[1].setOnClickListener(this);
        photoViews[2].setOnClickListener(this);

        articleAllTv = findViewById(ViewIds.mdoc_article_all_tv);
        articleAllTv.setOnClickListener(this);

        knowAllTv = findViewById(ViewIds.mdoc_know_all_tv);
        knowAllTv.setOnClickListener(this);

        photoAllTv = findViewById(ViewIds.mdoc_photo_all_tv);
        photoAllTv.setOnClickListener(this);

        consultAllTv = findViewById(ViewIds.doc_consult_all_tv);
        consultAllTv.setOnClickListener(this);

        // Each adapter lays out its RecyclerView with setupLayoutManager before being attached.
        consultAdapter = new ConsultAdapter(appInstance);
        consultAdapter.setupLayoutManager(this, consultRv, 1);
        consultAdapter.setClickEnabled(true);
        consultRv.setAdapter(consultAdapter);

        // The knowledge adapter is built with the value 6 passed to its constructor, kept as it
        // stands.
        knowAdapter = new KnowledgeAdapter(6, appInstance);
        knowAdapter.setupLayoutManager(this, knowRv, 1);
        knowRv.setAdapter(knowAdapter);

        // 文章列表
        articleAdapter = new ArticleAdapter(this);
        articleAdapter.setHideDoctor(true);
        articleAdapter.setClickEnabled(true);
        articleAdapter.setupLayoutManager(this, articleRv, 1);
        articleRv.setAdapter(articleAdapter);

        String[] tabs = {"", "", ""};
        tabLayout.setTabTitle(tabs);

        // 信息名片
        dataLoader = new DocCardPresenter(this);
        dataLoader.setNurseConsultCardService();
        cardLoader = new DocChoicePresenter(this);
        consultHelper = new CommentPresenter(this);

        // Read after the loaders exist and just before doRequest, which hands it to dataLoader.
        docId = getStringExtra("arg0");

        // 网络数据加载
        doRequest();

        // 注册监听
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before the base teardown so no event reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 自定义控件处理
    class TabSelectListener implements TabLayoutView.TabOptionListener {

        /**
         * Jumps the scroll view to the section for the tapped tab; tabs 1 and 2 do nothing while
         * their anchor is null.
         */
        @Override
        public void onTabSelected(int position) {
            // Set before scrolling so the scroll callback triggered by scrollTo skips reselecting
            // tabs.
            tabScrolling = true;
            switch (position) {
                case 0:
                    scrollView.scrollTo(0, 0);
                    break;
                case 1:
                    if (consultAnchor != null) {
                        int top = consultAnchor.getTop();
                        scrollView.scrollTo(0, top);
                    }
                    break;
                case 2:
                    if (noticeAnchor != null) {
                        int top = noticeAnchor.getTop();
                        scrollView.scrollTo(0, top);
                    }
                    break;
            }
        }
    }

    // 滑动监听，包括Tab的切换
    class ScrollPositionListener implements NestedScrollView.OnScrollChangeListener {

        /**
         * Picks the tab for scroll offset y: the notice tab wins once y reaches the notice
         * anchor's top, otherwise the consult anchor splits tab 0 from tab 1; with anchors at 800
         * and 1500, y=300 gives 0, y=1000 gives 1, y=1600 gives 2.
         */
        @Override
        public void onScrollChange(NestedScrollView v, int x, int y, int ox, int oy) {
            // Skips updates during a tab-driven jump, until the next touch clears the flag.
            if (tabScrolling) {
                return;
            }
            // Stays -1 when no anchor applies, in which case the current tab is left unchanged.
            int position = -1;
            if (noticeAnchor != null) {
                int top = noticeAnchor.getTop();
                if (y >= top) {
                    position = 2;
                }
            }
            if (position > -1) {
                tabLayout.selectTab(position, false);
                return;
            }
            // Checked only when the notice tab did not match.
            if (consultAnchor != null) { // 会诊
                int top = consultAnchor.getTop();
                if (y < top) {
                    position = 0;
                } else if (y >= top) {
                    position = 1;
                }
            }
            if (position > -1) {
                tabLayout.selectTab(position, false);
            }
        }
    }

    /**
     * Returns false so the scroll view still handles the touch; its only job is clearing
     * tabScrolling.
     */
    class TouchResetListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Any touch ends tab-driven mode, including the tap that starts a fling.
            tabScrolling = false;
            return false;
        }
    }

    // 滑动时标题渐显
    class AppBarOffsetListener implements AppBarLayoutCustom.AppBarChangeListener {

        /**
         * Fades the toolbar name in as the app bar collapses.
         */
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, int state, int offset, int range) {
            // The offset is negative while collapsing, so the absolute value is taken; offset -150
            // over range 300 gives alpha 0.5, fully collapsed gives 1.
            float percent = (float) Math.abs(offset) / (float) range;
            cardNameTv.setAlpha(percent);


        }
    }


    /**
     * All request results arrive here, keyed by request code: 1 card, 10 list sections, 800 follow
     * result, 6200 consult agreement; unknown codes mark the load as failed.
     */
    @Override
    public void handleServerError(int requestCode, Object responseData, String url, String msg) {
        switch (requestCode) {
            case 1:// 信息
                // Sets the second loader's id from the nurse record, binds header and notices,
                // then sets loadState to 1 so the doRequest call below runs cardLoader instead of
                // reloading the card.
                docCard = (DocCardRes) responseData;
                cardLoader.setDocId(docCard.nurseInfo.id);
                bindNurseInfo();
                bindNoticeSection(docCard.userDocNotice, docCard.userDocRestNotice);
                loadState = 1;
                // Inside doRequest, loadState goes back to 0 and code 10 later sets it to 2.
                doRequest();
                break;
            case 10:
                // A null list response is replaced with empty lists so refreshSectionCounts can
                // bind without null lists.
                DocCardRes docCardRes = (DocCardRes) responseData;
                if (docCardRes == null) {
                    docCardRes = new DocCardRes();
                    docCardRes.userDocArticleList = new ArrayList<>();
                    docCardRes.consultInfoList = new ArrayList<>();
                    docCardRes.snsKnowledgeList = new ArrayList<>();
                }
                docCard.userDocArticleList = docCardRes.userDocArticleList;
                docCard.consultInfoList = docCardRes.consultInfoList;
                docCard.snsKnowledgeList = docCardRes.snsKnowledgeList;

                docCard.consultInfoCount = docCardRes.consultInfoCount;
                docCard.docArticleCount = docCardRes.docArticleCount;
                docCard.snsKnowledgeCount = docCardRes.snsKnowledgeCount;

                refreshSectionCounts();
                loadState = 2;
                hideLoading();
                break;
            case 800:
                // The follow result is carried in msg as the string "true" or another value
                // meaning unfollowed.
                boolean followed = "true".equals(msg);
                docCard.isfollow = followed;
                refreshFollowState();

                // 发送消息
                DocRes doc = docCard.doc;
                // Tells the doctor list that this doctor's follow state changed: type 1 followed,
                // 2 unfollowed.
                FollowEvent followEvent = new FollowEvent();
                followEvent.cls = SysDocPager.class;
                followEvent.docId = doc.id;
                followEvent.type = followed ? 1 : 2;
                EventBus.getDefault().post(followEvent);

                // Unfollowing drops the doctor's cached last chat; following posts a type -1
                // message event to the follow message pager.
                if (!followed) {
                    ChatLastCache.removeByUserId(doc.id);
                } else {
                    MsgNewEvent result = new MsgNewEvent();
                    result.type = -1;
                    result.cls = FollowMessagePager.class;
                    EventBus.getDefault().post(result);
                }
                break;
            // Stores the agreement text so later consult taps skip the request, then opens the
            // dialog.
            case 6200:
                consultContent = (String) responseData;
                showConsultDialog();
                break;
            // Result is ignored beyond the shared dismissal below.
            case 6301:
                break;
            // Any code not listed, including failures, goes to the failed-load state.
            default:
                loadingFailed();
                break;
        }
        // Runs for every code, closing the loading dialog opened by follow, unfollow and consult
        // requests.
        dismissLoading();
        super.handleServerError(requestCode, responseData, url, "");
    }

    /**
     * Reuses one dialog, rebinding it on each show so it reflects the current card, agreement text
     * and style.
     */
    public void showConsultDialog() {
        if (consultDialog == null) {
            consultDialog = new ConsultShareDialog(this);
        }
        consultDialog.bindCard(appInstance, docCard, consultContent, styleType);
        consultDialog.showAgreement(Gravity.BOTTOM, true);
    }

    /**
     * Routes clicks by view id; most branches read docCard without a null check, so they assume
     * the card has loaded.
     */
    @Override
    protected void onItemClick(int tag) {
        if (tag == ViewIds.mdoc_card_back_iv) {
            finish();
        } else if (tag == ViewIds.ll_shop) {
            IntentUtil.startActivity(appInstance.getActivityClass("DrugSearchListActivity"), "", "", docCard.nurseInfo.id + "");
        } else if (tag == ViewIds.mdoc_photo_all_tv) {
            IntentUtil.startActivity(MDocPhotosActivity.class, docId);
        } else if (tag == ViewIds.mdoc_photo_1_iv) {
            openPhotoUpdate(0);
        } else if (tag == ViewIds.mdoc_photo_2_iv) {
            openPhotoUpdate(1);
        } else if (tag == ViewIds.mdoc_photo_3_iv) {
            openPhotoUpdate(2);
        } else if (tag == ViewIds.mdoc_article_all_tv || tag == ViewIds.ll_article) {
            // Only the article branch guards against a card that has not loaded yet.
            if (docCard == null) {
                return;
            }
            DocRes doc = docCard.nurseInfo;
            IntentUtil.startActivity(MDocArticlesActivity.class, docId + "", doc.name);

        } else if (tag == ViewIds.mdoc_know_all_tv) {
            IntentUtil.startActivity(MDocKnowsActivity.class, docId);
        } else if (tag == ViewIds.doc_consult_all_tv) {
            Class<?> cls = appInstance.getActivityClass("MDocConsultListActivity");
            DocRes doc = docCard.doc;
            IntentUtil.startActivity(cls, doc.docName, doc.id);
        } else if (tag == ViewIds.mdoc_doc_grade_more_ll) {
            IntentUtil.startActivityWithBundle(DocEvaluatesActivity.class, docCard.nurseInfo, this.docId, "1");
        } else if (tag == ViewIds.card_order_tv) { // 预约
            if (!docCard.isOpenRegistration()) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            DocRes doc = docCard.doc;
            IntentUtil.startActivity(appInstance.getActivityClass("HosRegisterDocActivity"), doc.bookHosId, doc.bookDocId, doc.bookDeptId, "1");
        } else if (tag == ViewIds.card_sign_tv) { // 签约
            if (docCard.contractServeCount <= 0) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            if (appInstance.getPat() == null) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("");
                return;
            }
            IntentUtil.startActivity(appInstance.getActivityClass("MServiceSelectServiceListActivity"), docId);
        } else if (tag == ViewIds.card_plus_tv) { // Plus
            if (!docCard.isOpenPlusn()) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            if (appInstance.getPat() == null) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("");
                return;
            }
            IntentUtil.startActivityWithBundle(appInstance.getActivityClass("MMinePlusApplyActivity"), docCard.doc, "1");
        } else if (tag == ViewIds.card_report_tv) {
            ToastUtil.showToast("该功能暂未开放");
        } else if (tag == ViewIds.card_consult_doc_ll) {
            // Consult and follow both require login and redirect to the login screen when
            // loginChanged is false.
            if (!loginChanged) {
                ToastUtil.showToast("");
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                return;
            }
            // Without agreement text the agreement is fetched first, and the dialog opens from the
            // 6200 response instead.
            if (TextUtils.isEmpty(consultContent) && consultHelper != null) {
                consultHelper.useConsultServiceAgreement();
                consultHelper.execute();
                return;
            }
            showConsultDialog();
        } else if (tag == ViewIds.doc_card_focus_tv) { // 关注
            if (!loginChanged) {
                ToastUtil.showToast("");
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                return;
            }
            onFollowClicked();
        } else if (tag == ViewIds.doc_card_share_tv || tag == ViewIds.mdoc_code_iv) {
            DocRes doc = docCard.doc;
            if (sharePanel == null) {
                sharePanel = new DocShareDialog(this);
            }
            sharePanel.setDoc(doc);
            sharePanel.show();
        }
    }

    /**
     * Runs one of two stages by loadState: stage 1 set means run the list loader, anything else
     * loads the card for docId.
     */
    @Override
    protected void doRequest() {
        // Values 0 and 2 both reload the card, so a retry after the lists loaded starts the whole
        // sequence again.
        if (loadState != 1) {
            dataLoader.setDocId(docId);
            dataLoader.execute();
        } else {
            loadState = 0;
            cardLoader.execute();
        }
    }

    /**
     * Binds the rest notice (noticeXiuxi) and the general notice (noticeHuzhuo), chooses the tab 2
     * anchor and enables tab 2 only when either notice exists.
     */
    private void bindNoticeSection(DocNoticeDetails noticeHuzhuo, DocNoticeDetails noticeXiuxi) {
        // Cleared first so a rebind with no notices leaves tab 2 without a stale target.
        noticeAnchor = null;
        boolean hasInformation = false;
        if (noticeXiuxi != null) {
            tabLayout.setTabTagVisible(2, true);
            String staticTime = noticeXiuxi.getTimeValid();
            String noticeContent = noticeXiuxi.content;
            noticeStopTimeTv.setText(staticTime + "");
            noticeStopTv.setText(noticeContent);
            noticeStopTimeTv.setVisibility(View.VISIBLE);
            noticeStopTv.setVisibility(View.VISIBLE);
            hasInformation = true;
        } else {
            tabLayout.setTabTagVisible(2, false);
            noticeStopTimeTv.setVisibility(View.GONE);
            noticeStopTv.setVisibility(View.GONE);
        }
        // The rest-notice card is shown only with a rest notice, and it becomes the anchor ahead
        // of the general notice.
        noticeAnchor = hasInformation ? noticeStopCard : null;
        noticeStopCard.setVisibility(hasInformation ? View.VISIBLE : View.GONE);
        hasInformation = false;
        if (noticeHuzhuo != null) {
            String noticeContent = noticeHuzhuo.content;
            noticeView.setText(noticeContent);
            noticeView.setVisibility(View.VISIBLE);
            hasInformation = true;
        } else {
            noticeView.setVisibility(View.GONE);
        }
        if (hasInformation && noticeAnchor == null) { // 休息通知优先于护嘱
            noticeAnchor = noticeCard;
        }
        noticeCard.setVisibility(hasInformation ? View.VISIBLE : View.GONE);
        // With neither notice, tab 2 is disabled and ScrollPositionListener never selects it.
        tabLayout.setTabEnabled(2, noticeAnchor == null ? false : true);
    }

    /**
     * Opens the photo viewer at the tapped thumbnail; indexes 0 to 2 match the first three album
     * entries shown in refreshSectionCounts.
     */
    private void openPhotoUpdate(int index) {
        List<MDocPhotosRes> photos = docCard.userDocAlbums;

        PhotoPage page = new PhotoPage();
        page.photos = photos;
        page.index = index;
        IntentUtil.startActivityWithBundle(MDocPhotoUpdateActivity.class, page);
    }

    /**
     * Updates knowledge items changed on other screens, only for events tagged with this class
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent result) {
        if (!result.toCompareTag(MNurseCardActivity.class.getName())) {
            return;
        }
        // Type 0 adds a like, -1 updates like and read counts together, 1 updates only the read
        // count; other types are ignored.
        switch (result.type) {
            case 0:
                knowAdapter.addLike(result.id, result.likeCount);
                break;
            case -1:
                knowAdapter.updateCounts(result.id, result.likeCount, result.readNum);
                break;
            case 1:
                knowAdapter.updateReadNum(result.id, result.readNum);
                break;
        }
    }



    /**
     * Handles the unfollow dialog's button callback; only type 1 sends the cancel-follow request,
     * reusing the follower loader created in onFollowClicked.
     */
    @Override
    public void onCallbackStrings(int requestCode, int type, String... values) {
        // Other types send no request, leaving the follow state unchanged.
        if (type == 1) {
            showLoadingDialog();
            DocRes doc = docCard.doc;
            followPresenter.cancelFollow(doc.id);
            followPresenter.execute();
        }
    }


}
