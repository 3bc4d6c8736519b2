/*
 * Lists nearby pharmacies on a map for the order id passed as arg0, lets the user pick one to see
 * its drugs and total, and moves on to payment. Loading runs in stages: doRequest first runs
 * PharmacyListTask. A 700 result fills the shop list and sets loadStage to 2, so the next
 * doRequest asks for location permission. Once a location is known, the list is sorted by
 * distance. Tapping a shop plans a route and runs ShopDetailsTask, a 703 result switches to the
 * details panel, and a 705 result opens DrugPayActivity with shopId and the stored total.
 */
package mroom.ui.activity.drugs;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.zensarel.PharmacyListTask;
import app.zensarel.SelfTakeTask;
import app.zensarel.ShopDetailsTask;
import app.adapter.prescription.SysHosAdapter;
import app.adapter.prescription.WesternDrugAdapter;
import app.util.IntentUtil;
import app.util.ToastUtil;
import map.activity.BaseMapActivity;
import map.view.MapLayout;

import mroom.net.res.drugs.RecipeOrderPharmacyVO;
import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.drugs.SysHos;
import mroom.ui.activity.pay.DrugPayActivity;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import mapbase.location.LocationInfo;

public class DrugShopActivity extends BaseMapActivity implements AdapterView.OnItemClickListener {
    private ImageView locateButton;
    private MapLayout mapLayout;

    private ListView shopListView;
    private SysHosAdapter shopAdapter;
    private WesternDrugAdapter drugAdapter;
    private ListView drugListView;

    private View detailsView;
    private TextView optionView;

    private TextView shopNameView;
    private TextView shopAddressView;
    private TextView priceView;

    private PharmacyListTask shopLoader;
    private ShopDetailsTask orderDialog;
    private SelfTakeTask optionDialog;

    /**
     * Read from the arg0 extra; sent as the first argument to both shop tasks and passed on to
     * DrugPayActivity.
     */
    private String shopId;
    /**
     * Id of the last tapped shop; it stays null until a list item is clicked, and the option
     * button sends it along with shopId.
     */
    private String selectedShopId;
    private String shopPhone;
    /**
     * Total of the last shown order, kept undivided; only the display divides it by 100.
     */
    private int totalPrice;

