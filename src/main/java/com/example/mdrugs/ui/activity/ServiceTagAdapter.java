/*
 * Builds one text tag per service description for the flow layout on the drug detail screen. Each
 * tag is inflated from item_drug_safe through the activity held by the load callback.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mdrugs.net.res.DrugDetailsRes;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import com.lorleren.pat.R;

import java.util.List;

/**
 * 服务标签适配器
 */
class ServiceTagAdapter extends TagAdapter<DrugDetailsRes.DetailsRes.ServiceDes> {
    final DrugDetailsLoadCallback loadCallback;

    ServiceTagAdapter(DrugDetailsLoadCallback callback, List<DrugDetailsRes.DetailsRes.ServiceDes> serviceDesList) {
        super(serviceDesList);
        this.loadCallback = callback;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, DrugDetailsRes.DetailsRes.ServiceDes serviceDes) {
        View tagView = View.inflate(loadCallback.drugDetailsActivity, R.layout.item_drug_safe, null);
        TextView tv_bank = (TextView) tagView.findViewById(R.id.tv_tag);
        tv_bank.setText(serviceDes.getTitle());
        // The TextView is detached from its inflated parent before being returned, because Android
        // refuses to add a view that already has a parent to another layout.
        ViewGroup parent = (ViewGroup) tv_bank.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        return tv_bank;
    }
}
