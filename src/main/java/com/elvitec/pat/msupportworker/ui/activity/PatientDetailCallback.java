/*
 * Loads the option lists that PatientDetailActivity offers from a single patient-details response:
 * address types, body measurements, relationships, self-care, ages, areas and hospitals. Each list
 * on the activity is cleared and refilled in place from the matching response field, so adapters
 * or popups holding those list objects see the new values. The loading indicator is hidden first,
 * on both success and error.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import app.support.api.AddPatientPresenter;
import app.util.ToastUtil;

import java.util.ArrayList;

class PatientDetailCallback implements AddPatientPresenter.AddPatientListener {
        final PatientDetailActivity activity;

        PatientDetailCallback(PatientDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            GetPatientDetailsRes data = (GetPatientDetailsRes) res;

            if (data.code == 0) {
                GetPatientDetailsRes.ListObj obj = data.obj;
                ArrayList<GetPatientDetailsRes.AddressType> addList = obj.addressTypeList;
                // Every block below follows one rule: a list is replaced only when the response
                // holds a non-null, non-empty one. For example, if weightList comes back empty,
                // activity.weights keeps what it held before. The blocks are independent, so some
                // lists may update while others stay as they were.
                if (addList != null && addList.size() > 0) {
                    activity.addressTypes.clear();
                    activity.addressTypes.addAll(addList);
                }
                // Heights, weights, relationships, self-care options and ages all arrive as
                // AddressType items, the same element type as the address types.
                ArrayList<GetPatientDetailsRes.AddressType> hList = obj.heightList;
                if (hList != null && hList.size() > 0) {
                    activity.heights.clear();
                    activity.heights.addAll(hList);
                }
                ArrayList<GetPatientDetailsRes.AddressType> wList = obj.weightList;
                if (wList != null && wList.size() > 0) {
                    activity.weights.clear();
                    activity.weights.addAll(wList);
                }
                ArrayList<GetPatientDetailsRes.AddressType> rList = obj.relationshipList;
                if (rList != null && rList.size() > 0) {
                    activity.relationships.clear();
                    activity.relationships.addAll(rList);
                }
                ArrayList<GetPatientDetailsRes.AddressType> sList = obj.selfCareList;
                if (sList != null && sList.size() > 0) {
                    activity.selfCareOptions.clear();
                    activity.selfCareOptions.addAll(sList);
                }
                ArrayList<GetPatientDetailsRes.AddressType> aList = obj.ageList;
                if (aList != null && aList.size() > 0) {
                    activity.ages.clear();
                    activity.ages.addAll(aList);
                }
                // Provinces use ProvinceObj rather than AddressType, and their source field is
                // sysAreaList.
                ArrayList<GetPatientDetailsRes.ProvinceObj> pList = obj.sysAreaList;
                if (pList != null && pList.size() > 0) {
                    activity.provinces.clear();
                    activity.provinces.addAll(pList);
                }
                // Hospitals here come from sysHosList, while HospitalListCallback fills its screen
                // from carerCompanyHospitalList in a different response.
                ArrayList<GetPatientDetailsRes.SysHosObj> hsList = obj.sysHosList;
                if (hsList != null && hsList.size() > 0) {
                    activity.hospitals.clear();
                    activity.hospitals.addAll(hsList);
                }
            } else {
                // A non-zero code leaves every list untouched and only shows the server message.
                ToastUtil.showToast(data.msg);
            }
        }

        @Override
        public void onError(String error) {
            activity.hideLoading();
            ToastUtil.showToast(error);
        }
    }
