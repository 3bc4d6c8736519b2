package mhos.ui.activity.disease_history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.AppConfig;
import app.net.base.ApiConfig;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Drug guide: a prescription's drugs and how to take them come from the server and are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DrugGuideJobTest {

    @Test
    public void listsTheDrugsOfTheRecipe() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        AppConfig.saveToken("T1");
        Intent intent = new Intent();
        intent.putExtra("arg0", "1200000000");
        intent.putExtra("arg1", "P1");
        intent.putExtra("arg2", "R1");
        DrugGuideActivity activity = Robolectric.buildActivity(DrugGuideActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_data);
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        server.stop();
    }
}
