/*
 * Shows one patient record (patRes) and routes edits of its fields. initViews binds the views,
 * sets click handlers, fills them through refreshViews and registers with EventBus. onBarItemClick
 * opens an edit screen with a field code, starts a verification check, or opens the area or
 * relation popup. PatCardEvent replies tagged for this class patch patRes, or swap it for the
 * user's own record, and then redraw. patRes must be set before initViews, because refreshViews
 * reads it without null checks.
 */
package lorrizo.ui.activity.cards;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;

import app.image.ImageLoader2;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.check.net.VipCheckPresenter;

import lib.common.util.text.format.SpanUtil;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.PhotoOptionActivity;
import modulebase.ui.event.PatCardEvent;
import mroom.ui.activity.UserManager;

import lorrizo.ui.activity.bound.BoundHosActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.popup3.AddressPickerPopup;
import app.popup3.RelationPopup;

import app.res.drawable2.DrawableIds2;
import com.lorleren.pat.R;


public class PatCardDetailActivity extends PhotoOptionActivity {

    /**
     * Shared with the event handler: onBack may replace this reference, so read it again rather
     * than caching its fields.
     */
    public IllPatRes patRes; // 就诊人
    TextView patNameTv, patSexTv, patAgeTv, patPhoneTv, patIdTv, patRelationTv, locationAreaTv;
    public Switch defaultSwitch;
    private Switch trueNameSwitch;
    private TextView companyTv, addressTv;
    private ImageView signImage;
    private TextView signHintTv;

    /**
     * When true, every click not handled by the first five branches of onBarItemClick shows a
     * toast and stops before its edit screen opens.
     */
    private boolean bound=false;
    private AddressPickerPopup areaPicker;// 地区定位

    /**
     * The popup is built once, preselecting Zhejiang, Hangzhou, Shangcheng. Later calls reuse it,
     * so the last pick is kept between openings.
     */
    private void showAreaPicker() {
        if (areaPicker == null) {
            areaPicker = new AddressPickerPopup(this);
            areaPicker.setDefaultAddress("浙江省", "杭州市", "上城区");
            areaPicker.setListener(new AreaSelectCallback(this));
        }
        areaPicker.show(locationAreaTv, Gravity.BOTTOM);
    }
    /**
     * Created lazily on the first relation click with this activity as callback, so a picked
     * relation comes back through onCallback with type 100.
     */
    private RelationPopup relationPicker;

    /**
     * Registration with EventBus comes last and is undone in onDestroy; a second call on the same
     * instance would register twice, which EventBus rejects.
     */
    protected void initViews() {
        companyTv=findViewById(R.id.tv_company);
        addressTv=findViewById(R.id.tv_address_now);
        patNameTv = findViewById(R.id.pat_name_tv);
        patIdTv = findViewById(R.id.pat_id_tv);
        patPhoneTv = findViewById(R.id.pat_phone_tv);
        patAgeTv = findViewById(R.id.pat_age_tv);
        patSexTv = findViewById(R.id.pat_sex_tv);
        locationAreaTv = findViewById(R.id.location_area_tv);
        patRelationTv = findViewById(R.id.pat_me_tv);
        defaultSwitch = findViewById(R.id.switch_default);
        trueNameSwitch = findViewById(R.id.switch_true_name);
        signImage = findViewById(R.id.iv_sign);
        signHintTv = findViewById(R.id.user_sign_tv);
        findViewById(R.id.pat_card_add_tv).setOnClickListener(this);
        findViewById(R.id.pat_name_tv).setOnClickListener(this);
        findViewById(R.id.pat_id_tv).setOnClickListener(this);
        findViewById(R.id.pat_phone_tv).setOnClickListener(this);
        findViewById(R.id.location_area_tv).setOnClickListener(this);
        findViewById(R.id.pat_me_tv).setOnClickListener(this);
        findViewById(R.id.rl_true_name).setOnClickListener(this);
        findViewById(R.id.tv_company).setOnClickListener(this);
        findViewById(R.id.tv_address_now).setOnClickListener(this);
        // Reset to unchecked here; refreshViews sets the real state straight after from
        // patRes.isDefault.
        defaultSwitch.setChecked(false);
        defaultSwitch.setSwitchTextAppearance(this,
                R.style.s_false);// s_false
        refreshViews();
        EventBus.getDefault().register(this);
    }

