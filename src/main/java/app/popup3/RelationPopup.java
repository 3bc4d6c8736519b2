package app.popup3;

import android.app.Activity;
import android.view.View;

import base.ui.widget.popup.BasePopup;

import app.res.drawable2.IdRes;
import app.res.drawable2.LayoutIds;

public class RelationPopup extends BasePopup implements View.OnClickListener {

    public RelationPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {

        setContentLayout(LayoutIds.mcard_popup_modify_pat);

        findView(IdRes.oneself_tv).setOnClickListener(this);
        findView(IdRes.parent_tv).setOnClickListener(this);
        findView(IdRes.spouse_tv).setOnClickListener(this);
        findView(IdRes.children_tv).setOnClickListener(this);
        findView(IdRes.relative_tv).setOnClickListener(this);
        findView(IdRes.friends_tv).setOnClickListener(this);
        findView(IdRes.other_tv).setOnClickListener(this);
        findView(IdRes.cancel_tv).setOnClickListener(this);
        findView(IdRes.popup_modify_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click, including the relationship choices.
        dismiss();
        int id = v.getId();
        // Code 0 and an empty msg remain only for cancel and the background view, and neither of
        // these posts.
        int code = 0;
        String msg = "";
        if (id == IdRes.oneself_tv) {
            code = 1;
            msg = "本人";
        }

        if (id == IdRes.parent_tv) {
            code = 2;
            msg = "父母";
        }

        if (id == IdRes.spouse_tv) {
            code = 3;
            msg = "配偶";
        }
        if (id == IdRes.children_tv) {
            code = 4;
            msg = "子女";
        }
        if (id == IdRes.relative_tv) {
            code = 5;
            msg = "亲戚";
        }
        if (id == IdRes.friends_tv) {
            code = 6;
            msg = "朋友";
        }
        if (id == IdRes.other_tv) {
            code = 7;
            msg = "其他";
        }

        // Relationship codes run from 1 to 7 in button order; type 100 carries the code and its
        // label.
        if (id != IdRes.cancel_tv && id != IdRes.popup_modify_view) {
            //注册人之间关系
            eventBus.post(100, code, msg);
        }

    }
}
