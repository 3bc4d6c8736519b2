/*
 * Lets the user add an ID card number to their profile. Each edit toggles the confirm button's
 * selected state according to IdCardValidator. Tapping confirm checks the trimmed text again and
 * sends it through EditIdCardRequest. onEvent handles result ids: for 300 it rebuilds the stored
 * user, posts a PatCardEvent and finishes, and for 301 it only closes the loading dialog.
 */
package maccount.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import lib.utils.base.string.text.IdCardValidator;

import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;

import maccount.R;
import maccount.net.res.user.UserPatDTO;
import app.account.request.EditIdCardRequest;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料-完善身份证
 */
public class MAccountCardEditActivity extends ActionBarBaseActivity {

    private EditIdCardRequest presenter;
    EditText idCardEt;
    TextView confirmTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_card_edit);
        showBackButton();
        setDarkBarStyle();
        setBarText(1,"完善个人资料");
        idCardEt=(EditText)findViewById(R.id.idCard_et);
        confirmTv=(TextView)findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);
        idCardEt.addTextChangedListener(new BaseActivity.TextChangeListener());
        presenter = new EditIdCardRequest(this);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        String patIdCard = idCardEt.getText().toString().trim();
        boolean valid = IdCardValidator.isValid(patIdCard);
        confirmTv.setSelected(valid);
    }

    @Override
    protected void onBarItemClick(int viewId) {
        if (viewId==R.id.confirm_tv){
            // Trimmed the same way as in onTextChanged2, so surrounding spaces affect neither
            // check.
            String patIdCard = idCardEt.getText().toString().trim();
            // Empty input gets its own message before the format check.
            if (TextUtils.isEmpty(patIdCard)){
                ToastUtil.showToast("请填写身份证");
                return;
            }
            if (!IdCardValidator.isValid(patIdCard)){
                ToastUtil.showToast("请填写正确身份证");
                return;
            }
            // The dialog is dismissed by onEvent on id 300 or 301.
            showLoadingDialog();
            presenter.setPatIdcard(patIdCard);
            presenter.execute();
        }
    }

    @Override
    public void onEvent(int id, Object result, String errorId, String msg) {
        switch (id) {
            case 300:
                // For id 300 the result must be a UserPatDTO. setPatIdCard runs before pat is
                // read, and patRecord is attached before setPat.
                UserPatDTO data = (UserPatDTO) result;
                data.setPatIdCard();
                UserPat pat = data.pat;
                pat.patRecord = data.userCommonPatVo;
                appInstance.setPat(pat);
                // The event is posted before finish, while this activity is still alive.
                postPatCardEvent();
                dismissLoading();
                finish();
                break;
            case 301:
                dismissLoading();
                break;
        }
        // super receives every id after the switch.
        super.onEvent(id, result, errorId, msg);
    }

    public void postPatCardEvent() {
        PatCardEvent patCardEvent = new PatCardEvent();
        // The event carries type 8 and six class names and is posted on the default EventBus.
        patCardEvent.type = 8;
        patCardEvent.setClsName("CardDetailsBaseActivity","PatCardDetailActivity","MDocConsultQuickActivity", "MAccountMinePage","MDocConsultMedicalActivity","MDocConsultVideoQuickActivity");
        EventBus.getDefault().post(patCardEvent);
    }
}
