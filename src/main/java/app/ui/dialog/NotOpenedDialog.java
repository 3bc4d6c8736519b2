package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.res.Ids;
import app.res.LayoutIds;
import res.Styles;

/**
 * Notice dialog with one confirm view.
 */
public class NotOpenedDialog extends BaseDialog {
    public NotOpenedDialog(Context context ){
        super(context, Styles.WaitingDialog);
    }
    @Override
    public void onClick(View v) {
        // Dismisses for any clicked view, though only the confirm view registers this listener.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.dialog_not_opened );
        findViewById( Ids.opend_confirm_tv ).setOnClickListener( this );
    }
}
