/*
 * Checks the real-name check and the proxy drug-taker screens under Robolectric. There is no
 * @Config here, so the app's own Application class is used. The helper start launches the server
 * into the field, logs in, saves a user record and adds one visit person by posting straight to
 * the server, then returns that person's id. Each test then drives a screen with that id. Codes
 * are read back with server.captchaOf, photos come from givePhoto, and codeSent checks the latest
 * toast. The @After method stops any server start created.
 */
package mroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static maccount.Area19TestUtil.started;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.AppConfig;
import app.dordenix.SubstituteMedicineRequest;
import lorrizo.ui.activity.cards.CardDetailsActivity;
import lorrizo.ui.activity.cards.CardsActivity;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import mroom.net.res.drug_person.GetDordeNixListRes;
import stubserver.StubServer;

/**
 * Job 16: a visit person's real-name check with the code and a photo, and a proxy drug-taker added with the code sent
 * to its phone (in the app's own Application, whose route table opens the real-name screen).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonVerifyTest {
    /**
     * Set by start and stopped after each test; it stays null when a test fails before start runs.
     */
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void realNameWithCodeAndPhoto() throws Exception {
        String liSi = start();
        CardDetailsActivity details = details();
        // Tapping the real-name row starts AddTrueNamePersonActivity, and started returns that
        // intent, so the person's id reaches the screen as arg0.
        details.findViewById(R.id.rl_true_name).performClick();
        AddTrueNamePersonActivity screen = Robolectric.buildActivity(AddTrueNamePersonActivity.class,
                started(AddTrueNamePersonActivity.class)).setup().get();
        // The id the details screen passes on must be the one the server returned when the person
        // was added.
        assertEquals(liSi, screen.getIntent().getStringExtra("arg0"));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000116");
        screen.findViewById(R.id.tv_confirm_id).performClick();
        // A sent code is known only by the success toast; codeSent compares the latest toast with
        // that text.
        assertTrue(Area19TestUtil.waitFor(PersonVerifyTest::codeSent));
        ((EditText) screen.findViewById(R.id.et_confirm_number)).setText(server.captchaOf("13800000116"));
        // The first submit has a code but no photo and must stop at the photo toast; the second
        // submit, after givePhoto, must finish the screen.
        screen.onRightClick();
        assertEquals("请上传本人照片", ShadowToast.getTextOfLatestToast());
        givePhoto(screen);
        screen.onRightClick();
        assertTrue(Area19TestUtil.waitFor(screen::isFinishing));
        // the list, read again, shows him verified
        Switch verified = details().findViewById(R.id.switch_true_name);
        assertTrue(verified.isChecked());
    }

    @Test
    public void proxyDrugTakerWithTheCodeSentToHisPhone() throws Exception {
        String liSi = start();
        // Only arg0, the visit person's id, is passed; name, ID number and phone are typed into
        // the form.
        AddDordeNixActivity screen = Robolectric.buildActivity(AddDordeNixActivity.class,
                new Intent().putExtra("arg0", liSi)).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) screen.findViewById(R.id.et_id_number)).setText("33010619850512003X");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000204");
        screen.findViewById(R.id.tv_confirm_id).performClick();
        assertTrue(Area19TestUtil.waitFor(PersonVerifyTest::codeSent));
        givePhoto(screen);
        ((EditText) screen.findViewById(R.id.et_confirm_number)).setText("0000");
        screen.findViewById(R.id.tv_next).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) screen.findViewById(R.id.et_confirm_number)).setText(server.captchaOf("13800000204"));
        screen.findViewById(R.id.tv_next).performClick();
        assertTrue(Area19TestUtil.waitFor(screen::isFinishing));

        // The list request is built with a null argument. Its result is written into a one-element
        // array, because an anonymous class can only capture effectively final locals.
        SubstituteMedicineRequest list = new SubstituteMedicineRequest(null);
        list.getRequest().userCommonPatId = liSi;
        GetDordeNixListRes[] got = new GetDordeNixListRes[1];
        list.setListener(new SubstituteMedicineRequest.ResultListener() {
            public void onResult(Object res) { got[0] = (GetDordeNixListRes) res; }
            // onError stores nothing, so a failed request leaves got[0] null and the wait below
            // fails.
            public void onError(String msg) { }
        });
        list.execute();
        assertTrue(Area19TestUtil.waitFor(() -> got[0] != null));
        // The first listed drug-taker must be the one just added, name and phone joined by one
        // space.
        assertEquals("赵六 13800000204", got[0].list.get(0).name + " " + got[0].list.get(0).mobile);
    }

    @Test
    public void realNameCodeOnTheScreenOpenedByItsRouteAlone() throws Exception {
        start();
        // Built with no extras, as its route alone would open it, so arg0 is absent and the
        // person's fields are typed in.
        AddTrueNamePersonActivity screen = Robolectric.buildActivity(AddTrueNamePersonActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_id_number)).setText("110101199003070011");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000116");
        screen.findViewById(R.id.tv_confirm_id).performClick();
        assertTrue(Area19TestUtil.waitFor(PersonVerifyTest::codeSent));
    }

    private static boolean codeSent() {
        return "验证成功，请注意查收短信验证码".equals(ShadowToast.getTextOfLatestToast());
    }

    /** Logs in and adds 李四 with the code texted to his phone (as the add screen does); returns his id. */
    private String start() throws Exception {
        // The field is set first, so stop can reach the server even if login or the post fails.
        server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000016");
        // An empty patient record is set on the user and saved before any screen reads the user.
        user.patRecord = new IllPatRes();
        UserManager.saveUserPat(user);
        // sendSms asks for a code for the add service and returns its cid; the post below uses
        // that cid with the code captchaOf reports for the same phone.
        String cid = Area19TestUtil.sendSms(server, "smarthos.captcha.commpat.add", "13800000116");
        String reply = Area19TestUtil.post(server, "{\"service\":\"smarthos.user.commpat.add\",\"token\":\"" + AppConfig.getToken()
                + "\",\"cid\":\"" + cid + "\",\"captcha\":\"" + server.captchaOf("13800000116")
                + "\",\"commpatName\":\"李四\",\"commpatIdcard\":\"110101199003070011\",\"commpatMobile\":\"13800000116\"}");
        // The id is the first string field named id in the reply; when none is found, the whole
        // reply becomes the failure message.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"id\":\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, id.find());
        return id.group(1);
    }

    /** 李四's detail screen, opened from the visit-person list as a tap on his row does. */
    private CardDetailsActivity details() throws Exception {
        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class).setup().get();
        RecyclerView rc = cards.findViewById(R.id.rc);
        // The list must hold exactly two rows once the person is added, and the second row is the
        // one tapped.
        assertTrue(Area19TestUtil.waitFor(() -> rc.getChildCount() == 2));
        rc.getChildAt(1).performClick();
        // The details screen is built from the intent the row's tap started on the application.
        return Robolectric.buildActivity(CardDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Taps the photo row's add cell; the picker the screen opens answers with one small picture. */
    private static void givePhoto(Activity screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add cell opens the picker only after the permissions above are held;
        // pickerGivesPicture then answers the picker the screen started.
        screen.findViewById(R.id.image_add_iv).performClick();
        Area19TestUtil.pickerGivesPicture(screen);
    }
}
