/*
 * Lets the user choose a province, city and county on three linked wheels. loadProvinces fills the
 * province wheel and cascades through loadCities to loadCounties, each step taking the list of its
 * selected parent. ProvincePickListener and CityPickListener rerun that cascade when the upper
 * wheels move. The lists provinces, cities and counties are filled together with the name lists
 * fed to the wheels, so one wheel position indexes both. Confirm turns the three positions into a
 * NurseAddressEvent2 and hands it to popupListener.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.R;
import consult.event.NurseAddressEvent2;
import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

import app.popup4.BasePopup;
import dranodor.net.res.nurse.NurseChooseableRes;

public class NurseAddressPopup extends BasePopup implements View.OnClickListener {

    private TextView titleView;
    WheelPicker provincePicker;
    private WheelPicker cityPicker;
    private WheelPicker countyPicker;

    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();
    private ArrayList<String> countyNames = new ArrayList<>();
    private int index = 0;

    ArrayList<NurseChooseableRes.ProvinceDe> provinces = new ArrayList<>();
    ArrayList<NurseChooseableRes.ProvinceDe.CityDe> cities = new ArrayList<>();
    ArrayList<NurseChooseableRes.ProvinceDe.CountyDe> counties = new ArrayList<>();
    private Context context;

    public NurseAddressPopup(Activity activity)  {
        super(activity);
        // context must be set before styleWheel, which reads colors and sizes through it.
        this.context = activity;
        styleWheel(provincePicker);
        styleWheel(cityPicker);
        styleWheel(countyPicker);
    }

    @Override
    public void onClick(View v) {
        // Either button closes the popup first; only confirm builds and sends an address.
        dismiss();
        if (v.getId() == R.id.bt_confirm) {
            int provinceSelected = provincePicker.getCurrentItemPosition();
            int citySelected = cityPicker.getCurrentItemPosition();
            int countySelected = countyPicker.getCurrentItemPosition();
            NurseAddressEvent2 address = new NurseAddressEvent2();
            address.setProvinceCode(provinces.get(provinceSelected).getId());
            address.setProvinceName(provinces.get(provinceSelected).getAreaName());
            address.setCityCode(cities.get(citySelected).getId());
            address.setCityName(cities.get(citySelected).getAreaName());
            // A city may have no counties. Then the county list is empty and the address gets no
            // county code or name.
            if (countySelected < counties.size()) {
                address.setCountyCode(counties.get(countySelected).getId());
                address.setCountyName(counties.get(countySelected).getAreaName());
            }
            // Sends code 11113 with the province position as the argument and the address as the
            // payload.
            popupListener.onCallback(11113, provincePicker.getCurrentItemPosition(), address);
        }
    }

    public void  loadProvinces(ArrayList<NurseChooseableRes.ProvinceDe> provinceSet, int selectedProvinceIndex, int selectedCityIndex)  {
          if (provinceSet.size() > 0) {
              // provinces is filled only on the first call. ProvincePickListener passes this same
              // list back, so later calls leave it as it is while the name list is rebuilt.
              if (provinces.size() == 0) {
                  provinces.clear();
                  provinces.addAll(provinceSet);
              }
              provinceNames.clear();
              for (NurseChooseableRes.ProvinceDe p : provinceSet) {
                   String name = p.getAreaName();
                   provinceNames.add(name);
              }
          }
          provincePicker.setData(provinceNames);
          // The city list comes from the stored provinces, not from provinceSet, and
          // selectedProvinceIndex must be within that list.
          loadCities(provinces.get(selectedProvinceIndex).getSubSysArea(), selectedCityIndex);
    }

    public void loadCities(ArrayList<NurseChooseableRes.ProvinceDe.CityDe> citySet, int selectedCityIndex) {
        if (citySet.size() > 0) {
            cities.clear();
            cityNames.clear();
            cities.addAll(citySet);
            for (NurseChooseableRes.ProvinceDe.CityDe city : citySet) {
                String name = city.getAreaName();
                cityNames.add(name);
            }
        }
        cityPicker.setData(cityNames);
        // Loads the counties of the selected city; for example, selectedCityIndex 0 after a
        // province change loads the first city's counties. citySet must hold an entry at that
        // index.
        loadCounties(citySet.get(selectedCityIndex).getSubSysArea());
    }

    public void loadCounties(ArrayList<NurseChooseableRes.ProvinceDe.CountyDe> countySet) {
        if (countySet.size() > 0) {
            counties.clear();
            countyNames.clear();
            counties.addAll(countySet);
            for (NurseChooseableRes.ProvinceDe.CountyDe county : countySet) {
                String name = county.getAreaName();
                countyNames.add(name);
            }
        } else {
            counties.clear();
            countyNames.clear();
        }
        countyPicker.setData(countyNames);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_nurse_address);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        provincePicker = (WheelPicker) findView(R.id.wl_province);
        cityPicker = (WheelPicker) findView(R.id.wl_city);
        countyPicker = (WheelPicker) findView(R.id.wl_county);
        titleView = (TextView) findView(R.id.tv_title);

        provincePicker.setOnItemSelectedListener(new ProvincePickListener(this));

        cityPicker.setOnItemSelectedListener(new CityPickListener(this));
    }

    /**
     * Shows five rows, non-cyclic and curved, with the same color for the selected item and the
     * others. The text size is the dimension in pixels, cut to an int.
     */
    private void styleWheel(WheelPicker picker) {
        picker.setVisibleItemCount(5);//可见item数量
        picker.setCyclic(false);
        picker.setSelectedItemTextColor(context.getResources().getColor(R.color.black33));
        picker.setItemTextSize((int) (context.getResources().getDimension(R.dimen.text_size_14)));
        picker.setItemTextColor(context.getResources().getColor(R.color.black33));
        picker.setAtmospheric(true);
        picker.setCurved(true);
    }
}
