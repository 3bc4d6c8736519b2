/*
 * Checks MainApplication.getActivityClass, which turns a route name into an activity class, on the
 * Robolectric app instance; the cast needs the configured application to be MainApplication or a
 * subclass.
 */
package com.lorleren.pat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elvitec.pat.msupportworker.ui.activity.PdfActivity22;

import dranodor.ui.activity.doc.MDocSearchActivity;
import maccount.ui.activity.pwd.MAccountPwdActivity;
import mroom.ui.activity.doc_team.DocTeamCardActivity;

/** The screen a route name opens, through the app's own table. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void routeNamesOpenTheirScreens() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals(DocTeamCardActivity.class, app.getActivityClass("DocTeamCardActivity"));
        // A route name need not match the class's own name, as with MAccountPwdActivity here and
        // PdfActivity22 below.
        assertEquals(MAccountPwdActivity.class, app.getActivityClass("MAccountPasswordActivity"));
        assertEquals(MDocSearchActivity.class, app.getActivityClass("MRoomDocSearchActivity"));
        assertEquals(PdfActivity22.class, app.getActivityClass("PdfActivity"));
        // Unknown and empty names give null, not an exception.
        assertNull(app.getActivityClass("NoSuchActivity"));
        assertNull(app.getActivityClass(""));
    }
}
