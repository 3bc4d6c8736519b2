/*
 * Drives the health-record screens under Robolectric, with a server started and stopped inside
 * each test. Each test logs in, builds MMineRecordsActivity and reaches child screens through the
 * intents that taps start. The helper next turns a tap into the started activity, and save taps
 * the title bar's right text and waits for that screen to finish, so each edit is answered before
 * the parent screen is read. One test checks that both text fields and two added records come
 * back, and the other that a picked picture is uploaded, served again and shown in the record's
 * detail.
 */
package mmine.ui.activity.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mdrugs.ui.view.DrugImagesLayout;
import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import maccount.Area19TestUtil;
import mmine.ui.view.MaxEditextLayout;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Job 71: the health record keeps allergies and medications saved one after the other, and lists the records added, each by its adder, and their pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HealthRecordsTest {

    @Test
    public void fieldsAndRecordsKept() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        // Logging in comes before any screen is built, so the records screen's first load already
        // has a session.
        Area19TestUtil.loginAs(server, "13800000071");
        // setup() runs create, start and resume and makes the view visible, so findViewById works
        // at once.
        MMineRecordsActivity records = Robolectric.buildActivity(MMineRecordsActivity.class).setup().get();
        // Both labels come from the parent screen and are read only after the child screens save,
        // showing the edits reach back to it.
        TextView allergy = records.findViewById(R.id.basic_info_allergy_tv);
        TextView drug = records.findViewById(R.id.basic_info_drug_tv);
        // The allergy row and the drug row open the same activity class, so the cast fails if
        // either row starts a different screen.
        MMineRecordHistoryActivity field = (MMineRecordHistoryActivity) next(records, R.id.basic_info_allergy_ll);
        ((MaxEditextLayout) field.findViewById(R.id.max_editext_layout)).setText("青霉素");
        // save blocks until the edit screen finishes, so the drug edit starts only after the
        // allergy save is answered.
        save(field);
        field = (MMineRecordHistoryActivity) next(records, R.id.basic_info_drug_ll);
        ((MaxEditextLayout) field.findViewById(R.id.max_editext_layout)).setText("阿司匹林");
        save(field);
        // Only the value saved last is polled; once it shows, the allergy saved before it is read
        // with a plain assertEquals.
        assertTrue(Area19TestUtil.waitFor(() -> "阿司匹林".equals(drug.getText().toString())));
        assertEquals("青霉素", allergy.getText().toString());

        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Each record goes through its own add screen, and each save must end with the 添加成功 toast.
        for (String text : new String[]{"咳嗽三天，发热38度", "复诊，体温正常"}) {
            Activity add = next(records, R.id.medical_record_add_tv);
            ((EditText) add.findViewById(R.id.record_context_et)).setText(text);
            save(add);
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        }
        // Both records must be in the adapter before the rows are laid out.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // A RecyclerView creates no child views until it is measured and laid out; 480 by 2000
        // leaves room so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).performClick();
        TextView by = Area19TestUtil.next(MMineRecordDetailActivity.class).findViewById(R.id.data_doc_info_tv);
        // The shown text is the failure message, and it must end with the adder's name in the 由 …
        // 添加 form.
        assertTrue(by.getText().toString(), by.getText().toString().endsWith("由  张三添加"));
        server.stop();
    }

    @Test
    public void recordPictureShownAgain() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000072");
        MMineRecordsActivity records = Robolectric.buildActivity(MMineRecordsActivity.class).setup().get();
        // The add button opens MMineRecordDetailActivity, the same class that later shows the
        // saved record.
        MMineRecordDetailActivity add = (MMineRecordDetailActivity) next(records, R.id.medical_record_add_tv);
        ((EditText) add.findViewById(R.id.record_context_et)).setText("复诊，体温正常");
        // Camera and storage permissions are granted before the add cell is tapped, so the screen
        // finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        add.findViewById(R.id.image_add_iv).performClick();
        Area19TestUtil.pickerGivesPicture(add);
        ImageView thumbnail = ((DrugImagesLayout) add.findViewById(R.id.lmages_view)).getImageView(0);
        // The wait covers the thumbnail being drawn and getUploadingCount reaching zero, so saving
        // happens only after the upload ends.
        assertTrue(Area19TestUtil.waitFor(() -> thumbnail.getDrawable() != null && add.getUploadingCount() == 0));
        save(add);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Only the single record added by this test is expected.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).performClick();
        MMineRecordDetailActivity shown = Area19TestUtil.next(MMineRecordDetailActivity.class);
        // A real HTTP request to the first image URL must return 200, so the uploaded picture is
        // served by the server and is not only shown from the local file.
        assertEquals(200, ((HttpURLConnection) new URL(shown.getImageUrls().get(0)).openConnection()).getResponseCode());
        ImageView picture = ((DrugImagesLayout) shown.findViewById(R.id.lmages_view)).getImageView(0);
        assertTrue(Area19TestUtil.waitFor(() -> picture.getDrawable() != null));
        server.stop();
    }

    /** Taps the view and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from, int id) throws Exception {
        // The click must start an activity: if none was started, intent is null and getComponent
        // throws.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent names its target class; building that class with the same intent
        // hands the child every extra the parent put in.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void save(Activity screen) throws Exception {
        // On these screens the title bar's right text acts as save; the test fails if the screen
        // does not finish within waitFor's limit.
        screen.findViewById(R.id.bar_right_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(screen::isFinishing));
    }
}
