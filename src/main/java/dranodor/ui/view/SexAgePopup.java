/*
 * Lets the user pick a sex and an age on two wheels. The constructor styles both wheels, fills
 * them with two sexes and 122 ages, and starts the age wheel at index 19. Confirm looks up both
 * picks by wheel position and sends them as an EventMessage through popupListener.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.R;
import consult.event.EventMessage;
import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

import app.popup4.BasePopup;

public class SexAgePopup extends BasePopup  implements View.OnClickListener {

    private WheelPicker agePicker;
    private WheelPicker sexPicker;

    private ArrayList<String> sexes = new ArrayList<>();
    private ArrayList<String> ages = new ArrayList<>();

    private Context context;

    public SexAgePopup(Activity activity) {
        super(activity);
        // context is set before styleWheel, which reads resources through it.
        this.context = activity;
        styleWheel(agePicker);
        styleWheel(sexPicker);
        sexes.add("男");
        sexes.add("女");
        ages.add("0岁（28天内）");
        ages.add("0岁（1岁内）");
        // Two zero-age entries come first, so index i + 1 is age i. That makes 122 entries in all,
        // and index 19 is age 18.
        for (int i = 1; i <= 120; i++) {
            ages.add(i + "岁");
        }
        agePicker.setData(ages);
        sexPicker.setData(sexes);
        agePicker.setSelectedItemPosition(19);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_sex_age);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        agePicker = (WheelPicker) findView(R.id.wl_age);
        sexPicker = (WheelPicker) findView(R.id.wl_sex);
    }

    @Override
    public void onClick(View v) {
        // Either button closes the popup; only confirm sends code 1111 with argument 0.
        dismiss();
        if (v.getId() == R.id.bt_confirm) {
            String sex = sexes.get(sexPicker.getCurrentItemPosition());
            String age = ages.get(agePicker.getCurrentItemPosition());
            EventMessage message = new EventMessage(sex, age);
            popupListener.onCallback(1111, 0, message);
        }
    }


    /**
     * Uses the same settings as NurseAddressPopup's styleWheel: five visible rows, non-cyclic,
     * curved, and one color for all items.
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
