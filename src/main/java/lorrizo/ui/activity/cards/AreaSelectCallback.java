/*
 * Shows the province, city and area chosen in an address picker as one hyphen-joined label on the
 * card detail screen. It then passes the most specific usable area code to the activity's
 * onRelationPicked. If every code is empty, nothing is passed.
 */
package lorrizo.ui.activity.cards;

import android.text.TextUtils;

import app.db.locality.AreaInfo;
import app.popup3.AddressPickerPopup;

class AreaSelectCallback implements AddressPickerPopup.OnAddressSelectedListener {

	final PatCardDetailActivity activity;

	AreaSelectCallback(PatCardDetailActivity holder) {
		activity = holder;
	}

	@Override
	public void onSelected(AreaInfo province, AreaInfo city, AreaInfo area) {
		activity.locationAreaTv.setText(province.provinceName + "-" + city.cityName + "-" + area.areaName);
		// 取最细一级的地区编码，跳过"市辖区"
		String code;
		if (!TextUtils.isEmpty(province.provinceCode)) {
			code = province.provinceCode;
		} else {
			code = "";
		}
		// Each later check overwrites code, so area beats city and city beats province; for
		// example an empty area code with a city code gives the city code.
		if (!TextUtils.isEmpty(city.cityCode) && !city.cityName.equals("市辖区")) {
			code = city.cityCode;
		}
		if (!TextUtils.isEmpty(area.areaCode) && !area.areaName.equals("市辖区")) {
			code = area.areaCode;
		}
		if (TextUtils.isEmpty(code))
			return;
		activity.onRelationPicked(code);
	}
}
