/*
 * Result dialog showing a success or failure icon, a state text and an optional number. Setters
 * only store values. show() calls updateViews after super.show(), so the views found in onCreate
 * exist, and values set after show appear only on the next show. The icon stays on success until
 * setSucceeded(false) is called.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.AppResources2;
import com.lorleren.pat.R;
public class ResultDialog extends BaseDialog{
    private String stateMessage;
    private String numberMessage;
    private TextView stateText;
    private TextView numberText;
    private ImageView stateImage;
    private int stateIconRes = AppResources2.dialog_succeed;
    public ResultDialog( Context context ){
        super(context, R.style.WaitingDialog);
    }
    public void setNumber(String pNumber){
        numberMessage= pNumber;
    }
    public void setSucceeded( boolean isSucceeded ) {
        stateIconRes = isSucceeded? AppResources2.dialog_succeed : AppResources2.dialog_failed;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.mbase_dialog_complete );
        stateImage = findViewById(R.id.dialog_state_iv);
        stateText = findViewById(R.id.dialog_state_tv);
        numberText = findViewById( R.id.dialog_number_tv );
    }
    @Override
    public void show() {
        super.show();
        updateViews();
    }
    private void updateViews(){
        stateImage.setImageResource( stateIconRes );

        stateText.setText( stateMessage );
        numberText.setText( numberMessage );
        // A null or empty number hides its line.
        int visibility = TextUtils.isEmpty(numberMessage ) ? View.GONE:View.VISIBLE;
        numberText.setVisibility( visibility );
    }
    public void setStateMessage(String message){
        stateMessage = message;
    }
}
