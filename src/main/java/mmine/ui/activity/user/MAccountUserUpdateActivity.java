/*
 * Edit screen for the own patient's name or id card number, with updateType choosing which of the
 * two. save sends the value through a lazily created PatUpdateTask; id numbers must pass
 * IdCardValidator first. When reply 3010 arrives, the cached patient and pat are replaced, events
 * are posted to the card detail screen and the card choose screen, and the screen closes.
 */
package mmine.ui.activity.user;

import mmine.net.req.user.UserPatDTO;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;

import lorrizo.ui.activity.cards.CardUpdateActivity;
import lorrizo.ui.activity.cards.PatCardChooseActivity;
import lorrizo.ui.activity.cards.PatCardDetailActivity;

import app.util.ToastUtil;
import app.patient.update.PatUpdateTask;

import org.greenrobot.eventbus.EventBus;

import lib.utils.base.string.text.IdCardValidator;

public class MAccountUserUpdateActivity extends CardUpdateActivity {
    // 姓名，证件号更新task
    private PatUpdateTask cardPresenter;

    /**
     * Type 4 reports a name change and type 5 an id change. Both carry pat, which
     * handleServerError has already replaced with the updated record.
     */
    private void notifyCardChanged() {
        switch (updateType) {
            case 1:
                PatCardEvent clickEvent = new PatCardEvent();
                clickEvent.type = 4;
                clickEvent.setClsName(PatCardChooseActivity.class);
                clickEvent.pat = new IllPatRes();
                clickEvent.pat = pat;
                EventBus.getDefault().post(clickEvent);
                break;
            case 2:
                PatCardEvent patCardEvent = new PatCardEvent();
                patCardEvent.type = 5;
                patCardEvent.setClsName(PatCardChooseActivity.class);
                patCardEvent.pat = pat;
                EventBus.getDefault().post(patCardEvent);
                break;
        }
    }

    @Override
    protected void save(String content, String subTitle, String title) {
        if (cardPresenter == null) {
            cardPresenter = new PatUpdateTask(this);
        }
        switch (updateType) {
            case 1:
                cardPresenter.setPatName(content);
                showLoadingDialog();
                cardPresenter.execute();
                break;
            case 2:
                if (!IdCardValidator.isValid(content)) {
                    ToastUtil.showToast("请输入正确的身份证号");
                } else {
                    cardPresenter.setPatIdcard(content);
                    showLoadingDialog();
                    cardPresenter.execute();
                }
                break;
        }
    }

    @Override
    public void handleServerError(int requestCode, Object result, String url, String error) {
        switch (requestCode) {
            case 3010:
                // The cache is updated before the events are posted, so receivers that read
                // appInstance see the new record. finish comes last, after notifyCardChanged has
                // used pat.
                UserPatDTO userPatDTO = (UserPatDTO) result;
                userPatDTO.setPatIdCard();
                UserPat userRes = userPatDTO.pat;
                userRes.patRecord = userPatDTO.userCommonPatVo;
                appInstance.setPat(userRes);
                pat = userRes.patRecord;
                PatCardEvent patCardEvent = new PatCardEvent();
                patCardEvent.setClsName("MAccountMinePage");
                patCardEvent.setClsName(PatCardDetailActivity.class);
                patCardEvent.type = 10;
                EventBus.getDefault().post(patCardEvent);
                notifyCardChanged();
                finish();
                url = "修改成功";
                break;
        }
        super.handleServerError(requestCode, result, url, error);
    }
}
