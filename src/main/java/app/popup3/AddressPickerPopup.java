/*
 * Shows a three-wheel province, city and district picker backed by LocalityDao. Showing the popup
 * requests storage permission, and when the callback reports state 0, setupWheels fills the wheels
 * top-down and attaches the six listener classes of this package. Those listeners rewrite the
 * shared package-visible fields (lists, adapters, names and selected AreaInfo records) as the user
 * scrolls. Confirm hands the three selected records to the listener, then dismisses.
 */
package app.popup3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import lorrizo.ui.wheelview.WheelView;
import lorrizo.ui.wheelview.adapters.WheelTextAdapter;

import app.db.locality.AreaInfo;
import app.db.locality.LocalityDao;
import app.popup4.BasePopup;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import com.lorleren.pat.R;

public class AddressPickerPopup extends BasePopup implements View.OnClickListener {

    // whether the permission has been granted
    private boolean permissionGranted;

    private View rootLayout; // popup root layout
    private View contentLayout; // popup content layout
    private TextView sureButton; // confirm button
    private TextView cancelButton; // cancel button

    private WheelView provinceWheel; // province name

    WheelView cityWheel; // city name

    WheelView areaWheel; // district name

    /**
     * Rows behind the three wheels; each index lookup searches one of these, so a list must be
     * loaded before its lookup runs.
     */
    private ArrayList<AreaInfo> provinces = new ArrayList<AreaInfo>();
    ArrayList<AreaInfo> cities = new ArrayList<AreaInfo>();
    ArrayList<AreaInfo> areas = new ArrayList<AreaInfo>();
    /**
     * When non-empty, it is parsed as an index into the city list and replaces the name-matched
     * city in setupWheels.
     */
    private String pendingAreaIndex = "";

    /**
     * Default names used to preselect the wheels; setupWheels falls back to these values when empty.
     */
    String province = "浙江省";
    String city = "杭州市";
    String area = "上城区";

    int selectedTextSize = 14;
    int normalTextSize = 12;

    Context context;

    // adapters
    AddressAdapter provinceAdapter;
    AddressAdapter cityAdapter;
    AddressAdapter areaAdapter;
    /**
     * The records reported on confirm. setupWheels sets them first, and the change listeners
     * replace them afterwards.
     */
    AreaInfo selectedProvince;
    AreaInfo selectedCity;
    AreaInfo selectedArea;

    private OnAddressSelectedListener listener;

    public LocalityDao dataSource; // data operation entry class

    /**
     * Handles the result of requestPermission: state 0 marks the grant and builds the wheels,
     * state 3 shows a dialog, and states 1 and 2 change nothing.
     */
    class PermissionCallback implements PermissionHelper.Callback2 {
        @Override
        public void onPermissionState(int state, int extra) {
            switch (state) {
                case 0:
                    permissionGranted = true;
                    setupWheels();
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    PermissionHelper.getInstance().showPermissionDialog(1, activity, "您需要手动去授权，无此权限，无法调用相机");
                    break;

            }
        }

        @Override
        public void onSettingsResult(boolean isGranted) {

        }
    }


    /**
     * Once the permission has been granted, later shows return here, so this code never runs
     * setupWheels again and never attaches its listeners twice. The request code is 900.
     */
    private void requestPermission() {
        if (permissionGranted) return;
        PermissionHelper.getInstance().requestPermissionsWithCallback(activity, new PermissionCallback()
                , 900, PermissionConstants.storagePermissions);
    }


