/*
 * Lists bookable schedule entries for a department and doctor and turns a tap into a registration
 * order. Mode 1 queries without a date and opens confirmation straight after a tap. Mode 2 queries
 * for one date, asks NumberRequest for the slot's numbers, shows them in a TimeSlotPopup and opens
 * confirmation once one is picked. onItemClick fills the draft RegisterOrder, and
 * SelectNumListener completes it. The loading flag follows the same pending-load rules as in
 * DoctorListPage.
 */
package app.medical.register;


import mroom.ui.activity.UserManager;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.register.DeptDocRequest;
import app.register.NumberRequest;
import app.registration.adapter.DoctorTimeAdapter;
import mhos.ui.bean.RegisterOrder;
import app.hos.popup.TimeSlotPopup;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.ui2.LoadMoreListView;

import modulebase.ui.view.layout.MyRefreshList;

import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;

public class SchemeListPage extends BasePage implements AdapterView.OnItemClickListener {
    private String deptId;
    private String docId;
    private String dateText;

    private boolean loading;
    private MyRefreshList refreshList;
    private DoctorTimeAdapter adapter;
    private DeptDocRequest presenter;

    private NumberRequest schemePresenter;
    private TimeSlotPopup numDialog;
    /**
     * Created on the first accepted tap and reused after that. Each tap overwrites its hospital,
     * department, doctor and scheme fields.
     */
    private RegisterOrder draft;

    private int mode;

    public SchemeListPage(Context context, String deptId, String docId, String orgId, String date, int mode) {
        super(context, true);
        this.deptId = deptId;
        this.docId = docId;
        this.dateText = date;
        this.mode = mode;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_swipe);

        refreshList = (MyRefreshList) findView(R.id.lv);
        refreshList.setBackgroundColor(0XFFF1F1F1);

        adapter = new DoctorTimeAdapter(context, mode);
        refreshList.setAdapter(adapter);
        refreshList.setOnItemClickListener(this);
        refreshList.enableRefresh();
        refreshList.setOnLoadingListener(new SchemeRefreshListener());
        presenter = new DeptDocRequest(this);
        // Modes other than 1 and 2 leave the request unconfigured.
        if (mode == 2) {
            presenter.setDeptDocParams(deptId, docId, dateText);
        }
        if (mode == 1) {
            presenter.setDeptDocSspbZero(deptId, docId);
            // Pre-setting the flag makes the first onShow load a mode 1 list at once. A mode 2
            // page instead loads when onSelected calls loadData.
            loading = true;
        }

        schemePresenter = new NumberRequest(this);
        schemePresenter.setSelfPay(mode == 2);
    }

    @Override
    public void onShow() {
        if (!loading) {
            return;
        }
        loading = false;
        loadData();
    }

    @Override
    public void onSelected(int position) {
        if (presenter == null) {
            loading = true;
            return;
        }
        loadData();
    }

    @Override
    public void loadData() {
        // Blocks a second request while the flag is set; onEvent never clears it.
        if (loading) return;
        loading = true;
        presenter.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YyghYyysVo vo = (YyghYyysVo) parent.getItemAtPosition(position);
        WsScheme scheme = vo.getScheme();
        // States 1, 2 and 3 are each rejected with their own toast. Any other state, including
        // "0", goes on to the login check.
        String schemeState = scheme.getSchstate();
        // 检查号源状态
        if ("1".equals(schemeState)) {
            ToastUtil.showToast("该时段的号源已停诊");
            return;
        }
        if ("2".equals(schemeState)) {
            ToastUtil.showToast("该时段的号源已结束");
            return;
        }
        if ("3".equals(schemeState)) {
            ToastUtil.showToast("该时段的号源已满");
            return;
        }
        if (!UserManager.isLogin()) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
            return;
        }

        if (draft == null)
            draft = new RegisterOrder();
        RegisterOrder draft = this.draft;
        draft.hosId = scheme.orgid;
        draft.deptId = scheme.deptid;
        draft.deptName = scheme.deptname;
        draft.docId = scheme.getDocid();
        draft.docName = scheme.docname;
        draft.doctorImage = vo.yszpwjm;
        draft.scheme = vo.getScheme();
        draft.hospitalName = vo.yymc;

        if (mode == 1) {
            draft.registerType = mode;
            IntentUtil.startActivityWithBundle(HosRegisterConfirmActivity.class, draft);
        } else {
            // The loading dialog stays up until the number request answers with code 900 or 901.
            String date = scheme.getTime();
            schemePresenter.setNumberParams(scheme.orgid, scheme.schid, scheme.ampm);
            showLoadingDialog();
            schemePresenter.requestNumbers(date);
        }
    }

    @Override
    public void onEvent(int what, Object object, String error, String des) {
        List<WsResNum> nums;
        switch (what) {
            case 300:
                List<YyghYyysVo> list = (List<YyghYyysVo>) object;
                if (list == null)
                    list = new ArrayList<>();
                list = mergeAmPm(list);
                adapter.setItems(list);
                showEmptyText(adapter.getCount() == 0, "当前没有医生排班", false);
                // On success the base page gets an empty error; every other code passes the given
                // error through.
                error = "";
                break;
            case 900:
                dismissLoading();
                //noinspection unchecked
                nums = (List<WsResNum>) object;
                showNumSources(nums, des);
                break;
            case 901:
                dismissLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        refreshList.onRefreshComplete();
        // The base page always gets an empty extra; des is used here only as the popup's time
        // text.
        super.onEvent(what, object, error, "");
    }

    private void showNumSources(List<WsResNum> nums, String des) {
        // The popup and its listener are made once, on the first number result. The page's context
        // must be an Activity.
        if (numDialog == null) {
            numDialog = new TimeSlotPopup((Activity) context);
            numDialog.setOnItemSelectListener(new SelectNumListener());
        }
        numDialog.setTime(des);
        numDialog.setTimes(nums);
        numDialog.show(refreshList, Gravity.BOTTOM);
    }

    /**
     * Splits each entry into its morning and afternoon halves and drops missing ones. Clinic
     * halves come first in input order, then doctor halves. For example, D with both halves and C
     * with only a morning half become C-am, D-am, D-pm.
     */
    private List<YyghYyysVo> mergeAmPm(List<YyghYyysVo> list) {
        List<YyghYyysVo> schemes = new ArrayList<>();
        List<YyghYyysVo> clinic = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            YyghYyysVo vo = list.get(i);
            YyghYyysVo am = vo.getAM();
            YyghYyysVo pm = vo.getPM();
            boolean hasDoc = vo.isDoc();
            if (hasDoc && am != null)
                schemes.add(am);
            if (hasDoc && pm != null)
                schemes.add(pm);
            if (!hasDoc && am != null) {
                // The label is set on the whole entry, not on its halves.
                vo.ysxm = "普通号";
                clinic.add(am);
            }
            if (!hasDoc && pm != null) {
                vo.ysxm = "普通号";
                clinic.add(pm);
            }
        }

        if (clinic.size() > 0)
            schemes.addAll(0, clinic);

        return schemes;
    }

    class SelectNumListener implements TimeSlotPopup.OnItemSelectListener {
        @Override
        public void onItemSelected(WsResNum num) {
            // draft is already filled by onItemClick, which requested these numbers.
            draft.registerType = mode;
            draft.num = num;
            IntentUtil.startActivityWithBundle(HosRegisterConfirmActivity.class, draft);
        }
    }

    class SchemeRefreshListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isAutoLoad) {
            // Clears the flag so a pull always sends a new request.
            loading = false;
            loadData();
        }
    }
}
