/*
 * Confirm dialog with a title, a message, and either a left/right button pair or one full-width
 * button. Setters only store texts, colors and sizes in fields. show() calls updateViews after
 * onCreate has inflated the layout, so the values present at show time are the ones drawn, and
 * later setter calls take effect only on the next show. A button click dismisses the dialog when
 * cancelable is true and then reports which button was hit to the listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;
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
    private int messageSize = 15;
    private boolean singleButton = false;
    private int titleColor = 0xFF000000;
    private int titleSize = 17;
    TextView messageText;
    TextView titleText;
    TextView rightButton;
    TextView leftButton;
    TextView allButton;
    View buttonRow;
    public ConfirmDialog(Context context ){
        super(context, R.style.WaitingDialog);
    }
    /**
     * Sets centered message gravity, message and button colors, and the single button's color from
     * the black33 resource; like every setter, it must run before show to be seen.
     */
    public void setDefaultStyle(){
        setContentGravity(Gravity.CENTER);
        setContentColor( 0xFF666666 );
        setButtonColors(0xFF999999, 0xFF11B8A1);
        int color = getContext().getResources().getColor(R.color.black33);
        setAllButtonColor( color );
    }

    public void setTitleAndMessage(String title,String message) {
        this.title =title;
        this.message = message;
    }
    public void setContentGravity(int pGravity){
        setMessageStyle(messageColor,pGravity,messageSize);
    }
    @Override
    public void onClick(View v) {
        // Dismissal comes first and only when cancelable; the listener is still called when the
        // dialog stays open. messageId is always 1 and postion is 1 for left, 2 for right and 3
        // for the single button, so a tap on the right button calls onCallbackStrings(1, 2, "").
        if( cancelable ){
            dismiss();
        }
        if( listener == null ){return;}
        int id = v.getId();
        if (id == R.id.btn_left_tv) {
            listener.onCallbackStrings(1, 1, "");
        }else if (id == R.id.btn_right_tv) {
            listener.onCallbackStrings(1, 2, "");
        }else if (id == R.id.btn_all_tv) {
            listener.onCallbackStrings(1, 3, "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.mbase_dialog_hint );
        titleText = findViewById(R.id.title_tv );
        messageText = findViewById(R.id.msg_tv);
        rightButton = findViewById(R.id.btn_right_tv);
        leftButton = findViewById(R.id.btn_left_tv);
        allButton = findViewById(R.id.btn_all_tv);
        buttonRow = findViewById(R.id.btn_tvs_rl);
        // All three buttons route their clicks to onClick.
        rightButton.setOnClickListener( this );
        leftButton.setOnClickListener( this );
        allButton.setOnClickListener( this );
    }
    /**
     * Stores the string for the title view instead of setting the window title; it is drawn on the
     * next show.
     */
    @Override
    public void setTitle(int pStringId){
        title= getContext().getString(pStringId);
    }
    @Override
    public void show() {
        // super.show() runs first because the first show triggers onCreate, which finds the views
        // updateViews writes to.
        super.show();
        updateViews();
    }
    public void setMessage(String pMessage){
        message = pMessage;
    }
    public void setContentColor(int pColor){
        setMessageStyle( pColor,messageGravity,messageSize);
    }
    /**
     * Color, gravity and size are always written together; setContentGravity, setContentColor and
     * setMessageSize pass the other two current values back in.
     */
    public void setMessageStyle(int pColor,int pGravity,int pSize){
        messageColor = pColor;
        messageGravity = pGravity;
        messageSize = pSize;
    }
    private void updateViews(){
        titleText.setText( title );
        // A null or empty title hides the title view.
        int vis = TextUtils.isEmpty(title) ? View.GONE:View.VISIBLE;
        titleText.setVisibility( vis );
        titleText.setTextColor( titleColor );
        titleText.setTextSize( titleSize );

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

        // Single mode hides the two-button row and shows allButton; otherwise the reverse.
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
    public void setButtons(String pLeftText, String pRightText) {
        leftText = pLeftText;
        rightText = pRightText;
    }
    public void setContent(String title,String message, String pLeftText, String pRightText ) {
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
    public void setTitleColor(int pColor) {
        titleColor = pColor;
    }
    public void setTitleSize(int pSize) {
        titleSize = pSize;
    }
    public void setMessageSize(int pSize) {
        setMessageStyle(messageColor, messageGravity, pSize);
    }
}
