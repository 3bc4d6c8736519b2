/*
 * Toggles a tapped skill's checked flag, refreshes the skill adapter, and then rebuilds the
 * activity's skillIds from skillList.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import app.support.adapter.SkillAdapter;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

class SkillCheckListener implements SkillAdapter.SkillSelectListener {
    final ServiceDetailsLoadCallback owner;

    SkillCheckListener (ServiceDetailsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int pos) {
        SupportServiceDetailsRes.ServiceSkills skillsObj = owner.activity.skillList.get(pos);
        skillsObj.isChecked = !skillsObj.isChecked;
        owner.activity.skillList.set(pos, skillsObj);
        owner.activity.skillAdapter.notifyDataSetChanged();
        // Clearing and rebuilding from every checked entry, instead of adding or removing one id,
        // keeps skillIds free of duplicates and in skillList order.
        owner.activity.skillIds.clear();
        for (int i = 0; i < owner.activity.skillList.size(); i++) {
            skillsObj = owner.activity.skillList.get(i);
            if (skillsObj.isChecked) {
                owner.activity.skillIds.add(skillsObj.id);
            }
        }
    }
}
