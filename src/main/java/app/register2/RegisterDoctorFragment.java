/*
 * Shows the doctors and department schedules of one department so the user can book. onPageChange
 * compares the department the host home activity now holds with the one loaded last. It reloads
 * only when they differ or the list is empty, and picks one of two query builders by mode. In
 * onEvent, results pass through filterDoctors, which puts department rows first, and then, in mode
 * 0 only, through splitMultiScheme, which gives a doctor's second schedule its own row.
 * onDoctorClick then either opens registration confirmation (regType 1) or a doctor or department
 * page (regType 2).
 */
package app.register2;


import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;
import android.content.Context;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.BasePage;
import app.util.IntentUtil;
import app.util.ToastUtil;

import dranodor.net.res.department.DeptsMinorRes;
import mroom.net.res.registered.GhHisSchemeVo;
import mroom.net.res.registered.WsScheme;
import mroom.net.res.registered.YyghYyysVo;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.registered.MRoomRegisterConfirmActivity;
import mroom.ui.activity.registered.MRoomRegisterDeptActivity;
import mroom.ui.activity.registered.MRoomRegisterDocActivity;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.registration2.DeptDocRequest;
import app.registration.ui.DoctorScheduleAdapter;
import app.registration.bean.RegisterInfo;

public class RegisterDoctorFragment extends BasePage{
    /**
     * Mode 0 loads in initView and splits schedules; other modes load only when onPageChange is
     * called.
     */
    private int mode;
    private String hospitalId;
    private int regType;
    private DeptsMinorRes dept;

    private RecyclerView recyclerView;
    private DoctorScheduleAdapter adapter;
    private DeptDocRequest presenter;

    public RegisterDoctorFragment(Context context, int mode, String hospitalId, int regType, DeptsMinorRes dept) {
        super(context,true);
        this.mode=mode;
        this.hospitalId=hospitalId;
        this.regType=regType;
        this.dept=dept;
    }

    @Override
    public void loadData(){
        presenter.execute();
    }

    @Override
    public void onEvent(int what, Object data, String info, String url) {
        if (what==300) {
            List<YyghYyysVo> list= (List<YyghYyysVo>) data;
            // A null result is treated as an empty list, so the filter and the adapter always get
            // a list.
            if (list==null){
                list=new ArrayList<>();
            }
            list=filterDoctors(list);
            splitMultiScheme(list);
            adapter.setItems(list);
            boolean isNoData=adapter.getDataCount()==0;
            showDefaultEmpty(isNoData,true);
            // On success the info text is blanked, and the url is always passed to the base
            // handler as empty.
            info="";
        } else
            loadingFailed();
        super.onEvent(what, data, info, "");
    }

    @Override
    public void onPageChange(int mode){
        DeptsMinorRes activityDept=((MRoomHomeActivity)context).getDeptsMinor();
        String currentDeptId="";
        if (activityDept!=null)
            currentDeptId=activityDept.ksid;
        String lastDeptId="";
        if (dept!=null)
            lastDeptId= dept.ksid;
        int itemNum=adapter.getDataCount();
        // Example: last ksid "A" and activity ksid "B" reloads; the same "A" with 3 rows does
        // nothing. A null department on either side counts as id "".
        if (!lastDeptId.equals(currentDeptId)||itemNum<=0){
            showLoading();
            // dept takes the activity's value before loading, so the next call compares against
            // it, and filterDoctors reads it too.
            dept=activityDept;
            if (this.mode==0)
                presenter.fillAllDocParams("1200000000",currentDeptId,hospitalId);
            else
                presenter.fillDocQuery("1200000000",currentDeptId,hospitalId);
            loadData();
        }
    }

