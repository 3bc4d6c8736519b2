/*
 * Opens the drug detail screen when a drug in the cart changes, but only if that drug is offered
 * on the current app channel. Count changes do nothing. On a drug change, it scans the drug's
 * channel list for an entry whose channel equals the outer activity's appInfo.source.
 */
package com.example.mdrugs.ui.activity;

import android.text.TextUtils;

import app.drug.adapter.ShoppingCartAdapter;
import app.util.IntentUtil;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugDetailsRes;

import java.util.ArrayList;

    class ChannelCheckListener implements ShoppingCartAdapter.ShoppingCartListener {
        final OrderDetailsListener outer;
        ChannelCheckListener(OrderDetailsListener outer) {
            this.outer = outer;
        }
        @Override
        public void onCountChanged(int position, int id, int count) {
        }

        @Override
        public void onDrugChanged(int position, int id, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drug) {
            // The drug passed in must be non-null, because getDrug() is called on it without a
            // check.
            DrugDetailsRes.DetailsRes.DrugDetails details = drug.getDrug();
            ArrayList<DrugDetailsRes.DetailsRes.ChannelDetails> channels = details.getAppChannels();
            boolean exist = false;
            //假如channels不为null
            if (channels != null) {
                //假如channels大于0
                if (channels.size() > 0) {
                    for (int i = 0; i < channels.size(); i++) {
                        // TextUtils.equals is null-aware, so a null source matches a channel entry
                        // whose channel is also null.
                        if (TextUtils.equals(this.outer.activity.appInfo.source, channels.get(i).channel)) {
                            exist = true;
                            break;
                        }
                    }
                    //假如存在
                    if (exist) {
                        // A null or empty channel list, or no matching entry, leaves the detail
                        // page closed.
                        IntentUtil.startActivity(DrugDetailsActivity.class, details.getId());
                    }
                }
            }
        }
    }
