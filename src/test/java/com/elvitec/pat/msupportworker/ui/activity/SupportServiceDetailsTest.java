/*
 * Logs in against the server, then opens the service details screen with a SaveOrderReq parsed
 * from JSON that carries only the service id and name under the "bean" extra. It waits for the
 * price text to gain its prefix, then checks the full amount the server gives for that service.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 服务详情 of a carer service shows the price the server gives for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class SupportServiceDetailsTest {

    @Test
    public void detailShowsItsPrice() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000064");
        SaveOrderReq order = new com.google.gson.Gson().fromJson(
                "{\"serviceDetails\":{\"id\":\"1301\",\"serviceName\":\"一级护理\"}}", SaveOrderReq.class);
        SupportServiceDetailsActivity screen = Robolectric.buildActivity(SupportServiceDetailsActivity.class,
                new Intent().putExtra("bean", order)).setup().get();
        TextView price = screen.findViewById(R.id.tv_price);
        // the reply also sets the top image, whose layout listener must let the layout settle
        assertTrue(Area19TestUtil.waitFor(() -> price.getText().toString().startsWith("金额：￥")));
        // This is the one-day amount, the same 280.0 that detail 1301 produces for a one-day order
        // in the carer order tests.
        assertEquals("金额：￥280.0", price.getText().toString());
        server.stop();
    }
}
