/*
 * Walks registration through its screens against a per-test server. smsSent fills the phone on the
 * first page, answers the picture-captcha popup with the answer the server reports, and waits
 * until the stored code changes to the SMS code. registered then types a code into the boxes,
 * ticks the agreement and returns the screen the first page starts. The data screen is built from
 * that intent by hand, since Robolectric only records starts. A separate test checks the older
 * page's captcha image.
 */
package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.view.down.CodeEditLayout;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 8: register from the first page (picture captcha, SMS code), then name and password; the success page follows and the user is logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MAccountRegisterDataActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void registersWithSmsCode() throws Exception {
        server = Area19TestUtil.startServer();
        String phone = "13800000001";
        MAccountRegisterActivity first = smsSent(phone);
        // The code read now is the SMS code, which replaced the picture answer on the server.
        Intent data = registered(first, server.captchaOf(phone));
        assertEquals(MAccountRegisterDataActivity.class.getName(), data.getComponent().getClassName());

        // Built from the recorded intent, so it gets the extras the first page put in.
        MAccountRegisterDataActivity activity = Robolectric.buildActivity(MAccountRegisterDataActivity.class, data).setup().get();
        ((EditText) activity.findViewById(R.id.username_et)).setText("张三");
        ((EditText) activity.findViewById(R.id.password_et)).setText("abc12345");
        activity.findViewById(R.id.submit_in_button).performClick();

        // Peeking waits without taking the intent; the next line takes it, and gets null if none
        // came within the wait.
        Area19TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAccountSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The registered name is in the saved user, showing that the app kept the login.
        assertEquals("张三", UserManager.getUser().patName);
    }

    /** After an SMS code, the user asks for a voice code and registers with it. */
    @Test
    public void registersWithVoiceCodeAfterSms() throws Exception {
        server = Area19TestUtil.startServer();
        String phone = "13800000002";
        MAccountRegisterActivity first = smsSent(phone);
        String sms = server.captchaOf(phone);
        first.findViewById(R.id.voice_code_vc).performClick();
        // The voice code replaces the SMS code, so a change of the stored code means the voice
        // request reached the server.
        assertTrue(Area19TestUtil.waitFor(() -> !sms.equals(server.captchaOf(phone))));
        Intent data = registered(first, server.captchaOf(phone));
        // registered returns null when nothing started, so the null check turns that into a plain
        // assertion failure.
        assertTrue(data != null && MAccountRegisterDataActivity.class.getName().equals(data.getComponent().getClassName()));
    }

    /** The older register page: 获取图形验证码 shows the server's picture ("a+b=?", 126 x 42), not a bundled one. */
    @Test
    public void olderPageShowsServersCaptcha() throws Exception {
        server = Area19TestUtil.startServer();
        MAccountRegisterActivity2 page = Robolectric.buildActivity(MAccountRegisterActivity2.class).setup().get();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000028");
        page.findViewById(R.id.tv_refresh).performClick();
        ImageView code = page.findViewById(R.id.iv_code);
        // The picture arrives asynchronously; until then the image view has no drawable.
        assertTrue(Area19TestUtil.waitFor(() -> code.getDrawable() != null));
        // Assumes the shown drawable is a BitmapDrawable; any other kind fails with a
        // ClassCastException.
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertEquals(126, shown.getWidth());
        assertEquals(42, shown.getHeight());
    }

    /** The first page, past the picture captcha, once the SMS code is sent. */
    private MAccountRegisterActivity smsSent(String phone) throws Exception {
        MAccountRegisterActivity first = Robolectric.buildActivity(MAccountRegisterActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.phone_et)).setText(phone);
        first.findViewById(R.id.code_vc).performClick();
        // The server stores the picture answer for the phone first, so a non-null value means the
        // picture captcha was issued.
        assertTrue(Area19TestUtil.waitFor(() -> server.captchaOf(phone) != null));
        // Not asserted: if the popup never shows, the popup() calls below fail instead.
        Area19TestUtil.waitFor(() -> popup() != null);
        String picture = server.captchaOf(phone);
        ((EditText) popup().findViewById(R.id.et_code)).setText(picture);
        popup().findViewById(R.id.tv_confirm111).performClick();
        // Both must hold: the stored value moved from the picture answer to the SMS code, and the
        // success toast was shown.
        assertTrue(Area19TestUtil.waitFor(() -> !picture.equals(server.captchaOf(phone))
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        return first;
    }

    /** Types the code, agrees and registers; the screen started next (null if none). */
    private static Intent registered(MAccountRegisterActivity first, String code) throws Exception {
        List<EditText> boxes = ((CodeEditLayout) first.findViewById(R.id.code_ll)).getEditList();
        for (int i = 0; i < code.length(); i++) boxes.get(i).setText(code.substring(i, i + 1));
        ((CheckBox) first.findViewById(R.id.checkBox)).setChecked(true);
        first.findViewById(R.id.register_in_button).performClick();
        // The wait's result is ignored; the case where nothing starts is left to the caller as a
        // null return.
        Area19TestUtil.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        return shadowOf(first).getNextStartedActivity();
    }

    /** The content of the picture-captcha popup while it shows. */
    private static View popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // isShowing filters out a dismissed popup, so a closed popup counts as absent.
        return p != null && p.isShowing() ? p.getContentView() : null;
    }
}
