/*
 * Collects a new patient's details as either an adult or a child and submits them as a CardAddReq
 * through AddCardTask. On creation it loads the user's existing patients, so that their ID numbers
 * can be used to reject duplicates. As the adult ID number is typed, it shows the age and sex
 * derived from it and decides whether guardian fields are required. For an adult, onRightClick
 * builds the request and runs a name/ID check, and onVerifyResult attaches the code id and sends
 * the add once the phone code check finishes. A child is sent directly, with no code. Server
 * results arrive in handleServerError, where a successful add may update the stored default
 * patient, broadcasts a PatCardEvent and closes the screen.
 */
package lorrizo.ui.activity.cards;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.check.net.VerifyTwoManager;
import app.util.AppHelper;
import app.util.Logger;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import q.a.a.patcard.AddCardTask;
import q.a.a.patcard.IllPatQueryTask;
import app.event3.SexAndAgeEvent;
import app.popup3.SexPickerPopup;
import lib.utils.base.string.text.IdCardValidator;
import lib.common.util.text.format.SpanUtil;
import com.library.base.view.code.CodeRequest;
import modulebase.net.req.check.VarifyTwoReq;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.time.DatePickerDialog2;
import modulebase.ui.view.down.VerificationCodeView;
import lorrizo.net.req.cards.CardAddReq;
import org.greenrobot.eventbus.EventBus;
import com.lorleren.pat.R;

public class CardAddActivity extends ActionBarBaseActivity {
    EditText patNameEt;
    EditText idCardEt;
    LinearLayout ageLayout;
    TextView ageText;
    LinearLayout sexLayout;
    TextView sexText;
    EditText phoneEt;
    EditText codeEt;
    View ageLine;
    VerificationCodeView codeView;
    Switch defaultSwitch;
    
    CardAddReq cardReq;
    //是否设置为默认的就诊人
    String defaultFlag = "0";

    // 添加就诊人
    private AddCardTask addPresenter;
    // 获取就诊人列表
    private IllPatQueryTask dataPresenter;
    private View birthdayLayout;
    private View childNameLayout;
    private View childSexLayout;
    private View commonLayout;
    private View childLayout;
    private TextView childBirthdayText;
    private TextView childSexText;
    private EditText childNameEt;
    RadioButton adultRadio;
    RadioButton childRadio;
    /**
     * Chooses which form onRightClick reads and which layout switchModeView shows; it starts true,
     * so the adult form is the default.
     */
    public boolean isAdult = true;
    private DatePickerDialog2 datePicker;
    private SexPickerPopup sexPicker;
    /**
     * Set only in onCallback from the sex picker result: "1" is shown as male and any other value
     * as female. It stays null until a pick, and the child path rejects that.
     */
    private String gender;

