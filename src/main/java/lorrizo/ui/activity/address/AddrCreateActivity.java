/*
 * Form for creating or editing one delivery address. onCreate picks the mode from the bean extra
 * and prefills the fields; tapping the area text opens a picker, built once, whose listener writes
 * the chosen region code into areaCode and the names into the label. Saving checks the four inputs
 * in order, then asks the inherited presenter to add or modify. onPageResult turns the reply into
 * an ExpressAddrEvent for AddrActivity and AddrOptionActivity and closes the screen.
 */
package lorrizo.ui.activity.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import app.db.locality.AreaInfo;
import app.event3.ExpressAddrEvent;
import app.popup3.AddressPickerPopup;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import lorrizo.net.res.express.ExpressAddrRes;

/**
 * New delivery address, or the address passed as the bean extra to edit. A saved address goes to
 * the address lists as an ExpressAddrEvent: kind 1 added, kind 2 edited.
 */
public class AddrCreateActivity extends BaseAddrActivity {

    private EditText nameEdit, phoneEdit, addressEdit;
    private TextView areaText;
    private AddressPickerPopup areaPicker;
    private ExpressAddrRes addr;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrizo_activity_addr_create);
        setDarkBarStyle();
        showBackButton();
        // Null means a new address; otherwise this object is edited in place and later posted back
        // to the lists.
        addr = (ExpressAddrRes) getSerializableExtra("bean");
        setBarText(1, addr == null ? "新建地址" : "编辑地址");
        setBarText(2, "保存");

        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        areaText = (TextView) findViewById(R.id.location_area_tv);
        addressEdit = (EditText) findViewById(R.id.et_address);
        // The area text is not typed into; its click is handled by id in onBarItemClick, which
        // opens the picker.
        areaText.setOnClickListener(this);
        if (addr != null) {
            nameEdit.setText(addr.name);
            phoneEdit.setText(addr.mobile);
            areaText.setText(addr.areaName);
            addressEdit.setText(addr.address);
            // Keeps the stored code so an edit saved without picking again still passes the area
            // check.
            areaCode = addr.areaCode;
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.location_area_tv) {
            // Built on first tap and reused, so the listener is attached only once.
            if (areaPicker == null) {
                areaPicker = new AddressPickerPopup(this);
                areaPicker.setListener(new AreaListener());
            }
            areaPicker.show(areaText, Gravity.BOTTOM);
        }
    }

    /** Saves the address. */
    @Override
    protected void onRightClick() {
        String name = nameEdit.getText().toString();
        String mobile = phoneEdit.getText().toString();
        String address = addressEdit.getText().toString();
        // Checks run in form order and stop at the first empty value, each with its own toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // The code is checked, not the label, since only the picker or the prefill sets areaCode.
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        showLoadingDialog();
        if (addr == null) {
            presenter.addAddress(name, mobile, areaCode, address);
        } else {
            // The form is written back into the passed object so onPageResult can post it as the
            // edited address.
            addr.name = name;
            addr.mobile = mobile;
            addr.areaCode = areaCode;
            // The name is taken from the label, which the picker or the prefill filled in.
            addr.areaName = areaText.getText().toString();
            addr.address = address;
            // Passes the current default flag unchanged, so editing here never changes which
            // address is default.
            presenter.modifyAddress(addr, addr.isDefault);
        }
    }

    @Override
    protected void onPageResult(int kind, String msg, Object obj) {
        // 1 added, 3 modified; the lists get the saved address.
        if (kind != 1 && kind != 3) {
            return;
        }
        ExpressAddrEvent event = new ExpressAddrEvent();
        // Reply kind 1 becomes event kind 1 (added) and reply kind 3 becomes event kind 2
        // (edited).
        event.kind = kind == 1 ? 1 : 2;
        // An add posts the address the server returned; an edit posts the locally updated object.
        event.expressAddr = kind == 1 ? (ExpressAddrRes) obj : addr;
        // Addressed to both list screens so each one updates its rows.
        event.setClsName(AddrActivity.class, AddrOptionActivity.class);
        EventBus.getDefault().post(event);
        finish();
    }

    class AreaListener implements AddressPickerPopup.OnAddressSelectedListener {
        @Override
        public void onSelected(AreaInfo province, AreaInfo city, AreaInfo area) {
            // The finest level that has a code, skipping 市辖区.
            String code = province.provinceCode;
            // Example: a province, city 市辖区 and a district with a code give the district code;
            // with an empty district code the province code stays.
            if (!TextUtils.isEmpty(city.cityCode) && !city.cityName.equals("市辖区")) {
                code = city.cityCode;
            }
            if (!TextUtils.isEmpty(area.areaCode) && !area.areaName.equals("市辖区")) {
                code = area.areaCode;
            }
            areaCode = code;
            // The label shows all three names, 市辖区 included, even when the code skipped it.
            areaText.setText(province.provinceName + "-" + city.cityName + "-" + area.areaName);
        }
    }
}
