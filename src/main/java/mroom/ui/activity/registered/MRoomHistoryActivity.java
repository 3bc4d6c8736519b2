/*
 * Edits one medical history text for the supplementary data form. A numeric type from "arg0" picks
 * the title and prompt, and "arg1" gives the starting text. Saving posts a ResultEvent that
 * carries the type and the edited text, then closes the screen. MRoomRegisterDataActivity receives
 * that event and writes the text into the matching field.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.registration.event.ResultEvent;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import lib.tools.android.data.format.NumberUtil;

import modulebase.ui.view.edit.MaxEditextLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * description:病史
 */

public class MRoomHistoryActivity extends ActionBarBaseActivity {
    TextView typeNameTv;
    MaxEditextLayout contentLayout;
    /**
     * Type code 0 to 3 (disease, past, family, allergy history). It is also sent back as the event
     * status, so the receiver routes the text by this same number.
     */
    int historyType;
    /**
     * Starting text for the editor; null if the caller sent no "arg1".
     */
    String historyContent;

    private void applyHistoryType() {
        // A type outside 0 to 3 matches no case, so the title, the prompt label and the starting
        // text all stay unset.
        switch (historyType) {
            case 0:
                setBarText(1, "所患疾病");
                typeNameTv.setText("请输入所患疾病");
                contentLayout.setText(historyContent);
                break;
            case 1:
                setBarText(1, "既往史");
                typeNameTv.setText("请输入既往史");
                contentLayout.setText(historyContent);
                break;
            case 2:
                setBarText(1, "家族史");
                typeNameTv.setText("请输入家族史");
                contentLayout.setText(historyContent);
                break;
            case 3:
                setBarText(1, "过敏史");
                typeNameTv.setText("请输入过敏史");
                contentLayout.setText(historyContent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_history);
        setDarkBarStyle();
        showBackButton();
        // Right bar slot labelled save; its tap arrives in onRightClick.
        setBarText(2, "保存");

        historyType = NumberUtil.parseInt(getStringExtra("arg0"));
        historyContent = getStringExtra("arg1");

        typeNameTv = (TextView) findViewById(IdRes.type_name_tv);
        contentLayout = (MaxEditextLayout) findViewById(IdRes.max_editext_layout);
        // The 200-character limit is the one the hint text announces.
        contentLayout.setMaxLength(200);
        contentLayout.setHintText("请输入病历详情（200字内）");
        // Must run after the views are bound, because every case writes to typeNameTv and
        // contentLayout.
        applyHistoryType();
    }

    @Override
    protected void onRightClick() {
        ResultEvent event = new ResultEvent();
        // The receiver in MRoomRegisterDataActivity checks the tag against its own class name and
        // ignores events meant for anyone else.
        event.cls = MRoomRegisterDataActivity.class;
        // The type goes back as the status. For example, type 2 makes the receiver set its family
        // history field.
        event.status = historyType;
        event.message = contentLayout.getText();
        EventBus.getDefault().post(event);
        // The screen closes right after posting, so the form shows the new text on return.
        finish();
    }
}
