/*
 * Shows a doctor's profile card and loads it in two stages: the card request fills the doctor
 * header and the notice cards, then a second request fills the consult, knowledge and article
 * sections. loadStage tells onRetry which presenter to run, and handleServerError sends each
 * response to its handler by request code. Follow and unfollow go through AttentionLoader and a
 * confirm dialog, and the result is shared with other screens over EventBus. The top tab bar
 * scrolls to anchor views, and the scroll position selects the matching tab. The tabScrolling flag
 * keeps these two from driving each other while a tab-driven scroll runs.
 */
package dranodor.ui.activity.card;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.code.net.CommentPresenter;
import app.base.SimpleClickActivity;
import app.ui.dialog.ConfirmDialog;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;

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
import doc.ui.event.DocListEvent;
import consult.event.FollowEvent;
import app.doc.list.FollowMessagePager;
import app.doc.list.SysDocPager;
import app.consult.popup.ConsultPopup;
import app.doc.share.DocShareDialog;

import lib.tools.android.view.text.ArrowAnimator;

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

/**
 * des:  新版的医生卡片
 */
public class MDocCardActivityNew extends SimpleClickActivity {
    /**
     * Its selected state is set in bindRegistration to whether the doctor has inquiry open.
     */
    private View consultDocLayout;
    private TextView consultStateText;
    private TextView orderText;
    private TextView plusText;
    private TextView reportText;
    private TextView signText;
    /**
     * onRetry runs it whenever loadStage is not 1, and handleServerError casts request code 1
     * results to DocCardRes.
     */
    private DocCardPresenter docCardPresenter;
    /*** 加载阶段：1 表示下一步加载业务信息，其余加载卡片*/
    private int loadStage;
    /**
     * Taken from the "arg0" extra; it keys the card request and is passed to the photo, article,
     * knowledge and evaluation screens.
     */
    private String docId;
    /**
     * The value "2" makes onCreate call setHosId on the card presenter before the first load.
     */
    private String arg1Value;

    private TextView docNameText;
    private TextView focusText;
    private NestedScrollView scrollView;
    private AttentionLoader attentionLoader;
    private ConfirmDialog confirmDialog;
    /**
     * Null until the first card response arrives, so every click branch and bind method that reads
     * it needs the card loaded first. Stage-two data is merged into this object, not swapped for a
     * new one.
     */
    private DocCardRes docCard;
    private View noticeCardLayout;
    private View noticeStopCardLayout;
    private View articleCardLayout;
    private View knowCardLayout;
    private View consultCardLayout;
    private View photoCardLayout;

    private ImageView avatarImage;
    private TextView famousText;
    private TextView nameText;
    private TextView titleText;
    private TextView deptText;
    private TextView hosText;
    private TextView replyTimeText;
    private TextView fansText;
    private TextView serviceCountText;
    private TextView gradeText;
    private TextView gradeMoreText;
    private EepansionTextView skillText;
    private EepansionTextView resumeText;
    private ImageView qrImage;

    private TextView articleCountText;
    private TextView knowCountText;
    private TextView consultCountText;
    private TextView noticeTitleText;
    private TextView illTimeText;
    private TextView photoCountText;
    private TextView articleAllText;
    private TextView knowAllText;
    private TextView photoAllText;
    private TextView consultAllText;

    /**
     * Created on the first share or QR click and reused after that; setDoc runs before every show.
     */
    private DocShareDialog sharePopup;

    private DocChoicePresenter docChoicePresenter;
    private CommentPresenter commentPresenter;
    /**
     * Stays empty until the request 6200 response. While it is empty, a consult click first runs
     * the agreement request, and the popup opens from that response.
     */
    private String consultTag;
    private TabLayoutView tabLayout;

    /**
     * There are three fixed thumbnail slots, so bindSections never shows more than three photos,
     * whatever the album size.
     */
    private ImageView[] photoImages = new ImageView[3];
    private View photosLayout;
    private TextView noticeStopTimeText;
    private TextView noticeStopText;
    private EepansionTextView noticeText;
    private RecyclerView consultRv;
    private RecyclerView knowRv;
    private RecyclerView articleRv;
    private ConsultAdapter consultAdapter;
    private KnowledgeAdapter knowAdapter;
    private ArticleAdapter articleAdapter;
    /**
     * Holds a ConsultPopup, which is created lazily in startConsult and reused.
     */
    private ConsultPopup consultPresenter;
    /**
     * A tab tap sets it to true so that the scroll it causes does not select tabs again. The next
     * touch on the scroll view clears it.
     */
    private boolean tabScrolling;
    /**
     * The view that tab 2 scrolls to. The stop-clinic card wins over the plain notice card, and a
     * null value disables tab 2.
     */
    private View noticeAnchor;
    /**
     * The first section with a positive count, checked in the order consult, knowledge, article. A
     * null value disables tab 1.
     */
    private View sectionAnchor;

