package mroom.ui.activity.registered;

import android.os.Bundle;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;

/**
 * Shown after the supplementary data of a registration has been submitted.
 */
public class MRoomRegisterDataSucceedActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_register_data_succeed);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "提交成功");
    }
}