    private EditText addressEt;
    private EditText companyEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcard_activity_card_add, true);

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "添加就诊人");
        setBarText(2, 0xff11b8a1, "添加");

        guardianIdEt = findViewById(R.id.guardian_id_et);
        guardianIdChildEt = findViewById(R.id.guardian_id_et_child);
        guardianNameChildEt = findViewById(R.id.guardian_name_et_child);
        guardianNameEt = findViewById(R.id.guardian_name_et);
        guardianLayout = findViewById(R.id.ll_guardian);

        companyEt = findViewById(R.id.et_company);
        addressEt = findViewById(R.id.et_address);

        patNameEt = findViewById(R.id.pat_name_et);
        idCardEt = findViewById(R.id.pat_idcard_et);
        ageLayout = findViewById(R.id.pat_age_lt);
        ageText = findViewById(R.id.pat_age_tv);
        sexLayout = findViewById(R.id.pat_sex_lt);
        sexText = findViewById(R.id.pat_sex_tv);
        phoneEt = findViewById(R.id.pat_phone_et);
        codeEt = findViewById(R.id.pat_code_et);
        codeView = findViewById(R.id.code_view);
        ageLine = findViewById(R.id.pat_age_line);
        findViewById(R.id.card_head_text_tv).setVisibility(View.GONE);
        defaultSwitch =  findViewById(R.id.switch_default);

        commonLayout = findViewById(R.id.ll_common);
        childLayout = findViewById(R.id.ll_child);
        birthdayLayout = findViewById(R.id.rl_birthday);
        childNameLayout = findViewById(R.id.rl_child_name);
        childSexLayout = findViewById(R.id.rl_sex);
        childBirthdayText = findViewById(R.id.tv_child_birthday);
        childSexText = findViewById(R.id.tv_child_sex);
        childNameEt = findViewById(R.id.et_child_name);
        adultRadio = findViewById(R.id.rb_adult);
        childRadio = findViewById(R.id.rb_child);

        // These rows route their clicks to this activity; onBarItemClick opens the sex or birthday
        // picker and hands any other id to super.
        birthdayLayout.setOnClickListener(this);
        childNameLayout.setOnClickListener(this);
        childSexLayout.setOnClickListener(this);

        // Attaches the ID text watcher and prepares the verification code view, including its
        // request callback, before the user can interact.
        initListeners();

        addPresenter = new AddCardTask(this);
        dataPresenter = new IllPatQueryTask(this);
        // Loads the existing patients; the result (id 702) fills existingIdCards, which both the
        // ID watcher and buildRequest check to reject a duplicate ID.
        doRequest();

        defaultSwitch.setOnCheckedChangeListener(new CardAddSwitchListener(this));
        adultRadio.setOnCheckedChangeListener(new CardAddPrimaryListener(this));
        childRadio.setOnCheckedChangeListener(new CardAddSecondaryListener(this));
    }

    //添加
    @Override
    protected void onRightClick() {

        // Adult path: the request is built and validated here and the name/ID pair is checked, but
        // the actual add is only sent later, in VerifyCodeCallback.onVerifyResult.
        if (isAdult) {
            // Null means buildRequest has already shown a toast for the first invalid field.
            cardReq = buildRequest();
            if (cardReq == null)
                return;

            // 校验
            VerifyTwoManager verifyOne = new VerifyTwoManager(this);
            VarifyTwoReq varifyOneReq = verifyOne.getRequest();
            varifyOneReq.name = cardReq.commpatName;
            varifyOneReq.idNo = cardReq.commpatIdcard;
            verifyOne.setListener(new CardAddCheckCallback(this));
            verifyOne.execute();
            showLoadingDialog();
        } else {
            // Child path: the fields are trimmed and checked in form order, stopping at the first
            // empty one. The request is then sent without any verification code.
            String name = childNameEt.getText().toString().trim();
            String birthday = childBirthdayText.getText().toString().trim();
            String childGuardianName = guardianNameChildEt.getText().toString().trim();
            String childGuardianId = guardianIdChildEt.getText().toString().trim();

            if(TextUtils.isEmpty(name)){
                ToastUtil.showToast("请填写姓名");
                return;
            }

            if(TextUtils.isEmpty(gender)){
                ToastUtil.showToast("请选择性别");
                return;
            }

            if(TextUtils.isEmpty(birthday)){
                ToastUtil.showToast("请选择出生日期");
                return;
            }

            if(TextUtils.isEmpty(childGuardianName)){
                ToastUtil.showToast("请输入监护人姓名");
                return;
            }

            if(TextUtils.isEmpty(childGuardianId)){
                ToastUtil.showToast("请输入监护人身份证号");
                return;
            }

            cardReq = new CardAddReq();
            // A kid request is never marked as default, whatever the switch says, and always uses
            // the service that carries guardian data.
            cardReq.isKid = "1";
            cardReq.kidBirth = birthday;
            cardReq.kidSex = gender;
            cardReq.commpatName = name;
            cardReq.isDefault = "0";
            cardReq.service = "smarthos.user.commpat.add.new";
            cardReq.guardianIdcard = childGuardianId;
            cardReq.guardianName = childGuardianName;


            addPresenter.setReq(cardReq);
            addPresenter.execute();
        }

    }

    @Override
    protected void onBarItemClick(int id) {
        // Both pickers are created on first use and then reused; the sex picker starts on "1" and
        // reports to this activity as its callback.
        if(id == R.id.rl_sex){
            if(sexPicker == null){
                sexPicker = new SexPickerPopup(this);
                sexPicker.setSex("1");
                sexPicker.setCallback(this);
            }
            sexPicker.show(Gravity.BOTTOM);
        }else if(id == R.id.rl_birthday){
            if(datePicker == null){
                // Bound to childBirthdayText; onRightClick later reads that text as kidBirth.
                datePicker = AppHelper.createBirthdayPicker(this, childBirthdayText);
            }
            datePicker.show(AppHelper.getTodayDate());
        }else{
            super.onBarItemClick(id);
        }
    }

    @Override
    protected void doRequest() {
        dataPresenter.execute();
    }

    /**
     * Called after a successful add: posts the new record with type 1 on the default EventBus,
     * addressed to the named classes and to PatCardChooseActivity.
     */
    public void postPatCardEvent(IllPatRes pat) {
        PatCardEvent event = new PatCardEvent();
        event.setClsName("MDocConsultQuickActivity", "CardBaseDataActivity");
        event.setClsName(PatCardChooseActivity.class);
        event.pat = pat;
        event.type = 1;
        EventBus.getDefault().post(event);
    }

    private IllPatRes patRecord;
    private String phone;
    /**
     * Filled from the patient list (case 702); a repeated entry does no harm, since the list is
     * only used through contains().
     */
    private List<String> existingIdCards = new ArrayList<>();
    /**
     * Set by the ID text watcher from the birth date inside the ID. It decides whether
     * buildRequest requires guardian fields and which service name the request uses.
     */
    public boolean needGuardian = false;

    private void initListeners() {
        idCardEt.addTextChangedListener(new TextChangeListener());
        codeView.setTextColors(new int[]{0xff11b8a1, 0xff999999});
        codeView.initView();
        codeView.setOnRequestCode(new VerifyCodeCallback());
    }

    /**
     * Drives the verification code view: it validates the ID and phone before a code is sent, and
     * completes the adult add after the code is verified.
     */
    class VerifyCodeCallback implements CodeRequest.CodeRequestListener {
        @Override
        public void onRequestCode(CodeRequest req) {
            // The phone is kept in a field as well as sent, so the number that was last requested
            // stays available to the activity.
            phone = phoneEt.getText().toString().trim();
            String idno = idCardEt.getText().toString().trim();
            if (!IdCardValidator.isValid(idno)) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
            if (!SpanUtil.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            // 发送验证码
            codeView.sendCodeOfTypeWithChannel(phone, 7, idno);
        }

        @Override
        public void onVerifyResult(boolean isFinish, Object Tag) {
            // The verification did not finish, so only the loading dialog is dropped and the form
            // stays open for another try.
            if (!isFinish) {
                dismissLoading();
                return;
            }
            // 验证码验证成功 发起添加
            cardReq.cid = codeView.getCodeCid();
            // Relies on cardReq having been built by onRightClick; the code cid is the only field
            // added here.
            addPresenter.setReq(cardReq);
            addPresenter.execute();
        }

        @Override
        public void onSendFailed(int time) {

        }
    }

    @Override
    public void handleServerError(int id, Object tag, String message, String type) {
        dismissLoading();
        switch (id) {
            // 100: the add succeeded and tag holds the new record. A record marked default
            // replaces the stored user's default before the event is posted and the screen closes.
            case 100:
                patRecord = (IllPatRes) tag;
                if (patRecord == null) {
                    return;
                }
                if (patRecord.isDefault.equals("1")) {
                    dismissLoading();
                    UserPat pat = UserManager.getUser();
                    pat.defaultPatRecord = patRecord;
                    UserManager.saveUserPat(pat);

                }
                postPatCardEvent(patRecord);
                finish();
                break;
            // 702: the existing patient list; only the ID numbers are kept.
            case 702:
                hideLoading();
                List<IllPatRes> pats = (List<IllPatRes>) tag;
                for (int i = 0; i < pats.size(); i++) {
                    IllPatRes p = pats.get(i);
                    existingIdCards.add(p.commpatIdcard);
                }
                break;
            case 703:
                loadingFailed();
                break;
        }

        super.handleServerError(id, tag, message, type);
    }



    @Override
    public void onCallback(int tag, int code, Object data) {
        switch (tag) {
            case 1141:
                SexAndAgeEvent event = (SexAndAgeEvent) data;
                gender = event.getSex();
                if(TextUtils.equals("1",gender)){
                    childSexText.setText("男");
                }else{
                    childSexText.setText("女");
                }
                break;
        }
        super.onCallback(tag, code, data);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        super.onTextChanged2(s, start, before, count);

        String idCard = s.toString();
        if (IdCardValidator.isValid(s.toString())) {
            ageLine.setVisibility(View.VISIBLE);
            ageLayout.setVisibility(View.VISIBLE);
            sexLayout.setVisibility(View.VISIBLE);
            ageText.setText(IdCardValidator.getAge(s.toString()) + "");
            sexText.setText(IdCardValidator.getGender(s.toString()));
            // A duplicate only warns and skips the guardian calculation, so needGuardian keeps its
            // last value; buildRequest rejects that ID anyway.
            if (existingIdCards.contains(idCard)) {
                ToastUtil.showToast("该证件号已添加");
            } else if (idCard.length() >= 16) {
                String year = idCard.substring(6, 10);
                String month = idCard.substring(10, 12);
                String day = idCard.substring(12, 14);

                String today = AppHelper.getTodayDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date todayDate = sdf.parse(today);
                    Date birthday = sdf.parse(year + "-" + month + "-" + day);
                    // Both dates parse at midnight, so integer division gives whole days of age.
                    // For example, a birthday 6574 days back counts as a minor and one 6575 days
                    // back as an adult.
                    long days = (todayDate.getTime() - birthday.getTime()) / (1000 * 3600 * 24);
                    // 6574天约为18年，未成年需填写监护人信息
                    if (days <= 6574) {
                        guardianLayout.setVisibility(View.VISIBLE);
                        needGuardian = true;
                    } else {
                        guardianLayout.setVisibility(View.GONE);
                        needGuardian = false;
                    }
                } catch (ParseException e) {
                    // If a date fails to parse, the guardian layout and flag stay as they were.
                    e.printStackTrace();
                }
            }
        } else {
            ageLayout.setVisibility(View.GONE);
            sexLayout.setVisibility(View.GONE);
            ageLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one of the adult and child forms, based on isAdult; neither form's fields are
     * cleared.
     */
    final void switchModeView(){
        if(isAdult){
            childLayout.setVisibility(View.GONE);
            commonLayout.setVisibility(View.VISIBLE);
        }else{
            commonLayout.setVisibility(View.GONE);
            childLayout.setVisibility(View.VISIBLE);
        }
    }

    // 监护人身份证号
    private EditText guardianIdEt;
    //儿童儿监护人
    private EditText guardianIdChildEt;
    private EditText guardianNameChildEt;
    // 监护人姓名
    private EditText guardianNameEt;
    // 监护人布局
    private LinearLayout guardianLayout;

    /**
     * Validates the adult fields in screen order and returns null after a toast at the first
     * failure; the inputs are not trimmed, unlike on the child path.
     */
    public CardAddReq buildRequest() {
        CardAddReq req = new CardAddReq();
        String patName = patNameEt.getText().toString();
        if (TextUtils.isEmpty(patName)) {
            ToastUtil.showToast("请输入姓名");
            return null;
        }
        req.commpatName = patName;
        String patIdCard = idCardEt.getText().toString();
        if (!IdCardValidator.isValid(patIdCard)) {
            ToastUtil.showToast("请输入正确的身份证号");
            return null;
        }
        if (existingIdCards.contains(patIdCard)) {
            ToastUtil.showToast("该证件号已添加");
            return null;
        }
        req.commpatIdcard = patIdCard;
        // 监护人信息
        if (needGuardian) {
            String guardianName = guardianNameEt.getText().toString();
            if (TextUtils.isEmpty(guardianName)) {
                ToastUtil.showToast("请输入监护人姓名");
                return null;
            }
            req.guardianName = guardianName;
            String guardianCard = guardianIdEt.getText().toString();
            Logger.log("guardianCard " + guardianCard);
            if (TextUtils.isEmpty(guardianCard)) {
                ToastUtil.showToast("请输入监护人身份证号码");
                return null;
            }
            req.guardianIdcard = guardianCard;
            // 判断是否添加了未成年人就诊人
            req.service = "smarthos.user.commpat.add.new";
        } else {
            req.service = "smarthos.user.commpat.add";
        }

        // The phone must be well formed before the code field is even read.
        String patPhone = phoneEt.getText().toString();
        if (!SpanUtil.isPhone(patPhone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return null;
        }
        // 验证码
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return null;
        }
        req.captcha = code;
        // Comes from defaultFlag, which starts as "0".
        req.isDefault = defaultFlag;

        // Address and company are optional; a blank value leaves the request field unset.
        String address = addressEt.getText().toString();
        if (!TextUtils.isEmpty(address)) {
            req.address = address;
        }
        String company = companyEt.getText().toString();
        if (!TextUtils.isEmpty(company)) {
            req.workCompany = company;
        }
        return req;
    }

}
