/*
 * Shows paged ratings for one doctor or nurse. onCreate wires a refreshable list to a
 * GradeAdapter, gives an EvaluateTask the id from extra arg0 (switching to nurse mode when arg1 is
 * "1") and fires the first request. Each result arrives in handleServerError, where request 300
 * either replaces the items and fills the header on the first page or appends them on later pages,
 * and any other id marks loading as failed. LoadingListener sets the task's page before calling
 * doRequest, so the page state and the replace-or-append choice stay in step.
 */
package dranodor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.evaluate.EvaluateTask;
import app.doc.grade.GradeAdapter;
import app.base.ActionBarBaseActivity;
import app.util.Logger;
import lib.tools.android.data.format.NumberUtil;
import app.ui2.LoadMoreListView;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.view.layout.MyRefreshList;
import dranodor.net.res.evaluate.EvaluateResultObject;

/**
 * 医生评价界面
 *
 */
public class DocEvaluatesActivity extends ActionBarBaseActivity {

    private TextView docNameText, emptyText;
    private RatingBar gradeBar;
    private MyRefreshList listView;
    private DocRes doc;
    private EvaluateTask presenter;
    private GradeAdapter adapter;




    @Override
    public void handleServerError(int requestId, Object classObject, String msg, String error) {
        // Every request id other than 300 is treated as a failed load.
        if (requestId != 300) {
            loadingFailed();
        } else {
            EvaluateResultObject evaluate = (EvaluateResultObject) classObject;
            Logger.logWithTag("body ", new Gson().toJson(evaluate));
            List list = evaluate.list;
            // The task's page state decides whether the items are replaced or appended, so it must
            // be reset or advanced before each request, as LoadingListener does.
            if (presenter.isFirstPage()) {
                adapter.setItems(list);
                // In nurse mode the header uses the DocRes passed in the intent extra bean;
                // otherwise it uses userDoc from the response.
                if (TextUtils.equals("1", arg1Value)) {
                    bindDocHeader(doc);
                } else {
                    bindDocHeader(evaluate.userDoc);
                }
            } else {
                adapter.addAll(list);
            }
            // hasMore from the task turns the list's load-more footer on or off for the next
            // scroll.
            listView.setLoadMore(presenter.hasMore());
            // Shown only when the first page's list is null or empty.
            emptyText.setVisibility(presenter.isFirstPage() && (list == null || list.size() == 0) ? View.VISIBLE : View.GONE);
            hideLoading();
        }
        // Runs after both success and failure so the refresh indicator is always stopped.
        listView.onRefreshComplete();
        // An empty string is passed on in place of the error text.
        super.handleServerError(requestId, classObject, msg, "");
    }

    class LoadingListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean isLoadMore) {
            // MyRefreshList passes true for a pull from the top, which reloads from the first page,
            // and false at the end of the list, which asks for the next page.
            if (isLoadMore) presenter.resetPage();
            else presenter.loadNextPage();
            doRequest();
        }
    }

    /**
     * The value "1" selects nurse mode across this class: the bar title, the task setup, the
     * header source and the header fields.
     */
    private String arg1Value;

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_evaluates, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "医生评价");
        arg1Value = getStringExtra("arg1");
        doc = (DocRes) getIntent().getSerializableExtra("bean");

        docNameText = (TextView) findViewById(ViewIds.doc_name_tv);
        gradeBar = (RatingBar) findViewById(ViewIds.doc_grade_rb);
        listView = (MyRefreshList) findViewById(ViewIds.lv);
        emptyText = (TextView) findViewById(ViewIds.empty_tv);


        adapter = new GradeAdapter();
        listView.setAdapter(adapter);
        listView.setOnLoadingListener(new LoadingListener());

        presenter = new EvaluateTask(this);
        // The commentee id is always set from arg0; nurse mode passes the same arg0 to assignNurse
        // as well.
        presenter.setCommenteeId(getStringExtra("arg0"));
        if (TextUtils.equals("1", arg1Value)) {
            setBarText(1, "护士评价");
            presenter.assignNurse(getStringExtra("arg0"));
        }
        //进来默认加载数据
        doRequest();
    }



    /**
     * Nurse records use name and avgScore, doctor records docName and docScoure; 0f is given to
     * NumberUtil.toFloat as the fallback rating.
     */
    private void bindDocHeader(DocRes doc) {

        if (TextUtils.equals("1", arg1Value)) {
            docNameText.setText(doc.name + "的评价");
            gradeBar.setRating(NumberUtil.toFloat(doc.avgScore, 0f));
        } else {
            docNameText.setText(doc.docName + "的评价");
            gradeBar.setRating(NumberUtil.toFloat(doc.docScoure, 0f));
        }
    }


}
