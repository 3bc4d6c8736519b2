/*
 * Base dialog that can block the back key and lets subclasses report button picks to an
 * OptionPickerListener through onCallbackStrings.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class BaseDialog extends Dialog implements View.OnClickListener{
    public OptionPickerListener listener;
    protected boolean cancelable =true;
    public BaseDialog(Context context, int pTheme ){
        super(context, pTheme);
    }
    public void setBackPressEnabled(boolean cancelable){
        this.cancelable = cancelable;
        // This runs for either value, so even setBackPressEnabled(true) leaves outside touches
        // unable to close the dialog.
        setCanceledOnTouchOutside(false);
    }
    @Override
    public void onBackPressed() {
        // With cancelable false the back key is swallowed; ConfirmDialog also reads this flag to
        // decide whether a click dismisses.
        if( !cancelable ){return;}
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public void setListener(OptionPickerListener pCallback){
        listener  = pCallback;
    }
    /**
     * Places the dialog window, e.g. Gravity.CENTER or Gravity.BOTTOM.
     */
    public void setGravity(int gravity){
        Window window = getWindow();
        // getWindow() can return null, and then the gravity is not applied.
        if( window != null ){
            window.setGravity(gravity);
        }
    }
    @Override
    public void onClick(View v) {
    }
    public interface OptionPickerListener{
        /** 处理结果 */
        void onCallbackStrings( int messageId, int postion, String... result);
    }

}
