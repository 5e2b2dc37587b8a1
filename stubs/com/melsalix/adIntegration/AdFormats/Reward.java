// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Reward {
    private final String type;
    private final int amount;

    public Reward(RewardItem rewardItem) {
        this.type = rewardItem.getType();
        this.amount = rewardItem.getAmount();
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
