package dranodor.ui.activity.new_crown;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranodor.net.res.nurse.NucleinInfoRes;
import lorrizo.ui.activity.address.AddrCreateActivityNuclein;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/**
 * Job 85 (started by class): 重新提交 on the history opens the form, which asks for the consent first, then the ID photo;
 * the form filled (a high-risk element and a drug need chosen) and saved, the history lists the application with its time
 * and opens its details with the ids of the choices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class NewCrownSubmitTest {

    @Test
    public void formAsksConsentThenPhoto() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000085");
        NewCrownInfoListActivity history = Robolectric.buildActivity(NewCrownInfoListActivity.class).setup().get();
        assertTrue(shows(history, "新冠用药提交历史"));
        history.findViewById(R.id.bar_right_tv).performClick();
        Activity form = Area19TestUtil.next(SubmitNewCrownActivity.class);
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请先阅读知情同意书和用药说明!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("330106199001011234");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000085");
        form.findViewById(R.id.cb_check).performClick();
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        // the ID photo and the antigen proof through their slots' chooser, the receiver and his address, a disease proof
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        photo(form, R.id.iv_yibao222);
        photo(form, R.id.iv_nuclein);
        form.findViewById(R.id.et_address).performClick();
        Activity address = Area19TestUtil.next(AddrCreateActivityNuclein.class);
        address.findViewById(R.id.location_area_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        ((EditText) address.findViewById(R.id.et_address)).setText("文三路1号");
        address.findViewById(R.id.bar_right_tv).performClick();
        ((EditText) form.findViewById(R.id.et_receive_person)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone_receive)).setText("13900000085");
        // a high-risk element and a drug need from the lists the server gives
        RecyclerView risks = form.findViewById(R.id.rc_high_risk), needs = form.findViewById(R.id.rc_need);
        assertTrue(Area19TestUtil.waitFor(() -> risks.getAdapter().getItemCount() > 2 && needs.getAdapter().getItemCount() > 0));
        Area19TestUtil.row(risks, 2, R.id.cb_relationship).performClick();
        Area19TestUtil.row(needs, 0, R.id.cb_relationship).performClick();
        photo(form, R.id.image_add_iv);
        assertTrue(Area19TestUtil.waitFor(() -> !((SubmitNewCrownActivity) form).getImageUrls().isEmpty()));
        form.findViewById(R.id.tv_next).performClick();
        assertTrue(Area19TestUtil.waitFor(form::isFinishing));
        // the history, opened again, lists the application with its time
        RecyclerView rows = Robolectric.buildActivity(NewCrownInfoListActivity.class).setup().get().findViewById(R.id.rc_data);
        assertTrue(Area19TestUtil.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        String row = ((TextView) Area19TestUtil.row(rows, 0, R.id.tv_des)).getText().toString();
        assertTrue(row, row.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}    张三"));
        // its details get the choices, saved by their ids
        Area19TestUtil.row(rows, 0, R.id.rl_content).performClick();
        Intent details = Area19TestUtil.started(NewCrownInfoActivity.class);
        NucleinInfoRes.NucleinInfoObj saved = (NucleinInfoRes.NucleinInfoObj) details.getSerializableExtra("bean");
        assertEquals("8503 8511", saved.highRiskElementId + " " + saved.drugDemandId);
        server.stop();
    }

    /** Taps a photo slot (a slot asks through its chooser's 相册); the picker answers with a small picture, uploaded. */
    private static void photo(Activity form, int slot) throws Exception {
        form.findViewById(slot).performClick();
        if (slot != R.id.image_add_iv)
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_tv).performClick();
        Area19TestUtil.pickerGivesPicture(form);
        assertTrue(Area19TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }
}
