/*
 * Collects an age and a sex for a guide flow and passes both to the listener as strings. The sex
 * is held as "1" or "2" in a field that the radio group keeps up to date. The confirm click checks
 * the age while the input is visible, then dismisses the dialog and calls the listener. One lazily
 * created InputMethodManager is shared by the show and hide keyboard helpers, and cancel and
 * dismiss both hide the keyboard before closing.
 */
package app.hos.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;

import app.ui.dialog.BaseDialog;

public class AgeGuideDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {
    
    private EditText     ageInput;
    private RadioGroup   sexGroup;
    private RadioButton  manRadio;
    private RadioButton  womanRadio;
    private TextView     confirmView;
    private TextView     cancelView;
    /**
     * Sex code: "1" is the man radio, "2" the woman radio.
     */
    private String       sex                  = "1";
    private InputMethodManager inputMethodManager;
    
    public AgeGuideDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }
    
    public void showWithSex(String sex) {
        this.sex = sex;
        show();
        // Set again after show(), because onCreate runs only on the first show; later calls still
        // need to refresh the radio, and that in turn updates sex through onCheckedChanged.
        if ("1".equals(sex)) { manRadio.setChecked(true); } else { womanRadio.setChecked(true); }
        showKeyboard(ageInput);
    }
    
    @Override
    public void cancel() {
        hideKeyboard(ageInput);
        super.cancel();
    }
    
    @Override
    public void dismiss() {
        hideKeyboard(ageInput);
        super.dismiss();
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.pat_sex_man_rb) {
            sex = "1";
        }
        if (checkedId == R.id.pat_sex_woman_rb) {
            sex = "2";
        }
    }
    
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.confirm_tv) {
            String agetxt = ageInput.getText().toString();
            // The empty and range checks apply only while the age field is visible; when it is
            // hidden, the value sent on is whatever the parse yields.
            if (ageInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(agetxt)) {
                ToastUtil.showToast("请输入年龄");
                return;
            }
            // Falls back to -1 when the text does not parse, so "abc" or an empty hidden field
            // gives -1.
            int ageInt = NumberUtil.parseInt(agetxt, -1);
            // Accepts 18 to 120 inclusive; "17" shows the under-18 toast and "150" shows the
            // input-error toast.
            if (ageInput.getVisibility() == View.VISIBLE && (ageInt < 18 || ageInt > 120)) {
                if (ageInt < 18) { ToastUtil.showToast("18岁以下不能测试"); } else {ToastUtil.showToast("年龄输入错误");}
                return;
            }
            dismiss();
            if (listener == null) return;
            // Codes 0 and 1, then the age and the sex code, for example "35" and "2".
            listener.onCallbackStrings(0, 1, String.valueOf(ageInt), String.valueOf(sex));
        } else if (id == R.id.cancel_tv) {
            dismiss();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_dialog_guide_age);
        ageInput = (EditText) findViewById(R.id.pat_age_et);
        sexGroup = (RadioGroup) findViewById(R.id.pat_sex_rg);
        manRadio = (RadioButton) findViewById(R.id.pat_sex_man_rb);
        womanRadio = (RadioButton) findViewById(R.id.pat_sex_woman_rb);
        confirmView = (TextView) findViewById(R.id.confirm_tv);
        cancelView = (TextView) findViewById(R.id.cancel_tv);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        sexGroup.setOnCheckedChangeListener(this);
        //默认是男性
        if ("1".equals(sex)) { manRadio.setChecked(true); } else { womanRadio.setChecked(true); }
        ageInput.setFocusable(true);
        ageInput.setFocusableInTouchMode(true);
        ageInput.requestFocus();
    }
    
    /**
     * Runs before super.cancel or super.dismiss, while the view's window token is still valid.
     */
    public void hideKeyboard(View view) {
        if (view == null) return;
        if (inputMethodManager == null) { inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    protected void showKeyboard(EditText editText) {
        if (editText == null) return;
        if (inputMethodManager == null) { inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);}
        inputMethodManager.showSoftInput(editText, 0);
    }
}
