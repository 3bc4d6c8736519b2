/*
 * Popup with a wheel picker that lets the user choose one type from a list given to
 * updatePersonTypes, then returns the chosen object through popupListener. initViews inflates the
 * layout, binds the cancel and confirm buttons and finds the wheel, and the constructor styles
 * that wheel. updatePersonTypes keeps the type objects and their display names in two parallel
 * lists, so a wheel position maps to the same index in both.
 */
package modulebase.ui.view.picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorleren.pat.R;
import app.res.DimenRes;

import app.popup4.BasePopup;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

import modulebase.net.res.check.GetDordeNixTypeListRes;

public class DordeNixTypePopup extends BasePopup implements View.OnClickListener{

    private Context context;
    private WheelPicker wheelPicker;

    /**
     * Caller-supplied tag, stored by updatePersonTypes and passed back on confirm so the receiver
     * can tell requests apart.
     */
    public int requestType;

    private ArrayList<GetDordeNixTypeListRes.DordeNixType> personTypes = new ArrayList<>();
    private ArrayList<String> personTypeNames = new ArrayList<>();

    public DordeNixTypePopup(Activity context) {
        super(context);
        this.context = context;
        // configurePicker uses wheelPicker directly, so wheelPicker must already be set by
        // initViews when this line runs.
        configurePicker(wheelPicker);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_is_in_hos);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        wheelPicker = (WheelPicker) findView(R.id.wl_sex);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the popup; only confirm reports a choice.
        dismiss();
        // The wheel position is used as an index into personTypes, so confirm needs at least one
        // loaded type.
        if (v.getId() == R.id.bt_confirm) {
            // hand the selected type back together with the request type
            popupListener.onCallback(1116, requestType, personTypes.get(wheelPicker.getCurrentItemPosition()));
        }
    }

    public void updatePersonTypes(int requestType, ArrayList<GetDordeNixTypeListRes.DordeNixType> personTypes) {
        this.requestType = requestType;
        // A null list still updates requestType but leaves the previous items on the wheel.
        if (personTypes != null) {
            this.personTypes.clear();
            this.personTypes.addAll(personTypes);
            personTypeNames.clear();
            // Names are built in list order, so for types [X, Y] wheel position 1 maps back to Y.
            for (int i = 0; i < this.personTypes.size(); i++) {
                personTypeNames.add(this.personTypes.get(i).name);
            }
            wheelPicker.setData(personTypeNames);
        }
    }

    private void configurePicker(WheelPicker wheelPicker) {
        // Five visible rows without wrap-around; selected and unselected items share one colour
        // and text size, shown with the atmospheric and curved styles.
        wheelPicker.setVisibleItemCount(5);
        wheelPicker.setCyclic(false);
        wheelPicker.setSelectedItemTextColor(context.getResources().getColor(R.color.black33));
        wheelPicker.setItemTextSize((int) context.getResources().getDimension(DimenRes.text_size_14));
        wheelPicker.setItemTextColor(context.getResources().getColor(R.color.black33));
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
    }
}
