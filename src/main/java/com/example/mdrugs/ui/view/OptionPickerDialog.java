/*
 * Fills one list popup with names taken from institutions, hospitals or departments, and sets a
 * tag naming the kind. A tapped row closes the popup and then reports the tag, the row position
 * and the row's name string. Whichever setter ran last decides the tag.
 */
package com.example.mdrugs.ui.view;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.mdrugs.net.res.GetHosDrugRes;
import com.example.mdrugs.net.res.GetInstitutionRes;
import com.lorleren.pat.R;

import java.util.ArrayList;

import app.popup4.BasePopup;

/**
 * Picker of the order confirmation: lists post stations (tag 1241), hospitals (1242) or
 * departments (1243) and reports the tapped row to the callback under that tag.
 */
public class OptionPickerDialog extends BasePopup {
    private ListView listView;
    private int tag;

    public OptionPickerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_option_picker);
        listView = findView(R.id.lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Dismisses first, so the callback can open another popup without this one still
                // showing.
                dismiss();
                if (popupListener != null) {
                    // The item is the name string, not the source object. The names keep the input
                    // order, so position also indexes the list the caller passed in.
                    popupListener.onCallback(tag, position, parent.getItemAtPosition(position));
                }
            }
        });
    }

    public void setInstitutions(ArrayList<GetInstitutionRes.GetInstitutionObj> institutions) {
        ArrayList<String> names = new ArrayList<>();
        for (GetInstitutionRes.GetInstitutionObj institution : institutions) {
            names.add(institution.stationName);
        }
        setItems(1241, names);
    }

    public void setHospitals(ArrayList<GetHosDrugRes.GetHosObj> hospitals) {
        ArrayList<String> names = new ArrayList<>();
        for (GetHosDrugRes.GetHosObj hospital : hospitals) {
            names.add(hospital.hosName);
        }
        setItems(1242, names);
    }

    public void setDepartments(ArrayList<String> departments) {
        setItems(1243, departments);
    }

    private void setItems(int tag, ArrayList<String> names) {
        this.tag = tag;
        // listView is created in initViews, so the setters need that to have run first.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }
}
