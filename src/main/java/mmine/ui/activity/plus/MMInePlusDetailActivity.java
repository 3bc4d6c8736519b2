/*
 * Shows one plus request in detail: the doctor, the patient, the illness description, the
 * attachments and the current status. onCreate reads the entry type from "arg0" and the notify
 * flag from "arg2", then hands the launch intent to onNewIntent. A later intent takes the same
 * path. That path picks the detail id and starts BrataNoDetailLoader. On code 300,
 * handleServerError fills every section. If a notification is still pending, it also lowers the
 * outpatient count by one and posts a StatusEvent so MMinePlusActivity can mark the item read.
 * Back navigation goes to MainActivity when this screen was opened after applying or is the task
 * root.
 */
package mmine.ui.activity.plus;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mmine.net.res.plus.BrataNoRes;
import mmine.ui.view.EditLinearLayout;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.ImageSelectActivity;
import modulebase.ui.view.images.ImagePath;
import com.example.mdrugs.ui.view.DrugImagesLayout;

import app.res8.ColorRes;
import app.res8.DrawableIds;
import com.lorleren.pat.R;

import app.image.ImageLoader2;
import app.util.IntentUtil;
import app.msg.MsgNewManager;
import app.consult2.NotifyManager;
import lib.utils.base.string.text.IdCardValidator;
import lib.common.util.text.format.SpanUtil;

import bratano.BrataNoDetailLoader;

import mine.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

public class MMInePlusDetailActivity extends ImageSelectActivity
{

    private ScrollView scrollView;
    private LinearLayout remarkLayout;
    private TextView remarkText;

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

    private TextView patIllText;
    private EditText patIllEdit;

    private DrugImagesLayout imagesView;
    private ImageView plusStateImage;
    private TextView plusStateText;
    private TextView plusStateDetailText;

    /**
     * Holds "1" when MMinePlusApplyActivity opens this screen after a successful submit.
     * onBackPressed reads it.
     */
    private String entryType;
    /**
     * Detail id sent to the loader and to NotifyManager. It also travels as the message of the
     * StatusEvent.
     */
    private String consultId;
    /**
     * Set only in showDoc. It holds a doctor only after the first successful load.
     */
    private DocRes doc;
    /**
     * Decides whether the next successful load adjusts the unread count and notifies the list
     * screen. onCreate overwrites the initial true from "arg2", a "push" extra sets it to true,
     * and each success clears it so later reloads do not count the item again.
     */
    private boolean pendingNotify = true;

    private BrataNoDetailLoader presenter;
    /**
     * Copies the doctor fields from the response into the header views. It keeps res.userDoc so a
     * click can open that doctor's card.
     */
    private void showDoc(BrataNoRes res) {
        doc = res.userDoc;
        ImageLoader2.loadImage(this, res.docAvatar, DrawableIds.default_doc_circular, docImage);
        docNameText.setText(res.docName);
        docHospitalText.setText(res.hosName);
        docOfficeText.setText(res.deptName);
        docWorkText.setText(res.docTitle);
    }

    public void initViews() {
        scrollView = (ScrollView)findViewById(R.id.scroll_view);
        remarkLayout = (LinearLayout)findViewById(R.id.remark_lt);
        remarkText = (TextView)findViewById(R.id.plus_remark_tv);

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

        patIllText = (TextView)findViewById(R.id.pat_ill_tv);
        patIllEdit = (EditText)findViewById(R.id.pat_ill_et);

        imagesView = (DrugImagesLayout)findViewById(R.id.lmages_view);
        // Only docInfoLayout gets a click listener here, and the patient-switch text is hidden
        // because the patient cannot change on this screen.
        initImagesLayout(false);

        docInfoLayout.setOnClickListener(this);

        plusStateImage = (ImageView)findViewById(R.id.plus_state_iv);
        plusStateText = (TextView)findViewById(R.id.plus_state_tv);
        plusStateDetailText = (TextView)findViewById(R.id.plus_atate_text_tv);
        patCutText.setVisibility(View.GONE);
    }

