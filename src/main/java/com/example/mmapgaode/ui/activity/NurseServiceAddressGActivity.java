/*
 * Address picker for nurse service: it reads a city code and an optional latitude and longitude
 * from the intent, falling back to fixed defaults, and first searches for residential areas within
 * 10 km of that point. Edits in the search box start an unbounded keyword search through
 * NurseSearchTextWatcher, which stores its query and search on this activity. onPoiSearched
 * replaces the shown list with each result's POIs, and tapping an item hands it to
 * NurseAddressItemListener, which posts it and closes the screen.
 */
package com.example.mmapgaode.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import address.picker.AddressAdapter;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.SubPoiItem;

import app.base.ActionBarBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class NurseServiceAddressGActivity extends ActionBarBaseActivity implements PoiSearch.OnPoiSearchListener {

    private RecyclerView recyclerView;
    private AddressAdapter poiAdapter;
    /**
     * From the "arg0" extra; both the initial and the typed searches are limited to this city.
     */
    String cityCode;
    /**
     * The latest query issued; NurseSearchTextWatcher compares its replies against it.
     */
    PoiSearch.Query searchQuery;
    PoiSearch poiSearch;
    /**
     * Centre of the initial 10 km search when the intent gives no coordinates.
     */
    private double latitude = 39.91375;
    private double longitude = 116.480459;
    /**
     * The adapter holds this same list, so it is refilled in place and never reassigned; the click
     * listener indexes it by position.
     */
    ArrayList<PoiItem> poiItems = new ArrayList<>();
    EditText searchEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_service_address);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "选择地址");
        cityCode = getStringExtra("arg0");
        String latStr = getStringExtra("arg1");
        String lonStr = getStringExtra("arg2");
        // Non-empty extras must parse as doubles; empty or missing ones keep the defaults.
        if (!TextUtils.isEmpty(latStr)) {
            latitude = Double.parseDouble(latStr);
        }
        if (!TextUtils.isEmpty(lonStr)) {
            longitude = Double.parseDouble(lonStr);
        }

        searchEdit = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.rc_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        poiAdapter = new AddressAdapter(poiItems, getResources(), this, recyclerView);
        poiAdapter.setOnItemClickListener(new NurseAddressItemListener(this));
        recyclerView.setAdapter(poiAdapter);
        searchEdit.addTextChangedListener(new NurseSearchTextWatcher(this));

        // Starts with a residential-area keyword search: up to 100 results, first page.
        searchQuery=new PoiSearch.Query("居民区", "", cityCode);
        searchQuery.setPageSize(100);
        searchQuery.setPageNum(1);
        try {
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            poiSearch = new PoiSearch(this, searchQuery);
            // This activity itself receives the initial search's replies, without the query check
            // the watcher adds.
            poiSearch.setOnPoiSearchListener(this);


            // Radius is 10000 metres around the given point.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPoiSearched(PoiResult searchResult, int code) {
        // A null result leaves the list as it is; the result code is not checked.
        if (searchResult == null) {
            return;
        }
        ArrayList<PoiItem> pois = searchResult.getPois();
        List<SuggestionCity> searchSuggestionCitys = searchResult.getSearchSuggestionCitys();
        List<String> searchSuggestionKeywords = searchResult.getSearchSuggestionKeywords();
        if (searchSuggestionKeywords != null) {
            Log.e("seads ", searchSuggestionKeywords.toString());
        }
        // Null POIs keep the old list, while an empty list clears it.
        if (pois != null) {
            poiItems.clear();
            poiItems.addAll(pois);
            // Notified after the in-place refill so the rows match poiItems.
            poiAdapter.notifyDataSetChanged();
            Log.e("pois ", pois.toString());
            // From here on the first POI's fields are only logged; nothing feeds back into the
            // list.
            if (!pois.isEmpty()) {
                PoiItem poiItem = pois.get(0);
                Log.e("poiItem ", poiItem.toString());
                Log.e("distance  ", "distance" + poiItem.getDistance());

                String direction = poiItem.getDirection();
                if (!TextUtils.isEmpty(direction)) {
                    Log.e("direction ", direction);
                }
                String adCode = poiItem.getAdCode();
                if (!TextUtils.isEmpty(adCode)) {
                    Log.e("adCode ", adCode);
                }

                String snippet = poiItem.getSnippet();
                if (!TextUtils.isEmpty(snippet)) {
                    Log.e("snippet ", snippet);
                }
                //获取室内数据
                poiItem.getIndoorData();
                String adName = poiItem.getAdName();
                if (!TextUtils.isEmpty(adName)) {
                    Log.e("adName ", adName);
                }
                String businessArea = poiItem.getBusinessArea();
                if (!TextUtils.isEmpty(businessArea)) {
                    Log.e("businessArea ", businessArea);
                }
                String cityName = poiItem.getCityName();
                if (!TextUtils.isEmpty(cityName)) {
                    Log.e("cityName ", cityName);
                }

                //子兴趣点对象列表。
                List<SubPoiItem> subPois = poiItem.getSubPois();
                if (subPois != null) {
                    Log.e("subPois ", subPois.toString());
                }

                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                if (latLonPoint != null) {
                    Log.e("latitude ", latLonPoint.getLatitude() + " ");
                } else {
                    Log.e("latLonPoint ", "null ");
                }
            }
        }
        if (searchSuggestionCitys != null) {
            Log.e("searchSuggestionCitys ", searchSuggestionCitys.toString());
        }

    }

    /**
     * Single-item results are not used here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {


    }


}
