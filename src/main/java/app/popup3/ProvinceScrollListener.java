/*
 * Cascades a province change down the picker. It stores the new province, rebuilds the city wheel
 * at its first entry, then rebuilds the district wheel from that city's districts at its first
 * entry.
 */
package app.popup3;

import java.util.ArrayList;

import lorrizo.ui.wheelview.OnWheelChangedListener;
import lorrizo.ui.wheelview.WheelView;

import app.db.locality.AreaInfo;

/** Province wheel changed; refreshes cities and districts. */
class ProvinceScrollListener implements OnWheelChangedListener {

    final AddressPickerPopup owner;

    ProvinceScrollListener(AddressPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int fromItem, int toItem) {

        AreaInfo province = owner.provinceAdapter.items.get(wheel
                .getCurrentItem());
        owner.province = province.provinceName;

        owner.selectedProvince = province;

        // Each level gets a new adapter rather than a changed old one. The ArrayList casts need
        // the DAO to return ArrayList instances.
        owner.cities = (ArrayList) owner.dataSource.loadCities(province.provinceCode);
        owner.cityAdapter = owner.new AddressAdapter(owner.context, owner.cities,
                0, owner.selectedTextSize, owner.normalTextSize);
        owner.cityWheel.setVisibleItems(5);
        owner.cityWheel.setViewAdapter(owner.cityAdapter);
        owner.cityWheel.setCurrentItem(0);

        owner.highlightSelected("0", owner.cityAdapter);

        // Takes index 0 to match setCurrentItem(0), so the new province must have at least one
        // city or get throws.
        AreaInfo city = owner.cityAdapter.items.get(0);
        owner.city = city.cityName;
        owner.selectedCity = city;

        owner.areas = (ArrayList) owner.dataSource.loadDistricts(city.cityCode);
        owner.areaAdapter = owner.new AddressAdapter(owner.context, owner.areas,
                0, owner.selectedTextSize, owner.normalTextSize);
        owner.areaWheel.setVisibleItems(5);
        owner.areaWheel.setViewAdapter(owner.areaAdapter);
        owner.areaWheel.setCurrentItem(0);

        // As with the city wheel, "0" leaves every district view at size 12 unless its text is
        // exactly "0".
        owner.highlightSelected("0", owner.areaAdapter);

    }
}
