package dranodor.ui.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.lorleren.pat.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.consult.popup.ConsultPopup;
import consult.event.FollowEvent;
import dranodor.net.res.card.DocCardRes;
import dranodor.ui.activity.DocEvaluatesActivity;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 41: a doctor's card shows the doctor, score and others' follows; the new user's follow counts and makes the next tap offer to unfollow; the comments list; the consult popup's medication card, and the popup shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class DocCardFollowTest {
    private StubServer server;
    private boolean followed;

    @Subscribe
    public void onFollow(FollowEvent event) {
        followed = event.type == 1;
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void followThenComments() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000041");
        MDocCardActivity card = Robolectric.buildActivity(MDocCardActivity.class,
                new Intent().putExtra("arg0", "201")).setup().visible().get();
        TextView name = card.findViewById(R.id.mdoc_doc_name_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "王建国".contentEquals(name.getText())));
        assertEquals("4.9", ((TextView) card.findViewById(R.id.mdoc_doc_grade_tv)).getText().toString());

        // followed by another patient only: the new user is not among them
        assertEquals("1", ((TextView) card.findViewById(R.id.mdoc_doc_attention_tv)).getText().toString());

        EventBus.getDefault().register(this);
        card.findViewById(R.id.doc_card_focus_tv).performClick();
        // the card posts this once the follow is answered
        assertTrue(Area19TestUtil.waitFor(() -> followed));
        EventBus.getDefault().unregister(this);
        // the card opened again counts the new follower
        MDocCardActivity again = Robolectric.buildActivity(MDocCardActivity.class,
                new Intent().putExtra("arg0", "201")).setup().visible().get();
        TextView followers = again.findViewById(R.id.mdoc_doc_attention_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "2".contentEquals(followers.getText())));
        card.findViewById(R.id.doc_card_focus_tv).performClick();
        Dialog unfollow = ShadowDialog.getLatestDialog();
        assertTrue(unfollow.isShowing());
        assertTrue(((TextView) unfollow.findViewById(R.id.msg_tv)).getText().toString().startsWith("取消关注"));

        DocEvaluatesActivity comments = Robolectric.buildActivity(DocEvaluatesActivity.class,
                new Intent().putExtra("arg0", "201")).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> comments.findViewById(R.id.grade_context_tv) != null));
        assertEquals("回复及时，讲解清楚", ((TextView) comments.findViewById(R.id.grade_context_tv)).getText().toString());
        assertEquals("王建国的评价", ((TextView) comments.findViewById(R.id.doc_name_tv)).getText().toString());
    }

    /** The new card of a doctor with knowledge but no consults: the sections tab scrolls to the knowledge card. */
    @Test
    public void sectionsTabOpensKnowledge() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000141");
        MDocCardActivityNew card = Robolectric.buildActivity(MDocCardActivityNew.class,
                new Intent().putExtra("arg0", "201").putExtra("arg1", "2")).setup().visible().get();
        // the stand-in's sections reply (none) is in
        TextView knowCount = card.findViewById(R.id.mdoc_know_title_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "0)".contentEquals(knowCount.getText())));
        DocCardRes sections = new Gson().fromJson("{\"snsKnowledgeCount\":2,\"snsKnowledgeList\":[{\"snsKnowledge\":{\"id\":\"1\",\"knowTitle\":\"控糖\"}},"
                + "{\"snsKnowledge\":{\"id\":\"2\",\"knowTitle\":\"降压\"}}]}", DocCardRes.class);
        card.handleServerError(10, sections, "", "");
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) card.findViewById(R.id.tab_layout_view)).getChildAt(1).performClick();
        assertEquals(card.findViewById(R.id.mdco_know_card_ll).getTop(), card.findViewById(R.id.nested_scroll_view).getScrollY());
    }

    /** A doctor who offers medication consultation: its card shows the green icon, and the white one once chosen. */
    @Test
    public void consultPopupPaintsTheMedicationCard() {
        DocCardRes doc = new Gson().fromJson("{\"docServeList\":[{\"moduleId\":\"CONSULT_MEDICATION\",\"used\":true}]}", DocCardRes.class);
        doc.initOpenBusiness();
        ConsultPopup popup = new ConsultPopup(Robolectric.buildActivity(Activity.class).setup().get());
        popup.show(null, doc, "在线咨询服务协议");
        ImageView icon = popup.getContentView().findViewById(R.id.consult_phar_iv);
        assertEquals(R.mipmap.popup_card_drug_consult_green, shadowOf(icon.getDrawable()).getCreatedFromResId());
        popup.getContentView().findViewById(R.id.con_phar_card).performClick();
        assertEquals(R.mipmap.popup_card_drug_consult_white, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** The popup shown again after a video consult was chosen draws no card chosen: confirm asks for a type, and opens no video consult. */
    @Test
    public void consultPopupShownAgainAsksForAType() {
        DocCardRes doc = new Gson().fromJson("{\"docServeList\":[{\"moduleId\":\"CONSULT_VIDEO\",\"used\":true}]}", DocCardRes.class);
        doc.initOpenBusiness();
        ConsultPopup popup = new ConsultPopup(Robolectric.buildActivity(Activity.class).setup().get());
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        popup.show(app, doc, "在线咨询服务协议");
        popup.getContentView().findViewById(R.id.con_video_card).performClick();
        popup.show(app, doc, "在线咨询服务协议");
        ((CheckBox) popup.getContentView().findViewById(R.id.consult_hos_agreement_cb)).setChecked(true);
        popup.getContentView().findViewById(R.id.consult_confirm_tv).performClick();
        assertEquals("请选择咨询类型", ShadowToast.getTextOfLatestToast());
    }
}
