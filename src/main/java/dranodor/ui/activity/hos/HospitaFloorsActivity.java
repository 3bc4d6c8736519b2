/*
 * Shows the rooms of one building grouped by floor, in a recycler view with sticky floor headers.
 * The building id comes from extra "arg0" and HospitalFloorTask loads a flat room list. Tag 1
 * sends it to groupFloors, which builds a header item followed by that floor's rooms.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.list.library.view.tag.TagRecyclerView;

import dranodor.net.res.hos.HospitalFloorRes;
import dranodor.ui.bean.ContentBean;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.hospital.info.HospitalFloorTask;
import app.home.adapter.HospitalFloorAdapter;
import app.ui.adapter.TagRecyclerAdapter;
import app.decor.StickyHeaderDecoration;

/**
 * 医院导航楼层
 */
public class HospitaFloorsActivity extends ActionBarBaseActivity {


    private TagRecyclerView recyclerView;

    private HospitalFloorAdapter floorAdapter;
    private HospitalFloorTask floorPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mdoc_activity_hos_floor, true);
        setDarkBarStyle();
        showBackButton();

        recyclerView = (TagRecyclerView) findViewById(ViewIds.lv);
        recyclerView.setBackgroundColor(0xFFF5F5F5);
        setBarText(1, "楼层导航");

        //列表适配器
        //指定列表类型
        floorAdapter = new HospitalFloorAdapter(recyclerView);
        // One callback from the adapter serves both the sticky header decoration and the header
        // click listener, so headers are drawn and clicked from the same data.
        TagRecyclerAdapter.DecorCallback callback = floorAdapter.createDecorCallback();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //StickyHeaderDecoration为悬浮分区头部分割线
        recyclerView.addItemDecoration(new StickyHeaderDecoration(this, callback));
        recyclerView.setOnRecyclerTagListener(callback);//获取分区头部View点击事件
        recyclerView.setAdapter(floorAdapter);

        floorPresenter = new HospitalFloorTask(this);
        floorPresenter.setBuildingId(getStringExtra("arg0"));
        doRequest();

    }

    @Override
    protected void doRequest() {
        floorPresenter.execute();
    }


    /**
     * Holds the list handed to the adapter. groupFloors appends to it.
     */
    ArrayList<ContentBean> floorItems = new ArrayList<>();

    //楼层响应消息
    @Override
    public void handleServerError(int tag_net, Object obj, String message, String errorCode) {
        switch (tag_net) {
            case 1://获取楼层

                groupFloors((List<HospitalFloorRes>) obj);
                hideLoading();
                break;
            case 2:
                loadingFailed();
                break;
        }
        super.handleServerError(tag_net, obj, message, errorCode);
    }


    //科室分组
    private void groupFloors(List<HospitalFloorRes> floors) {
        // A null or empty result leaves the adapter as it was.
        if (floors == null || floors.size() == 0) {
            return;
        }
        //分组
        Map<String, ArrayList<ContentBean>> floorMap = new HashMap<>();
        ArrayList<String> floorNames = new ArrayList<>();
        ArrayList<ContentBean> items;
        // Starts at -1 so the first new floor becomes group 0.
        int group = -1;//从0开始算
        for (int i = 0; i < floors.size(); i++) {
            HospitalFloorRes floor = floors.get(i);
            String floorName = floor.floor;
            // A group number is given out only the first time a floor name is seen. For 1F, 1F, 2F
            // the rooms get groups 0, 0 and 1.
            if (!floorNames.contains(floorName)) {
                group++;
                floorNames.add(floorName);

            }
            items = floorMap.get(floorName);
            if (items == null) {
                items = new ArrayList<>();
                floorMap.put(floorName, items);
            }
            ContentBean item = new ContentBean();
            item.title = floor.roomName;   //楼层内容
            item.group = group;    //分组号
            // Index is the room's position in the server list, not in floorItems.
            item.index = i;      //在全体中的位置
            item.label = floorName; //楼层号
            items.add(item);
        }
        //装入列表
        for (int j = 0; j < floorNames.size(); j++) {
            // Builds each floor's header followed by its rooms. Rooms A and B on 1F and C on 2F
            // give: 1F header, A, B, 2F header, C.
            String floor = floorNames.get(j);
            items = floorMap.get(floor);
            //分组项目属性
            ContentBean item = new ContentBean();
            // The header gets the floor's order number j and keeps the floor's rooms as its
            // children.
            item.group = j;   //分组号 , 一级标签
            item.selected = true;
            item.label = floor;   //楼层号
            item.leaf = true;
            item.children = items;   //所在组的所有科室
            floorItems.add(item);
            floorItems.addAll(items);
        }

        floorAdapter.setItems(floorItems);
    }
}
