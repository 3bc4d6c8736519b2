/*
 * A confirmation popup with cancel and confirm buttons. Confirm sends "0" under the instance's
 * ownRequestCode and then dismisses the popup. The setters select codes 1042, 1043, 1045 or 1046,
 * and two of them also replace the message with a fixed warning. Any method that sets text needs
 * initViews to have run first, because messageView is assigned there.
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

public class DeleteConfirmDialog extends BasePopup implements  View.OnClickListener {
    private Context context;
    /**
     * This code is static, so each setter overwrites it for all instances. Confirm reports the
     * dialog's own code instead, 1041 until one of its setters runs.
     */
    public static int requestCode = 1041;
    /**
     * This per-instance copy lets each dialog report its own code, whatever other instances write
     * to the static field.
     */
    private int ownRequestCode = 1041;

    private TextView messageView;
    private String pendingText = "";

    public DeleteConfirmDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_delete_diaglog);

        findView(ViewIds.bt_cancel).setOnClickListener(this);
        findView(ViewIds.bt_confirm).setOnClickListener(this);

        messageView = (TextView) findView(ViewIds.tv_des);


    }




    public void showChangeStationWarning(){
        requestCode = ownRequestCode = 1043;
        // The fixed warning says that changing the station clears every service already added to
        // the requirement list.
        messageView.setText("您修改驿站后将清空之前已加入需求单的所有服务！");

    }
    public void setAlternateRequestCode(){

        requestCode = ownRequestCode = 1042;
    }


    public void setSignedOutRequestCode(){

        requestCode = ownRequestCode = 1045;
    }

    public void showUnsignedWarning(){
        requestCode = ownRequestCode = 1046;
        // The fixed warning says the account has no signature and cannot place an order, and asks
        // whether to sign now.
        messageView.setText("该账户没有签名,不能下单；是否立即去签名？");

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.bt_cancel) {
            dismiss();
        } else if (i == ViewIds.bt_confirm) {
            EventMessage event = new EventMessage();
            event.setValue("0");

            popupListener.onCallback(ownRequestCode, 0, event);
            dismiss();
        }
    }


    public void setMessage(String message){

        // Appending "" turns a null message into the text "null".
        messageView.setText(message+"");


    }






}
