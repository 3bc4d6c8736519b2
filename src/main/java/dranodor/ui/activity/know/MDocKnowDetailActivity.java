/*
 * Shows one doctor "knowledge" entry with a voice answer, plus likes, listen counts and sharing.
 * onCreate reads the entry id, starts KnowDetailsRequest, registers on EventBus and adds a
 * PlaybackListener to the shared ActivityStack player. Reply 908 binds the doctor and the entry,
 * then posts a DocListEvent so list screens can update their counts. Clicks on the doctor row, the
 * like count and the voice row go to onBarItemClick. Like and listen results come back as
 * DocListEvents in onBack, and player state codes update voiceState, the play animation and a
 * progress strip. knowRes and knowDetail stay null until reply 908 arrives. share checks for that,
 * but the click handlers and player callbacks assume the data has loaded.
 */
package dranodor.ui.activity.know;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.share.WbShareHandler;

import dranodor.R;
import app.knowledge.KnowDetailsRequest;
import app.knowledge.KnowledgeMarker;
import dranodor.net.res.know.DocKnowDateRes;
import dranodor.net.res.know.DocKnowRes;
import dranodor.ui.activity.card.MDocCardActivity;
import doc.ui.event.DocListEvent;
import dranodor.ui.pages.KnowListFragment;

import app.base.AppConfig;
import app.base.ActionBarBaseActivity;
import app.popup4.SharePopup;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.util.WeiboShareManager;
import app.util.WxShareManager;
import app.image.BitmapUtil;
import app.image.ImageLoader2;
import lib.common.base.util.date.DateUtil;
import app.media.player.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:名医百科知道详情
 */
public class MDocKnowDetailActivity extends ActionBarBaseActivity {

    ImageView avatarView;

    TextView nameView;

    TextView workView;

    TextView hospitalView;

    TextView deptView;

    RelativeLayout docRow;

    TextView sayTitleView;

    TextView tagView;

    TextView sayContentView;

    RelativeLayout voiceRow;

    ImageView voiceIcon;

    TextView voiceMsgView;

    TextView voiceLengthView;

    TextView timeView;

    TextView praiseView;

    TextView seesView;

    View lineView;

    private ImageView progressView;

    private KnowDetailsRequest detailRequest;

    private String knowId;

    private String secondArg;

    private DocKnowRes knowRes;

    private DocKnowDateRes knowDetail;

    private SharePopup shareDialog;

    WbShareHandler shareHandler;

    // 0: stopped, 1: playing, 2: paused
    private int voiceState;

    @Override
    public void handleServerError(int requestId, Object data, String url, String msg) {
        switch (requestId) {
            // bindDoctor must run before the event is built, because bindKnow, called from
            // bindDoctor, is what assigns knowDetail. The event fields read that object.
            case 908: {
                knowRes = (DocKnowRes) data;
                bindDoctor(knowRes);
                hideLoading();
                setBarText(2, "分享");

                DocListEvent event = new DocListEvent();
                // Type -1 carries the loaded counts. It sits outside the 0 and 1 cases that onBack
                // handles as like and listen results, and setClsName names the three screens meant
                // to receive it.
                event.type = -1;
                event.id = knowDetail.id;
                event.likeCount = knowDetail.likes;
                event.readNum = knowDetail.readNum;
                event.setClsName(MDocCardActivity.class, KnowListFragment.class, MDocKnowSearchActivity.class);
                EventBus.getDefault().post(event);
                break;
            }
            default:
                loadingFailed();
                break;
        }
        // The superclass gets an empty message in place of the server's msg, for every request id.
        super.handleServerError(requestId, data, url, "");
    }

    @Override
    public void onCallback(int requestId, int result, Object tag) {
        // Only callbacks with request id 101 are treated as share picks; other callbacks are
        // ignored.
        if (requestId == 101) {
            share(result);
        }
    }

