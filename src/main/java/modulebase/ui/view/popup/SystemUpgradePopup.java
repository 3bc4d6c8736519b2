/*
 * An upgrade notice popup from popup_system_upgrade whose only action, the tv_c button, dismisses
 * it; it reports nothing to popupListener.
 */
package modulebase.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

/**
 * 系统升级提示弹框
 */
public class SystemUpgradePopup extends BasePopup implements View.OnClickListener {

    private TextView tipsView;
    private int upgradeState = -1;


    public SystemUpgradePopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {

        setContentLayout(R.layout.popup_system_upgrade);
        findView(R.id.tv_c).setOnClickListener(this);

        tipsView = (TextView) findView(R.id.tv_des);
    }


    @Override
    protected void setDefaultSize() {
        super.setDefaultSize();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_c) {
            dismiss();
        }
    }

    /**
     * tipsView is assigned only in initViews, so that must have run before the text is set.
     */
    public void setTips(String tips) {
        tipsView.setText(tips);
    }

}
