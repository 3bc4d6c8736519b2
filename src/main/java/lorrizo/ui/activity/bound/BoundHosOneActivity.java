/*
 * Reuses BoundHosActivity for one hospital: getHospitalId returns the arg0 extra, in effect from
 * the first load, and the add-account view is hidden.
 */
package lorrizo.ui.activity.bound;

import android.os.Bundle;
import android.view.View;

import resource.card.R;

/**
 * 显示一家医院
 */
public class BoundHosOneActivity extends BoundHosActivity{

    @Override
    protected String getHospitalId(){
        return getStringExtra("arg0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View addAccountTV = findViewById(R.id.bouns_hos_tv);
        addAccountTV.setVisibility(View.GONE);
    }

}
