/*
 * Opens every lorrizo screen and the scan screen in turn against a stub server loaded from
 * stubs/server/data.json, each through open, which packs its extras into an Intent the way the
 * screens read them. The server's base URL, a saved token and a saved user with a patient record
 * are set first, and all the screens share that session. A screen passes when the view given for
 * it is found after Robolectric's setup, which shows its layout was inflated.
 */
package lorrizo;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.Serializable;

import app.base.AppConfig;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Each activity of lorrizo (patient cards, addresses) and the scan screen in the build opens, logged in, with the extras its callers pass, and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CardScreensTest {

    @Test
    public void screensOpen() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        // Points the app's API client at the stub server, so requests from the screens go there.
        app.net.base.ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        pat.patRecord = new modulebase.net.res.pat.IllPatRes();
        pat.patRecord.id = "1";
        UserManager.saveUserPat(pat);

        open(lorrizo.ui.activity.address.AddrActivity.class, R.id.lv);
        open(lorrizo.ui.activity.address.AddrCreateActivity.class, R.id.et_name, new lorrizo.net.res.express.ExpressAddrRes());
        open(lorrizo.ui.activity.address.AddrCreateActivityNuclein.class, R.id.location_area_tv, new modulebase.ui.event.AddAddressReqNuclein());
        open(lorrizo.ui.activity.address.AddrOptionActivity.class, R.id.addr_option_tv, "111");
        open(lorrizo.ui.activity.bound.BoundMedicaScanActivity.class, R.id.iv_back);
        open(lorrizo.ui.activity.bound.BoundMedicalActivity.class, R.id.pat_name_tv, "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(lorrizo.ui.activity.bound.BoundPatPhoneActivity.class, R.id.phone_tv, "1");
        open(lorrizo.ui.activity.cards.CardAddActivity.class, R.id.guardian_id_et);
        open(lorrizo.ui.activity.cards.CardDetailsActivity.class, R.id.tv_company, "0", new modulebase.net.res.pat.IllPatRes());
        open(lorrizo.ui.activity.cards.CardUpdateActivity.class, R.id.input_text_rl, "1", new modulebase.net.res.pat.IllPatRes());
        open(lorrizo.ui.activity.cards.CardsActivity.class, R.id.rc);
        open(lorrizo.ui.activity.chooseDefault.ChoosePatRecordActivity.class, R.id.rc_data);
        open(lorrizo.ui.activity.disease_controller.DiseaseControllerActivity.class, R.id.tv_content);
        open(scancode.ui.ScanCodeActivity.class, R.id.iv_back);
        server.stop();
    }

    /** Extras as IntentUtil passes them: a bean under "bean", strings as arg0, arg1 ... */
    static void open(Class<? extends Activity> cls, int viewId, Object... extras) {
        Intent intent = new Intent();
        // A string's key uses its index among all extras, not among strings alone:
        // BoundMedicalActivity's ("1", "1", "1", bean) gives arg0, arg1, arg2 and bean; every call
        // here lists its strings first, so the keys run without gaps.
        for (int i = 0; i < extras.length; i++) {
            if (extras[i] instanceof String) {
                intent.putExtra("arg" + i, (String) extras[i]);
            } else {
                // Every non-string goes under the same key, so only the last bean of a call would
                // remain.
                intent.putExtra("bean", (Serializable) extras[i]);
            }
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The class name is the failure message, so a failure names the screen whose view was not
        // found.
        assertNotNull(cls.getSimpleName(), activity.findViewById(viewId));
    }
}
