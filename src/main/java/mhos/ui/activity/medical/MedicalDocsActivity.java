/*
 * Lists doctors who can interpret a report, page by page, and opens actions for the chosen doctor.
 * onCreate and each load-more call doRequest on a MedicalDocLoader. handleServerError replaces the
 * items on the first page, appends them on later pages and turns load-more on or off with hasMore.
 * Tapping a row shows a shared DoctorCardDialog holding that doctor. The dialog's choice returns
 * in onCallbackStrings, which opens either the doctor's evaluations or a consultation screen built
 * from the doctor and the intent's "arg0" and "arg1" extras.
 */
package mhos.ui.activity.medical;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.view.refresh.head.RefreshCustomList;

import java.util.List;

import app.base.ActionBarBaseActivity;
import brirolin.net.res.ConsultInfo;
import app.util.IntentUtil;
import app.ui2.LoadMoreListView;
import lib.tools.android.data.format.NumberUtil;
import com.lorleren.pat.R;
import medical.MedicalDocLoader;
import app.medical.adapter.MedicalDoctorAdapter;
import app.hos.dialog.DoctorCardDialog;

import mhos.net.res.medical.MedicalDoc;

/**
 * 体检报告分析
 */
public class MedicalDocsActivity extends ActionBarBaseActivity
        implements AdapterView.OnItemClickListener {

    private RefreshCustomList listView;
    private MedicalDoctorAdapter adapter;
    /**
     * Created on the first tap and reused afterwards. It also holds the doctor last shown, which
     * onCallbackStrings reads back.
     */
    private DoctorCardDialog actionDialog;
    private MedicalDocLoader presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_medical_doc, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "报告解读");

        listView = findViewById(R.id.lv);

        adapter = new MedicalDoctorAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnLoadingListener(new PageLoadListener());

        presenter = new MedicalDocLoader(this);

        doRequest();
    }

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    public void handleServerError(int method, Object obj, String msg, String code) {
        switch (method) {
            case 300:
                List<MedicalDoc> list = (List<MedicalDoc>) obj;
                // isFirstPage decides between replacing and appending, so a refresh to page one
                // drops the old rows instead of duplicating them.
                if (presenter.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addAll(list);
                }
                // Load-more stays on only while the loader reports more pages.
                listView.setLoadMore(presenter.hasMore());
                hideLoading();
                break;

            default:
                loadingFailed();
                break;
        }

        // Runs on success and failure alike, so the list's loading indicator always stops.
        listView.finishLoading();
        super.handleServerError(method, obj, msg, code);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MedicalDoc item = adapter.getItem(position);

        if (actionDialog == null) {
            actionDialog = new DoctorCardDialog(this);
            actionDialog.setListener(this);
        }
        // The dialog is reused, so the doctor must be set again before each show.
        actionDialog.setDoctor(item);
        actionDialog.show();
    }

    @Override
    public void onCallbackStrings(int vid, int position, String... content) {
        // Position 1 opens the doctor's evaluations and position 2 opens a consultation; any other
        // position does nothing. Both read the doctor from the dialog, not from the list, so they
        // act on the one last shown.
        if (position != 1) {
            if (position == 2) {
                MedicalDoc bean = actionDialog.getDoctor();

                ConsultInfo info = new ConsultInfo();
                info.id = bean.id;
                info.docName = bean.docName;
                info.docAvatar = bean.docAvatar;
                info.docGender = bean.docGender;
                info.deptName = bean.deptName;
                info.hosName = bean.hosName;
                info.docTitle = bean.docTitle;
                info.docSkill = bean.docSkill;
                // The consult price comes from getPicConsultPrice rather than from a plain field.
                info.price = bean.getPicConsultPrice();
                // The reply count arrives as text and is parsed with a fallback of 0.
                info.replyNumber = NumberUtil.parseInt(bean.consultCanReplyNumber, 0);

                // The two extras this screen was opened with are passed through to the
                // consultation screen.
                info.arg0Value = getStringExtra("arg0");
                info.arg1Value = getStringExtra("arg1");

                IntentUtil.startActivityWithBundle(
                        appInstance.getActivityClass("MDocConsultMedicalActivity"), info);
            }
        } else {
            MedicalDoc bean = actionDialog.getDoctor();
            IntentUtil.startActivity(
                    appInstance.getActivityClass("DocEvaluatesActivity"), bean.id);
        }
    }

    /**
     * Each load-more request fetches the loader's next page. isSilence is not read here.
     */
    class PageLoadListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isSilence) {
            doRequest();
        }
    }
}
