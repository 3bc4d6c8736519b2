/*
 * On each city change, records the new city and reloads the district wheel with that city's
 * districts, selecting the first.
 */
package app.popup3;

import java.util.ArrayList;

import lorrizo.ui.wheelview.OnWheelChangedListener;
import lorrizo.ui.wheelview.WheelView;

import app.db.locality.AreaInfo;

class CityScrollListener implements OnWheelChangedListener {

    final AddressPickerPopup owner;

    CityScrollListener(AddressPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int fromItem, int toItem) {

        // The displayed text is used only for highlighting; owner.city is then overwritten with
        // the record's own cityName.
        owner.city = (String) owner.cityAdapter
                .getItemText(wheel.getCurrentItem());
        owner.highlightSelected(owner.city, owner.cityAdapter);

        AreaInfo city = owner.cityAdapter.items.get(wheel
                .getCurrentItem());
        owner.city = city.cityName;
        owner.selectedCity = city;

        // Builds a fresh adapter for the new list, starting at index 0 to match setCurrentItem(0).
        // The cast needs the DAO to return an ArrayList.
        owner.areas = (ArrayList) owner.dataSource.loadDistricts(city.cityCode);
        owner.areaAdapter = owner.new AddressAdapter(owner.context, owner.areas,
                0, owner.selectedTextSize, owner.normalTextSize);
        owner.areaWheel.setVisibleItems(5);
        owner.areaWheel.setViewAdapter(owner.areaAdapter);
        owner.areaWheel.setCurrentItem(0);

        // Passing "0" sizes every district view to 12 unless a view's text is exactly "0".
        owner.highlightSelected("0", owner.areaAdapter);
    }
}
