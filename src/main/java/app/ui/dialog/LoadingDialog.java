package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import app.res.LayoutIds;
import res.Styles;

/**
 * Waiting dialog with a fixed layout.
 */
public class LoadingDialog extends BaseDialog {
    public LoadingDialog( Context context ){
        super(context, Styles.WaitingDialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.mbase_dialog_waiting );
        // Outside taps never close it; the back key still follows BaseDialog's cancelable flag.
        setCanceledOnTouchOutside(false);
    }
}
