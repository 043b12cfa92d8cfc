/*
 * Callback contract for rewarded, banner and interstitial ad events.
 */
package org.cocos2dx.javascript.ad;

public interface IADClient {
	void rewardedLoaded(); //加载完成
	void bannerLoaded();
	void getRewarded(); //获取到奖励
	void interstitialClosed(boolean complete); //关闭播放页
}
