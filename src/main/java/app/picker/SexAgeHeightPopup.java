/*
 * Single-wheel choice popup reused for several lists: two fixed options, one text field taken from
 * each address-type entry, hospitalName values, deptName values, or a plain string list. Each
 * setter clears items, fills it with one label per source entry, sets requestCode to mark which
 * list is shown, and gives items to the wheel. Confirm dismisses and reports the chosen label and
 * its wheel position in a SexAndAgeHeightEvent under that requestCode; cancel only dismisses.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvitec.pat.msupportworker.net.res.GetDepRes;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import java.util.ArrayList;

import app.event.SexAndAgeHeightEvent;

import app.res4.ColorId;
import app.res4.DimenResources;
import com.lorleren.pat.R;

import app.popup4.BasePopup;

public class SexAgeHeightPopup extends BasePopup implements View.OnClickListener {

    private Context context;
    private WheelPicker picker;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * The code set by the last setter called on this instance; a confirm reports it.
     */
    public int requestCode;

    public SexAgeHeightPopup(Activity context) {
        super(context);
        this.context = context;
        // context is set before setupPicker, which reads resources from it; the picker must
        // already be assigned from initViews.
        setupPicker(picker);
    }

    /**
     * Copies the given strings into items and marks them with code 1119.
     */
    public void setItems(ArrayList<String> items) {
        requestCode = 1119;
        this.items.clear();
        this.items.addAll(items);
        picker.setData(this.items);
    }


    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.bt_confirm) {
            // The wheel position indexes items, since every setter hands items to the wheel.
            String name = items.get(picker.getCurrentItemPosition());
            SexAndAgeHeightEvent event = new SexAndAgeHeightEvent();
            event.name = name;
            event.position = picker.getCurrentItemPosition();
            popupListener.onCallback(requestCode, 0, event);
        }

    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_sex_age_self);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        picker = (WheelPicker) findView(R.id.wl_sex);
    }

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
     * type becomes requestCode and decides which field each entry gives: 1111 ignores list and
     * offers two fixed labels, the other known types read list, so it must be non-null for them.
     * An unknown type leaves the wheel empty. For 1120 an extra label is added after the entries,
     * so with 3 entries it sits at position 3.
     */
    public void setItemsByType(int type, ArrayList<GetPatientDetailsRes.AddressType> list) {
        items.clear();
        requestCode = type;
        if (type == 1111) {
            items.add("男");
            items.add("女");
        } else if (type == 1112) {
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).ageShow);
            }
        } else if (type == 1113) {
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).heightShow);
            }
        } else if (type == 1114) {
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).weightShow);
            }
        } else if (type == 1115) {
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).selfCareName);
            }
        } else if (type == 1116) {
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).dictVal);
            }
        } else if (type == 1117) {
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).serviceAddressTypeName);
            }
        } else if (type == 1120) {
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).dicValue);
            }
            items.add("全部");
        }
        picker.setData(items);
    }

    /**
     * Lists hospitalName values under code 1118.
     */
    public void setHospitals(ArrayList<GetPatientDetailsRes.SysHosObj> objs) {
        requestCode = 1118;
        items.clear();
        for (int i = 0; i < objs.size(); i++) {
            items.add(objs.get(i).hospitalName);
        }
        picker.setData(items);
    }

    /**
     * Lists deptName values under code 1121.
     */
    public void setDepartments(ArrayList<GetDepRes.DepObjDes> objs) {
        requestCode = 1121;
        items.clear();
        for (int i = 0; i < objs.size(); i++) {
            items.add(objs.get(i).deptName);
        }
        picker.setData(items);
    }
}
