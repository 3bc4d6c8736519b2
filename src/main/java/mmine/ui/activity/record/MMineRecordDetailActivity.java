/*
 * Adds, shows or edits a single medical record, according to the mode string "add", "check" or
 * "modify" taken from extra "arg0". The check and modify modes read the record from extra "bean".
 * Image picking and upload come from ImageSelectActivity. Saving waits until no upload is running,
 * then sends the date text, the content and the image ids through RecordDetailLoader tagged "add"
 * or "change". Confirming delete sends the request tagged "delete". Replies with request code 700
 * are told apart by that tag and post a RecordEvent to BasicInfoView and MedicalRecordListView
 * before closing.
 */
package mmine.ui.activity.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mmine.net.res.record.RecordVoRes;

import modulebase.ui.activity.ImageSelectActivity;

import mine.R;
import medicalrecord.RecordDetailLoader;

import mine.event.RecordEvent;

import mine.ui.page.record.BasicInfoView;
import mine.ui.page.record.MedicalRecordListView;

import app.dialog.DatePickerPopup;
import app.upload.FileUploadTask;
import app.util.ToastUtil;

import lib.common.base.util.date.DateUtil;

import app.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public class MMineRecordDetailActivity extends ImageSelectActivity {
    TextView recordDataView;
    TextView docInfoView;
    Button deleteButton;
    LinearLayout deleteLayout;
    EditText contentEdit;
    private String mode;
    private DatePickerPopup presenter;
    /**
     * Epoch milliseconds of the last date picked in DateSetListener; the time of day comes from
     * the moment of picking.
     */
    long selectedDate;
    private RecordDetailLoader submitter;
    /**
     * Stays null in add mode; check and modify fill it from extra "bean".
     */
    private RecordVoRes record;

    private void initViews() {
        recordDataView = findViewById(R.id.record_data_tv);
        recordDataView.setOnClickListener(this);
        docInfoView = findViewById(R.id.data_doc_info_tv);
        deleteButton = findViewById(R.id.del_record_btn);
        deleteButton.setOnClickListener(this);
        deleteLayout = findViewById(R.id.record_del_ll);
        contentEdit = findViewById(R.id.record_context_et);
    }

    /**
     * Relies on onCreate having created the date popup and found the views first.
     */
    private void bindMode() {
        // A null mode makes this String switch throw, so extra "arg0" must be present.
        switch (mode) {
            case "add":
                deleteLayout.setVisibility(View.GONE);
                contentEdit.addTextChangedListener(new TextChangeListener());
                deleteButton.setVisibility(View.INVISIBLE);
                setBarText(2, "保存");
                setBarText(1, "添加病历");
                // Add mode starts on today's date and caps the picker at now, so no future date
                // can be chosen.
                recordDataView.setText(DateUtil.format(new Date(System.currentTimeMillis()), DateUtil.DATE_FORMAT));
                presenter.setMaxDate2(new Date(System.currentTimeMillis()).getTime());
                initImagesLayout(true);
                break;
            case "check":
                // Check mode is read-only: the text can't take focus, the date view is disabled
                // and images can't be changed.
                record = (RecordVoRes) getSerializableExtra("bean");
                setBarText(1, "病历详情");
                deleteButton.setVisibility(View.GONE);
                contentEdit.setFocusable(false);
                recordDataView.setEnabled(false);
                initImagesLayout(false);
                break;
            // Modify mode is editable like add, but keeps the delete row and button visible.
            case "modify":
                contentEdit.addTextChangedListener(new TextChangeListener());
                presenter.setMaxDate2(new Date(System.currentTimeMillis()).getTime());
                record = (RecordVoRes) getSerializableExtra("bean");
                setBarText(2, "保存");
                setBarText(1, "病历详情");
                initImagesLayout(true);
                break;
        }
        // In add mode, or when "bean" is missing, the fields keep the defaults set above.
        if (record == null) return;
        recordDataView.setText(DateUtil.format(record.medicalHistory.medicalTime, DateUtil.DATE_FORMAT));
        contentEdit.setText(record.medicalHistory.medContent);
        // Creation date and creator name are joined into one line, which reads "<date> added by
        // <name>".
        docInfoView.setText(DateUtil.format(record.medicalHistory.createTime, DateUtil.DATE_FORMAT) + "  由  " + record.creatorName + "添加");
        setImages(record.attaList);
    }

    @Override
    protected void onTypeTwoSelected() {
        setSoftInputVisible(false, contentEdit);
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        // Tags each upload task created by the image picker as a medical image before it runs.
        task.setMedicalImage();
    }

    @Override
    public void handleServerError(int requestCode, Object resultObj, String url, String tag) {
        switch (requestCode) {
            // Only code 700 posts an event. The tag chosen in onRightClick or onCallbackStrings
            // sets the event type to 2 for delete, 1 for add or 3 for change, with the returned
            // record attached for add and change.
            case 700:
                RecordEvent event = new RecordEvent();
                event.setClsName(BasicInfoView.class, MedicalRecordListView.class);
                if ("delete".equals(tag)) {
                    event.type = 2;
                    ToastUtil.showToast("删除成功");
                }
                if ("add".equals(tag)) {
                    event.record = (RecordVoRes) resultObj;
                    event.type = 1;
                    ToastUtil.showToast("添加成功");
                }
                if ("change".equals(tag)) {
                    event.record = (RecordVoRes) resultObj;
                    event.type = 3;
                    ToastUtil.showToast("修改成功");
                }
                EventBus.getDefault().post(event);
                finish();
                break;
        }
        dismissLoading();
        // The tag is replaced with an empty string for the superclass handling.
        super.handleServerError(requestCode, resultObj, url, "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.del_record_btn) {
            // The confirm dialog is built on the first delete click and reused afterwards; its
            // button callbacks come back to onCallbackStrings.
            if (deleteDialog == null) {
                deleteDialog = new ConfirmDialog(this);
                deleteDialog.setContentGravity(Gravity.CENTER);
                deleteDialog.setListener(this);
                deleteDialog.setContent("提示", "确认要删除诊疗档案？", "取消", "确认");
            }
            deleteDialog.show();
        } else if (i == R.id.record_data_tv) {
            presenter.show();
        }
    }

    private ConfirmDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        showBackButton();
        setDarkBarStyle();
        mode = getStringExtra("arg0");
        presenter = new DatePickerPopup(this);
        presenter.showToday(this);
        presenter.setListener(new DateSetListener());
        submitter = new RecordDetailLoader(this);
        initViews();
        bindMode();
    }

    @Override
    protected void onRightClick() {
        // Saving is refused while any image upload is still running, since getImageIds would not
        // yet include its id.
        if (getUploadingCount() > 0) {
            ToastUtil.showToast("请稍等,图片正在上传...");
            return;
        }
        // The displayed date text, not selectedDate, is what gets submitted.
        String date = recordDataView.getText().toString();
        String content = contentEdit.getText().toString();
        switch (mode) {
            case "add":
                // The record belongs to the app's current patient.
                String patId = appInstance.getPat().id;
                ArrayList<String> files = getImageIds();
                // A record needs either some text or at least one image; both empty shows a prompt
                // and sends nothing.
                if (TextUtils.isEmpty(content) && files.size() == 0) {
                    ToastUtil.showToast("请输入病历详情");
                    return;
                }
                showLoadingDialog();
                submitter.prepareAdd(patId, date, content, files);
                submitter.execute("add");
                break;
            case "modify":
                ArrayList<String> modifyFiles = getImageIds();
                if (TextUtils.isEmpty(content) && modifyFiles.size() == 0) {
                    ToastUtil.showToast("请输入病历详情");
                    return;
                }
                showLoadingDialog();
                // Modify reuses the id of the record loaded from "bean".
                submitter.prepareModify(record.getId(), date, content, modifyFiles);
                submitter.execute("change");
                break;
            case "check":

                break;
        }

    }

    @Override
    public void onCallbackStrings(int requestCode, int buttonId, String... results) {
        // Only button id 2 starts the delete, which is tagged "delete" so the 700 reply posts a
        // type 2 event.
        if (buttonId == 2) {
            deleteDialog.dismiss();
            submitter.prepareDelete(record.getId());
            showLoadingDialog();
            submitter.execute("delete");
        }
    }

    class DateSetListener implements DatePickerPopup.DateSelectedListener {
        @Override
        public void onDateSelected(int year, int month, int date) {
            // Pads month and day to two digits, so month 3 and date 5 become "03" and "05".
            recordDataView.setText(year + "-" + (month < 10 ? "0" : "") + month + "-" + (date >= 10 ? "" : "0") + date);
            // Calendar months start at 0, so the 1-based month from the picker is lowered by one.
            // For example, month 3 becomes index 2.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DATE, date);
            selectedDate = c.getTime().getTime();
        }
    }
}
