/*
 * Screen for entering a server address, with a title bar, an input field and a confirm button that
 * saves the address.
 */
package maccount.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorleren.pat.R;

import app.base.ActionBarBaseActivity;

public class UrlSettingActivity extends ActionBarBaseActivity {

    /**
     * Package-visible so UrlSaveClickListener can read the entered address.
     */
    EditText urlEdit;
    private View confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_set_url);
        showBackButton();

        setDarkBarStyle();
        setBarText(1, "配置地址");

        urlEdit = (EditText) findViewById(R.id.et_url);

        confirmView = findViewById(R.id.tv_confirm);

        // The listener gets this activity so it can read urlEdit and finish the screen after
        // saving.
        confirmView.setOnClickListener(new UrlSaveClickListener(this));
    }


}