    /**
     * Nothing is shared until both the response and the entry are loaded. The summary is the entry
     * description. If that is empty, it falls back to "听听" plus the hospital and doctor names plus
     * "怎么说". Either text is cut to 30 characters, so a 50-character description becomes its first
     * 30. The doctor's avatar is the share image, and a gender-based head resource is also passed
     * to the share helper.
     */
    private void share(int result) {
        if (knowRes == null || knowDetail == null) return;
        String url = AppConfig.baseUrl + knowId;
        String imgUrl = knowRes.docAvatar;
        String summary = knowDetail.description;
        if (TextUtils.isEmpty(summary)) {
            summary = "听听" + knowRes.docHosName + " " + knowRes.docName + " 怎么说";
            Logger.logWithTag("----医生名片---", summary);
        }
        if (!TextUtils.isEmpty(summary) && summary.length() > 30) {
            summary = summary.substring(0, 30);
        }
        switch (result) {
            case 1:
                WxShareManager shareManager = WxShareManager.getInstance();
                shareManager.shareLink(this, knowDetail.knowTitle, summary, url, imgUrl, GenderUtil.getDocHeadRes(knowRes.docGender));
                break;
            case 2:
                shareManager = WxShareManager.getInstance();
                shareManager.shareImageText(this, knowDetail.knowTitle, summary, url, imgUrl, GenderUtil.getDocHeadRes(knowRes.docGender));
                break;
            case 3:
                if (shareHandler == null) {
                    shareHandler = new WbShareHandler(this);
                }
                WeiboShareManager weiboShareManager = WeiboShareManager.getInstance(this, shareHandler);
                weiboShareManager.shareText(knowDetail.knowTitle, url);
                break;
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.doc_rl) {
            IntentUtil.startActivity(MDocCardActivity.class, knowDetail.docId);
        } else if (id == R.id.msg_praise_tv) {
            // A second like is refused locally. Otherwise the loading dialog stays up until onBack
            // receives the type 0 event, which marks the entry as liked.
            if (knowRes.islikes) {
                ToastUtil.showToast("您已点赞");
                return;
            }
            showLoadingDialog();
            KnowledgeMarker.getInstance().likeKnowledge(knowRes.snsKnowledge.id);
        } else if (id == R.id.mag_voice_il) {
            // voiceState works as a three-state toggle: 0 plays from the start, 1 pauses, and 2
            // resumes. On play, a saved progress of exactly 0 also records a listen through
            // KnowledgeMarker. So an entry with saved progress 37 plays without recording a
            // listen, and the resume position is handled in the listener's case 100.
            switch (voiceState) {
                case 0: {
                    double real = knowRes.snsKnowledge.getProgress();
                    if (real == 0) {
                        ActivityStack.getInstance().play(knowDetail.knowUrl, "");
                        KnowledgeMarker.getInstance().recordReadNum(knowRes.snsKnowledge.id);
                    } else {
                        ActivityStack.getInstance().play(knowDetail.knowUrl, "");
                    }
                    startVoiceAnimation();
                    voiceState = 1;
                    break;
                }
                case 1: {
                    ActivityStack.getInstance().pause();
                    stopVoiceAnimation();
                    voiceState = 2;
                    break;
                }
                case 2: {
                    ActivityStack.getInstance().resume();
                    startVoiceAnimation();
                    voiceState = 1;
                    break;
                }
            }
        }
    }

    /**
     * The image resource is set on every call, which puts the animation drawable in place before
     * the cast. The cast needs that resource to be an AnimationDrawable. The running check
     * prevents restarting an animation that is already playing.
     */
    public void startVoiceAnimation() {
        voiceIcon.setImageResource(R.drawable.mdoc_play_know_left);
        AnimationDrawable drawable = (AnimationDrawable) voiceIcon.getDrawable();
        if (drawable.isRunning()) return;
        drawable.start();
    }