    /**
     * Maps the three known states to an icon and a title, and shows the server's detail text under
     * them. For example, "REFUSED" selects plus_refuse and "加号已拒绝". Any other value, including
     * null, leaves the icon cleared, the title empty and the detail text empty.
     */
    public void updateState(String state, String stateDetail) {
        int stateImageId = -1;
        int color = ColorRes.plus_top_text;
        String stateTitle = "";
        String desc = "";
        if ("APPLYING".equals(state)) {
            desc = stateDetail;
            stateImageId = DrawableIds.plus_undeal;
            stateTitle = "申请中...";
        }
        if ("AGREED".equals(state)) {
            stateImageId = DrawableIds.plus_agree;
            stateTitle = "加号已成功";
            desc = stateDetail;
        }
        if ("REFUSED".equals(state)) {
            stateImageId = DrawableIds.plus_refuse;
            stateTitle = "加号已拒绝";
            desc = stateDetail;
        }
        // -1 marks that no state matched, so the image view is cleared instead of the code looking
        // up a resource.
        Drawable drawable = stateImageId == -1 ? null : getResources().getDrawable(stateImageId);
        plusStateImage.setImageDrawable(drawable);
        plusStateText.setText(stateTitle);
        plusStateDetailText.setText(desc);
    }


    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    public void onBackPressed() {
        // "1" means the screen was entered right after applying. MainActivity is started with
        // clear-top so the apply screen does not stay on the back stack.
        if ("1".equals(entryType)) {
            // 申请成功后进入
            IntentUtil.startActivityClearTop(appInstance.getActivityClass("MainActivity"));
            finish();
        } else {
            // When this is the only activity in the task, for example when it was opened from a
            // notification, the user goes to MainActivity instead of leaving the app.
            if (isTaskRoot()) {
                IntentUtil.startActivity(appInstance.getActivityClass("MainActivity"));
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.doc_info_rl == v.getId()) {
            // doc is null until the detail has loaded, since only showDoc assigns it.
            IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), doc.id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_plus_update_detail);
        initViews();
        setLineVisible(true);
        setDarkBarStyle();
        setBarText(1, "我的加号");
        showBackButton();
        // "arg0" is the entry type and "arg2" equal to "true" marks that a notification is
        // pending. The detail id itself is read in onNewIntent.
        entryType = getStringExtra("arg0");
        String notification = getStringExtra("arg2");
        pendingNotify = "true".equals(notification);
        presenter = new BrataNoDetailLoader(this);
        // The launch intent goes through the same path as later intents, so the id is chosen and
        // the request is sent in one place.
        onNewIntent(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
        // Push intents carry the id under "consultId" and always mark a notification as pending.
        // In-app starts pass it as "arg1".
        String push = getStringExtra("push");
        if (!TextUtils.isEmpty(push)) {
            pendingNotify = true;
            consultId = getStringExtra("consultId");
        } else {
            consultId = getStringExtra("arg1");
        }
        showLoading();
        // The loader is reused, so the id must be set before each execute.
        presenter.setDetailId(consultId);
        doRequest();
    }

    @Override
    public void handleServerError(int successCode, Object obj, String urlId, String msg) {
        switch (successCode) {
            case 300:
                // Runs before the views are filled, with the same consultId that was requested.
                NotifyManager.openNotify(this, consultId);
                hideLoading();
                BrataNoRes res = (BrataNoRes) obj;
                showDetail(res);
                showDoc(res);
                // MMinePlusActivity handles code 1 by marking the item whose consultId is in
                // message as read.
                if (pendingNotify) {
                    // 减去挂号的数量
                    MsgNewManager.addOutpatientCount(-1);
                    StatusEvent back = new StatusEvent();
                    back.cls = MMinePlusActivity.class;
                    back.code = 1;
                    back.message = consultId;
                    EventBus.getDefault().post(back);
                }
                // Cleared whether or not it was set, so only the first success after a pending
                // notification adjusts the counts.
                pendingNotify = false;
                break;
            case 301:
                loadingFailed();
                break;
        }
        super.handleServerError(successCode, obj, urlId, msg);
    }

    private void showDetail(BrataNoRes res) {
        int visibility = View.VISIBLE;
        String remark = res.remark;
        // An empty or null remark hides the whole remark row.
        if (TextUtils.isEmpty(remark)) {
            visibility = View.GONE;
        }
        remarkText.setText(remark);
        remarkLayout.setVisibility(visibility);

        String stateDesc = res.resultDescription;
        updateState(res.numStatus, stateDesc);

        // 设置描述信息
        patIllEdit.setFocusable(false);
        // The edit field only displays text here. It cannot take focus, and the max-lines limit is
        // lifted so the full description shows.
        patIllEdit.setFocusableInTouchMode(false);
        patIllEdit.setText(res.description);
        patIllEdit.setMaxLines(Integer.MAX_VALUE);
        showPatient(res.getPat());

        ArrayList<ImagePath> imgs = res.urls;

        List<AttaRes> attas = res.attaList;

        // Server attachments take priority over the response's plain image paths. If neither list
        // has items, the image area is hidden.
        if (attas != null && attas.size() > 0) {
            setImages(attas);
        } else if (imgs != null && imgs.size() > 0) {
            imagesLayout.setImages(imgs, false);
        } else {
            imagesLayout.setVisibility(View.GONE);
        }
    }

    protected void showPatient(IllPatRes patRes) {
        // With no patient, the views keep whatever text they had before.
        if (patRes == null) {
            return;
        }

        String[] colors = { "#999999", "#333333" };
        Spanned name = SpanUtil.getColorSpanned(colors, new String[]{"姓名：", patRes.commpatName});
        Spanned idCard = SpanUtil.getColorSpanned(colors, new String[]{"身份证号：", patRes.commpatIdcard});
        Spanned phone = SpanUtil.getColorSpanned(colors, new String[]{"手机号码：", patRes.commpatMobile});

        // Age and gender are derived from the ID card number and not taken from separate fields.
        Spanned ageSp = SpanUtil.getColorSpanned(colors,
                new String[]{"年龄：", String.valueOf(IdCardValidator.getAge(patRes.commpatIdcard))});
        Spanned sexSp = SpanUtil.getColorSpanned(colors, new String[]{"性别：", IdCardValidator.getGender(patRes.commpatIdcard)});
        patNameText.setText(name);
        patNumberText.setText(idCard);
        patPhoneText.setText(phone);
        patAgeText.setText(ageSp);
        patSexText.setText(sexSp);
    }
}