    protected void refreshViews() {
        Logger.log("patRes22 "+new Gson().toJson(patRes));
        patNameTv.setText(patRes.commpatName);
        patSexTv.setText(patRes.getPatGender());
        patAgeTv.setText(patRes.getPatAge());
        patPhoneTv.setText(SpanUtil.mask(patRes.commpatMobile, 3, 4));//commpatMobile
        patIdTv.setText(SpanUtil.mask(patRes.commpatIdcard, 3, 4));
        locationAreaTv
                .setText(TextUtils.isEmpty(patRes.areaName) ? "暂无" : patRes.areaName);
		// Relation label rules: an empty relationship shows "暂无", and a self record always shows
		// "本人" whatever relationship holds.
		String myself=patRes.relationship;
        if(TextUtils.isEmpty(myself)){
            myself="暂无";
        }
        if(patRes.self) myself="本人";

        patRelationTv.setText(myself);
        // Only the exact string "1" checks the switch; null or any other value leaves it off.
        if (TextUtils.equals("1", patRes.isDefault)) {
            defaultSwitch.setChecked(true);
        } else {
            defaultSwitch.setChecked(false);
        }
        // A realNameAuthStatus of "0" turns the switch on; any other value, including null, turns
        // it off.
        if (TextUtils.equals("0", patRes.realNameAuthStatus)) {
            trueNameSwitch.setChecked(true);
        } else {
            trueNameSwitch.setChecked(false);
        }
        // Address and company are set only when non-empty, so a field that becomes empty keeps the
        // text from the earlier refresh.
        if(!TextUtils.isEmpty(patRes.address))
            addressTv.setText(""+patRes.address);
        if(!TextUtils.isEmpty(patRes.workCompany))
        companyTv.setText(""+patRes.workCompany);

        // 签名
        UserPat up = UserManager.getUser();
        // The signature comes from the logged-in user, not from patRes. With signFlag "1" the
        // image loads from signUrl with the launcher icon as fallback; otherwise the hint text
        // shows instead.
        if (TextUtils.equals("1", up.signFlag)) {
            signHintTv.setVisibility(View.GONE);
            signImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, up.signUrl,
                    DrawableIds2.ic_launcher, signImage);
        } else {
            signHintTv.setVisibility(View.VISIBLE);
            signImage.setVisibility(View.GONE);
        }
    }

    /**
     * Address (code "4"), company ("5"), real-name, area and relation clicks are always handled.
     * Other clicks pass the bound gate first; name, ID and phone use codes "1", "2" and "3".
     */
    @Override
    protected void onBarItemClick(int res) {
        if (res == R.id.tv_address_now) {
            IntentUtil.startActivityWithBundle(CardUpdateActivity.class, patRes, "4");
        } else if (res == R.id.tv_company) {
            IntentUtil.startActivityWithBundle(CardUpdateActivity.class, patRes, "5");
        } else if (res == R.id.rl_true_name) {
            // The loading dialog opens before execute so it is up when VarifyResultListener
            // receives the result.
            VipCheckPresenter vp = new VipCheckPresenter(this);
            vp.setListener(new VarifyResultListener(this));
            showLoadingDialog();
            vp.execute();
        } else if (res == R.id.location_area_tv) {
            showAreaPicker();
        } else if (res == R.id.pat_me_tv) {
            if (relationPicker == null) {
                relationPicker = new RelationPopup(this);
                relationPicker.setCallback(this);
            }
            relationPicker.show(patRelationTv, Gravity.BOTTOM);
        } else {
            if(bound) {
                ToastUtil.showToast("绑定病案号的就诊人无法修改信息");
                return;
            }
            if (res == R.id.pat_card_add_tv) {
                IntentUtil.startActivityWithBundle(BoundHosActivity.class, patRes);
            } else if (res == R.id.pat_name_tv) {
                // Name, ID number and phone are locked once isBindRecord is true; the add-card
                // click skips this check.
                if(patRes.isBindRecord()){
                    ToastUtil.showToast("您已经绑定过就诊卡，信息不能修改");
                    return;
                }

                IntentUtil.startActivityWithBundle(CardUpdateActivity.class, patRes, "1");
            } else if (res == R.id.pat_id_tv) {
                if (patRes.isBindRecord()) {
                    ToastUtil.showToast("您已经绑定过就诊卡，信息不能修改");
                    return;
                }
                IntentUtil.startActivityWithBundle(CardUpdateActivity.class, patRes, "2");
            } else if (res == R.id.pat_phone_tv) {
                if (patRes.isBindRecord()) {
                    ToastUtil.showToast("您已经绑定过就诊卡，信息不能修改");
                    return;
                }
                IntentUtil.startActivityWithBundle(CardUpdateActivity.class, patRes, "3");
            } else {
                // Any other id reaching here is only stored.
                clickedId = res;
            }
        }
    }

    private int clickedId;
    protected void onRelationPicked(String relation) {}

    /**
     * Only events whose tag matches this class name are handled. Types 4, 5, 6, 12 and 13 copy one
     * field from d.pat. Type 14 copies the default flag and name. Types 8, 10 and 11 replace
     * patRes with the user's saved record. Other types only redraw. For example, type 5 copies
     * commpatIdcard, then refreshViews shows it masked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent d) {
        if (!d.toCompareTag(PatCardDetailActivity.class.getName())) return;
        switch(d.type){
            case 4:
                patRes.commpatName=d.pat.commpatName;
                break;
            case 5:
                patRes.commpatIdcard=d.pat.commpatIdcard;
                break;
            case 6:
                patRes.commpatMobile=d.pat.commpatMobile;
                break;
            case 8:
                patRes= UserManager.getUser().patRecord;
                break;
            case 10:
            case 11:
            patRes= UserManager.getUser().patRecord;
                break;
            case 12:
                patRes.address=d.pat.address;
                break;
            case 13:
                patRes.workCompany=d.pat.workCompany;
                break;
            case 14:
                patRes.isDefault=d.pat.isDefault;
                patRes.commpatName=d.pat.commpatName;
                Logger.log("patRes "+new Gson().toJson(patRes));
                break;
        }
        refreshViews();
    }

    /**
     * Pairs with the register call in initViews, so events stop reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 100 only updates the label; patRes.relationship is unchanged, so a later refreshViews
     * shows the stored relationship again.
     */
    @Override
    public void onCallback(int type, int tag, Object event) {
        // 100: 选择关系的回调
        if (type == 100) {
            String relation = ((String) event);
            patRelationTv.setText(relation);
            onRelationUpdated(relation);
        } else {
            super.onCallback(type, tag, event);
        }
    }

    /**
     * Empty here, so a picked relation is saved nowhere unless a subclass overrides this.
     */
    protected void onRelationUpdated(String relation) {}


}