    public AddressPickerPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_addr);
        context = activity;
        dataSource = new LocalityDao(context);
        provinceWheel = (WheelView) findView(R.id.wv_address_province);
        cityWheel = (WheelView) findView(R.id.wv_address_city);
        areaWheel = (WheelView) findView(R.id.wv_address_area);
        rootLayout = findView(R.id.ly_myinfo_changeaddress);
        contentLayout = findView(R.id.ly_myinfo_changeaddress_child);
        sureButton = (TextView) findView(R.id.btn_myinfo_sure);
        cancelButton = (TextView) findView(R.id.btn_myinfo_cancel);

        // clicks on the content do not dismiss the popup
        //set the click listener
        contentLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        // the wheels are set up once the permission is granted
        requestPermission();
    }




    public void setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Each argument replaces its default only when it is non-null and non-empty; for example, ("",
     * null, "X") changes only the area.
     */
    public void setDefaultAddress(String province, String city, String area) {
        if (province != null && province.length() > 0) {
            this.province = province;
        }

        if (city != null && city.length() > 0) {
            this.city = city;
        }

        if (area != null && area.length() > 0) {
            this.area = area;
        }
    }



    @Override
    public void onClick(View v) {

        // Confirm notifies and then falls through to dismiss, and cancel just dismisses. Only the
        // content view returns early, which keeps the popup open.
        if (v == sureButton) {
            if (listener != null) {
                listener.onSelected(selectedProvince, selectedCity, selectedArea);
            }
        } else if (v == cancelButton) {
        } else if (v == contentLayout) {
            return;
        }
        dismiss();
    }


    /**
     * Loads each level with the code of the record chosen one level up, so the order province,
     * city, district is required. The ArrayList casts need the DAO to return ArrayList instances.
     */
    protected void setupWheels() {
        //set address data default value
        if (TextUtils.isEmpty(province)) province = "浙江省";
        if (TextUtils.isEmpty(city)) city = "杭州市";
        if (TextUtils.isEmpty(area)) area = "上城区";
        selectedTextSize = 14;
        normalTextSize = 12;


        // province wheel
        provinces = (ArrayList<AreaInfo>) dataSource.loadProvinces();
        provinceAdapter = new AddressAdapter(context, provinces, indexOfProvince(province), selectedTextSize, normalTextSize);

        provinceWheel.setVisibleItems(5);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(indexOfProvince(province));

        selectedProvince = provinceAdapter.items.get(indexOfProvince(province));

        // city wheel
        cities = (ArrayList<AreaInfo>) dataSource.loadCities(selectedProvince.provinceCode);
        cityAdapter = new AddressAdapter(context, cities, indexOfCity(city), selectedTextSize, normalTextSize);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(indexOfCity(city));

        // district wheel
        AreaInfo cityInfo = cityAdapter.items.get(indexOfCity(city));

        if (!TextUtils.isEmpty(pendingAreaIndex)) {
            cityInfo = cityAdapter.items.get(Integer.parseInt(pendingAreaIndex));
        }

        selectedCity = cityInfo;
        // city takes the record's exact name, which matters when pendingAreaIndex picked a
        // different row than the name match.
        city = cityInfo.cityName;

        areas = (ArrayList<AreaInfo>) dataSource.loadDistricts(cityInfo.cityCode);
        areaAdapter = new AddressAdapter(context, areas, indexOfArea(area), selectedTextSize, normalTextSize);
        areaWheel.setVisibleItems(5);
        areaWheel.setViewAdapter(areaAdapter);

        int areaIndex = indexOfArea(area);
        areaWheel.setCurrentItem(areaIndex);

        selectedArea = areaAdapter.items.get(areaWheel
                .getCurrentItem());

        // Listeners are attached only after all three wheels are filled, so the setCurrentItem
        // calls above cannot trigger them.
        provinceWheel.addChangingListener(new ProvinceScrollListener(this));

        provinceWheel.addScrollingListener(new ProvinceScrollEndListener(this));

        cityWheel.addChangingListener(new CityScrollListener(this));

        cityWheel.addScrollingListener(new CityScrollEndListener(this));

        areaWheel.addChangingListener(new AreaScrollListener(this));

        areaWheel.addScrollingListener(new AreaScrollEndListener(this));
    }

    /**
     * Linear search where ret always equals i. On a miss it sets the province field to a fixed
     * name and returns 18, so the list needs at least 19 rows for the callers' get. Because
     * setupWheels passes the field itself, its later calls then search for the replacement name.
     */
    public int indexOfProvince(String province) {
        int ret = 0;
        int len = provinces.size();
        for (int i = 0; i < len; i++) {
            if (province.equals(provinces.get(i).provinceName)) {
                return ret;
            } else {
                ret++;
            }
        }
        this.province = "广东";
        return 18;
    }

    /**
     * Same search over cities, printing each row to standard output. A miss sets a fixed city name
     * and returns 2.
     */
    public int indexOfCity(String city) {
        int ret = 0;
        int len = cities.size();

        for (int i = 0; i < len; i++) {
            System.out.println(cities.get(i));

            if (city.equals(cities.get(i).cityName)) {
                return ret;
            } else {
                ret++;
            }
        }

        this.city = "深圳";
        return 2;
    }


    /**
     * Same search over districts; a miss sets a fixed name and returns 1.
     */
    public int indexOfArea(String area) {
        int ret = 0;
        int len = areas.size();

        for (int i = 0; i < len; i++) {
            System.out.println(areas.get(i));
            if (area.equals(areas.get(i).areaName)) {
                return ret;
            } else {
                ret++;
            }
        }
        this.area = "福田区";
        return 1;
    }


    /**
     * Sizes each current item view to 14 when its text equals choice exactly and to 12 otherwise.
     * The cast assumes every item view is a TextView.
     */
    public void highlightSelected(String choice, AddressAdapter adapter) {

        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            if (choice.equals(textView.getText().toString())) {
                textView.setTextSize(14.0F);
            } else {
                textView.setTextSize(12.0F);
            }
        }
    }

    public interface OnAddressSelectedListener {
        void onSelected(AreaInfo province, AreaInfo city, AreaInfo district);
    }

    // Adapter
    class AddressAdapter extends WheelTextAdapter {

        /**
         * The listeners index this list with the wheel position, so it must match what the wheel
         * displays.
         */
        ArrayList<AreaInfo> items;

        protected AddressAdapter(Context context, ArrayList<AreaInfo> items, int current, int selectedTextSize, int normalTextSize) {
            super(context, R.layout.item_birth_year, 0, current, selectedTextSize, normalTextSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Appending "" always yields a String, even "null" for a null name, and the listeners'
            // (String) casts rely on this.
            return items.get(index).getName() + "";
        }
    }

}
