// Stand-in for the rewarded ad's reward item: carries nothing.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
