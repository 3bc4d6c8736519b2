/*
 * Shows a phone number and dials it from a call icon. The number must be set before show(), which
 * copies it into a text view created in onCreate.
 */
package app.hos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.util.IntentUtil;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {
    
    String      phoneNumber = "";
    private TextView phoneView;
    
    public CallPhoneDialog(Context context) {
        super(context, R.style.CommonDialog);
    }
    
    /**
     * Only takes effect on the next show(), because the text view is filled there.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dialing leaves the dialog open; any other clicked view, such as the close icon,
        // dismisses it.
        if (id == R.id.call_phone_iv) { IntentUtil.dialPhone(phoneNumber); }
        else if (id == R.id.call_phone_short_iv) { IntentUtil.dialPhone(phoneNumber); }
        else dismiss();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        findViewById(R.id.call_phone_close_iv).setOnClickListener(this);
        findViewById(R.id.call_phone_iv).setOnClickListener(this);
        findViewById(R.id.call_phone_short_iv);
        phoneView = (TextView) findViewById(R.id.phone_number_tv);
    }
    
    @Override
    public void show() {
        super.show();
        // Runs after super.show() so that onCreate has created phoneView on the first show.
        phoneView.setText(phoneNumber);
    }
}
