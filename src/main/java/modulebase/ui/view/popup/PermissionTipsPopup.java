/*
 * A permission hint popup from popup_perssion_tips_diaglog with cancel and confirm buttons: cancel
 * just dismisses, while confirm reports 10411 to popupListener, the same code ClearTipsPopup
 * sends, and then dismisses.
 */
package modulebase.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

/**
 * 权限提示弹框
 */

public class PermissionTipsPopup extends BasePopup implements View.OnClickListener {

    private TextView tipsView;
    private String tipText = "";
    private Context context;

    public PermissionTipsPopup(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initViews() {

        setContentLayout(R.layout.popup_perssion_tips_diaglog);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        tipsView = (TextView) findView(R.id.tv_des);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.bt_cancel) {
            dismiss();
        } else if (vId == R.id.bt_confirm) {
            popupListener.onCallback(10411, 0, null);
            dismiss();
        }
    }

    /**
     * tipsView is assigned only in initViews, so this needs that to have run first.
     */
    public void setTips(String tips) {
        tipsView.setText(tips);
    }
}
