/*
 * Lists the doctors and general-clinic entries for a department and doctor code, with
 * pull-to-refresh. initView configures a DeptDocRequest without a date. loadData runs it, and
 * onEvent passes code 300 results through sortDoctors into the adapter. The loading flag is shared
 * by onSelected, onShow, loadData and the refresh listener. It blocks repeat requests and also
 * marks a load asked for before initView. Tapping an entry requires a login, then opens doctor or
 * department registration.
 */
package app.medical.register;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.register.DeptDocRequest;
import app.registration.adapter.DoctorListAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.ui2.LoadMoreListView;

import modulebase.ui.view.layout.MyRefreshList;

import mhos.net.res.registered.YyghYyysVo;
import mhos.ui.activity.registered.HosRegisterDeptActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;

public class DoctorListPage extends BasePage implements AdapterView.OnItemClickListener {
    private String deptCode;
    private String docCode;
    private String dateText;

    /**
     * Not cleared when a response arrives, so after a load only onShow or a pull-to-refresh starts
     * another request, as both clear it first.
     */
    private boolean loading;
    private MyRefreshList refreshList;
    private DoctorListAdapter adapter;
    private DeptDocRequest presenter;

    public DoctorListPage(Context context, String deptCode, String docCode, String date) {
        super(context, true);
        this.deptCode = deptCode;
        this.docCode = docCode;
        this.dateText = date;
    }

    @Override
    public void onEvent(int what, Object object, String error, String extra) {
        switch (what) {
            case 300:
                @SuppressWarnings("all")
                List<YyghYyysVo> docList = (List<YyghYyysVo>) object;
                if (docList == null)
                    docList = new ArrayList<>();
                docList = sortDoctors(docList);
                adapter.setItems(docList);
                // An empty result, including a null list, shows the empty text instead of just
                // hiding the loading view.
                if (adapter.getCount() == 0) {
                    showEmptyText(true, "当前没有医生排班", false);
                } else {
                    hideLoading();
                }
                break;
            default:
                loadingFailed();
                break;
        }
        // Ends the refresh animation for every event code, not only on success.
        refreshList.onRefreshComplete();
        super.onEvent(what, object, error, extra);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_swipe);
        refreshList = (MyRefreshList) findView(R.id.lv);
        refreshList.setBackgroundColor(0XFFF1F1F1);

        adapter = new DoctorListAdapter(context);
        refreshList.setAdapter(adapter);
        refreshList.setOnItemClickListener(this);

        refreshList.enableRefresh();
        refreshList.setOnLoadingListener(new DoctorListRefreshListener());
        setRefreshLayout(refreshList.getSwipeLayout());
        presenter = new DeptDocRequest(this);
        presenter.setDeptDocNoDate(deptCode, docCode);
    }

    @Override
    public void onShow() {
        if (!loading)
            return;
        loading = false;
        loadData();
    }

    @Override
    public void onSelected(int position) {
        // When selected before initView, loading is set as a pending marker, and the next onShow
        // clears it and loads.
        if (presenter == null) {
            loading = true;
            return;
        }
        loadData();
    }

    @Override
    public void loadData() {
        if (loading) return;
        loading = true;
        presenter.execute();
    }

    /**
     * Puts non-doctor entries first, given a fixed label, in reverse of their input order, then
     * doctors in input order. For example, D1, C1, D2, C2 becomes C2, C1, D1, D2.
     */
    private List<YyghYyysVo> sortDoctors(List<YyghYyysVo> doctors) {
        List<YyghYyysVo> sorted = new ArrayList<>();
        List<YyghYyysVo> clinic = new ArrayList<>();
        for (int i = 0; i < doctors.size(); i++) {
            YyghYyysVo vo = doctors.get(i);
            if (vo.isDoc())
                sorted.add(vo);
            else {
                // Changes the response object itself, not a copy.
                vo.ysxm = "普通号";
                clinic.add(0, vo);
            }
        }
        if (clinic.size() > 0)
            sorted.addAll(0, clinic);

        return sorted;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a login, the tap only opens the login screen.
        if (!UserManager.isLogin()) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
            return;
        }

        YyghYyysVo vo = (YyghYyysVo) parent.getItemAtPosition(position);
        // Doctor entries open doctor registration with the department code, the entry's ysid and
        // the doctor code. Other entries open department registration with the entry's yyid and
        // ksid.
        if (vo.isDoc()) {
            IntentUtil.startActivity(HosRegisterDocActivity.class, deptCode, vo.ysid, docCode);
        } else {
            IntentUtil.startActivity(HosRegisterDeptActivity.class, vo.yyid, vo.ksid);
        }
    }

    class DoctorListRefreshListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean autoLoad) {
            // Clears the flag so a pull always sends a new request.
            loading = false;
            loadData();
        }
    }
}
