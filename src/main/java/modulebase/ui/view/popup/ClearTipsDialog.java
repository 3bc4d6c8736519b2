/*
 * A confirm-or-cancel popup built from popup_clear_tips: cancel only dismisses, while confirm
 * reports 10418 to popupListener and then dismisses. The tip and the confirm label are set through
 * setTips and setConfirmText.
 */
package modulebase.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

public class ClearTipsDialog extends BasePopup implements View.OnClickListener {

    private TextView confirmView, tipsView;
    private String tipText = "";
    private Context context;

    public ClearTipsDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initViews() {

        setContentLayout(R.layout.popup_clear_tips);
        findView(R.id.bt_cancel).setOnClickListener(this);
        confirmView = (TextView) findView(R.id.bt_confirm);
        confirmView.setOnClickListener(this);

        tipsView = (TextView) findView(R.id.tv_des);

    }

    /**
     * Needs initViews to have run, since tipsView is assigned only there; the same holds for
     * confirmView in setConfirmText.
     */
    public void setTips(String tips) {
        tipsView.setText(tips);
    }


    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.bt_cancel) {
            dismiss();
        } else if (vId == R.id.bt_confirm) {
            popupListener.onCallback(10418, 0, null);
            dismiss();
        }
    }

    public void setConfirmText(String confirm) {
        confirmView.setText(confirm);
    }
}