    /**
     * Selecting frame 0 after stopping leaves the icon on its first frame, not on whatever frame
     * was showing.
     */
    public void stopVoiceAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) voiceIcon.getDrawable();
        if (!drawable.isRunning()) return;
        drawable.stop();
        drawable.selectDrawable(0);
    }

    @Override
    protected void onRetry() {
        // The same request object is reused, with its id set again on each retry.
        detailRequest.setId(knowId);
        detailRequest.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent result) {
        // Events not tagged for this activity are dropped. Type 0 confirms a like: the dialog
        // closes and the liked flag and count rise. Type 1 confirms a recorded listen and raises
        // readNum. Both rebind through bindKnow, which also resets the voice label to "点击播放".
        if (!result.toCompareTag(this)) return;
        switch (result.type) {
            case 0:
                dismissLoading();
                knowRes.islikes = true;
                knowDetail.likes++;
                bindKnow(knowDetail);
                break;
            case 1:
                knowDetail.readNum++;
                bindKnow(knowDetail);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Receives the shared player's state codes and mirrors them into voiceState, the label text,
     * the icon animation and the progress strip.
     */
    class PlaybackListener implements ActivityStack.PlayerCallback {

        @Override
        public void onStateChanged(MediaPlayer mp, int state, String desc) {
            switch (state) {
                case 100: {
                    // On code 100, if the player is still within its first second and a saved
                    // progress is above 0, it seeks to that progress cast to int. This continues
                    // the entry where the saved progress left off.
                    double real = knowRes.snsKnowledge.getProgress();
                    if (mp.getCurrentPosition() / 1000 == 0 && real > 0) {
                        ActivityStack.getInstance().seek((int) real);
                    }
                    voiceMsgView.setText("正在播放");
                    break;
                }
                // Code 102 also hides the progress strip before falling into the same reset that
                // 101 and 103 run.
                case 102:
                    progressView.setVisibility(View.GONE);
                    // falls through to reset the play state
                case 101:
                case 103: {
                    // Resetting voiceState to 0 makes the next tap on the voice row start playback
                    // again, not resume it.
                    voiceState = 0;
                    voiceMsgView.setText("点击播放");
                    stopVoiceAnimation();
                    break;
                }
                case 104: {
                    // The position and duration are whole seconds, and the percentage is rounded
                    // by adding 0.005 before scaling. For example, 100 s of 300 s gives (0.3333 +
                    // 0.005) × 100 = 33.8, which truncates to 33. A zero duration gives NaN (0 %)
                    // when the position is also 0, or Infinity otherwise, which the cap lowers to
                    // 100.
                    int total = mp.getDuration() / 1000;
                    int current = mp.getCurrentPosition() / 1000;
                    int i = (int) ((current / ((double) total) + 0.005) * 100);
                    if (i > 100) {
                        i = 100;
                    }
                    // The rounded percentage is stored on the entry as its play progress.
                    knowRes.snsKnowledge.playProgress = i;
                    Bitmap bitmap = buildProgressBitmap(i);
                    progressView.setImageBitmap(bitmap);
                    progressView.setVisibility(View.VISIBLE);
                    break;
                }

            }
        }

        /**
         * The strip background is decoded from resources again on each progress update, then
         * clipped to i percent of its width by BitmapUtil.
         */
        private Bitmap buildProgressBitmap(int i) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mdoc_know_voice_pro_bg);
            return BitmapUtil.clipPercentWidth(bitmap, i);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {

        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, and the view lookups must
        // finish before onRetry, because the response binds into these views.
        setContentView(R.layout.mdoc_activity_know_detail, true);
        setDarkBarStyle();
        showBackButton();

        setBarText(1, "名医知道");
        setBarText(2, -16215041, "分享");

        docRow = (RelativeLayout) findViewById(R.id.doc_rl);
        avatarView = (ImageView) findViewById(R.id.doc_iv);
        nameView = (TextView) findViewById(R.id.doc_name_tv);
        workView = findViewById(R.id.doc_work_tv);
        hospitalView = (TextView) findViewById(R.id.doc_hos_tv);
        deptView = (TextView) findViewById(R.id.doc_dept_tv);

        sayTitleView = (TextView) findViewById(R.id.doc_say_title_tv);
        tagView = (TextView) findViewById(R.id.doc_tag_tv);
        sayContentView = (TextView) findViewById(R.id.doc_say_context_tv);

        voiceRow = (RelativeLayout) findViewById(R.id.mag_voice_il);
        voiceIcon = (ImageView) findViewById(R.id.voice_play_iv);
        voiceMsgView = (TextView) findViewById(R.id.voice_play_msg_tv);
        voiceLengthView = (TextView) findViewById(R.id.voice_play_length_tv);
        timeView = (TextView) findViewById(R.id.msg_time_tv);
        praiseView = (TextView) findViewById(R.id.msg_praise_tv);
        seesView = (TextView) findViewById(R.id.msg_sees_tv);
        lineView = findViewById(R.id.line_view);
        progressView = (ImageView) findViewById(R.id.know_voice_pro_iv);

        findViewById(R.id.doc_rl).setOnClickListener(this);
        findViewById(R.id.msg_praise_tv).setOnClickListener(this);
        findViewById(R.id.mag_voice_il).setOnClickListener(this);

        // The strip stays hidden until the first code 104 progress update shows it.
        progressView.setVisibility(View.GONE);


        // arg0 is the entry id. It is used both for the detail request and as the suffix of the
        // share URL.
        knowId = getStringExtra("arg0");
        secondArg = getStringExtra("arg1");
        detailRequest = new KnowDetailsRequest(this);
        onRetry();

        // Registering here is paired with unregistering in onDestroy, so onBack only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);

        ActivityStack.getInstance().addListener(new PlaybackListener());
    }

    @Override
    protected void onDestroy() {
        // Only the EventBus registration is undone here.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRightClick() {
        // The popup is created once and reused. Its picks come back through onCallback.
        if (shareDialog == null) {
            shareDialog = new SharePopup(this);
            shareDialog.setCallback(this);
        }
        shareDialog.show(Gravity.BOTTOM);
    }

    /**
     * The doctor fields come from the top-level response, and the entry itself is the nested
     * snsKnowledge object. moduleName is copied onto the entry because bindKnow reads the tag from
     * the entry only.
     */
    private void bindDoctor(DocKnowRes knowRes) {
        if (knowRes == null) return;
        ImageLoader2.loadImage(this, knowRes.docAvatar, GenderUtil.getDocHeadRes(knowRes.docGender), avatarView);
        nameView.setText(knowRes.docName);
        workView.setText(knowRes.docTitle);
        hospitalView.setText(knowRes.docHosName);
        deptView.setText(knowRes.docDeptName);

        DocKnowDateRes item = knowRes.snsKnowledge;
        item.moduleName = knowRes.moduleName;
        bindKnow(item);
    }

    private void bindKnow(DocKnowDateRes item) {
        // This is the only place knowDetail is assigned, so every path that fills the detail
        // fields goes through here.
        knowDetail = item;
        sayTitleView.setText(knowDetail.knowTitle);
        tagView.setText(knowDetail.moduleName);

        String content = knowDetail.description;
        sayContentView.setText(content);
        sayContentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        String time = DateUtil.format(knowDetail.createTime, DateUtil.DATE_TIME_FORMAT);
        timeView.setText(time);

        praiseView.setText(knowDetail.likes + "");
        // The like icon's selected state comes from knowRes, so knowRes must already be set when
        // the entry is bound.
        praiseView.setSelected(knowRes.islikes);

        // A read count of 0 shows no text at all instead of "0人听过".
        String views = knowDetail.readNum != 0 ? knowDetail.readNum + "人听过" : "";
        seesView.setText(views);

        voiceMsgView.setText("点击播放");
        String length = knowDetail.getDurationString();
        voiceLengthView.setText(length);
    }

}