    /**
     * 1 means the shop list is not loaded yet, and 2 means the next doRequest asks for location;
     * only a 700 result moves it to 2.
     */
    private int loadStage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_shop, true);

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "附近药店");

        mapView = findViewById(R.id.map_view);
        baiduMap = mapView.getMap();

        locateButton = findViewById(IdRes.map_me_location_iv);
        locateButton.setOnClickListener(this);
        locateButton.setVisibility(View.GONE);

        mapLayout = findViewById(IdRes.map_layout);
        mapLayout.initLayout();

        shopListView = findViewById(IdRes.lv);
        shopAdapter = new SysHosAdapter();
        shopListView.setAdapter(shopAdapter);
        shopListView.setOnItemClickListener(this);

        detailsView = findViewById(IdRes.shop_details_ll);
        optionView = findViewById(IdRes.shop_option_tv);

        shopNameView = findViewById(IdRes.shop_name_tv);
        shopAddressView = findViewById(IdRes.shop_adr_tv);

        findViewById(IdRes.shop_phone_tv).setOnClickListener(this);

        drugListView = findViewById(IdRes.drug_lv);
        drugAdapter = new WesternDrugAdapter();
        drugListView.setAdapter(drugAdapter);

        optionView.setOnClickListener(this);

        addPriceFooter(drugListView);

        // Start on the shop list: passing true hides the details panel and the option button.
        setDetailsVisible(true);

        shopLoader = new PharmacyListTask(this);

        shopId = getStringExtra("arg0");
        doRequest();
    }

    @Override
    protected void onLocated() {
        hideLoading();
        updateMyLocation();
        sortShopsByDistance();

        locateButton.setVisibility(View.VISIBLE);
    }

    /**
     * Set once a non-empty list has been sorted with a known location, so later fixes neither sort
     * again nor add the markers a second time.
     */
    boolean distancesSorted;

    private void sortShopsByDistance() {
        if (distancesSorted) return;

        LocationInfo locationInfo = this.locationInfo;
        if (locationInfo == null) {
            // if location is not available, don't sort
            return;
        }

        LatLng myLocation = locationInfo.latLng;
        List<SysHos> shops = (List<SysHos>) shopAdapter.getItems();

        int count = shops.size();
        if (count == 0) {
            return;
        }
        // Set only after both early returns, so a missing location or an empty list lets a later
        // call try again.
        distancesSorted = true;

        for (int i = 0; i < shops.size(); i++) {
            SysHos shopInfo = shops.get(i);
            String latString = shopInfo.latitude;
            String lngString = shopInfo.longitude;

            // -1 marks a shop whose distance is unknown; it goes to the end of the list, and
            // onItemClick plans no route for it.
            if (TextUtils.isEmpty(latString)) {
                shopInfo.distance = -1;
                continue;
            }
            if (TextUtils.isEmpty(lngString)) {
                shopInfo.distance = -1;
                continue;
            }

            double lat = NumberUtil.parseDouble(shopInfo.latitude);
            double lng = NumberUtil.parseDouble(shopInfo.longitude);
            LatLng target = new LatLng(lat, lng);
            shopInfo.distance = DistanceUtil.getDistance(myLocation, target);

            // Only shops closer than 1000 m get a marker and circle on the map.
            if (shopInfo.distance < 1000)
                addMarkerAndCircle(target, false);
        }

        // shops with a known distance are inserted one by one, shops without coordinates go last
        List<SysHos> sortedShops = new ArrayList<>();
        List<SysHos> uncertainDistanceShops = new ArrayList<>();
        for (int i = 0; i < shops.size(); i++) {
            SysHos shop = shops.get(i);
            double distance = shop.distance;

            if (distance == -1) {
                uncertainDistanceShops.add(shop);
                continue;
            }

            // The shop goes in before the first strictly greater distance, so ties keep list
            // order: distances 500, 200, 500 become 200, 500, 500 with the first 500 still ahead.
            int position = -1;
            for (int j = 0; j < sortedShops.size(); j++) {
                if (distance < sortedShops.get(j).distance) {
                    position = j;
                    break;
                }
            }
            if (position < 0) position = sortedShops.size();

            sortedShops.add(position, shop);
        }
        // Unknown-distance shops keep their original relative order behind all measured ones.
        sortedShops.addAll(uncertainDistanceShops);
        shopAdapter.setItems(sortedShops);
    }

    /**
     * Inflated once and kept as priceView, so showOrderResult can update the total shown under the
     * drug list.
     */
    private void addPriceFooter(ListView lv) {
        View root = LayoutInflater.from(this).inflate(R.layout.item_drug_total_price, null);
        lv.addFooterView(root);
        priceView = root.findViewById(IdRes.drug_prices_tv);
    }

    /**
     * The flag works opposite to its name: true hides the details panel and option button and
     * hands the shop list to mapLayout, while false shows them and hands over the drug list.
     */
    private void setDetailsVisible(boolean visible) {
        int detailsVisibility = View.VISIBLE;
        ListView target = drugListView;
        if (visible) {
            detailsVisibility = View.GONE;
            target = shopListView;
        }
        detailsView.setVisibility(detailsVisibility);
        optionView.setVisibility(detailsVisibility);
        mapLayout.setListView(target);
    }

    @Override
    public void handleServerError(int requestId, Object result, String message, String code) {

        // Results arrive here keyed by request id, and after its branch each one also reaches the
        // base handler.
        switch (requestId) {
            case 700: {
                List<SysHos> shopList = (List<SysHos>) result;
                shopAdapter.setItems(shopList);

                // Shops are listed before location is requested, so sortShopsByDistance has items
                // to sort when the fix comes in.
                loadStage = 2;
                doRequest();
            }
            break;
            case 701: {
                loadingFailed();
            }
            break;
            case 703: {
                RecipeOrderPharmacyVO orderVO = (RecipeOrderPharmacyVO) result;

                showOrderResult(orderVO);
                hideLoading();
            }
            break;
            case 704: {
                hideLoading();
            }
            break;
            case 705: {
                RecipeOrderVO createResult = (RecipeOrderVO) result;

                // Passes the stored undivided total as text, together with the order id.
                IntentUtil.startActivity(DrugPayActivity.class, shopId, String.valueOf(totalPrice));
                hideLoading();
            }
            break;
            case 706: {
                hideLoading();
            }
            break;
        }
        super.handleServerError(requestId, result, message, code);
    }

    @Override
    protected void onBarItemClick(int requestId) {
        if (requestId == IdRes.shop_phone_tv) {
            if (TextUtils.isEmpty(shopPhone)) {
                ToastUtil.showToast("该店未设置电话");
                return;
            }
            IntentUtil.dialPhone(shopPhone);
            return;
        }

        if (requestId == IdRes.map_me_location_iv) {
            centerOnLocation();
            return;
        }

        if (requestId == IdRes.shop_option_tv) {

            // The task is created on first use and reused for later clicks.
            if (optionDialog == null)
                optionDialog = new SelfTakeTask(this);
            showLoadingDialog();
            optionDialog.setSelfTakeOrder(shopId, selectedShopId);
            optionDialog.execute();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first lets mapLayout snap to rest when it reports doing so, then closes the details
        // panel, and only then leaves the screen.
        if (mapLayout.snapToRest())
            return;

        if (detailsView.getVisibility() == View.VISIBLE) {
            // hide details view
            setDetailsVisible(true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After sorting, the adapter holds shops in distance order, so the position maps to the
        // sorted list.
        SysHos shopInfo = shopAdapter.getItem(position);
        selectedShopId = shopInfo.id;

        // For shops marked -1 there are no coordinates, so only the details request runs.
        if (shopInfo.distance > -1) {
            LatLng myLocaiton = locationInfo.latLng;
            LatLng target = new LatLng(NumberUtil.parseDouble(shopInfo.latitude), NumberUtil.parseDouble(shopInfo.longitude));
            // route mode 3 within 1000 m, mode 1 farther away
            int mode = (shopInfo.distance > 1000) ? 1 : 3;
            planRoute(mode, myLocaiton, target, "");
        }

        if (orderDialog == null)
            orderDialog = new ShopDetailsTask(this);
        showLoadingDialog();
        // Sends the order id with the tapped shop's id; a 703 result is then shown by
        // showOrderResult.
        orderDialog.setOrderAndTakeHos(shopId, selectedShopId);
        orderDialog.execute();
    }

    private void showOrderResult(RecipeOrderPharmacyVO orderVO) {
        setDetailsVisible(false);

        // When the shortage flag is set, the shop name is followed by a red 缺药 marker.
        boolean rehearsal = orderVO.shortageDrugFlag;
        SysHos shopInfo = orderVO.takeHosInfo;
        String shopName = shopInfo.hosName;
        if (!rehearsal) {
            shopNameView.setText(shopName);
        } else {
            String[] texts = new String[]{shopName, "   缺药"};
            String[] colors = new String[]{"#333333", "#E94746"};
            Spanned spanned = SpanUtil.getColorSpanned(colors, texts);
            shopNameView.setText(spanned);
        }
        shopAddressView.setText(shopInfo.hosAddress);

        drugAdapter.setItems(orderVO.drugList);

        shopPhone = shopInfo.hosPhone;


        // The total is divided by 100 for display, so 1250 shows as 12.5元, and it is stored
        // undivided for payment.
        Integer prices = orderVO.getTotalPrice();

        priceView.setText(prices / 100d + "元");

        this.totalPrice = prices;
    }

    @Override
    protected void onRouteResult(int distance, int duration, int mode) {

    }

    @Override
    protected void doRequest() {
        // Any loadStage other than 1 or 2 does nothing.
        switch (loadStage) {
            case 1:
                shopLoader.execute();
                break;
            case 2:
                requestLocationPermission();
                break;
        }
    }
}
