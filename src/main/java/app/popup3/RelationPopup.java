/*
 * Offers seven relationship options plus cancel. A chosen option reports request code 100 with a
 * code from 1 to 7 and its label.
 */
package app.popup3;

import android.app.Activity;
import android.view.View;

import app.popup4.BasePopup;

import com.lorleren.pat.R;

public class RelationPopup extends BasePopup implements View.OnClickListener {

    public RelationPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {

        setContentLayout(R.layout.mcard_popup_modify_pat);

        findView(R.id.oneself_tv).setOnClickListener(this);
        findView(R.id.parent_tv).setOnClickListener(this);
        findView(R.id.spouse_tv).setOnClickListener(this);
        findView(R.id.children_tv).setOnClickListener(this);
        findView(R.id.relative_tv).setOnClickListener(this);
        findView(R.id.friends_tv).setOnClickListener(this);
        findView(R.id.other_tv).setOnClickListener(this);
        findView(R.id.cancel_tv).setOnClickListener(this);
        findView(R.id.popup_modify_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first, including cancel and the background view.
        dismiss();
        int id = v.getId();
        int code = 0;
        String msg = "";
        // Mapping: oneself 1, parent 2, spouse 3, children 4, relative 5, friends 6, other 7.
        if (id == R.id.oneself_tv) {
            code = 1;
            msg = "本人";
        }

        if (id == R.id.parent_tv) {
            code = 2;
            msg = "父母";
        }

        if (id == R.id.spouse_tv) {
            code = 3;
            msg = "配偶";
        }
        if (id == R.id.children_tv) {
            code = 4;
            msg = "子女";
        }
        if (id == R.id.relative_tv) {
            code = 5;
            msg = "亲戚";
        }
        if (id == R.id.friends_tv) {
            code = 6;
            msg = "朋友";
        }
        if (id == R.id.other_tv) {
            code = 7;
            msg = "其他";
        }

        // Cancel and the background view close without a callback. Any other id reaches
        // onCallback, with code 0 and an empty label if it matched none of the seven.
        if (id != R.id.cancel_tv && id != R.id.popup_modify_view) {
            //注册人之间关系
            popupListener.onCallback(100, code, msg);
        }

    }
}
