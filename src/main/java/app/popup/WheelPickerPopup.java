/*
 * Wheel-style single-choice popup whose entries depend on an event id. setItems fills the wheel
 * either with a fixed sex list or with one display field from each element of the passed list, as
 * picked by the id, and remembers that id. Confirm packs the selected text and its index into a
 * SexAndAgeHeightEvent and passes it to popupListener under the same id. The popup closes on any
 * click. setupPicker sets the look: five visible rows, non-cyclic, curved, and the text colour and
 * size.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorleren.vaccine.net.res.GetPatientDetailsRes;

import app.res.drawable.Color2;
import app.res.drawable.DimensionIds;
import com.lorleren.pat.R;
import app.event2.SexAndAgeHeightEvent;
import app.popup4.BasePopup;

import java.util.ArrayList;

public class WheelPickerPopup extends BasePopup implements View.OnClickListener {


    /**
     * The event id from this instance's last setItems call, which a confirm dispatches.
     */
    public int selectedType;
    /**
     * Mirrors the wheel's data, so the picker position indexes straight into this list.
     */
    private ArrayList<String> items = new ArrayList<>();
    private Context context;
    private WheelPicker picker;

    public WheelPickerPopup(Activity activity) {
        super(activity);
        this.context = activity;
        setupPicker(picker);

    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_re_va);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        picker = (WheelPicker) findView(R.id.wl_sex);

    }

    @Override
    public void onClick(View v) {
        // The popup closes before the confirm check, so any click inside this listener, cancel or
        // confirm, ends the popup.
        dismiss();
        if (v.getId() == R.id.bt_confirm) {
            // For the list-based ids the index also matches the source list; for 1120, an index
            // equal to the list size is the added "all" entry.
            String selectedItem = items.get(picker.getCurrentItemPosition());
            SexAndAgeHeightEvent sexAndAgeHeightEvent = new SexAndAgeHeightEvent();
            sexAndAgeHeightEvent.eventName = selectedItem;
            sexAndAgeHeightEvent.position = picker.getCurrentItemPosition();
            popupListener.onCallback(selectedType, 0, sexAndAgeHeightEvent);
        }

    }

    /**
     * Only styling is set here; data comes later from setItems.
     */
    private void setupPicker(final WheelPicker picker) {
        picker.setVisibleItemCount(5); //设置可见项
        picker.setCyclic(false);// 设置是否循环
        picker.setSelectedItemTextColor(context.getResources().getColor(Color2.black33));
        picker.setItemTextSize((int) context.getResources().getDimension(DimensionIds.text_size_14));
        picker.setItemTextColor(context.getResources().getColor(Color2.black33));
        picker.setAtmospheric(true);
        picker.setCurved(true);
    }

    /**
     * Ids 1111 through 1117 and 1120 are handled; any other id leaves the wheel empty, and the
     * list argument is never read for 1111, so it may be null there.
     */
    public void setItems(int eventId, ArrayList<GetPatientDetailsRes.AddressType> addresses) {
        items.clear();
        selectedType = eventId;
        if (eventId == 1111) {
            items.add("男");
            items.add("女");
        } else if (eventId == 1112) {
            // Ids 1112–1117 each take a different field of the same element type: age, height,
            // weight, self-care name, dictVal or service-address type name.
            for (int i = 0; i < addresses.size(); i++) {
                items.add(addresses.get(i).ageShow);
            }
        } else if (eventId == 1113) {
            for (int i = 0; i < addresses.size(); i++) {
                items.add(addresses.get(i).heightShow);
            }
        } else if (eventId == 1114) {
            for (int i = 0; i < addresses.size(); i++) {
                items.add(addresses.get(i).weightShow);
            }
        } else if (eventId == 1115) {
            for (int i = 0; i < addresses.size(); i++) {
                items.add(addresses.get(i).selfCareName);
            }
        } else if (eventId == 1116) {
            for (int i = 0; i < addresses.size(); i++) {
                items.add(addresses.get(i).dictVal);
            }
        } else if (eventId == 1117) {
            for (int i = 0; i < addresses.size(); i++) {
                items.add(addresses.get(i).serviceAddressTypeName);
            }
        } else if (eventId == 1120) {
            for (int i = 0; i < addresses.size(); i++) {
                items.add(addresses.get(i).dicValue);
            }
            // The extra entry sits after the list items, so with three items the wheel shows four
            // rows and index 3 is "全部".
            items.add("全部");
        }
        // The same list object is handed to the picker again each time, after being refilled in
        // place.
        picker.setData(items);
    }

}
