/*
 * Lets the user pick male or female on a WheelPicker and, on confirm, reports a SexAndAgeEvent
 * under request code 1141. setSex fills the two wheel entries, configurePicker sets how the wheel
 * looks, and onClick maps the wheel position back through the same list.
 */
package app.popup3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

import app.popup4.BasePopup;

import app.event3.SexAndAgeEvent;
import com.lorleren.pat.R;
import app.res.drawable2.DimenIds;

public class SexPickerPopup extends BasePopup implements View.OnClickListener {

    /**
     * Starts empty and only setSex fills it, so a confirm before setSex would make get(position)
     * throw.
     */
    private ArrayList<String> sexItems = new ArrayList<>();
    private Context context;
    private        WheelPicker sexPicker;
    private String sex = "";

    public SexPickerPopup(Activity context) {
        super(context);
        this.context = context;
        configurePicker(sexPicker);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_sex_self);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        sexPicker = (WheelPicker) findView(R.id.wl_sex);
    }

    @Override
    public void onClick(View v) {
        SexAndAgeEvent event;
        // Every registered button dismisses, but only confirm sends a callback.
        dismiss();
        int i = v.getId();
        if (i == R.id.bt_confirm) {
            int position = sexPicker.getCurrentItemPosition();
            String data = sexItems.get(position);
            // first item (male) -> "1", second item (female) -> "0"
            String datas = (0 == position) ? "1" : "0";
            // The sex and age fields receive the same code; for example, position 1 yields ("0",
            // "0").
            event = new SexAndAgeEvent(datas, datas);
            popupListener.onCallback(1141, 0, event);

        }
    }
    /**
     * Shows five rows and stops at the ends instead of wrapping. Selected and normal text use the
     * same colour, and the text size comes from a dimension resource.
     */
    private void configurePicker(WheelPicker picker) {
        picker.setVisibleItemCount(5);
        picker.setCyclic(false);
        picker.setSelectedItemTextColor(context.getResources().getColor(R.color.black33));
        picker.setItemTextSize((int) context.getResources().getDimension(DimenIds.text_size_14));
        picker.setItemTextColor(context.getResources().getColor(R.color.black33));
        picker.setAtmospheric(true);
        picker.setCurved(true);

    }

    public void setSex(String sex) {
        this.sex = sex;
        // Clearing first keeps repeated calls at exactly two entries, in the order the confirm
        // mapping expects.
        sexItems.clear();
        sexItems.add("男");
        sexItems.add("女");

        sexPicker.setData(sexItems);
    }
}
