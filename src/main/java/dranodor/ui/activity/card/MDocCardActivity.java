/*
 * Shows one doctor's profile card and wires every action on it. onCreate binds the views and
 * adapters, then onRetry starts a two-step load. First the doctor detail (request code 1) fills
 * cardRes and binds the header, the services and the notices. That triggers the section request
 * (code 10), whose consult, knowledge and article lists and counts are merged into the same
 * cardRes. Follow changes (800) and the consult session (6200) also arrive in handleServerError by
 * request code, while EventBus events from other screens update the follow state and the knowledge
 * counts. A three-tab bar and the scroll view stay in step through anchor views chosen during
 * binding and the tabScrolling flag.
 */
package dranodor.ui.activity.card;

import app.picker2.ImagePicker;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import app.check.net.CheckIsCheckingApi;
import app.code.net.CommentPresenter;
import app.base.SimpleClickActivity;
import app.ui.dialog.ConfirmDialog;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;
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
 * Request results handled here arrive in handleServerError keyed by request code. Taps on views
 * registered with setOnClickListener(this) arrive in onItemClick keyed by view id.
 */
public class MDocCardActivity extends SimpleClickActivity {
    boolean loaded = false;
    private String docId;
    private DocCardPresenter detailPresenter;
    private DocChoicePresenter cardPresenter;
    /**
     * Decides which request onRetry issues next. A value of 1 means the detail is bound and the
     * section request is due. Any other value, including the initial 0 and the final 2, makes
     * onRetry request the detail.
     */
    private int loadStage;

    private ConfirmDialog unfollowDialog;
    private AttentionLoader followPresenter;
    /**
     * Detail response kept for the life of the screen. The section request later overwrites its
     * list and count fields, and isfollow is changed locally by follow results and events. Most
     * handlers read it without a null check, so they rely on request 1 having succeeded.
     */
    private DocCardRes cardRes;

    private NestedScrollView scrollView;
    private TabLayoutView tabLayout;

    private View noticeCardLayout;
    private View articleCardLayout;
    private View knowCardLayout;
    private View consultCardLayout;
    private View noticeStopCardLayout;
    private View photoCardLayout;

    private ImageView avatarIv;
    private TextView famousTagTv;
    private TextView nameTv;
    private TextView deptTv;
    private TextView titleTv;

    private TextView hospitalTv;
    private TextView replyTimeTv;
    private TextView gradeTv;
    private TextView gradeMoreTv;
    private TextView serviceTv;
    private TextView attentionCountTv;

    private EepansionTextView skillTv;
    private EepansionTextView resumeTv;
    private ImageView qrcodeIv;

    private RecyclerView consultRv;
    private RecyclerView knowRv;
    private RecyclerView articleRv;
    private ConsultAdapter consultAdapter;
    private KnowledgeAdapter knowAdapter;
    private ArticleAdapter articleAdapter;

    private TextView articleCountTv;
    private TextView knowCountTv;
    private TextView consultCountTv;
    private TextView noticeTitleTv;
    private TextView outpatientTimeTv;

    private View photosLayout;
    private TextView photoCountTv;
    /**
     * Album thumbnails in slot order: slot i shows album entry i and opens the photo editor at
     * that index.
     */
    private ImageView[] albumImages = new ImageView[3];
    private TextView noticeStopTimeTv, noticeStopTv;
    private EepansionTextView noticeTv;

    private TextView articleAllTv, knowAllTv, photoAllTv, consultAllTv;

    View consultDocLayout;
    private TextView consultStateTv;
    private TextView certificateTv;
    private ImageView practiceHomeIv;
    private ImageView practiceInfoIv;
    private View docLayout;
    private View docRelativeLayout;
    private TextView focusTv;
    private TextView orderTv;
    private TextView plusTv;
    private TextView reportTv;
    private TextView signTv;
    private TextView docNameTv;