    @Override
    protected void initData(){
        setLoadingHeight(500);
        NestedScrollView scrollView=new NestedScrollView(context);
        // The content built in initView is moved into a NestedScrollView, which becomes the page
        // content.
        scrollView.addView(contentView);
        setContentView(scrollView);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_rc);
        recyclerView= (RecyclerView) findView(IdRes.rc);
        adapter=new DoctorScheduleAdapter(context,mode==0,this);
        adapter.setClickEnabled(true);
        LinearLayoutManager llm=new LinearLayoutManager(context);
        //设置智能测量
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        presenter=new DeptDocRequest(this);
        if(mode==0)
            onPageChange(0);
    }

    public void onDoctorClick(YyghYyysVo docOrDept){
        // Only state "0" can be booked; any other value, including null, shows a toast and stops.
        if (!"0".equals(docOrDept.getState())) {
            ToastUtil.showToast("该医生不可预约");
            return;
        }
        switch (regType) {
            case 1:
                // Direct booking needs a login; without one, the login activity opens instead.
                if (!isLogin()){
                    ToastUtil.showToast("请登录");
                    IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
                    return;
                }
                List<WsScheme> schemeList=docOrDept.getWsSchemes();
                if (schemeList!=null&&schemeList.size()!=0) {
                    // Only the first schedule is used; in mode 0, splitMultiScheme has already
                    // moved a second schedule into its own row.
                    WsScheme scheme=schemeList.get(0);
                    RegisterInfo registerInfo = new RegisterInfo();
                    registerInfo.type = 1;
                    registerInfo.hospitalId = docOrDept.yyid;
                    registerInfo.yymc = docOrDept.yymc;
                    registerInfo.docId = docOrDept.ysid;
                    registerInfo.docName = docOrDept.ysxm;
                    registerInfo.deptId = scheme.deptid;
                    registerInfo.deptName = scheme.deptname;
                    registerInfo.scheme = scheme;
                    // The visit person the app has chosen, as PatCardChooseActivity picks it.
                    UserPat user = UserManager.getUser();
                    // Falls back to patRecord when no default record is set.
                    registerInfo.patient = user.defaultPatRecord != null ? user.defaultPatRecord : user.patRecord;
                    IntentUtil.startActivityWithBundle(MRoomRegisterConfirmActivity.class, registerInfo);
                }else
                    ToastUtil.showToast("该医生没有排班");
                break;
            case 2:
                // A doctor opens the doctor page with the doctor id and hospital; a department
                // opens the department page with its id.
                if (docOrDept.isDoc()) {
                    IntentUtil.startActivity(MRoomRegisterDocActivity.class, "1200000000", docOrDept.ysid, hospitalId);
                } else {
                    String yyid=docOrDept.yyid;
                    IntentUtil.startActivity(MRoomRegisterDeptActivity.class, "1200000000", docOrDept.ksid);
                }
                break;
        }
    }

    private void splitMultiScheme(List<YyghYyysVo> docs){
        if (mode!=0)
            return;
        // Walks backwards, so inserting at k+1 never shifts a row still to be visited. Only the
        // scheme at index 1 moves: A with s0, s1 and s2 keeps s0 and s2, and a new row A' holding
        // s1 is inserted right after A.
        for (int k = docs.size()-1; k>=0; k--) {
            YyghYyysVo doc = docs.get(k);
            List<WsScheme> schemes=doc.getWsSchemes();
            if (schemes!=null&&schemes.size()>1){
                WsScheme newScheme = schemes.get(1);
                schemes.remove(1);
                List<WsScheme> newSchemes=new ArrayList<>();
                newSchemes.add(newScheme);
                // Requires at least one department schedule entry; the new row copies the first
                // entry and holds only the moved scheme.
                GhHisSchemeVo vo=doc.getDeptSchemeList().get(0).getNewGhHisSchemeVo();
                vo.schemeList=newSchemes;
                List<GhHisSchemeVo> specialDept=new ArrayList<>();
                specialDept.add(vo);
                YyghYyysVo newVo=doc.getNewVo();
                newVo.setDeptSchemeList(specialDept);
                docs.add(k+1,newVo);
            }
        }
    }

    /**
     *填充科室名称 ，如果最小科室信息为null-》科室排班
     */
    private List<YyghYyysVo> filterDoctors(List<YyghYyysVo> docs){
        List<YyghYyysVo> doctors=new ArrayList<>();//医生
        List<YyghYyysVo> depts=new ArrayList<>();//科室
        // Doctors and departments are collected apart, then departments go before doctors, each
        // group keeping its order: [D1, K1, D2] becomes [K1, D1, D2]. With dept set, department
        // rows are kept as they are. With dept null, a row takes ksid and ksmc from the first
        // scheme of its first schedule entry, and is dropped when there is no such scheme.
        for (int i = 0; i <docs.size() ; i++) {
            YyghYyysVo doc=docs.get(i);
            if (doc.isDoc())
                doctors.add(doc);
            else if(dept!=null){
                depts.add(doc);
            }else {
                List<GhHisSchemeVo> ghs=doc.getDeptSchemeList();
                List<WsScheme> schemes=ghs.get(0).schemeList;//科室排班只填充解析第一个
                if (schemes!=null&&!schemes.isEmpty()){
                    WsScheme scheme=schemes.get(0);
                    if (scheme!=null){
                        doc.ksid=scheme.deptid;
                        doc.ksmc=scheme.deptname;
                        depts.add(doc);
                    }
                }
            }
        }
        if(depts.size()>0)
            doctors.addAll(0,depts);
        return doctors;
    }
}