    /*** 刷新关注按钮文字*/
    private void updateFollowText() {
        // Chooses the label from docCard.isfollow, so the card must already be loaded.
        String text = docCard.isfollow ? "" : "";
        focusText.setText(text);
    }

    /*** 业务信息---文章 咨询 图片 知识*/
    private void bindSections() {
        // 图片
        List<MDocPhotosRes> photos = docCard.userDocAlbums;
        // A null album list counts as empty, so the loop below still hides all three slots and the
        // album row is hidden.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int albumSize = photos.size();
        photosLayout.setVisibility(albumSize == 0 ? View.GONE : View.VISIBLE);
        // Example: with 2 photos, slots 0 and 1 load images and slot 2 becomes INVISIBLE.
        // INVISIBLE keeps the slot's space, so the first two thumbnails stay where they are.
        for (int index = 0; index < photoImages.length; index++) {
            if (index >= albumSize) {
                photoImages[index].setVisibility(View.INVISIBLE);
                continue;
            }
            photoImages[index].setVisibility(View.VISIBLE);
            MDocPhotosRes photo = photos.get(index);
            ImageLoader2.loadImage(this, photo.url, DrawableIds.default_image, photoImages[index]);
        }
        // The server-side total, which does not depend on how many photos the list holds. It
        // drives the count label, the "all" link and the card's visibility.
        int albumCount = docCard.docAlbumsCount;
        // The label is the count followed by ")", for example 5 gives "5)".
        photoCountText.setText("" + albumCount + ")");
        photoCountText.setVisibility(albumCount == 0 ? View.GONE : View.VISIBLE);
        // The "all" link shows only when the total is 4 or more, which is more than the three
        // slots can show. Each section below uses the same threshold of 4.
        photoAllText.setVisibility(albumCount >= 4 ? View.VISIBLE : View.GONE);
        photoCardLayout.setVisibility(albumCount == 0 ? View.GONE : View.VISIBLE);
        // 图文咨询
        List<ConsultsRes> consults = docCard.consultInfoList;
        // The list goes to the adapter as it is. Visibility depends on consultInfoCount, not on
        // the list's size.
        consultAdapter.setItems(consults);
        int consultCount = docCard.consultInfoCount;
        consultCountText.setText("" + consultCount + ")");
        consultCountText.setVisibility(consultCount == 0 ? View.GONE : View.VISIBLE);
        consultAllText.setVisibility(consultCount >= 4 ? View.VISIBLE : View.GONE);
        consultCardLayout.setVisibility(consultCount == 0 ? View.GONE : View.VISIBLE);
        // The consult card claims the tab-1 anchor first. Knowledge and article claim it only if
        // it is still null. Example: consult 0, knowledge 3, articles 5 gives knowCardLayout as
        // the anchor.
        if (consultCount > 0) {
            sectionAnchor = consultCardLayout;
        }
        // 知识
        List<DocKnowRes> knows = docCard.snsKnowledgeList;
        knowAdapter.addAll(knows);
        int knowCount = docCard.snsKnowledgeCount;
        knowCountText.setText("" + knowCount + ")");
        knowCountText.setVisibility(knowCount == 0 ? View.GONE : View.VISIBLE);
        knowAllText.setVisibility(knowCount >= 4 ? View.VISIBLE : View.GONE);
        knowCardLayout.setVisibility(knowCount == 0 ? View.GONE : View.VISIBLE);
        if (knowCount > 0 && sectionAnchor == null) {
            sectionAnchor = knowCardLayout;
        }
        // 文章
        List<DocArticleRes> articles = docCard.userDocArticleList;
        articleAdapter.setItems(articles);
        int articleCount = docCard.docArticleCount;
        articleCountText.setText("" + articleCount + ")");
        articleCountText.setVisibility(articleCount == 0 ? View.GONE : View.VISIBLE);
        articleAllText.setVisibility(articleCount >= 4 ? View.VISIBLE : View.GONE);
        articleCardLayout.setVisibility(articleCount == 0 ? View.GONE : View.VISIBLE);
        if (articleCount > 0 && sectionAnchor == null) {
            sectionAnchor = articleCardLayout;
        }

        // Tab 1 can be tapped only when at least one of the three sections has a positive count.
        tabLayout.setTabEnabled(1, sectionAnchor != null);
    }