    private DocShareDialog shareDialog;
    private ConsultPopup consultPopup;
    private CommentPresenter consultHelper;
    /** The image previewer of the practice certificates, made on the first tap. */
    ImagePicker pendingHelper;
    /**
     * Consult session returned by request 6200. Once it is set, consult taps show the popup
     * directly instead of asking for a session again.
     */
    private String consultSessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_card, true);

        //点击布局
        consultDocLayout = findViewById(ViewIds.card_consult_doc_ll);
        consultDocLayout.setOnClickListener(this);
        consultStateTv = findViewById(ViewIds.doc_con_state_tv);
        certificateTv = findViewById(ViewIds.tv_doc);
        practiceHomeIv = findViewById(ViewIds.iv_f);
        practiceInfoIv = findViewById(ViewIds.iv_s);
        docLayout = findViewById(ViewIds.ll_doc);

        orderTv = findViewById(ViewIds.card_order_tv);
        plusTv = findViewById(ViewIds.card_plus_tv);
        reportTv = findViewById(ViewIds.card_report_tv);
        signTv = findViewById(ViewIds.card_sign_tv);
        signTv.setOnClickListener(this);
        orderTv.setOnClickListener(this);
        plusTv.setOnClickListener(this);
        reportTv.setOnClickListener(this);
        docNameTv = findViewById(ViewIds.mdoc_card_name_tv);
        focusTv = findViewById(ViewIds.doc_card_focus_tv);
        focusTv.setOnClickListener(this);
        findViewById(ViewIds.doc_card_share_tv).setOnClickListener(this);
        docRelativeLayout = findViewById(ViewIds.rl_doc);
        findViewById(ViewIds.tv_doc_varify).setOnClickListener(this);
        findViewById(ViewIds.mdoc_card_back_iv).setOnClickListener(this);
        scrollView = findViewById(ViewIds.nested_scroll_view);
        // The scroll and touch listeners together keep the tab bar in step with manual scrolling;
        // see ScrollListener and TouchListener.
        scrollView.setOnScrollChangeListener(new ScrollListener());
        scrollView.setOnTouchListener(new TouchListener());
        tabLayout = findViewById(ViewIds.tab_layout_view);
        // Tab taps scroll to the matching anchor; see TabOptionListener.
        tabLayout.setOnTabOptionListener(new TabOptionListener());
        AppBarLayoutCustom appBar = findViewById(ViewIds.bar_layout);
        // Fades the doctor name in the bar as the bar collapses.
        appBar.setAppBarChangeListener(new AppBarListener());

        //卡片布局
        noticeCardLayout = findViewById(ViewIds.mdoc_notice_card_ll);
        noticeStopCardLayout = findViewById(ViewIds.mdoc_notice_stop_card_ll);
        articleCardLayout = findViewById(ViewIds.mdco_article_card_ll);
        knowCardLayout = findViewById(ViewIds.mdco_know_card_ll);
        consultCardLayout = findViewById(ViewIds.mdco_consult_card_ll);
        photoCardLayout = findViewById(ViewIds.mdoc_photo_card_ll);

        //医生信息
        avatarIv = findViewById(ViewIds.mdco_doc_iv);
        famousTagTv = findViewById(ViewIds.mdoc_doc_tag_tv);
        nameTv = findViewById(ViewIds.mdoc_doc_name_tv);
        deptTv = findViewById(ViewIds.mdoc_doc_dept_tv);
        titleTv = findViewById(ViewIds.mdoc_doc_title_tv);
        hospitalTv = findViewById(ViewIds.mdoc_doc_hos_tv);
        replyTimeTv = findViewById(ViewIds.mdoc_doc_time_tv);
        gradeTv = findViewById(ViewIds.mdoc_doc_grade_tv);
        gradeMoreTv = findViewById(ViewIds.mdoc_doc_grade_more_tv);
        findViewById(ViewIds.mdoc_doc_grade_more_ll).setOnClickListener(this);
        serviceTv = findViewById(ViewIds.mdoc_doc_service_tv);
        attentionCountTv = findViewById(ViewIds.mdoc_doc_attention_tv);
        skillTv = findViewById(ViewIds.mdoc_good_view);
        resumeTv = findViewById(ViewIds.mdoc_details_view);
        qrcodeIv = findViewById(ViewIds.mdoc_code_iv);
        qrcodeIv.setOnClickListener(this);

        //内容列表
        consultRv = findViewById(ViewIds.mdco_card_consult_rv);
        knowRv = findViewById(ViewIds.mdco_card_know_rv);
        articleRv = findViewById(ViewIds.mdco_card_article_rv);

        articleCountTv = findViewById(ViewIds.mdoc_article_title_tv);
        knowCountTv = findViewById(ViewIds.mdoc_know_title_tv);
        consultCountTv = findViewById(ViewIds.doc_consult_title_tv);
        noticeTitleTv = findViewById(ViewIds.mdoc_notice_title_tv);
        outpatientTimeTv = findViewById(ViewIds.mdoc_ill_time_tv);

        photosLayout = findViewById(ViewIds.mdoc_photos_ll);
        photoCountTv = findViewById(ViewIds.mdoc_photo_tv);
        albumImages[0] = findViewById(ViewIds.mdoc_photo_1_iv);
        albumImages[1] = findViewById(ViewIds.mdoc_photo_2_iv);
        albumImages[2] = findViewById(ViewIds.mdoc_photo_3_iv);
        noticeStopTimeTv = findViewById(ViewIds.mdoc_notice_stop_time_tv);
        noticeStopTv = findViewById(ViewIds.mdoc_notice_stop_tv);
        noticeTv = findViewById(ViewIds.mdoc_notice_tv);

        albumImages[0].setOnClickListener(this);
        albumImages[1].setOnClickListener(this);
        albumImages[2].setOnClickListener(this);

        articleAllTv = findViewById(ViewIds.mdoc_article_all_tv);
        articleAllTv.setOnClickListener(this);
        knowAllTv = findViewById(ViewIds.mdoc_know_all_tv);
        knowAllTv.setOnClickListener(this);
        photoAllTv = findViewById(ViewIds.mdoc_photo_all_tv);
        photoAllTv.setOnClickListener(this);
        consultAllTv = findViewById(ViewIds.doc_consult_all_tv);
        consultAllTv.setOnClickListener(this);

        //Adapter
        consultAdapter = new ConsultAdapter(appInstance);
        consultAdapter.setupLayoutManager(this, consultRv, 1);
        consultAdapter.setClickEnabled(true);
        consultRv.setAdapter(consultAdapter);

        knowAdapter = new KnowledgeAdapter(6, appInstance);
        knowAdapter.setupLayoutManager(this, knowRv, 1);
        knowRv.setAdapter(knowAdapter);

        articleAdapter = new ArticleAdapter(this);
        articleAdapter.setHideDoctor(true);
        articleAdapter.setClickEnabled(true);
        articleAdapter.setupLayoutManager(this, articleRv, 1);
        articleRv.setAdapter(articleAdapter);

        //TabLayout
        String[] titles = {"", "", ""};
        // Three tabs: 0 scrolls to the top, 1 to the first non-empty content section and 2 to the
        // notices. These indexes are used throughout the tab and scroll code.
        tabLayout.setTabTitle(titles);

        detailPresenter = new DocCardPresenter(this);
        cardPresenter = new DocChoicePresenter(this);
        // consultHelper fetches the consult session on the first consult tap.
        consultHelper = new CommentPresenter(this);

        // Doctor id passed in by the caller, used for the first detail request and for the "see
        // all" screens.
        docId = getStringExtra("arg0");
        // loadStage is still 0 here, so this call issues the detail request.
        onRetry();
        EventBus.getDefault().register(this);

        // The listener is set before execute, so it is attached before the request is sent.
        CheckIsCheckingApi checkApi = new CheckIsCheckingApi(this);
        checkApi.getRequest();
        checkApi.setListener(new CheckStatusCallback(this));
        checkApi.execute();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate. Without it EventBus would keep a reference to this
        // finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshRegistration() {
        // Runs before any of the open-service flags below are read.
        cardRes.initOpenBusiness();
        int orderIcon = cardRes.isOpenRegistration() ? DrawableIds.doc_card_registration_true :
                DrawableIds.doc_card_registration_false;
        // The order icon is the enabled or disabled drawable, chosen by isOpenRegistration; the
        // click handler in onItemClick checks the same flag.
        ArrowAnimator.setTextDrawable(this, orderTv, orderIcon, "", 1);

        int plusIcon = cardRes.isOpenPlusn() ? DrawableIds.doc_card_plus_true : DrawableIds.doc_card_plus_false;

        boolean isOpenInquiry = cardRes.isOpenInquiry();
        // The selected state marks the consult entry as available; taps on it still check
        // isOpenInquiry again.
        consultDocLayout.setSelected(isOpenInquiry);

        String hint = "";
        boolean isOpenImage = cardRes.isOpenConImage();
        boolean isOpenVideo = cardRes.isOpenConVideo();
        if (isOpenImage && !isOpenVideo) {
            hint = "";
        } else if (!isOpenImage && isOpenVideo) {
            hint = "";
        } else if (isOpenImage && isOpenVideo) {
            hint = "";
        } else if (!isOpenImage && !isOpenVideo) {
            hint = "";
        }
        consultStateTv.setText(hint);
    }

    private void refreshSignState() {
        Drawable drawable;
        // Signing counts as available when the doctor has at least one contract service. A count
        // of 0 or below shows the disabled icon, and a tap then shows a toast.
        if (cardRes.contractServeCount > 0) {
            drawable = getResources().getDrawable(DrawableIds.doc_card_sign_true);
        } else {
            drawable = getResources().getDrawable(DrawableIds.doc_card_sign_false);
        }
        // setCompoundDrawables draws nothing for a drawable whose bounds are empty, so the bounds
        // are first set from the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        signTv.setCompoundDrawables(null, drawable, null, null);
    }

    private void refreshFollowState() {
        // Only the button text changes here; the state itself lives in cardRes.isfollow.
        boolean isFollow = cardRes.isfollow;
        String followTxt = isFollow ? "" : "";
        focusTv.setText(followTxt);
    }

    private void refreshSections() {
        //相册
        List<MDocPhotosRes> photos = cardRes.userDocAlbums;
        // A null album list is treated as empty, so the size checks below hide the strip.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int photoSize = photos.size();
        photosLayout.setVisibility(photoSize == 0 ? View.GONE : View.VISIBLE);
        // Always walks all three slots. Slots past the end of the list go INVISIBLE, which keeps
        // the row's layout, and the earlier slots load their image. With two photos, slots 0 and 1
        // show and slot 2 is invisible.
        for (int i = 0; i < 3; i++) {
            if (i >= photoSize) {
                albumImages[i].setVisibility(View.INVISIBLE);
            } else {
                albumImages[i].setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(this, photos.get(i).url, DrawableIds.default_image, albumImages[i]);
            }
        }
        int photoCount = cardRes.docAlbumsCount;
        photoCountTv.setText("" + photoCount + ")");
        // The count label and the whole photo card follow docAlbumsCount. The thumbnail strip
        // follows the size of the returned list, so the two can differ.
        photoCountTv.setVisibility(photoCount == 0 ? View.GONE : View.VISIBLE);
        // "All" links appear only from four items up, because the card itself shows at most three:
        // a count of 3 hides the link, a count of 4 shows it. The same rule is used for consults,
        // knowledge and articles.
        photoAllTv.setVisibility(photoCount < 4 ? View.GONE : View.VISIBLE);
        photoCardLayout.setVisibility(photoCount == 0 ? View.GONE : View.VISIBLE);

        //咨询
        List<ConsultsRes> consults = cardRes.consultInfoList;
        consultAdapter.setItems(consults);
        int consultCount = cardRes.consultInfoCount;
        consultCountTv.setText("" + consultCount + ")");
        consultCountTv.setVisibility(consultCount == 0 ? View.GONE : View.VISIBLE);
        consultAllTv.setVisibility(consultCount < 4 ? View.GONE : View.VISIBLE);
        consultCardLayout.setVisibility(consultCount == 0 ? View.GONE : View.VISIBLE);
        // sectionAnchor takes the first non-empty section in page order: consults, then knowledge,
        // then articles. Knowledge and articles claim it only while it is still null, and it is
        // not cleared at the start of this method. Example: with consult 0, knowledge 5, article 2
        // and a null anchor, the knowledge card becomes the anchor.
        sectionAnchor = consultCount > 0 ? consultCardLayout : sectionAnchor;

        //科普
        List<DocKnowRes> knowList = cardRes.snsKnowledgeList;
        knowAdapter.addAll(knowList);
        int knowCount = cardRes.snsKnowledgeCount;
        knowCountTv.setText("" + knowCount + ")");
        knowCountTv.setVisibility(knowCount == 0 ? View.GONE : View.VISIBLE);
        knowAllTv.setVisibility(knowCount < 4 ? View.GONE : View.VISIBLE);
        knowCardLayout.setVisibility(knowCount == 0 ? View.GONE : View.VISIBLE);
        sectionAnchor = knowCount > 0 && sectionAnchor == null ? knowCardLayout : sectionAnchor;

        //文章
        List<DocArticleRes> articleList = cardRes.userDocArticleList;
        articleAdapter.setItems(articleList);
        int articleCount = cardRes.docArticleCount;
        articleCountTv.setText("" + articleCount + ")");
        articleCountTv.setVisibility(articleCount == 0 ? View.GONE : View.VISIBLE);
        articleAllTv.setVisibility(articleCount < 4 ? View.GONE : View.VISIBLE);
        articleCardLayout.setVisibility(articleCount == 0 ? View.GONE : View.VISIBLE);
        sectionAnchor = articleCount > 0 && sectionAnchor == null ? articleCardLayout : sectionAnchor;

        // Tab 1 is enabled only when some section anchor exists.
        tabLayout.setTabEnabled(1, sectionAnchor != null);
    }

    private void bindDocInfo() {
        DocRes doc = cardRes.doc;

        //信息
        docNameTv.setText(doc.docName);
        ImageLoader2.loadAvatar(this, doc.docAvatar, GenderUtil.getDocHeadRes(doc.docGender), avatarIv);
        // The famous tag shows only when doc.famous converts to true through Boolean.valueOf.
        famousTagTv.setVisibility(Boolean.valueOf(doc.famous) ? View.VISIBLE : View.GONE);

        titleTv.setText(doc.docTitle);
        nameTv.setText(doc.docName);
        deptTv.setText(doc.deptName);
        hospitalTv.setText("");
        attentionCountTv.setText(doc.getFansNum());
        serviceTv.setText(doc.getServeNum());
        gradeTv.setText(doc.getDocScoureHint());
        gradeMoreTv.setText(doc.getEvaluateHint());
        skillTv.setText(doc.docSkill);
        resumeTv.setText(doc.docResume);

        String hint = cardRes.averageReplyTime;
        replyTimeTv.setText("平均响应时间" + hint);
        outpatientTimeTv.setText(doc.outpatientTime);
        // The reply-time row is hidden when the server sends no average time, whether null or
        // empty.
        replyTimeTv.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        ImageLoader2.loadImage(this, doc.docQrcode, DrawableIds.default_image, qrcodeIv);
        // The QR image is loaded but its view stays hidden.
        qrcodeIv.setVisibility(View.GONE);

        //关注
        cardRes.isfollow = cardRes.followDocpat != null;
        refreshFollowState();

        //预约挂号
        refreshRegistration();

        //签约
        refreshSignState();

        //执业证明
        DocCardRes.DocCertificateVo vo = cardRes.userDocCertificateVo;
        // The certificate block shows only when a certificate object is present. Each image gets
        // its own listener holding the same vo.
        if (vo != null) {
            docLayout.setVisibility(View.VISIBLE);
            certificateTv.setVisibility(View.VISIBLE);
            docRelativeLayout.setVisibility(View.VISIBLE);

            ImageLoader2.loadImage(this, vo.docPracticeHomeUrl, DrawableIds.ic_launcher, practiceHomeIv);
            ImageLoader2.loadImage(this, vo.docPracticeInfoUrl, DrawableIds.ic_launcher, practiceInfoIv);
            practiceHomeIv.setOnClickListener(new HomeUrlClickListener(this, vo));
            practiceInfoIv.setOnClickListener(new InfoUrlClickListener(this,vo));

        } else {
            docLayout.setVisibility(View.GONE);
            certificateTv.setVisibility(View.GONE);
            docRelativeLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Built once and reused. The activity is its listener, so a confirmation comes back through
     * onCallbackStrings.
     */
    private void showUnfollowDialog() {
        if (unfollowDialog == null) {
            unfollowDialog = new ConfirmDialog(this);
            unfollowDialog.setListener(this);
        }
        unfollowDialog.setTitleAndMessage("",
                "取消关注后你无法再收到医生的停诊通知 、精选文章...");
        unfollowDialog.setGravity(Gravity.CENTER_VERTICAL);
        unfollowDialog.setButtons("", "");
        unfollowDialog.show();
    }

    //type=1:cancel follow
    @Override
    public void onCallbackStrings(int id,int type, String... values) {
        // Only type 1 acts. followPresenter is non-null here because this dialog is only opened
        // from toggleFollow, which creates the loader first.
        if (type == 1) {
            showLoadingDialog();
            DocRes doc = cardRes.doc;
            // The result comes back as request 800 and is handled in handleServerError.
            followPresenter.cancelFollow(doc.id);
            followPresenter.execute();
        }
    }

    /**
     * Follow button logic. When the doctor is already followed it asks for confirmation first;
     * otherwise it follows straight away behind a loading dialog. Both paths end in request 800.
     */
    private void toggleFollow() {
        if (followPresenter == null) {
            followPresenter = new AttentionLoader(this);
        }
        boolean isFollow = cardRes.isfollow;
        DocRes doc = cardRes.doc;
        if (isFollow) {
            //已经关注,提示是否"取消关注"
            showUnfollowDialog();
        } else {
            followPresenter.setFollowDoc(doc.id);
            showLoadingDialog();
            followPresenter.execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FollowEvent backEvent) {
        // Events carry the class they target, and only those tagged for this screen pass. The card
        // must be loaded and the event's doctor must match the one shown.
        if (!backEvent.toCompareTag(this)) {
            return;
        }
        if (cardRes == null) {
            return;
        }
        DocRes doc = cardRes.doc;
        if (doc == null) {
            return;
        }
        String docId = doc.id;
        if (!backEvent.docId.equals(docId)) {
            return;
        }
        int type = backEvent.type;
        // Type 1 means followed and 2 means unfollowed. Any other type leaves the flag unchanged
        // but still refreshes the text.
        switch (type) {
            case 1:
                //关注成功
                cardRes.isfollow = true;
                break;
            case 2:
                //取消关注
                cardRes.isfollow = false;
                break;
        }
        refreshFollowState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent backEvent) {
        // Events addressed to this class by name update one knowledge item in place, found by its
        // id.
        String tag = MDocCardActivity.class.getName();
        if (!backEvent.toCompareTag(tag)) {
            return;
        }
        int type = backEvent.type;
        // Type 1 updates the read count, 0 the like count and -1 both at once; other types are
        // ignored.
        switch (type) {
            case 1:
                knowAdapter.updateReadNum(backEvent.id, backEvent.readNum);
                break;
            case 0:
                knowAdapter.addLike(backEvent.id, backEvent.likeCount);
                break;
            case -1:
                knowAdapter.updateCounts(backEvent.id, backEvent.likeCount, backEvent.readNum);
                break;
            default:
                break;
        }
    }

    /**
     * Views that the tabs scroll to and that the scroll position is compared against. Null means
     * that tab has no target and is disabled.
     */
    private View noticeAnchor, sectionAnchor;
    /**
     * True while a scroll started from a tab tap is running, so ScrollListener does not reselect
     * tabs. It is cleared on the next touch of the scroll view.
     */
    private boolean tabScrolling;

    /**
     * Binds the stop-clinic notice and the general notice, and chooses the notice anchor for tab
     * 2. Called once per detail response, after bindDocInfo.
     */
    private void bindNotices(DocNoticeDetails notice, DocNoticeDetails stopNotice) {
        // Reset so that an anchor from an earlier binding never survives when both notices are now
        // absent.
        noticeAnchor = null;

        //停诊
        boolean showStopNotice = stopNotice != null;
        // Tab 2 shows its tag marker only while a stop notice exists.
        tabLayout.setTabTagVisible(2, showStopNotice);
        if (showStopNotice) {
            String stopTime = stopNotice.getTimeValid();
            String content = stopNotice.content;
            noticeStopTimeTv.setText("" + stopTime);
            noticeStopTv.setText(content);
            noticeStopTimeTv.setVisibility(View.VISIBLE);
            noticeStopTv.setVisibility(View.VISIBLE);
            noticeAnchor = noticeStopCardLayout;
        } else {
            noticeStopTimeTv.setVisibility(View.GONE);
            noticeStopTv.setVisibility(View.GONE);
        }
        noticeStopCardLayout.setVisibility(showStopNotice ? View.VISIBLE : View.GONE);

        //停诊以外的通知
        boolean showNotice = notice != null;
        if (showNotice) {
            String content = notice.content;
            noticeTv.setText(content);
            noticeTv.setVisibility(View.VISIBLE);
        } else {
            noticeTv.setVisibility(View.GONE);
        }
        // The stop-notice card wins as anchor; the general notice card is used only when there is
        // no stop notice. With both present, tab 2 scrolls to the stop card.
        noticeAnchor = showNotice && noticeAnchor == null ? noticeCardLayout : noticeAnchor;
        noticeCardLayout.setVisibility(showNotice ? View.VISIBLE : View.GONE);

        tabLayout.setTabEnabled(2, noticeAnchor != null);
    }

    @Override
    protected void onRetry() {
        // The first run, and any retry after the section step, requests the detail. Only right
        // after the detail is bound does this go on to the section request.
        if (loadStage != 1) {
            detailPresenter.setDocId(docId);
            detailPresenter.execute();
            return;
        }
        // Resetting to 0 means a later retry starts again from the detail request.
        loadStage = 0;
        cardPresenter.execute();
    }

    @Override
    public void handleServerError(int requestCode, Object obj, String error, String tag) {
        // Success results keyed by request code: 1 is the detail, 10 the sections, 800 a follow
        // change, 6200 the consult session, and 6301 is ignored. Any other code marks loading as
        // failed.
        switch (requestCode) {
            case 1:
                /*
                 * 医生详情
                 */
                cardRes = (DocCardRes) obj;
                // The section request is keyed by the id from the response rather than by the
                // intent extra.
                cardPresenter.setDocId(cardRes.doc.id);
                bindDocInfo();
                bindNotices(cardRes.userDocNotice, cardRes.userDocRestNotice);
                // Set before onRetry so that call issues the section request rather than the
                // detail again.
                loadStage = 1;
                onRetry();
                break;
            case 10:
                DocCardRes res = (DocCardRes) obj;
                // A missing section response becomes an object with empty lists, so
                // refreshSections and the adapters still get lists. Its counts keep the new
                // object's default values.
                if (res == null) {
                    res = new DocCardRes();
                    res.userDocArticleList = new ArrayList<>();
                    res.consultInfoList = new ArrayList<>();
                    res.snsKnowledgeList = new ArrayList<>();
                }
                // Only list and count fields are copied, so the detail fields from request 1 stay
                // in cardRes.
                cardRes.userDocArticleList = res.userDocArticleList;
                cardRes.consultInfoList = res.consultInfoList;
                cardRes.snsKnowledgeList = res.snsKnowledgeList;
                cardRes.consultInfoCount = res.consultInfoCount;
                cardRes.docArticleCount = res.docArticleCount;
                cardRes.snsKnowledgeCount = res.snsKnowledgeCount;
                refreshSections();
                // Stage 2 marks a finished load; onRetry would then start again from the detail.
                loadStage = 2;
                hideLoading();
                break;
            case 800:
                /*
                 * 关注医生
                 */
                boolean isfollow = "true".equals(tag);
                cardRes.isfollow = isfollow;
                refreshFollowState();


                DocRes doc = cardRes.doc;
                // Broadcast so the doctor list page sees the same change. Types 1 and 2 match the
                // FollowEvent handling in onBack.
                FollowEvent event = new FollowEvent();
                event.cls = SysDocPager.class;
                event.docId = doc.id;
                event.type = isfollow ? 1 : 2;
                EventBus.getDefault().post(event);
                // On unfollow, the cached last-chat entry for this doctor is removed. On follow, a
                // MsgNewEvent of type -1 goes to the followed-messages page.
                if (!isfollow) {
                    ChatLastCache.removeByUserId(doc.id);
                } else {
                    MsgNewEvent msgEvent = new MsgNewEvent();
                    msgEvent.type = -1;
                    msgEvent.cls = FollowMessagePager.class;
                    EventBus.getDefault().post(msgEvent);
                }
                break;

            case 6200:
                // Caching the session here lets later consult taps skip the request.
                consultSessionId = (String) obj;
                showConsultDialog();
                break;

            case 6301:
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs for every code, so the loading dialogs from follow and consult requests close here.
        // The base class gets an empty tag.
        dismissLoading();
        super.handleServerError(requestCode, obj, error, "");
    }

    /**
     * The editor receives the full album list with the tapped slot as its start index, so slot 1
     * opens the second photo.
     */
    private void openPhotoEditor(int index) {
        PhotoPage photoPage = new PhotoPage();
        photoPage.photos = cardRes.userDocAlbums;
        photoPage.index = index;
        IntentUtil.startActivityWithBundle(MDocPhotoUpdateActivity.class, photoPage);
    }

    @Override
    protected void onItemClick(int id) {
        // Each branch returns, so at most one action runs per tap.
        if (id == ViewIds.tv_doc_varify) {
            openBrowser();
            return;
        }
        if (id == ViewIds.mdoc_card_back_iv) {
            finish();
            return;
        }
        if (id == ViewIds.mdoc_photo_all_tv) {
            IntentUtil.startActivity(MDocPhotosActivity.class, docId);
            return;
        }
        if (id == ViewIds.mdoc_photo_1_iv) {
            openPhotoEditor(0);
            return;
        }
        if (id == ViewIds.mdoc_photo_2_iv) {
            openPhotoEditor(1);
            return;
        }
        if (id == ViewIds.mdoc_photo_3_iv) {
            openPhotoEditor(2);
            return;
        }
        if (id == ViewIds.mdoc_article_all_tv) {
            Class<MDocArticlesActivity> cls = MDocArticlesActivity.class;
            DocRes doc = cardRes.doc;
            IntentUtil.startActivity(cls, docId, doc.docName);
            return;
        }
        if (id == ViewIds.mdoc_know_all_tv) {
            IntentUtil.startActivity(MDocKnowsActivity.class, docId);
            return;
        }
        if (id == ViewIds.doc_consult_all_tv) {
            Class cls = appInstance.getActivityClass("MDocConsultListActivity");
            DocRes doc = cardRes.doc;
            IntentUtil.startActivity(cls, doc.docName, doc.id);
            return;
        }
        if (id == ViewIds.mdoc_doc_grade_more_ll) {
            IntentUtil.startActivity(DocEvaluatesActivity.class, docId);
            return;
        }
        if (id == ViewIds.card_order_tv) {
            // Service buttons check the same open flags as their icons and show a toast when the
            // service is closed. Sign and plus also require a logged-in patient from getPat before
            // opening their screens.
            if (!cardRes.isOpenRegistration()) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            DocRes doc = cardRes.doc;
            Class cls = appInstance.getActivityClass("HosRegisterDocActivity");
            IntentUtil.startActivity(cls, doc.bookHosId, doc.bookDocId, doc.bookDeptId, "1");
            return;
        }
        if (id == ViewIds.card_sign_tv) {
            if (cardRes.contractServeCount <= 0) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            if (appInstance.getPat() == null) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("");
                return;
            }
            IntentUtil.startActivity(appInstance.getActivityClass("MServiceSelectServiceListActivity"), docId);
            return;
        }
        if (id == ViewIds.card_plus_tv) {
            if (!cardRes.isOpenPlusn()) {
                ToastUtil.showToast("该医生暂不提供该服务");
                return;
            }
            if (appInstance.getPat() == null) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("");
                return;
            }
            IntentUtil.startActivityWithBundle(appInstance.getActivityClass("MMinePlusApplyActivity"),
                    cardRes.doc, "1");
            return;
        }
        if (id == ViewIds.card_report_tv) {
            ToastUtil.showToast("该功能暂未开放");
            return;
        }

        if (id == ViewIds.card_consult_doc_ll) {
            if (!cardRes.isOpenInquiry()) {
                ToastUtil.showToast("该医生暂未开通咨询服务");
                return;
            }
            // Consult and follow check loginChanged rather than getPat; when it is false, the
            // login screen opens.
            if (!loginChanged) {
                ToastUtil.showToast("");
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                return;
            }
            // The first consult tap fetches a session through request 6200, whose result opens the
            // popup. Later taps reuse consultSessionId.
            if (TextUtils.isEmpty(consultSessionId) && consultHelper!=null){
                consultHelper.useConsultServiceAgreement();
                consultHelper.execute();
            }else {
                showConsultDialog();
            }
            return;
        }
        if (id == ViewIds.doc_card_focus_tv) {
            if (!loginChanged) {
                ToastUtil.showToast("");
                IntentUtil.startActivity(appInstance
                        .getActivityClass("MAccountLoginActivity"));
                return;
            }
            toggleFollow();
            return;
        }
        // The share button and the QR image both open the same share dialog for the current
        // doctor.
        if (id == ViewIds.doc_card_share_tv || id == ViewIds.mdoc_code_iv) {
            DocRes doc = cardRes.doc;
            if (shareDialog == null) {
                shareDialog = new DocShareDialog(this);
            }
            shareDialog.setDoc(doc);
            shareDialog.show();
        }
    }

    /**
     * Reused popup. It receives the loaded card and the session id, which may still be null if no
     * session was fetched.
     */
    public void showConsultDialog() {
        if (consultPopup == null) {
            consultPopup = new ConsultPopup(this);
        }
        consultPopup.show(appInstance,cardRes,consultSessionId);
        consultPopup.showAgreement(Gravity.BOTTOM, true);
    }

    /**
     * Opens a VIEW intent when the verify link is tapped.
     */
    public void openBrowser(){
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW"); 
		Uri content_url = Uri.parse(""); 
		intent.setData(content_url); 
		startActivity(intent);
    }

    class AppBarListener implements AppBarLayoutCustom.AppBarChangeListener {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, int state, int scrollYOffset, int totalScrollHeight) {
            // The alpha is the collapsed share of the bar: an offset of -150 out of 300 gives 0.5,
            // and a fully collapsed bar gives 1.
            float alpha = (float) Math.abs(scrollYOffset) / totalScrollHeight;
            docNameTv.setAlpha(alpha);
        }
    }

    class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any user touch ends tab-driven scrolling, so scroll events drive the tabs again.
            // Returning false lets the scroll view still handle the touch.
            tabScrolling = false;
            return false;
        }
    }

    class ScrollListener implements NestedScrollView.OnScrollChangeListener {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Ignores scrolls caused by a tab tap, so they do not select a different tab.
            if (tabScrolling) {
                return;
            }
            // Notices are checked first: once the top of the notice anchor is reached, tab 2 wins.
            // Otherwise tab 0 is selected above the section anchor and tab 1 at or below it, and
            // with no anchors nothing is selected. Example: with a section anchor top of 800 and a
            // notice anchor top of 1500, scrollY 1000 selects tab 1.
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

    /**
     * Tab taps jump the scroll view. Tab 0 goes to the top, tabs 1 and 2 go to their anchor's top,
     * and nothing moves when that anchor is null.
     */
    class TabOptionListener implements TabLayoutView.TabOptionListener {
        @Override
        public void onTabSelected(int index) {
            // Set before scrolling so ScrollListener ignores the resulting scroll events.
            tabScrolling = true;
            int top;
            switch (index) {
                case 0:
                    scrollView.scrollTo(0, 0);
                    break;
                case 1:
                    if (sectionAnchor != null) {
                        top = sectionAnchor.getTop();
                        scrollView.scrollTo(0, top);
                    }
                    break;
                case 2:
                    if (noticeAnchor != null) {
                        top = noticeAnchor.getTop();
                        scrollView.scrollTo(0, top);
                    }
                    break;
            }
        }
    }
}
