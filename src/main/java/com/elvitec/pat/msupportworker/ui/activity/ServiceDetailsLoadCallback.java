/*
 * Fills SupportServiceDetailsActivity from a service-details reply. It shows the first user
 * evaluation if there is one, stores detailVo, then picks a layout by detailVo.serviceTypeValue.
 * For "1" the two list slots show service demands and illnesses; otherwise the same two slots show
 * star levels and skills under fixed titles. It then fills the self-care list, service hours, top
 * image, base price and the embedded introduction page. Most sections hide their layout when their
 * data is null or empty, so nothing from an earlier reply stays visible.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import java.util.ArrayList;

import app.res4.DrawableIds2;
import app.support.adapter.DemandAdapter;
import app.support.adapter.IllnessAdapter;
import app.support.adapter.SelfCheckAdapter;
import app.support.adapter.SkillAdapter;
import app.support.adapter.StarAdapter;
import app.support.api.ServiceDetailTask;
import app.image.ImageLoader2;
import app.util.AppHelper;
import app.util.ToastUtil;
import app.util.log.JsonUtils;

class ServiceDetailsLoadCallback implements ServiceDetailTask.ResultListener {
    final SupportServiceDetailsActivity activity;

    ServiceDetailsLoadCallback(SupportServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        SupportServiceDetailsRes resDes = (SupportServiceDetailsRes) object;
        // A code other than 0 only shows the server message and leaves the screen as it was.
        if (resDes.code == 0) {
            SupportServiceDetailsRes.DetailObj obj = resDes.obj;
            // 服务需求
            SupportServiceDetailsRes.ServiceDetailsListObj detailDemand = obj.detailDemand;
            //护理体验
            SupportServiceDetailsRes.CarerOrderEvaluateEntity desEntity = obj.carerOrderEvaluateEntity;
            if (desEntity != null) {
                ArrayList<SupportServiceDetailsRes.EvaluateEntity> orderEvaluateList = desEntity.orderEvaluateList;
                // Only the first evaluation fills the header views, while the whole list is copied
                // into evaluations.
                if (orderEvaluateList != null && orderEvaluateList.size() > 0) {
                    activity.evaluateLayout.setVisibility(View.VISIBLE);
                    SupportServiceDetailsRes.EvaluateEntity entity = orderEvaluateList.get(0);
                    activity.evaluateNameView.setText(AppHelper.maskName(entity.userName));
                    activity.evaluateContentView.setText(entity.content);
                    activity.evaluateDateView.setText("评论时间:" + AppHelper.formatDateTimeSeconds(entity.evaluateTime));
                    // The star text is parsed as a float; a value such as "4.5" sets four and a
                    // half stars, while a null or non-numeric value throws here and stops the rest
                    // of the screen from being filled.
                    activity.gradeBar.setRating(Float.parseFloat(entity.star));

                    activity.evaluations.clear();
                    activity.evaluations.addAll(orderEvaluateList);
                } else {
                    activity.evaluateLayout.setVisibility(View.GONE);
                }
            } else {
                activity.evaluateLayout.setVisibility(View.GONE);
            }
            // detailVo is set before the type branch because every later step reads it; the
            // protocol URL comes from a separate entity and is copied onto it only when that
            // entity is present.
            activity.detailVo = obj.detailVo;
            if (obj.carerServiceProtocalEntity != null) {
                activity.detailVo.serviceProtocalUrl = obj.carerServiceProtocalEntity.serviceProtocalUrl;
            }
            // TextUtils.equals accepts a null serviceTypeValue, which goes to the else branch like
            // any value other than "1".
            if (TextUtils.equals("1", activity.detailVo.serviceTypeValue)) {
                //服务需求
                if (detailDemand != null) {
                    ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> carerDemandList = detailDemand.carerDemandList;
                    if (carerDemandList != null && carerDemandList.size() > 0) {
                        activity.requirementLayout.setVisibility(View.VISIBLE);
                        activity.requirementText.setText(detailDemand.titleName);
                        activity.requirementItems.clear();
                        activity.requirementItems.addAll(detailDemand.carerDemandList);
                        // diseaseAdapter is the DemandAdapter over requirementItems in
                        // requirementList. It is built once and afterwards only notified, because
                        // it holds the same list that was just cleared and refilled.
                        if (activity.diseaseAdapter == null) {
                            activity.diseaseAdapter = new DemandAdapter(activity.requirementItems, activity.getResources(), activity);
                            activity.diseaseAdapter.setListener(new ServiceCheckListener(this));
                            activity.requirementList.setAdapter(activity.diseaseAdapter);
                        } else {
                            activity.diseaseAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.requirementLayout.setVisibility(View.GONE);
                    }
                } else {
                    activity.requirementLayout.setVisibility(View.GONE);
                }
                SupportServiceDetailsRes.ServiceDetailsListObj detailIllness = obj.detailIllness;
                if (detailIllness != null) {
                    ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> carerIllnessVoList = detailIllness.carerIllnessVoList;
                    if (carerIllnessVoList != null && carerIllnessVoList.size() > 0) {
                        activity.diseaseLayout.setVisibility(View.VISIBLE);
                        activity.diseaseText.setText(detailIllness.titleName);
                        activity.diseaseItems.clear();
                        activity.diseaseItems.addAll(detailIllness.carerIllnessVoList);
                        // requirementAdapter is the IllnessAdapter over diseaseItems in
                        // diseaseList, the reverse of the pairing above, and is likewise built
                        // once and then notified.
                        if (activity.requirementAdapter == null) {
                            activity.requirementAdapter = new IllnessAdapter(activity.diseaseItems, activity.getResources(), activity);
                            activity.requirementAdapter.setListener(new ServiceItemCheckListener(this));
                            activity.diseaseList.setAdapter(activity.requirementAdapter);
                        } else {
                            activity.requirementAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.diseaseLayout.setVisibility(View.GONE);
                    }
                } else {
                    activity.diseaseLayout.setVisibility(View.GONE);
                }
            } else {
                //服务天数
                SupportServiceDetailsRes.ServiceDayEntity carerServiceDayEntity = obj.carerServiceDayEntity;
                // serviceDayList takes the entity's list as it is, and becomes an empty list when
                // the entity is missing.
                if (carerServiceDayEntity != null) {
                    activity.detailVo.serviceDayList = carerServiceDayEntity.serviceDayList;
                } else {
                    activity.detailVo.serviceDayList = new ArrayList<>();
                }
                SupportServiceDetailsRes.ServiceStarEntity carerServiceStarEntity = obj.carerServiceStarEntity;
                // starList, and skillList below, fall back to an empty list both when the entity
                // is missing and when its list is null, so the size checks further down never see
                // null.
                if (carerServiceStarEntity != null) {
                    activity.starList = carerServiceStarEntity.carerMaternityLevelVoList;
                    if (activity.starList == null) {
                        activity.starList = new ArrayList<>();
                    }
                    Log.e("carerMaVoList ", JsonUtils.toJson(activity.starList));
                } else {
                    activity.starList = new ArrayList<>();
                }
                // Unlike the "1" branch, these adapters are rebuilt on every reply and placed into
                // the same two list views. Their titles are fixed text: maternity-nurse star
                // choice and maternity-nurse specialties.
                activity.starAdapter = new StarAdapter(activity.starList, activity.getResources(), activity);
                activity.starAdapter.setOnItemClickListener(new ServiceItemSelectListener(this));
                activity.requirementList.setAdapter(activity.starAdapter);
                activity.requirementText.setText("月嫂星级选择");
                activity.requirementLayout.setVisibility(View.VISIBLE);
                //专业技能
                SupportServiceDetailsRes.CarerSkillEntity carerSkillEntity = obj.carerSkillEntity;
                if (carerSkillEntity != null) {
                    activity.skillList = carerSkillEntity.skillList;
                    if (activity.skillList == null) {
                        activity.skillList = new ArrayList<>();
                    }
                } else {
                    activity.skillList = new ArrayList<>();
                }
                activity.skillAdapter = new SkillAdapter(activity.skillList, activity.getResources(), activity);
                activity.skillAdapter.setListener(new SkillCheckListener(this));
                activity.diseaseList.setAdapter(activity.skillAdapter);
                activity.diseaseLayout.setVisibility(View.VISIBLE);
                activity.diseaseText.setText("月嫂特长");
                // Both layouts are first made visible and then hidden again when their list is
                // empty.
                if (activity.starList.size() == 0) {
                    activity.requirementLayout.setVisibility(View.GONE);
                }
                if (activity.skillList.size() == 0) {
                    activity.diseaseLayout.setVisibility(View.GONE);
                }
            }
            // The self-care section uses the same show, clear-and-refill, build-or-notify steps
            // for every service type.
            SupportServiceDetailsRes.ServiceDetailsListObj detailSalf = obj.detailSalf;
            if (detailSalf != null) {
                ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> carerSalfEntityList = detailSalf.carerSalfEntityList;
                if (carerSalfEntityList != null && carerSalfEntityList.size() > 0) {
                    activity.selfCareLayout.setVisibility(View.VISIBLE);
                    activity.selfCareText.setText(detailSalf.titleName);
                    activity.serviceDetailList.clear();
                    activity.serviceDetailList.addAll(detailSalf.carerSalfEntityList);
                    if (activity.serviceAdapter == null) {
                        activity.serviceAdapter = new SelfCheckAdapter(activity.serviceDetailList, activity.getResources(), activity);
                        activity.serviceAdapter.setListener(new ServiceSelectListener(this));
                        activity.selfCareList.setAdapter(activity.serviceAdapter);
                    } else {
                        activity.serviceAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.selfCareLayout.setVisibility(View.GONE);
                }
            } else {
                activity.selfCareLayout.setVisibility(View.GONE);
            }
            SupportServiceDetailsRes.ServiceHour serviceHour = obj.serviceHour;
            // Without a serviceHour entity both the hour and title views are hidden, not just
            // emptied.
            if (serviceHour != null) {
                activity.serviceTimeView.setText(serviceHour.serviceHour);
                activity.serviceTitleView.setText(serviceHour.titleName);
                activity.serviceTimeView.setVisibility(View.VISIBLE);
                activity.serviceTitleView.setVisibility(View.VISIBLE);
            } else {
                activity.serviceTimeView.setVisibility(View.GONE);
                activity.serviceTitleView.setVisibility(View.GONE);
            }
            ImageLoader2.loadImage(activity, activity.detailVo.serviceIcon, DrawableIds2.ic_launcher, activity.topImage);
            activity.tipView.setText(activity.detailVo.serviceNumberMessgae);
            // This shows the base servicePrice; ServicePriceCallback later replaces the text with
            // the recalculated amount.
            activity.priceView.setText("金额：￥" + activity.detailVo.servicePrice);
            if (activity.detailVo != null) {
                String h5Introduction = activity.detailVo.h5Introduction;
                if (!TextUtils.isEmpty(h5Introduction)) {
                    // Loading about:blank first replaces the previously shown page before the new
                    // introduction URL loads; an empty URL leaves the old page in place.
                    activity.webView.loadUrl("about:blank");
                    activity.webView.loadUrl(h5Introduction);
                }
            }
        } else {
            ToastUtil.showToast(resDes.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
