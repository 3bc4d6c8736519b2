/*
 * Edits one free-text section of the patient's health record. Extra "arg0" picks the section as a
 * number, which by the titles is 0 diseases, 1 current medication, 2 past history, 3 allergies or
 * 4 surgery. Extra "arg1" gives the current text. Saving sends the text with that number through
 * HistoryUpdateLoader. A reply with request code 300 passes the returned history to BasicInfoView
 * in a type 4 RecordEvent and closes the screen.
 */
package mmine.ui.activity.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import mmine.net.res.record.RecordHistoryRes;
import mmine.ui.view.MaxEditextLayout;

import mine.R;
import medicalrecord.HistoryUpdateLoader;

import mine.event.RecordEvent;

import mine.ui.page.record.BasicInfoView;

import app.base.ActionBarBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class MMineRecordHistoryActivity extends ActionBarBaseActivity {
    TextView typeNameView;
    MaxEditextLayout contentLayout;
    int typeCode;
    String initialContent;
    private HistoryUpdateLoader submitter;
    private String contentText;

    private void setupViews() {
        typeNameView = findViewById(R.id.type_name_tv);
        contentLayout = findViewById(R.id.max_editext_layout);
        // Input is capped at 200 characters, matching the hint text.
        contentLayout.setMaxLength(200);
        contentLayout.setHintText("请输入详情（200字内）");
        setSoftInputVisible(true, contentLayout);
        // An empty value or the placeholder "无" ("none") opens as an empty field rather than as
        // text to edit.
        contentLayout.setText(TextUtils.isEmpty(initialContent) || "无".equals(initialContent) ? "" : initialContent);
        // A code outside 0 to 4 leaves both the title and the prompt unset.
        switch (typeCode) {
            case 0:
                setBarText(1, "所患疾病");
                typeNameView.setText("请输入所患疾病");
                break;
            case 1:
                setBarText(1, "服用药物");
                typeNameView.setText("请输入正在服用药物");
                break;
            case 2:
                setBarText(1, "既往史");
                typeNameView.setText("请输入既往史");
                break;
            case 3:
                setBarText(1, "过敏史");
                typeNameView.setText("请输入过敏史");
                break;
            case 4:
                setBarText(1, "手术史");
                typeNameView.setText("请输入手术史");
                break;
        }
    }

    @Override
    public void handleServerError(int requstCode, Object resultObj, String url, String requestCode) {
        // Closes the save dialog whatever the reply code.
        dismissLoading();
        if (requstCode == 300) {
            RecordHistoryRes res = (RecordHistoryRes) resultObj;
            RecordEvent event = new RecordEvent();
            event.cls = BasicInfoView.class;
            event.type = 4;
            event.history = res;
            EventBus.getDefault().post(event);
            finish();
        }
        super.handleServerError(requstCode, resultObj, url, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_history);
        showBackButton();
        setDarkBarStyle();
        setBarText(2, "保存");
        // Integer.valueOf throws if "arg0" is missing or not a number, so callers must pass the
        // section code as a numeric string.
        typeCode = Integer.valueOf(getStringExtra("arg0"));
        initialContent = getStringExtra("arg1");
        setupViews();
    }

    @Override
    protected void onRightClick() {
        // The loader is created on the first save and reused on later taps.
        if (submitter == null) submitter = new HistoryUpdateLoader(this);
        contentText = contentLayout.getText().toString();
        // The section number is passed straight through as the history field code.
        submitter.setHistoryField(typeCode, contentText);
        showLoadingDialog();
        submitter.execute();
    }
}
