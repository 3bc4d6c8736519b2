/*
 * Opens NursePayActivity for a tapped reward order. It passes the change amount as text (null
 * becomes "null"), the id, the invalid seconds and the literal "335". The row is read from
 * owner.activity.rewards, which RewardListResultListener refills in place.
 */
package dranodor.ui.activity.nurse2;

import app.nurse.adapter.RewardAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.RewardOrderRes;
import dranodor.ui.activity.nurse.NursePayActivity;

class RewardOrderClickListener implements RewardAdapter.RewardItemListener {

    final RewardListResultListener owner;

    RewardOrderClickListener(RewardListResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardClick(int clockIndex) {
        RewardOrderRes rewardOrderRes = owner.activity.rewards.get(clockIndex);
        String changeMoney = rewardOrderRes.changeMoney;
        IntentUtil.startActivity(NursePayActivity.class, changeMoney + "", rewardOrderRes.id, rewardOrderRes.invalidSeconds, "335");
    }
}
