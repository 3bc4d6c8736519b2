/*
 * Popup listing up to four safety guarantees for buying drugs, each as a title and description
 * pair, closed by its confirm or close button. setData writes the list entries into the four fixed
 * pairs in order.
 */
package com.example.mdrugs.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugDetailsRes;

import app.popup4.BasePopup;

import java.util.ArrayList;

/**
 * 购药安全保障
 */
public class DrugSafePopup extends BasePopup implements View.OnClickListener {
    private TextView title1;
    private TextView title2;
    private TextView title3;
    private TextView title4;
    private TextView desc1;
    private TextView desc2;
    private TextView desc3;
    private TextView desc4;
    private RelativeLayout contentLayout;

    public DrugSafePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_drug_safe);
        findView(R.id.tv_confirm).setOnClickListener(this);
        findView(R.id.iv_close).setOnClickListener(this);

        // Each title is paired with the description of the same number by id, regardless of the
        // order of these lookups.
        title1 = findView(R.id.tv_1);
        desc1 = findView(R.id.tv_1_des);
        title2 = findView(R.id.tv_2);
        desc2 = findView(R.id.tv_2_des);
        title3 = findView(R.id.tv_3);
        title4 = findView(R.id.tv_4);
        desc3 = findView(R.id.tv_3_des);
        desc4 = findView(R.id.tv_4_des);
        contentLayout = findView(R.id.rl_content);

    }

    @Override
    public void onClick(View v) {
        int btnId = v.getId();
        if (btnId == R.id.tv_confirm || btnId == R.id.iv_close) {
            dismiss();
        }

    }

    /**
     * The list must be non-null. The index picks the pair: six entries fill all four pairs and
     * drop the last two; two entries fill pairs 1 and 2 and leave 3 and 4 unchanged.
     */
    public void setData(ArrayList<DrugDetailsRes.DetailsRes.ServiceDes> list) {
        for (int i = 0; i < list.size(); i++) {
            switch (i) {
                case 0:
                    title1.setText(list.get(i).getTitle());
                    desc1.setText(list.get(i).getContent());
                    break;
                case 1:
                    title2.setText(list.get(i).getTitle());
                    desc2.setText(list.get(i).getContent());
                    break;
                case 2:
                    title3.setText(list.get(i).getTitle());
                    desc3.setText(list.get(i).getContent());
                    break;
                case 3:
                    title4.setText(list.get(i).getTitle());
                    desc4.setText(list.get(i).getContent());
                    break;
            }
        }

    }
}
