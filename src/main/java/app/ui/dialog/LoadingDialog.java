/*
 * Waiting dialog using the mbase_dialog_waiting layout; outside touches never close it, while the
 * back key does unless setBackPressEnabled(false) was called.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lorleren.pat.R;
public class LoadingDialog extends BaseDialog {
    public LoadingDialog( Context context ){
        super(context, R.style.WaitingDialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.mbase_dialog_waiting );
        setCanceledOnTouchOutside(false);
    }
}
