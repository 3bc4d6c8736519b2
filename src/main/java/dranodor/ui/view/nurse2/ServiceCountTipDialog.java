/*
 * A tip popup that states the current service count and warns that adding more requirements resets
 * it to 1. Confirm sends "0" under the static requestCode and dismisses. Cancel only dismisses.
 */
package dranodor.ui.view.nurse2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import consult.event.EventMessage;
import app.popup4.BasePopup;

public class ServiceCountTipDialog extends BasePopup implements  View.OnClickListener {
    private Context context;
    public static int requestCode = 102;

    private TextView messageView;
    private String pendingText = "";

    public ServiceCountTipDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_tips_nurse_diaglog);

        findView(ViewIds.bt_cancel).setOnClickListener(this);
        findView(ViewIds.bt_confirm).setOnClickListener(this);

        messageView = (TextView) findView(ViewIds.tv_des);


    }






    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.bt_cancel) {
            dismiss();
        } else if (i == ViewIds.bt_confirm) {
            EventMessage event = new EventMessage();
            event.setValue("0");

            // The static field is read at click time, so any write to it before the click changes
            // the code sent here.
            popupListener.onCallback(requestCode, 0, event);
            dismiss();
        }
    }


    public void showServiceCountTip(int serviceCount){

        requestCode = 102;
        // For a count of 3, the text says the current count is 3 and that continuing to add
        // requirements will change it to 1, then asks whether to continue.
        messageView.setText("目前服务次数是"+serviceCount+"次，"+"如果继续添加需求单，服务次数将变为1，是否继续？");


    }



}
