/*
 * Opens each vaccine activity under Robolectric with the extras it expects and asserts that its
 * content frame holds at least one child view. The single test sets the API base URL, token and
 * patient once, then calls open() for each screen in turn. open() puts an optional Serializable
 * under "bean" and the string arguments under positional keys arg0, arg1 and so on. It then runs
 * the full setup lifecycle.
 */
package com.lorleren.vaccine.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorleren.vaccine.net.res.VaccinePersonListRes;
import com.lorleren.vaccine.net.res.VaccineRegisterRes;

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

/** The vaccine screens open with the extras their callers pass and show their layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class VaccineScreensTest {

    /**
     * A null bean adds no "bean" extra at all, so the screen finds that key absent rather than
     * mapped to null.
     */
    private static void open(Class<? extends Activity> cls, Serializable bean, String... args) {
        Intent intent = new Intent();
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        // Keys follow the position in args alone: open(X, null, "1", "1") sets arg0 and arg1 to
        // "1".
        for (int i = 0; i < args.length; i++) {
            intent.putExtra("arg" + i, args[i]);
        }
        // setup() takes the activity through create, start, postCreate, resume and visible, so a
        // layout set in any of those steps counts.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The simple class name is the failure message, so a failing run names the screen whose
        // content frame stayed empty.
        assertTrue(cls.getSimpleName(), content.getChildCount() > 0);
    }

    @Test
    public void eachScreenShowsItsLayout() {
        ApiConfig.baseUrl = "http://127.0.0.1:9/";
        AppConfig.saveToken("token");
        UserPat pat = new UserPat();
        pat.id = "1";
        AppApplication.getInstance().setPat(pat);
        // The patient is stored both on the application instance and through UserManager before
        // the first screen opens.
        UserManager.saveUserPat(pat);
        open(VaccinePersonListActivity.class, null);
        open(AddVaccinePersonActivity.class, new VaccinePersonListRes.VaccinePerson());
        open(RegisterDetailsActivity.class, new VaccineRegisterRes.VaccineRegisterObj());
        open(VaccineServiceEvaluateActivity.class, null, "1", "1");
        open(com.lorleren.vaccine.ui.activity.MainActivityVaccine.class, null);
        open(com.lorleren.vaccine.ui.activity.SearchInstitutionActivity.class, new com.lorleren.vaccine.net.res.VaccineListRes.VaccineList(), "1");
        // The list is copied into an ArrayList because open() takes a Serializable and the List
        // type returned by List.of is not declared as one; it holds a single empty VaccineList.
        open(com.lorleren.vaccine.ui.activity.VaccineAppointmentActivity.class, new java.util.ArrayList<>(java.util.List.of(new com.lorleren.vaccine.net.res.VaccineListRes.VaccineList())), "0");
        open(com.lorleren.vaccine.ui.activity.VaccineConfirmActivity.class, new com.lorleren.vaccine.net.res.VaccineListRes.VaccineList(), "1", "1");
        // The details bean is parsed from JSON with Gson, so servicePrice is 0 and the other
        // fields are left as Gson leaves them.
        open(com.lorleren.vaccine.ui.activity.VaccineConfirmActivity2.class, new com.google.gson.Gson().fromJson("{\"servicePrice\":0}", com.lorleren.vaccine.net.res.VaccineDetailsRes.VaccineDetailsObj.class));
        open(com.lorleren.vaccine.ui.activity.VaccineOrderActivity.class, null);
        open(com.lorleren.vaccine.ui.activity.VaccineOrderDetailsActivity.class, null, "1");
        open(com.lorleren.vaccine.ui.activity.VaccinePayActivity.class, null, "1", "1", "1", "1");
    }
}
