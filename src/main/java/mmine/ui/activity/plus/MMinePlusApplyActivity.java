/*
 * Collects a plus application and submits it for one doctor. Several sources can change the
 * patient: the defaults in onCreate, onIdCardUpdated, the PatCardEvents, and a bottom OptionPopup
 * filled by IllPatRequest when handleServerError receives code 702. Each of these goes through
 * showPatient, which sets selectedPat. onRightClick waits for image uploads to finish, then checks
 * the patient, the description and the doctor before it sends BrataNoApplyLoader. Code 900 opens
 * MMInePlusDetailActivity with "1" and the new id, then closes this form.
 */
package mmine.ui.activity.plus;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mmine.net.res.plus.BrataNoRes;
import mmine.ui.view.EditLinearLayout;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.ImageSelectActivity;
import modulebase.ui.event.PatCardEvent;

import bratano.BrataNoApplyLoader;

import app.res8.DrawableIds;
import com.lorleren.pat.R;

import app.net.service.IllPatRequest;

import app.camera.EditTextUtil;
import app.ui.dialog.LoadingDialog;
import app.popup2.OptionPopup;

import app.upload.FileUploadTask;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.image.ImageLoader2;

import lib.utils.base.string.text.IdCardValidator;
import lib.common.util.text.format.SpanUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form for applying for a plus with one doctor. The doctor comes from the "bean" extra and the
 * patient defaults to the user's own record. The description and uploaded images are sent through
 * BrataNoApplyLoader.
 */
public class MMinePlusApplyActivity extends ImageSelectActivity {

    private ScrollView scrollView;
    private RelativeLayout viewDocLayout;
    private ImageView docImage;
    private ImageView arrowRightImage;

    private RelativeLayout docInfoLayout;
    private TextView docNameText;
    private TextView docWorkText;
    private TextView docHospitalText;
    private TextView docOfficeText;
    private EditLinearLayout editLayout;
    private TextView patCutText;

    private TextView patNameText;
    private TextView patNumberText;
    private TextView patPhoneText;
    private TextView patAgeText;
    private TextView patSexText;
    private EditText patIllEdit;

    /**
     * The logged-in user's record. Its id is sent as the applying account, separate from the
     * chosen patient.
     */
    private UserPat userPat;
    private String patId;
    private DocRes doc;
    private BrataNoApplyLoader submitter;

    /**
     * Created on the first patient-list response and reused afterwards, so later opens skip the
     * request.
     */
    private OptionPopup patListAdapter;
    /**
     * The patient that will be submitted. Only showPatient sets it, and it stays null until a
     * usable patient has been shown.
     */
    protected IllPatRes selectedPat;
    private IllPatRequest cardPicker;
    /**
     * Shown while the patient list or the submit request is running. Every server response
     * dismisses it.
     */
    protected LoadingDialog loadingDialog;

    /**
     * 显示医生信息
     */
    private void showDoc() {
        // The doctor is passed in serialized under "bean". Without it the header stays blank, and
        // submitting is refused later.
        doc = (DocRes) getSerializableExtra("bean");
        if (doc == null) {
            // 无医生
            return;
        }
        ImageLoader2.loadImage(this, doc.docAvatar, DrawableIds.default_doc_circular, docImage);
        docNameText.setText(doc.docName);
        docHospitalText.setText(doc.hosName);
        docOfficeText.setText(doc.deptName);
        docWorkText.setText(doc.docTitle);
    }

    /**
     * 所有View初始化
     */
    public void initViews() {
        scrollView = (ScrollView)findViewById(R.id.scroll_view);
        viewDocLayout = (RelativeLayout)findViewById(R.id.view_doc_rl);
        docImage = (ImageView)findViewById(R.id.doc_iv);
        arrowRightImage = (ImageView)findViewById(R.id.arrow_right_iv);

        docInfoLayout = (RelativeLayout)findViewById(R.id.doc_info_rl);
        docNameText = (TextView)findViewById(R.id.doc_name_tv);
        docWorkText = (TextView)findViewById(R.id.doc_work_tv);
        docHospitalText = (TextView)findViewById(R.id.doc_hospital_tv);
        docOfficeText = (TextView)findViewById(R.id.doc_office_tv);
        editLayout = (EditLinearLayout)findViewById(R.id.edit_ll);
        patCutText = (TextView)findViewById(R.id.pat_cut_tv);

        patNameText = (TextView)findViewById(R.id.pat_name_tv);
        patNumberText = (TextView)findViewById(R.id.pat_number_tv);
        patPhoneText = (TextView)findViewById(R.id.pat_phone_tv);
        patAgeText = (TextView)findViewById(R.id.pat_age_tv);
        patSexText = (TextView)findViewById(R.id.pat_sex_tv);
        patIllEdit = (EditText)findViewById(R.id.pat_ill_et);

        viewDocLayout.setOnClickListener(this);
        patCutText.setOnClickListener(this);
    }

