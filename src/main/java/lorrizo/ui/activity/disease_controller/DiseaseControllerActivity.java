package lorrizo.ui.activity.disease_controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;

/**
 * Epidemic-control entry of the home page ("DiseaseControllerActivity" route). After the check-in
 * questionnaire it is started with the person's name, phone, identity-card number and home
 * address (arg0 to arg3), which it shows; from the home page it opens without them.
 */
public class DiseaseControllerActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrizo_activity_disease_controller, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "疫情防控");
        StringBuilder info = new StringBuilder();
        String[] labels = {"姓名：", "手机号：", "身份证号：", "家庭住址："};
        for (int i = 0; i < labels.length; i++) {
            String value = getIntent().getStringExtra("arg" + i);
            if (!TextUtils.isEmpty(value)) {
                info.append(labels[i]).append(value).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(info);
    }
}
