/*
 * Shows one saved patient, passed in as the "bean" extra, and lets the user change its area,
 * relationship or default status, or delete it. Edits go through ModifyCardTask, and deletion goes
 * through DeleteCardTask after a confirmation dialog. Both report back in handleServerError, which
 * updates patRes and posts a PatCardEvent addressed to PatCardChooseActivity. Any IllPatRes posted
 * on the EventBus also replaces patRes and redraws the views.
 */
package lorrizo.ui.activity.cards;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.view.Gravity;

import app.util.ToastUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.dialog.ConfirmDialog;
import q.a.a.patcard.DeleteCardTask;
import q.a.a.patcard.ModifyCardTask;
import com.lorleren.pat.R;

public class CardDetailsActivity extends PatCardDetailActivity {

    ModifyCardTask presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcard_activity_card_details);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "就诊人");
        setBarText(2, -1489082, "删除");
        patRes = (IllPatRes) getSerializableExtra("bean");

        deletePresenter = new DeleteCardTask(this);
        presenter = new ModifyCardTask(this);
        initViews();
        defaultSwitch.setOnCheckedChangeListener(new CardSwitchListener(this));
    }

    @Override
    public void handleServerError(int id, Object tag, String message, String type) {
        switch (id) {
            // 300: the delete succeeded. Type 3 carries the removed record, and the message passed
            // to super is replaced with a success text.
            case 300:
                PatCardEvent event = new PatCardEvent();
                event.setClsName(PatCardChooseActivity.class);
                event.type = 3;
                event.pat = patRes;
                EventBus.getDefault().post(event);
                finish();
                message = "删除成功";
                break;
            case 1712:
                // 收到响应之后更新界面
                IllPatRes pat = (IllPatRes) tag;
                // type says which field changed: "4" is area, "5" is relationship and "1" is
                // default. Only "1" rewrites the stored user's default record.
                if (type.equals("4")) {
                    ToastUtil.showToast("地区修改成功");
                    patRes.areaName = pat.areaName;
                    patRes.areaCode = pat.areaCode;
                }
                if (type.equals("5")) {
                    dismissLoading();
                    patRes.relationship = pat.relationship;
                    ToastUtil.showToast("关系修改成功");
                }
                if (type.equals("1")) {
                    dismissLoading();
                    UserPat userPat = UserManager.getUser();
                    userPat.defaultPatRecord = pat;
                    UserManager.saveUserPat(userPat);
                }

                PatCardEvent changeEvent = new PatCardEvent();
                changeEvent.setClsName(PatCardChooseActivity.class);
                changeEvent.type = 9;
                // A default change is broadcast as type 14 and any other edit as type 9; the
                // server's returned record then replaces patRes.
                if (type.equals("1")) {
                    changeEvent.type = 14;
                }
                changeEvent.pat = pat;
                this.patRes = pat;
                EventBus.getDefault().post(changeEvent);
                dismissLoading();
                break;
            case 1013:
                ToastUtil.showToast("修改失败");
                break;

            default:
                break;
        }
        super.handleServerError(id, tag, message, type);

    }

    @Override
    protected void onRelationPicked(String relation) {
        super.onRelationPicked(relation);
        showLoadingDialog();
        // Passes the picked value to modifyCommpatAreaCode, keeping the current default flag; the
        // result comes back as id 1712.
        presenter.modifyCommpatAreaCode(patRes.id, relation, patRes.isDefault);
        presenter.execute();
    }

    @Override
    protected void onRelationUpdated(String relation) {
        super.onRelationUpdated(relation);
        showLoadingDialog();
        // Same flow as the area change, but through the relationship modifier; the response has
        // type "5".
        presenter.modifyCommpatRelationship(patRes.id, relation, patRes.isDefault);
        presenter.execute();
    }

    /**
     * EventBus subscriber on the main thread: any posted IllPatRes replaces the shown record and
     * refreshes the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatRes pt) {
        patRes = pt;
        refreshViews();
    }

    private DeleteCardTask deletePresenter;

    ConfirmDialog deleteDialog;

    @Override
    protected void onRightClick() {
        // The account owner's own record cannot be deleted; for any other record, a confirmation
        // dialog is created on first use and reused.
        if (patRes.self) {
            ToastUtil.showToast("本人无法删除");
        } else {
            if (deleteDialog == null) {
                deleteDialog = new ConfirmDialog(this);
                deleteDialog.setListener(this);
                deleteDialog.setGravity(Gravity.CENTER);
                deleteDialog.setContent("提示", "您确定删除就诊人吗？", "取消", "确定");
            }
            deleteDialog.show();
        }
    }

    @Override
    public void onCallbackStrings(int id, int action, String... params) {
        deleteDialog.dismiss();
        // Any button closes the dialog, but only action 2 starts the delete, whose success comes
        // back as id 300.
        if (action == 2) {
            showLoadingDialog();
            deletePresenter.setCommpatId(patRes.id);
            deletePresenter.execute();
        }
    }
}
