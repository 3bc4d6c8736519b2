/*
 * A confirm-or-cancel popup built from popup_clear_tips that differs from ClearTipsDialog only in
 * the code it sends: confirm reports 10411 to popupListener and dismisses, while cancel only
 * dismisses.
 */
package modulebase.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

public class ClearTipsPopup extends BasePopup implements View.OnClickListener {

    private TextView confirmView,tipsView;
    private String tipText = "";
    private Context context;

    public ClearTipsPopup(Activity context) {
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
     * tipsView, like confirmView for setConfirmText, is assigned only in initViews, so both
     * setters need that to have run first.
     */
    public void setTips(String tips) {
        tipsView.setText(tips);
    }


    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.bt_cancel) {
            dismiss();
        } else if (vId == R.id.bt_confirm){
            // The callback fires before dismiss, so the listener runs while the popup is still
            // showing.
            popupListener.onCallback(10411, 0 ,null);
            dismiss();
        }
    }

    public void setConfirmText(String confirm) {
        confirmView.setText(confirm);
    }
}
