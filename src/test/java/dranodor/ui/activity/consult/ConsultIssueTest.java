package dranodor.ui.activity.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleren.pat.R;
import com.lorleren.pat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import app.base.AppConfig;

import brirolin.ui.activity.BriroLinDetailsActivity;
import brirolin.ui.activity.BriroLinDetailsPhoneActivity;
import brirolin.ui.activity.BriroLinDetailsVideoActivity;
import dranodor.ui.activity.video.LoadingVideoActivity;
import dranodor.ui.view.video.PlayVideo;
import maccount.Area19TestUtil;
import mhos.ui.activity.pay.PayConsultActivity;
import modulebase.net.res.PneumoniaRes;
import modulebase.net.res.VideoData;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/**
 * Jobs 42-44: a picture, phone and video consultation with doctor 201 is issued and opens the cashier at its price
 * (job 82: the picture consult's pay order reaches WeChat's SDK and Alipay at its fee, and WeChat's paid answer opens
 * its session, its failed send not; the phone consult keeps its hope time; paying the video one leaves no loading
 * dialog); a department's picture consult, free as the home's price list is empty, goes straight to its session.
 * 打赏, tapped on a phone or video consult's screen before its detail arrives, leaves the screen standing.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultIssueTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000042");
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.commpatName = "张三";
        UserManager.saveUserPat(user);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pictureConsultNeedsContentThenOpensCashier() throws Exception {
        Activity form = open(MDocConsultQuickActivity.class, new Intent().putExtra("arg0", "1").putExtra("arg1", "201"));
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写疾病信息", ShadowToast.getTextOfLatestToast());
        Intent cashier = assertCashier(form, "咳嗽三天，夜间加重", "2000");
        // 支付宝: Alipay's order text (what the cashier hands to PayTask) asks the consult's fee; the stand-in answers not paid
        PayConsultActivity pay = Robolectric.buildActivity(PayConsultActivity.class, cashier).setup().get();
        // the coupon answer, drawn on arrival, refreshes the price and drops any pay order already fetched
        TextView coupons = pay.findViewById(R.id.price_discount_tv);
        assertTrue(Area19TestUtil.waitFor(() -> coupons.length() > 0));
        pay.findViewById(R.id.pay_option_zfb_rl).performClick();
        pay.findViewById(R.id.pay_submit_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
        Field order = PayConsultActivity.class.getDeclaredField("keyword1");
        order.setAccessible(true);
        assertEquals("out_trade_no=" + cashier.getStringExtra("arg1") + "&total_amount=20.00", order.get(pay));
        // 微信: the consult's pay order becomes the pay request handed to WeChat's SDK (with no WeChat app it sends nothing)
        pay.findViewById(R.id.pay_option_wx_rl).performClick();
        pay.findViewById(R.id.pay_submit_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"))));
        assertNotEquals("获取支付数据失败", ShadowToast.getTextOfLatestToast());
        // WeChat's answer that the send failed (errCode -3) is not paid: the cashier stays and opens no session
        answerWx(pay, -3);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        answerWx(pay, 0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Area19TestUtil.started(BriroLinDetailsActivity.class).getStringExtra("arg1"));
    }

    @Test
    public void departmentConsultOpensItsSession() throws Exception {
        // as the department chooser opens it: free price "1&0", the picked department's id and name
        Activity form = open(MDocConsultQuickActivity.class, new Intent().putExtra("arg0", "2").putExtra("arg1", "1&0")
                .putExtra("arg2", "").putExtra("arg3", "14").putExtra("arg4", "呼吸内科"));
        assertEquals("呼吸内科", ((TextView) form.findViewById(R.id.consult_tag_tv)).getText().toString());
        Intent session = submit(form, "咳嗽一周，有痰", BriroLinDetailsActivity.class);
        assertEquals("brirolin.ui.activity.BriroLinDetailsActivity", session.getComponent().getClassName());
        assertEquals("5", session.getStringExtra("arg1"));
    }

    @Test
    public void departmentConsultAtItsPriceOpensCashier() throws Exception {
        // the home's price list holds one fee, 19.90 yuan, passed on in fen as "2&1990"
        Activity form = open(MDocConsultQuickActivity.class, new Intent().putExtra("arg0", "2").putExtra("arg1", "2&1990")
                .putExtra("arg2", "").putExtra("arg3", "14").putExtra("arg4", "呼吸内科"));
        assertCashier(form, "咳嗽一周，有痰", "1990");
    }

    @Test
    public void phoneConsultOpensCashierAndKeepsHopeTime() throws Exception {
        Activity form = open(MDocConsultPhoneQuickActivity.class, new Intent().putExtra("arg0", "201"));
        ((EditText) form.findViewById(R.id.video_date_et)).setText("今天19:00");
        Intent cashier = assertCashier(form, "血压偏高，想咨询用药", "5000");
        Activity details = Robolectric.buildActivity(BriroLinDetailsPhoneActivity.class,
                new Intent().putExtra("arg0", cashier.getStringExtra("arg1"))).setup().visible().get();
        // in the list's header, added when the consult's detail arrives
        assertTrue(Area19TestUtil.waitFor(() -> details.findViewById(R.id.video_date_tv) != null
                && "今天19:00".contentEquals(((TextView) details.findViewById(R.id.video_date_tv)).getText())));
    }

    /** 打赏 is on the phone consult's screen before its detail arrives; tapped then, the screen stays and shows it. */
    @Test
    public void phoneConsultRewardBeforeItsDetail() throws Exception {
        Activity form = open(MDocConsultPhoneQuickActivity.class, new Intent().putExtra("arg0", "201"));
        ((EditText) form.findViewById(R.id.video_date_et)).setText("今天19:00");
        Intent cashier = assertCashier(form, "血压偏高，想咨询用药", "5000");
        Activity details = Robolectric.buildActivity(BriroLinDetailsPhoneActivity.class,
                new Intent().putExtra("arg0", cashier.getStringExtra("arg1"))).create().get();
        details.findViewById(R.id.tv_reward).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> details.findViewById(R.id.video_date_tv) != null
                && "今天19:00".contentEquals(((TextView) details.findViewById(R.id.video_date_tv)).getText())));
    }

    @Test
    public void videoConsultWithCameraAndMicrophoneOpensCashier() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity form = open(MDocConsultVideoQuickActivity.class, new Intent().putExtra("arg0", "201"));
        Activity pay = Robolectric.buildActivity(PayConsultActivity.class, assertCashier(form, "头晕一周，想视频问诊", "8000")).setup().get();
        pay.findViewById(R.id.pay_submit_tv).performClick();
        // the pay request's answer closes its loading dialog
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** So is the video consult's 打赏. */
    @Test
    public void videoConsultRewardBeforeItsDetail() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity form = open(MDocConsultVideoQuickActivity.class, new Intent().putExtra("arg0", "201"));
        Intent cashier = assertCashier(form, "头晕一周，想视频问诊", "8000");
        Activity details = Robolectric.buildActivity(BriroLinDetailsVideoActivity.class,
                new Intent().putExtra("arg0", cashier.getStringExtra("arg1"))).create().get();
        details.findViewById(R.id.tv_reward).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> details.findViewById(R.id.consult_msg_tv) != null
                && "头晕一周，想视频问诊".contentEquals(((TextView) details.findViewById(R.id.consult_msg_tv)).getText())));
    }

    /** The camera app saves the recording to the file it was given and answers without a data Uri: the recording opens. */
    @Test
    public void recordingAnsweredWithoutUriOpensIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = open(MDocConsultVideoQuickActivity.class, new Intent().putExtra("arg0", "201"));
        form.findViewById(R.id.rl_add_video).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.art_video_camera_tv).performClick();
        Intent recorder = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(recorder, Activity.RESULT_OK, null);
        assertTrue(Area19TestUtil.started(LoadingVideoActivity.class).getStringExtra("arg1").startsWith("file:"));
    }

    /** A recording that could not be opened at the first tap of play (its file not readable yet) is opened afresh and plays at the next tap. */
    @Test
    public void recordingThatFailedToOpenPlaysAtTheNextTap() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "consult.mp4").getPath();
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("not readable yet"));
        PlayVideo video = preview(path).get().findViewById(R.id.play_video);
        // the play button, on top of the video, its cover and the loading bar
        View play = video.getChildAt(3);
        play.performClick();
        // the file is readable now
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
    }

    /** A tap on the video while the recording still opens leaves it opening, and it plays once open. */
    @Test
    public void recordingTappedWhileOpeningPlaysOnceOpen() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "consult.mp4").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 1000));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // a call that the player's state does not allow puts it in error, as the platform documents
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(shadow);
        });
        PlayVideo video = preview(path).get().findViewById(R.id.play_video);
        video.getChildAt(3).performClick();
        video.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    /** Leaving the preview while the recording still opens closes it: the player, which may not stop then, is released. */
    @Test
    public void previewLeftWhileRecordingOpensReleasesIt() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "consult.mp4").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 1000));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // a call that the player's state does not allow fails, as on a device
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(shadow);
        });
        ActivityController<LoadingVideoActivity> preview = preview(path);
        ((PlayVideo) preview.get().findViewById(R.id.play_video)).getChildAt(3).performClick();
        preview.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    /** The preview of the recording at path, its video given the surface that drawing the screen on a device gives it. */
    private static ActivityController<LoadingVideoActivity> preview(String path) {
        VideoData recording = new VideoData();
        recording.videoPath = path;
        ActivityController<LoadingVideoActivity> preview = Robolectric.buildActivity(LoadingVideoActivity.class,
                new Intent().putExtra("bean", recording)).setup().visible();
        ((TextureView) ((PlayVideo) preview.get().findViewById(R.id.play_video)).getChildAt(0)).setSurfaceTexture(new SurfaceTexture(0));
        return preview;
    }

    /** Job 42: the visit-person picker, opened again, lists the person added since its first show. */
    @Test
    public void patientPickerOpenedAgainListsAddedPerson() throws Exception {
        Activity form = open(MDocConsultQuickActivity.class, new Intent().putExtra("arg0", "1").putExtra("arg1", "201"));
        form.findViewById(R.id.consult_pat_ll).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = picker.getContentView().findViewById(R.id.lv);
        picker.dismiss();
        String cid = Area19TestUtil.sendSms(server, "smarthos.captcha.commpat.add", "13800000116");
        Area19TestUtil.post(server, "{\"service\":\"smarthos.user.commpat.add\",\"token\":\"" + AppConfig.getToken()
                + "\",\"cid\":\"" + cid + "\",\"captcha\":\"" + server.captchaOf("13800000116")
                + "\",\"commpatName\":\"李四\",\"commpatIdcard\":\"110101199003070011\",\"commpatMobile\":\"13800000116\"}");
        form.findViewById(R.id.consult_pat_ll).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> picker.isShowing() && IntStream.range(0, rows.getAdapter().getCount())
                .anyMatch(i -> "李四".equals(((IllPatRes) rows.getAdapter().getItem(i)).commpatName))));
    }

    /** WeChat's answer of that code, sent to the app's WXPayEntryActivity the SDK's own way. */
    private static void answerWx(Activity pay, int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = pay.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = bundle;
        MMessageActV2.send(pay, answer);
        Area19TestUtil.next(WXPayEntryActivity.class);
    }

    /** Opens the form and waits for the questionnaire switch, which the form asks for first. */
    private static Activity open(Class<? extends Activity> cls, Intent intent) throws Exception {
        Activity form = Robolectric.buildActivity(cls, intent).setup().visible().get();
        TextView questionnaire = form.findViewById(R.id.tv_qu);
        assertTrue(Area19TestUtil.waitFor(() -> questionnaire.getText().length() > 0));
        return form;
    }

    /** Fills the content, answers the questionnaire (what its screen hands back) and submits; the cashier opens. */
    private static Intent assertCashier(Activity form, String content, String fee) throws Exception {
        Intent cashier = submit(form, content, PayConsultActivity.class);
        assertEquals("mhos.ui.activity.pay.PayConsultActivity", cashier.getComponent().getClassName());
        assertEquals(fee, cashier.getStringExtra("arg2"));
        return cashier;
    }

    private static Intent submit(Activity form, String content, Class<? extends Activity> opened) throws Exception {
        ((EditText) form.findViewById(R.id.consult_msg_et)).setText(content);
        ArrayList<PneumoniaRes.PneumoniaQuestion> answers = new Gson().fromJson(
                "[{\"title\":\"是否有咳嗽？\",\"answerType\":\"radio\",\"answer\":\"是\"}]",
                new TypeToken<ArrayList<PneumoniaRes.PneumoniaQuestion>>() { }.getType());
        EventBus.getDefault().post(answers);
        form.findViewById(R.id.tv_submit).performClick();
        return Area19TestUtil.started(opened);
    }
}
