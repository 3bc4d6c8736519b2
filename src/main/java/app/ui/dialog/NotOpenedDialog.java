/*
 * Notice dialog using the dialog_not_opened layout. onClick dismisses on any view, the confirm
 * view being the one wired here, and never calls the inherited listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorleren.pat.R;
public class NotOpenedDialog extends BaseDialog {
    public NotOpenedDialog(Context context ){
        super(context, R.style.WaitingDialog);
    }
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.dialog_not_opened );
        findViewById( R.id.opend_confirm_tv ).setOnClickListener( this );
    }
}
