/*
 * Checks that each health activity can be created through setup() under Robolectric with the
 * extras its callers pass, and that its content frame gets at least one child view. Before each
 * test, a token is saved and a patient with id 1 is put on the application and saved through
 * UserManager. The test then assigns ApiConfig.baseUrl a local address, with no server started,
 * and opens the screens one by one. Any screen whose content stays empty or whose setup throws
 * fails the test.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.Serializable;

import app.base.AppConfig;
import app.net.base.ApiConfig;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;

/** The health screens open with the extras their callers pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class HealthScreensTest {

    @Before
    public void login() {
        System.setProperty("java.vm.name", "Dalvik");
        AppConfig.saveToken("token");
        UserPat pat = new UserPat();
        pat.id = "1";
        AppApplication.getInstance().setPat(pat);
        UserManager.saveUserPat(pat);
    }

    private static Activity open(Class<? extends Activity> cls, Serializable bean, String arg0) {
        Intent intent = new Intent();
        // Extras are put only when non-null, so a null leaves the key absent instead of present
        // with a null value.
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        if (arg0 != null) {
            intent.putExtra("arg0", arg0);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The simple class name is the assertion message, so the failure report names the empty
        // screen.
        assertTrue(cls.getSimpleName(), content.getChildCount() > 0);
        return activity;
    }

    @Test
    public void eachScreenShowsItsLayout() {
        // Assigned to the static field directly, not through setBaseUrl as the consult tests do.
        ApiConfig.baseUrl = "http://127.0.0.1:9/";
        open(BloodTipsActivity.class, null, null);
        open(SugarTipsActivity.class, null, null);
        // Only the blood-pressure screen gets arg0 "2"; among the rest, only HealthcareActivity
        // gets an arg0 ("1"), together with a bean.
        open(BloodPressureActivity.class, null, "2");
        open(BloodSugarActivity.class, null, null);
        // Screens that take a bean get a newly built instance of the type passed, with no fields
        // set here.
        open(AddMarkActivity.class, new BloodSugarRes.SugarData(), null);
        open(com.elvitec.pat.mhealthcare.ui.activity.BindDeviceActivity.class, new com.elvitec.pat.mhealthcare.net.res.MyDeviceRes.MyDeviceDetails3(), null);
        open(com.elvitec.pat.mhealthcare.ui.activity.HealthMainActivity.class, null, null);
        open(com.elvitec.pat.mhealthcare.ui.activity.HealthcareActivity.class, new modulebase.net.res.authorize.SearchAllDataRes.AllDataRes(), "1");
        open(com.elvitec.pat.mhealthcare.ui.activity.MyDeviceActivity.class, null, null);
        open(com.elvitec.pat.mhealthcare.ui.activity.authorize.AuthorizeActivity.class, null, null);
        open(com.elvitec.pat.mhealthcare.ui.activity.authorize.AuthorizeDataQueryActivity.class, null, null);
        open(com.elvitec.pat.mhealthcare.ui.activity.scan.BoundMedicaScanActivity.class, null, null);
    }
}
