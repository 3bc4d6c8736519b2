package modulebase.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.res.Ids;
import app.res.LayoutIds;

import base.ui.view.popup.BasePopup;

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

        setContentLayout(LayoutIds.popup_system_upgrade);
        // tv_c is the only clickable view. It just dismisses, and nothing is reported to
        // popupBackListener.
        findView(Ids.tv_c).setOnClickListener(this);

        tipsView = (TextView) findView(Ids.tv_des);
    }


    @Override
    protected void initWindow() {
        super.initWindow();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == Ids.tv_c) {
            dismiss();
        }
    }

    /**
     * tipsView is null until initViews has run.
     */
    public void setTips(String tips) {
        tipsView.setText(tips);
    }

}
