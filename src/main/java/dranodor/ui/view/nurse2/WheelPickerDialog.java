/*
 * A popup with a wheel picker that lists names taken from one of three response lists. Each setter
 * sets the shared static requestCode, copies a name field from each element into items, and hands
 * items to the wheel. Any click dismisses the popup. Only confirm then sends the wheel's current
 * index under requestCode. The setters need initViews to have assigned wheelPicker.
 */
package dranodor.ui.view.nurse2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

import dranodor.net.res.nurse.PatTypeListRes;
import dranodor.net.res.nurse2.GetAllPatientListRes;
import dranodor.net.res.nurse2.GetInstitutionRes;

import app.res9.ColorIds;
import app.res9.DimenIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import consult.event.EventMessage;
import app.popup4.BasePopup;

public class WheelPickerDialog extends BasePopup implements View.OnClickListener {

    private WheelPicker wheelPicker;
    /**
     * The field is static, so the most recent setter call by any instance decides the code that
     * confirm sends.
     */
    public static int requestCode = 1241;
    public static int institutionRequestCode = 1241;
    public static int patTypeRequestCode = 1242;

    private TextView titleView;

    /**
     * The setters reuse this list and clear it before each fill, so the wheel shows only the
     * latest set.
     */
    private ArrayList<String>items = new ArrayList<String>();

    private String text = "";
    private Context context;

    public WheelPickerDialog(Activity context) {
        super(context);
        this.context = context;
        configurePicker(wheelPicker);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_institution);

        findView(ViewIds.bt_cancel).setOnClickListener(this);
        findView(ViewIds.bt_confirm).setOnClickListener(this);
        titleView = (TextView) findView(ViewIds.tv_title);

        wheelPicker = (WheelPicker) findView(ViewIds.wl_sex);

    }




    public void setInstitutions(ArrayList<GetInstitutionRes.GetInstitutionObj> institutions){

        // The code changes even when institutions is null. In that case items and the wheel keep
        // their previous contents.
        requestCode  = institutionRequestCode;
        if (institutions != null){

            items.clear();
            for (int i = 0; i< institutions.size() ;i++){
                items.add(institutions.get(i).stationName);
            }
            wheelPicker.setData(items);

        }

    }





    public void setPatTypes(ArrayList<PatTypeListRes.PatTypeObj> patients){

        requestCode  = patTypeRequestCode;
        if (patients != null){

            items.clear();
            for (int i = 0; i< patients.size() ;i++){

                items.add(patients.get(i).name);
            }
            wheelPicker.setData(items);

        }

    }

    @Override
    public void onClick(View v) {
        // Dismissal happens first for every clicked view, so cancel and any other view only close
        // the popup.
        dismiss();
        int i = v.getId();
        if (i == ViewIds.bt_confirm) {
            // The index follows the order of the list passed to the last setter, so 0 maps back to
            // that list's first element.
            int position = wheelPicker.getCurrentItemPosition();
            EventMessage event = new EventMessage();
            event.setValue(position +"");
            event.position = position;
            popupListener.onCallback(requestCode, 0, event);
        }
    }


    /**
     * Shows five rows without wrapping, uses the same color and 14-size text for selected and
     * other items, and draws them curved and atmospheric.
     */
    private void configurePicker(WheelPicker picker) {
        picker.setVisibleItemCount(5);
        picker.setCyclic(false);
        picker.setSelectedItemTextColor(context.getResources().getColor(ColorIds.black33));
        picker.setItemTextSize((int) context.getResources().getDimension(DimenIds.text_size_14));
        picker.setItemTextColor(context.getResources().getColor(ColorIds.black33));
        picker.setAtmospheric(true);
        picker.setCurved(true);
    }

    public void setTitle(String title){

        // Appending "" turns a null title into the text "null".
        titleView.setText(title+"");

    }


    public void setPatients(ArrayList<GetAllPatientListRes.GetAllPatientListObj> patients){

        // Patients are sent under institutionRequestCode, the same 1241 as setInstitutions, and
        // the wheel shows each patient's postStationName.
        requestCode  = institutionRequestCode;
        if (patients != null){

            items.clear();
            for (int i = 0; i< patients.size() ;i++){

                items.add(patients.get(i).postStationName);
            }
            wheelPicker.setData(items);

        }

    }

}