    /**
     * 就诊人选择框
     * 当就诊人列表未打开时，启动请求，并显示
     * 当已经打开时，直接显示
     */
    protected void showPatSelector() {
        // Once the popup exists it is simply shown again. Otherwise the list is requested, and the
        // 702 response builds the popup and shows it.
        if (patListAdapter != null) {
            patListAdapter.show(Gravity.BOTTOM);
        } else {
            if (cardPicker == null) {
                cardPicker = new IllPatRequest(this);
            }
            cardPicker = new IllPatRequest(this);
            loadingDialog.show();
            cardPicker.execute();
        }
    }

    @Override
    protected void onIdCardUpdated() {
        // Re-reads the account's own record and shows it. This replaces any patient chosen
        // earlier.
        userPat = appInstance.getPat();
        showPatient(userPat.patRecord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        if (!event.toCompareTag(MMinePlusApplyActivity.class.getName())) {
            return;
        }

        // Types 7 and 8 reload the account's own record. Every other type shows the patient
        // carried by the event and puts it first in the popup list.
        int type = event.type;
        if (type == 7 || type == 8) {
            userPat = appInstance.getPat();
            showPatient(userPat.patRecord);
        } else {
            showPatient(event.pat);
            patListAdapter.getAdapter().insert(0, event.pat);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The doctor page opens only when a doctor was passed in.
        if (R.id.view_doc_rl == id && doc != null) {
            // 进入医生主页
            IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), doc.id);
        }
        if (R.id.pat_cut_tv == id) {
            // The keyboard is hidden before the bottom popup appears.
            setSoftInputVisible(false, patIllEdit);
            showPatSelector();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_plus_apply);
        initViews();
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "复诊加号");
        setBarText(2, "申请加号");
        initImagesLayout(true);
        // The description edit is tied to the outer ScrollView. KeyboardScrollListener then
        // scrolls it into view when the keyboard opens.
        editLayout.lockScroll();
        editLayout.setParentScrollview(scrollView);
        EditTextUtil editUtil = new EditTextUtil();
        editUtil.attach(this);
        editUtil.setVisibilityListener(new KeyboardScrollListener());
        loadingDialog = new LoadingDialog(this);
        showDoc();
        // By default the patient is the account's own record, and patId stays this account's id
        // for the submit.
        userPat = appInstance.getPat();

        patId = userPat.id;
        showPatient(userPat.patRecord);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    protected void onRightClick() {
        // Created once and reused on later submits.
        if (submitter == null) {
            submitter = new BrataNoApplyLoader(this);
        }

        // Submitting waits until every image upload has finished, so each attachment id is
        // included.
        if (getUploadingCount() > 0) {
            ToastUtil.showToast("请稍等,图片正在上传...");
            return;
        }

        String illDesc = patIllEdit.getText().toString();
        if (selectedPat == null) {
            ToastUtil.showToast("请选择就诊人");
        } else if (TextUtils.isEmpty(illDesc) || illDesc.length() < 10) {
            ToastUtil.showToast("请输入10字以上的病情描述");
        } else if (doc == null) {
            ToastUtil.showToast("医生信息缺失");
        } else {
            // The attachment ids and form fields are set on the loader just before execute. The
            // arguments are the doctor id, the account id, the chosen patient id and the
            // description.
            submitter.setAttachments(getImageIds());
            submitter.fillApplyFields(doc.id, patId, selectedPat.id, illDesc);
            loadingDialog.show();
            submitter.execute();
        }
    }