    /*** 医生基本信息*/
    private void bindDoc() {
        // The doc object must be non-null, because the lines below read its fields directly.
        DocRes doc = docCard.doc;

        docNameText.setText(doc.docName);
        ImageLoader2.loadRoundedCorners(this, doc.docAvatar, GenderUtil.getDocHeadRes(doc.docGender), 10, avatarImage);
        // famous is a string. Only the exact value "true" shows the tag, and a null value is
        // handled because equals is called on the literal.
        famousText.setVisibility("true".equals(doc.famous) ? View.VISIBLE : View.GONE);
        titleText.setText(doc.docTitle);
        nameText.setText(doc.docName);
        deptText.setText(doc.deptName);
        hosText.setText("");
        // The fans, service, score and evaluation texts come from formatting helpers on DocRes.
        fansText.setText(doc.getFansNum());
        // service count
        serviceCountText.setText(doc.getServeNum());
        gradeText.setText(doc.getDocScoureHint());
        gradeMoreText.setText(doc.getEvaluateHint());

        String skill = doc.docSkill;
        skillText.setText(skill);
        resumeText.setText(doc.docResume);
        String replyTime = docCard.averageReplyTime;
        // The prefix is joined with replyTime in every case, but the view is hidden below when
        // replyTime is null or empty.
        replyTimeText.setText("平均响应时间" + replyTime);
        // ill time
        illTimeText.setText(doc.outpatientTime);

        replyTimeText.setVisibility(TextUtils.isEmpty(replyTime) ? View.GONE : View.VISIBLE);

        // qr
        ImageLoader2.loadImage(this, doc.docQrcode, DrawableIds.default_image, qrImage);
        // The follow flag is worked out from whether followDocpat is present. Later it is changed
        // only by FollowEvent and by the request 800 response.
        docCard.isfollow = docCard.followDocpat != null;
        // follow state
        updateFollowText();
        // registration state---业务状态
        bindRegistration();
        // sign state
        bindSignIcon();
    }

    /**
     * 预约挂号、加号、咨询---按钮状态
     */
    private void bindRegistration() {
        // Called on the card before any of the isOpen checks in this method, each time bindDoc
        // runs.
        docCard.initOpenBusiness();
        // order
        int res = docCard.isOpenRegistration() ? DrawableIds.doc_card_registration_true : DrawableIds.doc_card_registration_false;
        // Puts the open or closed registration drawable on the order button through ArrowAnimator.
        ArrowAnimator.setTextDrawable(this, orderText, res, "", 1);
        // plus
        res = docCard.isOpenPlusn() ? DrawableIds.doc_card_plus_true : DrawableIds.doc_card_plus_false;
        // consult
        boolean open = docCard.isOpenInquiry();
        consultDocLayout.setSelected(open);

        boolean consultImage = docCard.isOpenConImage();
        boolean consultVideo = docCard.isOpenConVideo();
        String stateText = "";
        // The state text changes only when exactly one of image consult and video consult is open.
        // If both or neither are open, the starting value stays.
        if (consultImage && !consultVideo) {
            stateText = "";
        } else if (!consultImage && consultVideo) {
            stateText = "";
        }
        consultStateText.setText(stateText);
    }

