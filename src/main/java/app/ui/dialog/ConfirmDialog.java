package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.res.Colors;
import app.res.Ids;
import app.res.LayoutIds;
import res.Styles;

/**
 * Confirm dialog with either a left/right button pair or one full-width button. Setters only store
 * values, and show applies them.
 */
public class ConfirmDialog extends BaseDialog {
    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private String allText;
    private int leftColor = 0xFF999999;
    private int rightColor = 0xFF11B8A1;
    private int allColor = 0xFF11B8A1;
    private int messageColor = 0xFF000000;
    private int messageGravity = Gravity.LEFT;
    /**
     * Passed to setTextSize, which reads it as scaled pixels.
     */
    private int messageSize = 15;
    private boolean singleButton = false;
    TextView messageText;
    TextView titleText;
    TextView rightButton;
    TextView leftButton;
    TextView allButton;
    View buttonRow;
    public ConfirmDialog(Context context ){
        super(context, Styles.WaitingDialog);
    }
    public void setDefaultStyle(){
        setMessageGravity(Gravity.CENTER);
        setMessageColor( 0xFF666666 );
        setButtonColors(0xFF999999, 0xFF11B8A1);
        int color = getContext().getResources().getColor(Colors.black33);
        setAllButtonColor( color );
    }

    public void setTitleAndMessage(String title,String message) {
        this.title =title;
        this.message = message;
    }
    /**
     * Keeps the current color and size and changes only the gravity.
     */
    public void setMessageGravity(int pGravity){
        setMessageStyle(messageColor,pGravity,messageSize);
    }
    @Override
    public void onClick(View v) {
        // When cancelable, every button tap dismisses before the callback runs. Otherwise the
        // dialog stays open after a tap.
        if( cancelable ){
            dismiss();
        }
        if( callback == null ){return;}
        int id = v.getId();
        if (id == Ids.btn_left_tv) {
            // The callback gets messageId 1 and position 1 for left, 2 for right and 3 for the
            // single button.
            callback.onResult(1, 1, "");
        }else if (id == Ids.btn_right_tv) {
            callback.onResult(1, 2, "");
        }else if (id == Ids.btn_all_tv) {
            callback.onResult(1, 3, "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.mbase_dialog_hint );
        titleText = findViewById(Ids.title_tv );
        messageText = findViewById(Ids.msg_tv);
        rightButton = findViewById(Ids.btn_right_tv);
        leftButton = findViewById(Ids.btn_left_tv);
        allButton = findViewById(Ids.btn_all_tv);
        buttonRow = findViewById(Ids.btn_tvs_rl);
        rightButton.setOnClickListener( this );
        leftButton.setOnClickListener( this );
        allButton.setOnClickListener( this );
    }
    @Override
    public void setTitle(int pStringId){
        // The string is resolved at once; an id the context cannot load throws here.
        title= getContext().getString(pStringId);
    }
    @Override
    public void show() {
        // updateViews uses views found in onCreate, which first runs inside super.show().
        super.show();
        updateViews();
    }
    public void setMessage(String pMessage){
        message = pMessage;
    }
    public void setMessageColor(int pColor){
        setMessageStyle( pColor,messageGravity,messageSize);
    }
    public void setMessageStyle(int pColor,int pGravity,int pSize){
        messageColor = pColor;
        messageGravity = pGravity;
        messageSize = pSize;
    }
    private void updateViews(){
        titleText.setText( title );
        // The title view is hidden when the title is null or empty.
        int vis = TextUtils.isEmpty(title) ? View.GONE:View.VISIBLE;
        titleText.setVisibility( vis );

        messageText.setText( message );
        messageText.setTextColor( messageColor );
        messageText.setTextSize(messageSize);
        messageText.setGravity( messageGravity );

        leftButton.setText( leftText );
        leftButton.setTextColor( leftColor  );
        rightButton.setText( rightText );
        rightButton.setTextColor( rightColor  );

        allButton.setText( allText );
        allButton.setTextColor( allColor  );

        // Single-button mode hides the whole left/right row, not the separate buttons.
        if(singleButton){
            buttonRow.setVisibility(View.GONE);
            allButton.setVisibility(View.VISIBLE);
            return;
        }
        allButton.setVisibility(View.GONE);
        buttonRow.setVisibility( View.VISIBLE );
    }
    public void setAllButtonText(String text){
        allText= text;
    }
    public void setButtonTexts(String pLeftText, String pRightText) {
        leftText = pLeftText;
        rightText = pRightText;
    }
    public void setTexts(String title,String message, String pLeftText, String pRightText ) {
        this.title =title;
        this.message = message;
        leftText = pLeftText;
        rightText = pRightText;
    }
    public void setAllButtonColor(int pColor) {
        allColor = pColor;
    }
    public void setButtonColors(int pLeftColor, int pRightColor) {
        leftColor = pLeftColor;
        rightColor = pRightColor;
    }
    public void setSingleButton(boolean isSingle){
        singleButton = isSingle;
    }
}