    protected void showPatient(IllPatRes patRes) {
        if (patRes == null) {
            return;
        }

        if (TextUtils.isEmpty(patIdcard)) {
            return;
        }

        selectedPat = patRes;

        String[] colors = { "#999999", "#333333" };
        // When the ID card is empty, the age shows 0 and the gender shows blank instead of the
        // values being derived.
        int age = 0;
        String sex = "";
        Spanned name = SpanUtil.getColorSpanned(colors, new String[]{"姓名：", selectedPat.commpatName});
        Spanned idCard = SpanUtil.getColorSpanned(colors, new String[]{"身份证号：", selectedPat.commpatIdcard});
        Spanned phone = SpanUtil.getColorSpanned(colors, new String[]{"手机号码：", selectedPat.commpatMobile});
        if (!TextUtils.isEmpty(selectedPat.commpatIdcard)) {
            age = IdCardValidator.getAge(selectedPat.commpatIdcard);
            sex = IdCardValidator.getGender(selectedPat.commpatIdcard);
        }

        Spanned ageSp = SpanUtil.getColorSpanned(colors, new String[]{"年龄：", String.valueOf(age)});
        Spanned sexSp = SpanUtil.getColorSpanned(colors, new String[]{"性别：", sex});
        patNameText.setText(name);
        patNumberText.setText(idCard);
        patPhoneText.setText(phone);
        patAgeText.setText(ageSp);
        patSexText.setText(sexSp);
    }

    @Override
    public void handleServerError(int successCode, Object obj, String urlId, String msg) {
        // Dismissed first for every code, because both requests that reach this method show the
        // dialog.
        loadingDialog.dismiss();
        switch (successCode) {
            case 702:
                List<IllPatRes> list = (List<IllPatRes>) obj;
                if (patListAdapter == null) {
                    patListAdapter = new OptionPopup(this);
                    patListAdapter.setListener(new PatientPickListener());
                }
                // A placeholder entry named "添加就诊人" is added at the end of the list. The popup
                // reports it through isAddClick.
                IllPatRes addPat = new IllPatRes();
                addPat.commpatName = "添加就诊人";
                list.add(addPat);
                patListAdapter.getAdapter().setItems(list);
                patListAdapter.show(Gravity.BOTTOM);
                break;
            case 703:
                break;

            case 900:
                // The doctor and local image paths are attached to the response. The detail screen
                // then opens with "1", so its back button returns to MainActivity, and this form
                // finishes.
                BrataNoRes res = (BrataNoRes) obj;
                res.setDoc(doc);
                res.urls = (ArrayList) getImagePaths();
                IntentUtil.startActivity(appInstance.getActivityClass("MMinePlusDetailActivity"), "1", res.id);
                finish();
                break;
        }
        super.handleServerError(successCode, obj, urlId, msg);
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        task.setAppointmentImage();
    }

    class PatientPickListener implements OptionPopup.OptionSelectedListener {

        @Override
        public void onOptionSelected(boolean isAddClick, IllPatRes patRes, int position) {
            // The add entry opens another screen instead of selecting anyone. Any other row
            // becomes the selected patient.
            if (isAddClick) {
                IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), "1");
                return;
            } else {
                showPatient(patRes);
            }
        }
    }

    class KeyboardScrollListener implements EditTextUtil.VisibilityListener
    {

        @Override
        public void onVisibilityChanged(boolean show, int keyboardHeight) {
            if (!show) {
                return;
            }
            int[] location = new int[2];
            patIllEdit.getLocationInWindow(location);
            // Scrolls just far enough for the description's bottom edge to sit where the keyboard
            // begins. For example, top 1300 + height 200 = 1500 on a 1920-pixel screen leaves 420
            // below it. With an 800-pixel keyboard it scrolls by 380. A negative gap, when the
            // field already extends past the screen, counts as 0.
            int currentMaxY = location[1] + patIllEdit.getHeight();
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int bottomHeight = screenHeight - currentMaxY;
            int toScrollHeight = keyboardHeight - (bottomHeight < 0 ? 0 : bottomHeight);
            scrollView.smoothScrollBy(0, toScrollHeight);
        }
    }
}
