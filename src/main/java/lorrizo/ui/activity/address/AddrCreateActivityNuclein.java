/*
 * Collects a region and street address for a nucleic-acid order without any server call. The
 * object from the bean extra, or a fresh one, holds the state; the picker fills its province, city
 * and district codes and names, and saving sets the street address, posts that same object on
 * EventBus and closes the screen. Validation needs only a province code and a non-empty street
 * address.
 */
package lorrizo.ui.activity.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import app.base.ActionBarBaseActivity;
import app.db.locality.AreaInfo;
import app.popup3.AddressPickerPopup;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import modulebase.ui.event.AddAddressReqNuclein;

/**
 * Address for the nucleic-acid order: region and street address, starting from the address passed
 * as the bean extra. Saving hands the address back to the order form as an AddAddressReqNuclein
 * event.
 */
public class AddrCreateActivityNuclein extends ActionBarBaseActivity {

    private TextView areaText;
    private EditText addressEdit;
    private AddressPickerPopup areaPicker;
    private AddAddressReqNuclein address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrizo_activity_addr_create_nuclein);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "收货地址");
        setBarText(2, "保存");
        areaText = (TextView) findViewById(R.id.location_area_tv);
        addressEdit = (EditText) findViewById(R.id.et_address);
        areaText.setOnClickListener(this);
        // The object from the extra is filled in and posted as is; a fresh one is used when none
        // was passed.
        address = (AddAddressReqNuclein) getSerializableExtra("bean");
        if (address == null) {
            address = new AddAddressReqNuclein();
        } else {
            // Prefill uses the same province-city-district label format the picker writes.
            areaText.setText(address.provinceName + "-" + address.cityName + "-" + address.countryName);
            addressEdit.setText(address.detailAddress);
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

    @Override
    protected void onRightClick() {
        String detail = addressEdit.getText().toString();
        // Only the province code is checked; city and district codes may be empty after a pick.
        if (TextUtils.isEmpty(address.provinceCode)) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        address.detailAddress = detail;
        // The request object itself is posted, not a wrapper event, so subscribers receive it by
        // its type.
        EventBus.getDefault().post(address);
        finish();
    }

    class AreaListener implements AddressPickerPopup.OnAddressSelectedListener {
        @Override
        public void onSelected(AreaInfo province, AreaInfo city, AreaInfo area) {
            // Each pick overwrites all six fields, so nothing from an earlier region survives.
            address.provinceCode = province.provinceCode;
            address.provinceName = province.provinceName;
            address.cityCode = city.cityCode;
            address.cityName = city.cityName;
            address.countryCode = area.areaCode;
            address.countryName = area.areaName;
            areaText.setText(province.provinceName + "-" + city.cityName + "-" + area.areaName);
        }
    }
}
