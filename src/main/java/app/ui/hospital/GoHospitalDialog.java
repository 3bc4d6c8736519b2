/*
 * Shows a small dialog whose icon, title and hint are switched by showMode between two fixed
 * texts, with one button in the layout that closes it. Views are looked up in onCreate, so they
 * are only ready once the dialog has been shown.
 */
package app.ui.hospital;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.BaseDialog;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;

public class GoHospitalDialog extends BaseDialog {

    ImageView icon;
    TextView titleView;
    TextView hintView;

    public GoHospitalDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    public void showMode(int mode) {
        // Showing first matters: a Dialog runs onCreate on its first show, and until then icon,
        // titleView and hintView are still null.
        super.show();
        // Mode 1 fills the examination content and mode 2 the medicine pickup content; any other
        // value leaves the views as they were.
        switch (mode) {
            case 1:
                icon.setImageResource(DrawableRes.hos_examine);
                titleView.setText("到院检查");
                hintView.setText("您可以携带相关就医证件，前往星河健康中心进行检查检验。");
                break;
            case 2:
                icon.setImageResource(DrawableRes.hos_drug);
                titleView.setText("到院取药");
                hintView.setText("您可以携带相关就医证件，前往星河健康中心药房取药。或者您也可以选择“送药到家”");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.hos_tv) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_hos);
        icon = findViewById(IdRes.hos_iv);
        titleView = findViewById(IdRes.hos_title_tv);
        hintView = findViewById(IdRes.hos_hint_tv);
        findViewById(IdRes.hos_tv).setOnClickListener(this);
    }
}
