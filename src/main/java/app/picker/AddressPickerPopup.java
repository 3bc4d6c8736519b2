/*
 * Three-column province, city and county wheel popup. setProvinces fills the first column and
 * cascades to the first province's cities and that city's counties; picking a province or a city
 * on the wheels repeats the cascade for the columns below it. Each column keeps a list of display
 * names for its wheel and a parallel list of area objects, so one wheel position indexes both.
 * Confirm maps the three positions back to codes and names in a NurseAddressEvent sent with code
 * 113; cancel only dismisses.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import java.util.ArrayList;

import modulebase.ui.event.NurseAddressEvent;

import app.res4.ColorId;
import app.res4.DimenResources;
import com.lorleren.pat.R;

import app.popup4.BasePopup;

public class AddressPickerPopup extends BasePopup implements View.OnClickListener {

    private Context context;
    private WheelPicker provincePicker;
    private WheelPicker cityPicker;
    private WheelPicker countyPicker;
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();
    private ArrayList<String> countyNames = new ArrayList<>();
    private int selectedIndex = 0;
    private TextView titleView;
    ArrayList<GetPatientDetailsRes.ProvinceObj> provinces = new ArrayList<>();
    ArrayList<GetPatientDetailsRes.CityObj> cities = new ArrayList<>();
    ArrayList<GetPatientDetailsRes.AreaObj> counties = new ArrayList<>();

    /**
     * context is stored before the setupPicker calls because they read resources from it; the
     * pickers must already be assigned from initViews when this runs.
     */
    public AddressPickerPopup(Activity context) {
        super(context);
        this.context = context;
        setupPicker(provincePicker);
        setupPicker(cityPicker);
        setupPicker(countyPicker);
    }

    /**
     * A non-empty list replaces cities and cityNames together. An empty list keeps the previous
     * entries, and the wheel is re-set with them. A null list throws.
     */
    public void setCities(ArrayList<GetPatientDetailsRes.CityObj> list) {
        if (list.size() > 0) {
            cities.clear();
            cityNames.clear();
            cities.addAll(list);
            for (GetPatientDetailsRes.CityObj cityObj : list) {
                String name = cityObj.getAreaName();
                cityNames.add(name);
            }
        }
        cityPicker.setData(cityNames);
    }

    /**
     * Same rules as setCities: an empty list keeps the previous counties, which the wheel keeps
     * showing.
     */
    public void setCounties(ArrayList<GetPatientDetailsRes.AreaObj> list) {
        if (list.size() > 0) {
            counties.clear();
            countyNames.clear();
            counties.addAll(list);
            for (GetPatientDetailsRes.AreaObj cityObj : list) {
                String name = cityObj.getAreaName();
                countyNames.add(name);
            }
        }
        countyPicker.setData(countyNames);
    }

    @Override
    public void onClick(View v) {
        // Dismisses for either button; only confirm goes on to build the event.
        dismiss();
        if (v.getId() == R.id.bt_confirm) {
            // Each wheel position indexes its parallel object list, so position 2 on the province
            // wheel reads provinces.get(2).
            int province = provincePicker.getCurrentItemPosition();
            int city = cityPicker.getCurrentItemPosition();
            int county = countyPicker.getCurrentItemPosition();
            NurseAddressEvent event = new NurseAddressEvent();
            event.setProvinceCode(provinces.get(province).getId());
            event.setProvinceName(provinces.get(province).getAreaName());
            event.setCityCode(cities.get(city).getId());
            event.setCityName(cities.get(city).getAreaName());
            event.setAreaCode(counties.get(county).getId());
            event.setAreaName(counties.get(county).getAreaName());
            // The callback's second argument is the province wheel position, read again here.
            popupListener.onCallback(113, provincePicker.getCurrentItemPosition(), event);
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_support_address);

        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);

        provincePicker = (WheelPicker) findView(R.id.wl_province);
        cityPicker = (WheelPicker) findView(R.id.wl_city);
        countyPicker = (WheelPicker) findView(R.id.wl_county);
        titleView = (TextView) findView(R.id.tv_title);
        // Reloads cities from the chosen province and counties from that province's first city,
        // then rewinds both lower wheels to 0. A province with no cities fails on get(0).
        provincePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                setCities(provinces.get(position).getSubSysArea());
                setCounties(provinces.get(position).getSubSysArea().get(0).getSubSysArea());
                cityPicker.setSelectedItemPosition(0);
                countyPicker.setSelectedItemPosition(0);
            }
        });
        // Picking a city only reloads counties from that city and rewinds the county wheel to 0.
        cityPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                setCounties(cities.get(position).getSubSysArea());
                countyPicker.setSelectedItemPosition(0);
            }
        });

    }

    /**
     * Shared styling for all three wheels: five visible items, non-cyclic, the same text color for
     * selected and unselected items, and a curved, atmospheric look.
     */
    private void setupPicker(WheelPicker picker) {
        picker.setVisibleItemCount(5);
        picker.setCyclic(false);
        picker.setSelectedItemTextColor(context.getResources().getColor(ColorId.black33));
        picker.setItemTextSize((int) context.getResources().getDimension(DimenResources.text_size_14));
        picker.setItemTextColor(context.getResources().getColor(ColorId.black33));
        picker.setAtmospheric(true);
        picker.setCurved(true);
    }

    /**
     * Fills all three columns; the pickers must exist. An empty list keeps the provinces loaded
     * earlier.
     */
    public void setProvinces(ArrayList<GetPatientDetailsRes.ProvinceObj> list) {
        if (list.size() > 0) {
            provinces.clear();
            provinceNames.clear();
            provinces.addAll(list);
            for (GetPatientDetailsRes.ProvinceObj provinceObj : list) {
                String name = provinceObj.getAreaName();
                provinceNames.add(name);
            }
        }
        provincePicker.setData(provinceNames);
        // Always resets to the first province's cities and that first city's counties, so
        // provinces must not be empty.
        setCities(provinces.get(0).getSubSysArea());
        setCounties(provinces.get(0).getSubSysArea().get(0).getSubSysArea());
    }
}
