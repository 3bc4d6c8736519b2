/*
 * Shows one department's bookable schedule and takes the patient from a tapped time slot to the
 * booking confirmation screen. onCreate builds a RegisterOrder from the passed event and ids, then
 * initData starts the schedule request. Server replies come back through handleServerError: type
 * 300 fills the header and the scheme list, and type 900 delivers the numbers for a slot.
 * onItemClick sits between these two steps and starts the number request. registerInfo is the
 * shared state that each step adds to before it is handed on.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader2;
import app.base.ActionBarBaseActivity;
import app.register.DeptWorkRequest;
import app.register.NumberRequest;
import app.registration.adapter.SchemeListAdapter;
import app.res7.DrawableIds;
import com.lorleren.pat.R;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;

import mhos.ui.bean.RegisterOrder;

import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.DiseasePassEvent;

/**
 * 院内预约挂号 科室信息
 */
public class HosRegisterDeptActivity2222 extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Loads the department schedule. Its reply arrives in handleServerError as type 300.
     */
    private DeptWorkRequest resPresenter;
    private SchemeListAdapter schemeAdapter;
    /**
     * Fetches the numbers for a tapped scheme, with the reply arriving as type 900. It is created
     * in initData, so item clicks rely on onCreate having finished.
     */
    private NumberRequest schemePresenter;
    private DiseasePassEvent passEvent;
    /**
     * Booking under construction: patient and visit fields come from passEvent, ids from the
     * extras, names from showDeptInfo, the scheme from onItemClick and the number from the type
     * 900 reply. It is then passed whole to the confirm screen.
     */
    private RegisterOrder registerInfo;
    private String extraValue;

    @Override
    protected void doRequest() {
        resPresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_dept, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "科室");

        deptImage = findViewById(R.id.dept_iv);
        deptTypeText = findViewById(R.id.dept_type_tv);
        hosNameText = findViewById(R.id.dept_hos_name_tv);
        deptNameText = findViewById(R.id.dept_name_tv);
        schemeList = findViewById(R.id.lv);
        goodsText = findViewById(R.id.dept_goods_tv);
        schemeAdapter = new SchemeListAdapter();
        schemeList.setAdapter(schemeAdapter);
        schemeList.setOnItemClickListener(this);


        // The "bean" extra is dereferenced right away, so callers must supply it.
        passEvent = (DiseasePassEvent) getSerializableExtra("bean");
        String hosId = getStringExtra("arg0");
        String deptId = getStringExtra("arg1");
        //注意参数名arg0,arg1

        registerInfo = new RegisterOrder();
        registerInfo.illPatRes = passEvent.illPatRes;
        registerInfo.natType = passEvent.nattype;
        registerInfo.workplace = passEvent.workplace;

        registerInfo.hosId = hosId;
        registerInfo.deptId = deptId;
        resPresenter = new DeptWorkRequest(this);
        resPresenter.setDeptParams(hosId, deptId);

        // initData issues the first request, so registerInfo and resPresenter must already be set
        // up at this point.
        initData();

        //记录
        UserPat userPat = appInstance.getPat();
        // The patient chosen for this booking becomes the app-wide default patient record, written
        // back through setPat.
        userPat.defaultPatRecord = registerInfo.illPatRes;
        appInstance.setPat(userPat);
    }

    //消息处理
    @Override
    public void handleServerError(int type, Object data, String info, String extra) {
        switch (type) {
            case 300: //部门排班
                YyghYyysVo yyghYyysVo = (YyghYyysVo) data;
                // The header is only filled for a non-null reply, but the adapter below is still
                // reset either way.
                if (yyghYyysVo != null) {
                    showDeptInfo(yyghYyysVo);
                }

                List<WsScheme> wsSchemes = yyghYyysVo == null ? null : yyghYyysVo.getWsSchemes();
                if (wsSchemes != null && wsSchemes.size() > 0) {
                    // New schemes are appended to the field list rather than replacing it, so each
                    // type 300 reply adds to what is already shown.
                    this.wsSchemes.addAll(wsSchemes);
                }
                schemeAdapter.setItems(this.wsSchemes);
                hideLoading();
                break;
            case 900://号
                dismissLoading();
                List<WsResNum> wsResNums = (List<WsResNum>) data;
                // A number is only used when loginChanged is true. The first returned number is
                // taken without offering a choice. Otherwise the login screen opens.
                if (loginChanged) {
                    if (wsResNums != null && wsResNums.size() != 0) {
                        registerInfo.num = wsResNums.get(0);
                        IntentUtil.startActivityWithBundle(HosRegisterConfirmActivity2222.class, registerInfo);
                    } else {
                        ToastUtil.showToast("暂无可预约号源");
                        // Both early returns skip the super.handleServerError call at the end of
                        // the method.
                        return;
                    }
                } else {
                    Class<?> aClass = appInstance.getActivityClass("MAccountLoginActivity");
                    IntentUtil.startActivity(aClass);
                    ToastUtil.showToast("请登录");
                    return;
                }
                break;
            // Type 901 only closes the loading dialog.
            case 901:
                dismissLoading();
                break;

            default:
                loadingFailed();
                break;
        }
        // The base handler receives an empty extra instead of the one passed in.
        super.handleServerError(type, data, info, "");
    }

    //顶部布局
    ImageView deptImage;
    TextView deptTypeText;
    TextView hosNameText;
    TextView deptNameText;
    TextView goodsText;
    ListView schemeList;


    /**
     * 初始化数据
     */
    private void initData() {
        extraValue = getStringExtra("arg2");
        // The flag is set before doRequest, so it applies to the first schedule query.
        resPresenter.setSspbFlag();
        schemePresenter = new NumberRequest(this);
        doRequest();
    }

    /**
     * Scheme buffer shared by the type 300 handler and the adapter, which is given this same list.
     */
    List<WsScheme> wsSchemes = new ArrayList<>();

    /**
     * The department name prefers the first GhHisSchemeVo's ksmc over vo.ksmc, even when that
     * value is empty. Empty names then fall back to a placeholder. Example: vo.ksmc "A" and a
     * first list entry with ksmc "" give deptName "", which shows the placeholder.
     */
    public void showDeptInfo(YyghYyysVo yyghYyysVo) {
        deptTypeText.setText("普通号");
        String deptName = yyghYyysVo.ksmc;
        String hosName = yyghYyysVo.yymc;
        List<GhHisSchemeVo> ghHisSchemeVos = yyghYyysVo.getDeptSchemeList();
        if (ghHisSchemeVos != null && ghHisSchemeVos.size() > 0) {
            deptName = ghHisSchemeVos.get(0).ksmc;
        }
        if (TextUtils.isEmpty(hosName)) {
            hosName = "暂无";
        }
        if (TextUtils.isEmpty(deptName)) {
            deptName = "暂无";
        }
        hosNameText.setText(hosName);
        deptNameText.setText(deptName);

        //记录
        registerInfo.hospitalName = hosName;
        registerInfo.deptName = deptName;
        // The URL is empty, so the fixed department drawable is what appears.
        ImageLoader2.loadImage(this, "", DrawableIds.hos_dept, deptImage);
        String goods = "";
        goodsText.setText(goods);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WsScheme wsScheme = schemeAdapter.getItem(position);
        // Only a schedule state of exactly "0" can be booked. Any other value, including null,
        // shows a toast and stops here.
        if (!"0".equals(wsScheme.getSchstate())) {
            ToastUtil.showToast("该时段的号源不可预约");
            return;
        }
        registerInfo.scheme = wsScheme;
        String time = wsScheme.getTime();
        String todayDate = AppHelper.getTodayDate();
        // Self-pay is off when the scheme's time contains today's date string and on otherwise.
        // For example, a slot dated today requests numbers with setSelfPay(false).
        if (wsScheme.time.contains(todayDate)) {
            schemePresenter.setSelfPay(false);
        } else {
            schemePresenter.setSelfPay(true);
        }

        // schid is turned into a string by concatenation.
        schemePresenter.setNumberParams(wsScheme.orgid, wsScheme.schid + "", wsScheme.ampm);
        showLoadingDialog();
        // The reply returns to handleServerError as type 900, which closes the loading dialog.
        schemePresenter.requestNumbers(time);

    }
}
