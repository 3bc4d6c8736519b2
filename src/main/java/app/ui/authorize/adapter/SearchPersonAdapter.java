/*
 * Shows search results for doctors or nurses, each row holding a text line about the person and a
 * nested device list. personType picks which info block is read: 1 reads nurseInfo, and any other
 * value reads docInfo. Every bind builds a fresh DeviceTypeAdapter for that person's deviceTypes
 * and wraps its click, so the registered OnItemActionListener receives the person row and the
 * device row together.
 */
package app.ui.authorize.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import modulebase.net.res.authorize.SearchPersonRes;

/**
 * 功能：搜索医生/护士结果列表
 */
public class SearchPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 给Item的点击回调
     */
    OnItemActionListener listener;
    private List<SearchPersonRes.RequestDataRes> persons = new ArrayList<>();
    private int itemMode = 0;
    private Activity activity;

    private boolean limited = false;

    Resources resources;
    /**
     * Starts at -1, which the bind step treats like any value other than 1, reading doctor info.
     */
    private int personType = -1;


    /**
     * Keeps the given list itself rather than a copy, and the Activity serves both for inflating
     * rows and for the nested layout managers.
     */
    public SearchPersonAdapter(List<SearchPersonRes.RequestDataRes> persons, Resources resources, Activity context, int personType) {
        this.persons = persons;
        this.activity = context;
        this.resources = resources;
        this.personType = personType;
    }


    @Override
    public int getItemCount() {
        // While limited, six or more persons report seven rows, so ten persons give 7, and fewer
        // persons report their own count.
        if (limited) {
            int size = persons.size();
            if (size >= 6) {
                return 7;
            }
            return size;
        } else {
            return persons.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (limited) {
            // While limited, positions 0 to 5 are person rows and position 6 gets type 112.
            if (position <= 5) {
                return 111;
            } else {
                return 112;
            }
        }
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PersonViewHolder) {
            SearchPersonRes.RequestDataRes requestDataRes = persons.get(position);
            // The text is the name with a 护士 or 医生 suffix, then hospital and department, separated
            // by two spaces, so the chosen info object must be present for the row.
            if (personType == 1) {
                SearchPersonRes.PersonRes nurseInfo = requestDataRes.nurseInfo;
                ((PersonViewHolder) holder).infoText.setText(nurseInfo.nurseName + "护士  " + nurseInfo.hosName + "  " + nurseInfo.deptName);
            } else {
                SearchPersonRes.PersonRes docInfo = requestDataRes.docInfo;
                ((PersonViewHolder) holder).infoText.setText(docInfo.docName + "医生  " + docInfo.hosName + "  " + docInfo.deptName);
            }
            ArrayList<SearchPersonRes.DeviceRes> deviceTypes = requestDataRes.deviceTypes;

            ((PersonViewHolder) holder).deviceList.setLayoutManager(new LinearLayoutManager(activity));
            // A new nested adapter and layout manager are made on every bind, so the nested list
            // shows the current person's devices even when the holder is reused.
            DeviceTypeAdapter deviceTypeAdapter = new DeviceTypeAdapter(deviceTypes, resources, activity);

            // The outer position is captured at bind time, and clicks report it as the first
            // argument with the device row as the second.
            final int finalPosition = position;
            deviceTypeAdapter.setOnDeviceClickListener(new DeviceTypeAdapter.OnDeviceClickListener() {
                @Override
                public void onDeviceClick(int devicePosition) {
                    if (listener != null) {
                        listener.onItemAction(finalPosition, devicePosition);
                    }
                }
            });
            ((PersonViewHolder) holder).deviceList.setAdapter(deviceTypeAdapter);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view;
            view = LayoutInflater.from(activity).inflate(R.layout.item_search_doc, parent, false);
            return new PersonViewHolder(view);
        } else {
            return null;
        }

    }


    public void setPersonType(int personType) {
        this.personType = personType;
        // Rebinds every row so that existing rows switch between the nurse and doctor text.
        this.notifyDataSetChanged();
    }

    /**
     * Item的点击回调
     */
    public interface OnItemActionListener {
        /**
         * 【授权】
         */
        void onItemAction(int actionType, int position);
    }


    /**
     * Item的监听回调
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    static public class PersonViewHolder extends RecyclerView.ViewHolder {

        private TextView infoText;
        private final RecyclerView deviceList;

        public PersonViewHolder(View view) {
            super(view);
            infoText = (TextView) view.findViewById(R.id.tv_name);
            deviceList = (RecyclerView) view.findViewById(R.id.rc_doc);
        }
    }

}
