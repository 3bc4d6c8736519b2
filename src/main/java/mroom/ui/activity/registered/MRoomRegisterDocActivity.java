/*
 * onCreate builds the layout, then calls initRequest and doRequest, two hooks a subclass can
 * replace to load another schedule. The answer comes through handleServerError. Type 300 stores
 * the YyghYyysVo in docVo and shows its schemes through a SchemeListDialog view added to the
 * frame, or an empty notice. onSchemeSelected later reads hospital and doctor fields from docVo,
 * so it relies on a type 300 answer having arrived.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.registration.bean.RegisterInfo;
import app.registration2.DocWorkRequest;
import app.ui.schemelist.SchemeListDialog;
import app.util.IntentUtil;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import modulebase.net.res.pat.UserPat;
import mroom.net.res.registered.WsScheme;
import mroom.net.res.registered.YyghYyysVo;

/**
 * A doctor's schedule (modelled on mhos HosRegisterDocActivity): arg0 hospital id, arg1 doctor id,
 * or a RegisterInfo bean with them. A picked scheme opens the booking confirmation.
 */
public class MRoomRegisterDocActivity extends ActionBarBaseActivity {
    private DocWorkRequest docPresenter;
    private YyghYyysVo docVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_register_doc, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "医生");
        initRequest();
        doRequest();
    }

    protected void initRequest() {
        String hosId = getStringExtra("arg0");
        String docId = getStringExtra("arg1");
        Object bean = getSerializableExtra("bean");
        // A RegisterInfo bean overrides both extras, with its typeCode taken as the hospital id.
        if (bean instanceof RegisterInfo) {
            hosId = ((RegisterInfo) bean).typeCode;
            docId = ((RegisterInfo) bean).docId;
        }
        docPresenter = new DocWorkRequest(this);
        docPresenter.fillDocWorkParams(docId, hosId);
    }

    @Override
    protected void doRequest() {
        docPresenter.execute();
    }

    @Override
    public void handleServerError(int type, Object data, String info, String extra) {
        if (type == 300) {
            docVo = (YyghYyysVo) data;
            List<WsScheme> schemes = docVo == null ? null : docVo.getWsSchemes();
            // A null answer, a null list and an empty list all show the same empty notice.
            if (schemes == null || schemes.size() == 0) {
                showEmptyWithText(true, "暂无排班信息", false);
            } else {
                SchemeListDialog page = new SchemeListDialog(this, schemes);
                ((FrameLayout) findViewById(R.id.scheme_fl)).addView(page.getView());
                hideLoading();
            }
        } else {
            // Any other type is treated as a failed load.
            loadingFailed();
        }
        // The extra text is always passed on as empty, whatever was received.
        super.handleServerError(type, data, info, "");
    }

    /**
     * Books the picked scheme, as RegisterDoctorFragment books a doctor's first scheme.
     */
    public void onSchemeSelected(WsScheme scheme) {
        // When nobody is logged in, a toast shows and the login route opens instead of booking.
        if (!appInstance.isLoggedIn()) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
            return;
        }
        RegisterInfo registerInfo = new RegisterInfo();
        // Type 1 booking: the hospital and doctor come from the stored answer, and the department
        // comes from the picked scheme.
        registerInfo.type = 1;
        registerInfo.hospitalId = docVo.yyid;
        registerInfo.yymc = docVo.yymc;
        registerInfo.docId = docVo.ysid;
        registerInfo.docName = docVo.ysxm;
        registerInfo.deptId = scheme.deptid;
        registerInfo.deptName = scheme.deptname;
        registerInfo.scheme = scheme;
        UserPat user = appInstance.getPat();
        // The default patient record is preferred; the plain record is used when no default is
        // set.
        registerInfo.patient = user.defaultPatRecord != null ? user.defaultPatRecord : user.patRecord;
        IntentUtil.startActivityWithBundle(MRoomRegisterConfirmActivity.class, registerInfo);
    }
}