    // 取消关注
    private void showCancelFollowDialog() {
        // Created once with this activity as listener. Its button callback reaches
        // onCallbackStrings, where type 1 cancels the follow.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setListener(this);
        }
        confirmDialog.setTitleAndMessage("", "取消关注后你无法再收到医生的停诊通知 、精选文章...");
        confirmDialog.setMessageSize(16);
        confirmDialog.setButtons("", "");
        confirmDialog.show();
    }

    /**
     * If the user does not follow yet, this sends the follow request at once behind a loading
     * dialog. If the user already follows, it only opens the confirm dialog, and the cancel is
     * sent from onCallbackStrings.
     */
    private void toggleFollow() {
        if (attentionLoader == null) {
            attentionLoader = new AttentionLoader(this);
        }
        boolean isFollow = docCard.isfollow;
        DocRes doc = docCard.doc;
        // The follow result comes back as request 800 in handleServerError, which updates the flag
        // and posts the events.
        if (!isFollow) {
            attentionLoader.setFollowDoc(doc.id);
            showLoadingDialog();
            attentionLoader.execute();
        } else {
            showCancelFollowDialog();
        }
    }

    /*** 签约图标*/
    private void bindSignIcon() {
        Drawable drawable;
        // Uses the same contractServeCount > 0 rule that the sign click uses in onItemClick.
        if (docCard.contractServeCount > 0) {
            drawable = getResources().getDrawable(DrawableIds.doc_card_sign_true);
        } else {
            drawable = getResources().getDrawable(DrawableIds.doc_card_sign_false);
        }
        // setCompoundDrawables draws using the drawable's own bounds. Without setBounds the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        signText.setCompoundDrawables(null, drawable, null, null);
    }


    /*** 在此处刷新关注状态，统一管理一个地方*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FollowEvent event) {
        // The event is dropped unless its tag matches, the card and its doc are loaded, and it
        // names this doctor. Type 1 sets the flag, type 2 clears it, and any other type keeps the
        // flag but still refreshes the label.
        if (!event.toCompareTag(this)) {
            return;
        }

        if (docCard == null) {
            return;
        }

        DocRes doc = docCard.doc;
        if (doc == null) {
            return;
        }
        if (!event.docId.equals(doc.id)) {
            return;
        }
        switch (event.type) {
            case 1:
                docCard.isfollow = true;
                break;

            case 2:
                docCard.isfollow = false;
                break;
        }

        updateFollowText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_card_new, true);
        // doc
        consultDocLayout = findViewById(ViewIds.card_consult_doc_ll);
        // Each clickable view registers this activity as its listener, and onItemClick routes by
        // view id.
        consultDocLayout.setOnClickListener(this);
        consultStateText = (TextView) findViewById(ViewIds.doc_con_state_tv);
        orderText = (TextView) findViewById(ViewIds.card_order_tv);
        plusText = (TextView) findViewById(ViewIds.card_plus_tv);
        reportText = (TextView) findViewById(ViewIds.card_report_tv);
        signText = (TextView) findViewById(ViewIds.card_sign_tv);
        signText.setOnClickListener(this);
        orderText.setOnClickListener(this);
        plusText.setOnClickListener(this);
        reportText.setOnClickListener(this);
        // qr
        findViewById(ViewIds.iv_qr).setOnClickListener(this);
        findViewById(ViewIds.iv_qr_right).setOnClickListener(this);

        docNameText = (TextView) findViewById(ViewIds.mdoc_card_name_tv);
        // focus tv
        focusText = (TextView) findViewById(ViewIds.doc_card_focus_tv);
        focusText.setOnClickListener(this);
        // share
        findViewById(ViewIds.doc_card_share_tv).setOnClickListener(this);
        findViewById(ViewIds.mdoc_card_back_iv).setOnClickListener(this);
        scrollView = (NestedScrollView) findViewById(ViewIds.nested_scroll_view);
        // The scroll listener picks tabs from the scroll position, and the touch listener
        // re-enables that after a tab tap.
        scrollView.setOnScrollChangeListener(new NestedScrollListener());
        // tab---设置了触摸和滚动 当在滚动的情况下 不监听滚动
        scrollView.setOnTouchListener(new ScrollTouchListener());
        tabLayout = (TabLayoutView) findViewById(ViewIds.tab_layout_view);
        tabLayout.setOnTabOptionListener(new TabOptionListener());
        ((AppBarLayoutCustom) findViewById(ViewIds.bar_layout)).setAppBarChangeListener(new AppBarScrollListener());

        // cards
        noticeCardLayout = findViewById(ViewIds.mdoc_notice_card_ll);
        noticeStopCardLayout = findViewById(ViewIds.mdoc_notice_stop_card_ll);
        articleCardLayout = findViewById(ViewIds.mdco_article_card_ll);
        knowCardLayout = findViewById(ViewIds.mdco_know_card_ll);
        consultCardLayout = findViewById(ViewIds.mdco_consult_card_ll);
        photoCardLayout = findViewById(ViewIds.mdoc_photo_card_ll);

        avatarImage = (ImageView) findViewById(ViewIds.mdco_doc_iv);
        famousText = (TextView) findViewById(ViewIds.mdoc_doc_tag_tv);
        nameText = (TextView) findViewById(ViewIds.mdoc_doc_name_tv);
        deptText = (TextView) findViewById(ViewIds.mdoc_doc_dept_tv);
        titleText = (TextView) findViewById(ViewIds.mdoc_doc_title_tv);
        hosText = (TextView) findViewById(ViewIds.mdoc_doc_hos_tv);
        replyTimeText = (TextView) findViewById(ViewIds.mdoc_doc_time_tv);
        gradeText = (TextView) findViewById(ViewIds.mdoc_doc_grade_tv);
        gradeMoreText = (TextView) findViewById(ViewIds.mdoc_doc_grade_more_tv);
        findViewById(ViewIds.mdoc_doc_grade_more_ll).setOnClickListener(this);
        serviceCountText = (TextView) findViewById(ViewIds.mdoc_doc_service_tv);
        fansText = (TextView) findViewById(ViewIds.mdoc_doc_attention_tv);
        skillText = (EepansionTextView) findViewById(ViewIds.mdoc_good_view);
        resumeText = (EepansionTextView) findViewById(ViewIds.mdoc_details_view);
        qrImage = (ImageView) findViewById(ViewIds.mdoc_code_iv);
        qrImage.setOnClickListener(this);
        // consult1
        consultRv = (RecyclerView) findViewById(ViewIds.mdco_card_consult_rv);
        knowRv = (RecyclerView) findViewById(ViewIds.mdco_card_know_rv);
        articleRv = (RecyclerView) findViewById(ViewIds.mdco_card_article_rv);

        articleCountText = (TextView) findViewById(ViewIds.mdoc_article_title_tv);
        knowCountText = (TextView) findViewById(ViewIds.mdoc_know_title_tv);
        consultCountText = (TextView) findViewById(ViewIds.doc_consult_title_tv);
        noticeTitleText = (TextView) findViewById(ViewIds.mdoc_notice_title_tv);
        illTimeText = (TextView) findViewById(ViewIds.mdoc_ill_time_tv);
        // photo
        photosLayout = findViewById(ViewIds.mdoc_photos_ll);
        photoCountText = (TextView) findViewById(ViewIds.mdoc_photo_tv);
        photoImages[0] = (ImageView) findViewById(ViewIds.mdoc_photo_1_iv);
        photoImages[1] = (ImageView) findViewById(ViewIds.mdoc_photo_2_iv);
        photoImages[2] = (ImageView) findViewById(ViewIds.mdoc_photo_3_iv);
        // stop card
        noticeStopTimeText = (TextView) findViewById(ViewIds.mdoc_notice_stop_time_tv);
        noticeStopText = (TextView) findViewById(ViewIds.mdoc_notice_stop_tv);
        // notice
        noticeText = (EepansionTextView) findViewById(ViewIds.mdoc_notice_tv);

        // photo click
        photoImages[0].setOnClickListener(this);
        photoImages[1].setOnClickListener(this);
        photoImages[2].setOnClickListener(this);

        // all
        articleAllText = (TextView) findViewById(ViewIds.mdoc_article_all_tv);// 全部
        articleAllText.setOnClickListener(this);
        knowAllText = (TextView) findViewById(ViewIds.mdoc_know_all_tv);// 全部
        knowAllText.setOnClickListener(this);
        photoAllText = (TextView) findViewById(ViewIds.mdoc_photo_all_tv);// 全部
        photoAllText.setOnClickListener(this);
        consultAllText = (TextView) findViewById(ViewIds.doc_consult_all_tv);// 全部
        consultAllText.setOnClickListener(this);
        // consult adapter
        consultAdapter = new ConsultAdapter(appInstance);
        consultAdapter.setupLayoutManager(this, consultRv, 1);
        consultAdapter.setClickEnabled(true);
        consultRv.setAdapter(consultAdapter);
        // know adapter 知识
        knowAdapter = new KnowledgeAdapter(6, appInstance);
        knowAdapter.setupLayoutManager(this, knowRv, 1);
        knowRv.setAdapter(knowAdapter);
        // article
        articleAdapter = new ArticleAdapter(this);
        articleAdapter.setHideDoctor(true);
        articleAdapter.setClickEnabled(true);
        articleAdapter.setupLayoutManager(this, articleRv, 1);
        articleRv.setAdapter(articleAdapter);
        // Three tabs: index 0 is the top, 1 is the first business section and 2 is the notice
        // area, matching TabOptionListener and NestedScrollListener.
        String[] tags = {"", "", ""};
        tabLayout.setTabTitle(tags);
        // ---------------presenter
        docCardPresenter = new DocCardPresenter(this);
        docChoicePresenter = new DocChoicePresenter(this);
        commentPresenter = new CommentPresenter(this);

        // Both extras are read before onRetry, because the first request needs docId.
        docId = getStringExtra("arg0");
        arg1Value = getStringExtra("arg1");
        if (TextUtils.equals("2", arg1Value)) {
            docCardPresenter.setHosId();
        }
        // loadStage is still 0 here, so this sends the card request.
        onRetry();

        // The two onBack methods receive FollowEvent and DocListEvent from here until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setTransparentStatusBar(this);
        setLightStatusBar(this, true);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching the activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Needs consultTag from the 6200 response and the loaded docCard. The popup is kept and reused
     * across clicks.
     */
    public void startConsult() {
        if (consultPresenter == null) {
            consultPresenter = new ConsultPopup(this);
        }
        consultPresenter.show(appInstance, docCard, consultTag);
        consultPresenter.showAgreement(Gravity.BOTTOM, true);
    }

    @Override
    public void handleServerError(int requestCode, Object resultObject, String resultNote, String resultNote1) {
        if (requestCode == 1) {
            // This local variable shadows the field until it is assigned to this.docCard on the
            // next line.
            DocCardRes docCard = (DocCardRes) resultObject;
            this.docCard = docCard;
            // doc
            docChoicePresenter.setDocId(this.docCard.doc.id);
            bindDoc();
            // ---------------bind
            bindNotice(docCard.userDocNotice, docCard.userDocRestNotice);
            // next
            loadStage = 1;
            onRetry();
        } else if (requestCode == 10) {
            DocCardRes card = (DocCardRes) resultObject;
            // A null result becomes empty lists, and the counts stay at the int default of 0, so
            // all three sections are hidden.
            if (card == null) {
                card = new DocCardRes();
                card.userDocArticleList = new ArrayList<>();
                card.consultInfoList = new ArrayList<>();
                card.snsKnowledgeList = new ArrayList<>();
            }

            // Merges into the card from stage one: only the three lists and three counts are
            // copied, and the doc, albums and notices are kept.
            DocCardRes docCard = this.docCard;
            // 文章
            docCard.userDocArticleList = card.userDocArticleList;
            // 咨询
            docCard.consultInfoList = card.consultInfoList;
            // 知识
            docCard.snsKnowledgeList = card.snsKnowledgeList;

            docCard.consultInfoCount = card.consultInfoCount;
            docCard.docArticleCount = card.docArticleCount;
            docCard.snsKnowledgeCount = card.snsKnowledgeCount;

            bindSections();
            // hide
            loadStage = 2;
            hideLoading();
        } else if (requestCode == 800) {
            // Only a resultNote of exactly "true" counts as followed; any other value counts as
            // unfollowed.
            boolean finalFollow = "true".equals(resultNote);
            docCard.isfollow = finalFollow;
            updateFollowText();
            DocRes doc = docCard.doc;
            // event
            FollowEvent e = new FollowEvent();
            e.cls = SysDocPager.class;
            e.docId = doc.id;
            e.type = finalFollow ? 1 : 2;
            EventBus.getDefault().post(e);
            // 取消关注
            if (!finalFollow) {
                ChatLastCache.removeByUserId(doc.id);
            } else {
                MsgNewEvent event = new MsgNewEvent();
                event.type = -1;
                event.cls = FollowMessagePager.class;
                EventBus.getDefault().post(event);
            }
        } else if (requestCode == 6200) {
            // Storing the tag means later consult clicks skip the agreement request and open the
            // popup straight away.
            consultTag = (String) resultObject;
            startConsult();
        } else if (requestCode != 6301) {
            loadingFailed();
        }

        dismissLoading();
        super.handleServerError(requestCode, resultObject, resultNote, "");
    }

    @Override
    protected void onItemClick(int resId) {

        // ---------------back
        if (resId == ViewIds.mdoc_card_back_iv) {
            finish();
            return;
        }
        // ---------------photo
        if (resId == ViewIds.mdoc_photo_all_tv) {
            IntentUtil.startActivity(MDocPhotosActivity.class, docId);
            return;
        }
        // photo click
        if (resId == ViewIds.mdoc_photo_1_iv) {
            // Thumbnail slots 0 to 2 map to the same indices in userDocAlbums.
            openPhoto(0);
            return;
        }

        if (resId == ViewIds.mdoc_photo_2_iv) {
            openPhoto(1);
            return;
        }

        if (resId == ViewIds.mdoc_photo_3_iv) {
            openPhoto(2);
            return;
        }

        if (resId == ViewIds.mdoc_article_all_tv) {
            // This and every branch below it read docCard, so they work only after the card
            // response has arrived.
            IntentUtil.startActivity(MDocArticlesActivity.class, docId, docCard.doc.docName);
        } else if (resId == ViewIds.mdoc_know_all_tv) {
            IntentUtil.startActivity(MDocKnowsActivity.class, docId);
        } else if (resId == ViewIds.doc_consult_all_tv) {
            // These screens are looked up by class name through appInstance rather than by class.
            Class<?> cls = appInstance.getActivityClass("MDocConsultListActivity");
            IntentUtil.startActivity(cls, docCard.doc.docName, docCard.doc.id);
        }
        // grade more
        else if (resId == ViewIds.mdoc_doc_grade_more_ll) {
            IntentUtil.startActivity(DocEvaluatesActivity.class, docId);
        }
        // 挂号
        else if (resId == ViewIds.card_order_tv) {
            // If registration is closed, the user only sees a toast. Otherwise the booking
            // hospital, doctor and department ids open the register screen.
            if (!docCard.isOpenRegistration()) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            DocRes doc = docCard.doc;
            Class<?> cls = appInstance.getActivityClass("HosRegisterDocActivity");
            IntentUtil.startActivity(cls, doc.bookHosId, doc.bookDocId, doc.bookDeptId, "1");
        } else if (resId == ViewIds.card_sign_tv) {
            // Same rule as bindSignIcon: signing is offered only when contractServeCount is
            // positive.
            if (docCard.contractServeCount <= 0) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            // A null patient sends the user to the login screen instead of the service list.
            if (appInstance.getPat() == null) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("");
                return;
            }
            Class<?> cls = appInstance.getActivityClass("MServiceSelectServiceListActivity");
            IntentUtil.startActivity(cls, docId);
        } else if (resId == ViewIds.card_plus_tv) {
            if (!docCard.isOpenPlusn()) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            // Plus-number applications need a logged-in patient, checked with getPat just like
            // signing.
            if (appInstance.getPat() == null) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("");
                return;
            }
            Class<?> cls = appInstance.getActivityClass("MMinePlusApplyActivity");
            IntentUtil.startActivityWithBundle(cls, docCard.doc, "1");
        } else if (resId == ViewIds.card_report_tv) {
            ToastUtil.showToast("该功能暂未开放");
        }
        // ---------------咨询
        else if (resId == ViewIds.card_consult_doc_ll) {
            // Three cases: if inquiry is closed the user gets a toast, if the inherited
            // loginChanged flag is false the login screen opens, and otherwise the consult flow
            // runs.
            if (!docCard.isOpenInquiry()) {
                ToastUtil.showToast("该医生暂未开通咨询服务");
            } else if (!loginChanged) {
                ToastUtil.showToast("");
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
            } else {
                // On the first consult, with no tag yet, the agreement request runs and the popup
                // opens from its 6200 response. Once the tag is stored, startConsult is called
                // directly.
                if (TextUtils.isEmpty(consultTag) && commentPresenter != null) {
                    commentPresenter.useConsultServiceAgreement();
                    commentPresenter.execute();
                    return;
                }
                startConsult();
            }
        }
        // 关注
        else if (resId == ViewIds.doc_card_focus_tv) {
            // Following is also gated on loginChanged, not on getPat.
            if (!loginChanged) {
                ToastUtil.showToast("");
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
            } else {
                toggleFollow();
            }
        }
        // qr 与 分享
        else if ((resId == ViewIds.doc_card_share_tv)
                || (resId == ViewIds.mdoc_code_iv || resId == ViewIds.iv_qr_right || resId == ViewIds.iv_qr)) {
            DocRes doc = docCard.doc;
            if (sharePopup == null) {
                sharePopup = new DocShareDialog(this);
            }
            sharePopup.setDoc(doc);
            sharePopup.show();
        }
    }

    @Override
    protected void onRetry() {
        // Stages 0 and 2 load the card, and stage 1 loads the sections. Resetting to 0 first means
        // the stage runs once per request.
        if (loadStage != 1) {
            docCardPresenter.setDocId(docId);
            docCardPresenter.execute();
        } else {
            loadStage = 0;
            docChoicePresenter.execute();
        }
    }

    /*** 停诊*/
    private void bindNotice(DocNoticeDetails notice, DocNoticeDetails restNotice) {
        // Cleared on every call so that an anchor from an earlier bind cannot outlive a notice
        // that is gone. count acts as a 0 or 1 flag for each card.
        noticeAnchor = null;

        // stop is first
        int count = 0;

        // A stop-clinic notice also shows the tag on tab 2, and its card takes the anchor before
        // the plain notice card.
        if (restNotice != null) {
            count++;
            tabLayout.setTabTagVisible(2, true);
            // set
            String time = restNotice.getTimeValid();
            String stopText = restNotice.content;
            // bind
            noticeStopTimeText.setText("" + time);
            noticeStopText.setText(stopText);
            // show
            noticeStopTimeText.setVisibility(View.VISIBLE);
            noticeStopText.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setTabTagVisible(2, false);
            noticeStopTimeText.setVisibility(View.GONE);
            noticeStopText.setVisibility(View.GONE);
        }

        if (count != 0) {
            noticeAnchor = noticeStopCardLayout;
        }
        noticeStopCardLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

        // notice
        count = 0;
        // The plain notice shows its content in the expandable text view, and hides that view when
        // there is none.
        if (notice != null) {
            count++;
            String noticeText = notice.content;
            this.noticeText.setText(noticeText);
            this.noticeText.setVisibility(View.VISIBLE);
        } else {
            this.noticeText.setVisibility(View.GONE);
        }

        // The notice card becomes the anchor only when there is no stop-clinic card. Example:
        // restNotice null and notice present gives noticeCardLayout as the anchor, tab 2 enabled
        // and its tag hidden.
        if (count != 0 && noticeAnchor == null) {
            noticeAnchor = noticeCardLayout;
        }
        noticeCardLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        tabLayout.setTabEnabled(2, noticeAnchor != null);
    }

    private void openPhoto(int index) {
        // The page gets the card's whole album list plus the tapped index, so the viewer can open
        // on that photo.
        PhotoPage page = new PhotoPage();
        page.photos = docCard.userDocAlbums;
        page.index = index;
        IntentUtil.startActivityWithBundle(MDocPhotoUpdateActivity.class, page);
    }

    /*** 对知识进行数据更新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent event) {
        // Only events tagged with this class's name are used.
        if (!event.toCompareTag(MDocCardActivityNew.class.getName())) {
            return;
        }

        // Type 0 adds a like, -1 updates both like and read counts, 1 updates only the read count,
        // and other types are ignored.
        switch (event.type) {
            case 0:
                knowAdapter.addLike(event.id, event.likeCount);
                break;

            case -1:
                knowAdapter.updateCounts(event.id, event.likeCount, event.readNum);
                break;

            case 1:
                knowAdapter.updateReadNum(event.id, event.readNum);
                break;
        }
    }

    @Override
    public void onCallbackStrings(int id, int type, String... values) {
        // Type 1 comes from the cancel-follow dialog. That dialog opens only from toggleFollow,
        // after it has created attentionLoader, so the loader exists here.
        if (type == 1) {
            showLoadingDialog();
            DocRes doc = docCard.doc;
            attentionLoader.cancelFollow(doc.id);
            attentionLoader.execute();
        }
    }

    /**
     * 处理顶部tab
     */
    class TabOptionListener implements TabLayoutView.TabOptionListener {

        @Override
        public void onTabSelected(int position) {
            // Set before scrolling so that onScrollChange ignores the scroll this tap causes.
            tabScrolling = true;
            switch (position) {
                case 0:
                    scrollView.scrollTo(0, 0);
                    break;
                case 1:
                    if (sectionAnchor != null) {
                        // The scroll target is the anchor's top offset inside its parent. A null
                        // anchor leaves the position as it is.
                        int top = sectionAnchor.getTop();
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

    /**
     * 标题随折叠程度渐变透明度
     */
    class AppBarScrollListener implements AppBarLayoutCustom.AppBarChangeListener {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int AppBarLayoutHeight) {
            // Example: offset -150 with a height of 300 gives alpha 0.5, so the name is half
            // visible. A fully collapsed bar gives 1.
            float alphaY = Math.abs(verticalOffset) / (float) AppBarLayoutHeight;
            docNameText.setAlpha(alphaY);
        }
    }

    class ScrollTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 手动触摸后恢复滚动联动
            tabScrolling = false;
            // Returns false so the scroll view still handles the touch as usual.
            return false;
        }
    }

    class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // 点击tab引起的滚动不联动选中tab
            if (tabScrolling) return;

            // The notice anchor is checked first, so once scrolled past it tab 2 wins. Example:
            // section top 600, notice top 1200: scrollY 800 selects tab 1 and 1300 selects tab 2.
            // With no section anchor and above the notice, the selection does not change.
            if (noticeAnchor != null && scrollY >= noticeAnchor.getTop()) {
                tabLayout.selectTab(2, false);
            } else if (sectionAnchor != null) {
                int top = sectionAnchor.getTop();
                if (scrollY < top) {
                    tabLayout.selectTab(0, false);
                } else if (scrollY >= top) {
                    tabLayout.selectTab(1, false);
                }
            }
        }
    }
}
