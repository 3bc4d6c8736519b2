package maccount.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.res5.LayoutIds;
import app.res5.ViewIds;

import app.base.ActionBarBaseActivity;

public class UrlSettingActivity extends ActionBarBaseActivity {

    EditText urlEdit;
    private View confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mbase_view_set_url);
        showBackButton();

        setDarkBarStyle();
        setBarText(1, "配置地址");

        urlEdit = (EditText) findViewById(ViewIds.et_url);

        confirmView = findViewById(ViewIds.tv_confirm);

        confirmView.setOnClickListener(new UrlSaveClickListener(this));
    }


}
