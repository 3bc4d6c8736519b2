/*
 * Keeps the evaluate screen's "n/200" counter in step with its content field: on every text change
 * it reads the activity's field and writes its length, so 12 typed characters show "12/200" and an
 * empty field shows "0/200".
 */
package mroom.ui.activity.evaluate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CountTextWatcher implements TextWatcher {
    final DrugServiceEvaluateActivity activity;

    CountTextWatcher(DrugServiceEvaluateActivity drugServiceEvaluateActivity) {
        activity = drugServiceEvaluateActivity;
    }

    @Override
    public void onTextChanged(CharSequence s,int start,int before, int count){
        // Reads the field through the activity rather than the callback's arguments, which is why
        // contentEdit and countText are package-private there.
        String content = activity.contentEdit.getText().toString();
        if(TextUtils.isEmpty(content)){
            activity.countText.setText("0/200");
        }else{
            activity.countText.setText(content.length()+"/200");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    }

    @Override
    public void afterTextChanged(Editable s){

    }
}
