/*
 * Shows a horizontal list of recommended doctors. onCreate starts a DocHomeTask and a loading
 * dialog. handleServerError fills the adapter for code 300 and marks loading failed for any other
 * code. A received response is cached in preferences, so a null response falls back to the last
 * stored copy.
 */
package dranodor.ui.activity.consult;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dranodor.net.res.home.DocHomeRes;

import app.base.ActionBarBaseActivity;
import app.doc.home.DocHomeTask;
import app.guidance.ui.DocListAdapter;
import app.guidance.ui.ItemOffsetDecoration;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.PrefsStore;

public class HeartConsultActivity extends ActionBarBaseActivity {

    private DocHomeTask presenter;
    private DocListAdapter recommendAdapter;

    /**
     * 加载推荐
     */
    private void loadRecommendations(DocHomeRes response) {
        // Example: a null response with a stored copy still fills the list. With nothing stored,
        // the method returns before hideLoading.
        if (response != null) {
            PrefsStore.writeObject(response, PrefsStore.keyAppHomeData);//无网缓存
        }
        if (response == null) {
            response = (DocHomeRes) PrefsStore.readObject(PrefsStore.keyAppHomeData);
        }
        if (response == null) {
            return;
        }
        recommendAdapter.setItems(response.docRecommendList);
        hideLoading();
    }

    @Override
    public void handleServerError(int what, Object object, String msg, String tag) {
        switch (what) {
            case 300:
                loadRecommendations((DocHomeRes) object);
                break;
            default:
                loadingFailed();
                break;
        }
        // The dialog from onCreate is dismissed for every code, success or failure.
        dismissLoading();
        super.handleServerError(what, object, msg, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_consult);
        setBarText(1, "心理咨询服务站");
        showBackButton();
        setDarkBarStyle();

        RecyclerView recommendList = (RecyclerView) findViewById(ViewIds.mdoc_home_recommend_rc);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // LinearLayout.HORIZONTAL has the same value as the layout manager's horizontal constant,
        // so items scroll sideways.
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);//横向布局显示
        recommendList.setLayoutManager(layoutManager);
        recommendList.setHasFixedSize(true);
        recommendAdapter = new DocListAdapter(this);
        recommendList.setAdapter(recommendAdapter);
        recommendList.addItemDecoration(new ItemOffsetDecoration());
        presenter = new DocHomeTask(this);
        presenter.execute();
        showLoadingDialog();
    }
}
