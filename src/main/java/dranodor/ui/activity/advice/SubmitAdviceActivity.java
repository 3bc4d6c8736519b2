/*
 * Screen for writing and sending a feedback entry. onCreate sets up a four-column non-scrolling
 * grid and starts AdviceTypeTask, whose AdviceTypeCallback fills typeList and typeAdapter. The
 * right bar button checks the text and the loaded types, then fills a SubmitAdviceReq from the
 * current user and sends it. SubmitAdviceCallback closes the screen on success.
 */
package dranodor.ui.activity.advice;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import dranodor.net.req.advice.SubmitAdviceReq;
import dranodor.net.res.advice.GetAdviceTypeRes;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.advice.RelationAdapter;
import app.advice.AdviceTypeTask;
import app.advice.SubmitAdviceTask;

public class SubmitAdviceActivity extends ActionBarBaseActivity {

    RecyclerView typeListView;
    RelationAdapter typeAdapter;
    private SubmitAdviceTask submitLoader;

    private EditText contentEdit;

    ArrayList<GetAdviceTypeRes.AdviceTypeRes> typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_advice);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"反馈");
        setBarText(2,"提交");

        typeListView = (RecyclerView) findViewById(ViewIds.rc_type);
        NonScrollGridLayoutManager layoutManager = new NonScrollGridLayoutManager(this,4,StaggeredGridLayoutManager.VERTICAL);
        typeListView.setLayoutManager(layoutManager);

        contentEdit = (EditText) findViewById(ViewIds.et_content);

        AdviceTypeTask loader = new AdviceTypeTask(this);
        loader.setListener(new AdviceTypeCallback(this));
        loader.execute();
        showLoading();
    }

    @Override
    protected void onRightClick() {
        // Trimming turns input made only of spaces, such as "   ", into an empty string, which is
        // rejected below.
        String contentStr = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)){
            ToastUtil.showToast("请填写具体内容");
            return;
        }

        // Both fields are set only by a successful type load, so this check catches a load that
        // failed or has not returned yet.
        if (typeList == null || typeAdapter == null){
            ToastUtil.showToast("请选择反馈类型");
            return;
        }

        // One task is reused across taps, and its request object is refilled each time with the
        // fields set below.
        if (submitLoader==null){
            submitLoader = new SubmitAdviceTask(this);
        }
        SubmitAdviceReq request = submitLoader.getRequest();
        request.phone = UserManager.getUser().patMobile;
        request.loginUserId = UserManager.getUser().id;
        request.clientType = "ANDROID";
        request.userType = "PAT";
        request.content = contentStr;
        // The type sent is the id of the grid item that the adapter reports as selected.
        request.type = typeList.get(typeAdapter.getSelectedPos()).id;
        Log.e("req ",request.toString());
        submitLoader.setListener(new SubmitAdviceCallback(this));

        submitLoader.execute();
        showLoading();
    }
}
