/*
 * Fills the drug detail screen from a DrugDetailsRes once the details request returns. On code 0
 * the response object is first stored in the activity's details field. The steps below and
 * ApprovalNumberCopyListener read the drug from that field. The image gallery, price block, text
 * fields, description WebView, service tags, evaluations and Q&A list are then refreshed in that
 * order. Other codes and request errors only dismiss the loading state and show a toast.
 */
package com.example.mdrugs.ui.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.example.mdrugs.net.res.DrugDetailsRes;

import app.drug.order.net.DrugDetailsPresenter;
import app.drug.adapter.DrugQaAdapter;
import app.drug.adapter.EvaluateAdapter;
import app.util.ToastUtil;

import java.util.ArrayList;

/**
 * 药品详情数据加载回调
 */
class DrugDetailsLoadCallback implements DrugDetailsPresenter.DrugDetailsListener {
    final DrugDetailsActivity drugDetailsActivity;

    DrugDetailsLoadCallback(DrugDetailsActivity activity) {
        this.drugDetailsActivity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        drugDetailsActivity.dismissLoading();
        DrugDetailsRes detailsRes = (DrugDetailsRes) response;
        if (detailsRes.getCode() == 0) {
            // This is stored before anything else, since every later step reads the drug through
            // this field rather than through the response.
            drugDetailsActivity.details = detailsRes.getObj();

            // 图片画廊
            ArrayList<String> slideshow = drugDetailsActivity.details.getSlideshow();
            // With no slideshow in the response, the previous image URLs stay in place and the
            // gallery is rebuilt from them.
            if (slideshow != null) {
                // 替换现有数据
                drugDetailsActivity.imageUrls.clear();
                drugDetailsActivity.imageUrls.addAll(slideshow);
            }
            // 刷新图片画廊
            drugDetailsActivity.initImageGallery();
            // A new pager adapter is set each time, so the pager picks up the replaced image list.
            drugDetailsActivity.viewPager.setAdapter(drugDetailsActivity.new ImagePagerAdapter());
            // Each load comes with a new callback, so the listener of an earlier load is cleared
            // from the pager before the new one is added.
            drugDetailsActivity.viewPager.clearOnPageChangeListeners();
            drugDetailsActivity.viewPager.addOnPageChangeListener(drugDetailsActivity.new PageChangeListener());

            // 药品详情部分
            DrugDetailsRes.DetailsRes.DrugDetails drug = drugDetailsActivity.details.getDrug();
            // 折扣时显示划线原价
            if (drug.isDiscount()) {
                drugDetailsActivity.originPriceText.setVisibility(View.VISIBLE);
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the original price is drawn crossed out.
                drugDetailsActivity.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // 显示原价
                drugDetailsActivity.originPriceText.setText("￥ " + drug.getStrPrice());
            } else {
                drugDetailsActivity.originPriceText.setVisibility(View.GONE);
            }
            drugDetailsActivity.titleText2.setText(drug.getTitle());
            // Stock and sales are shown as plain counts; for example, a stock of 12 reads 库存12件.
            drugDetailsActivity.keepAmountText.setText("库存" + drug.getStockNumber() + "件");
            drugDetailsActivity.priceText.setText("￥" + drug.getSellPrice());
            drugDetailsActivity.saleAmountText.setText("已销售" + drug.getSaleAmount() + "件");
            // 适用人群
            if (TextUtils.isEmpty(drug.getApplicablePerson())) {
                drugDetailsActivity.descriptionText.setVisibility(View.GONE);
            } else {
                drugDetailsActivity.descriptionText.setVisibility(View.VISIBLE);
                drugDetailsActivity.descriptionText.setText(drug.getApplicablePerson());
            }
            drugDetailsActivity.zcText.setText(drug.getApprovalNumber() + "   (长按复制)");
            // 药品详情
            drugDetailsActivity.webView.loadUrl(drugDetailsActivity.details.getDrug().getDetailInstructionH5());
            //问答
            drugDetailsActivity.questionCountText.setText("全部" + drugDetailsActivity.details.getQaDetail().getQaTotal() + "条回答");
            // 评论
            drugDetailsActivity.judgementText.setText("用户评价（" + drugDetailsActivity.details.getEvaluate().getEvaluationTotal() + "）");
            //运费
            drugDetailsActivity.carriageText.setText(drugDetailsActivity.details.getFreightDetail().getTooltip());

            // 设置服务列表
            ArrayList<DrugDetailsRes.DetailsRes.ServiceDes> list = drugDetailsActivity.details.getServiceDescList();
            // The adapter is given this callback so that it can reach the activity when inflating
            // tag views.
            drugDetailsActivity.flowLayout.setAdapter(new ServiceTagAdapter(this, list));

            // 用户评价
            ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> evaluateList = drugDetailsActivity.details.getEvaluate().getEvaluationList();
            EvaluateAdapter evaluateAdapter = new EvaluateAdapter(evaluateList, drugDetailsActivity.getResources(), drugDetailsActivity);
            drugDetailsActivity.judgementList.setAdapter(evaluateAdapter);

            // 问答
            ArrayList<DrugDetailsRes.DetailsRes.QaDetails.QaDetailsList> qaList = drugDetailsActivity.details.getQaDetail().getQaList();
            // With a null or empty Q&A list no adapter is set, so the question list keeps whatever
            // adapter it had before.
            if (qaList != null && qaList.size() > 0) {
                DrugQaAdapter drugQaAdapter = new DrugQaAdapter(qaList, drugDetailsActivity.getResources(), drugDetailsActivity);
                drugDetailsActivity.questionList.setAdapter(drugQaAdapter);
            }
        } else {
            ToastUtil.showToast(detailsRes.getMsg());
        }

    }

    /**
     * Request errors show the message and clear the loading state, leaving any fields from an
     * earlier load on screen.
     */
    @Override
    public void onError(String s) {
        ToastUtil.showToast(s);
        drugDetailsActivity.dismissLoading();
    }
}
