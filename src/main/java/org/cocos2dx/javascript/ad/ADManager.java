/*
 * Singleton facade between the game activity and the three ad wrappers. init must run first: it
 * stores the activity, builds the rewarded, interstitial and banner wrappers and starts their
 * loads, and every show, load and status call here dereferences those fields. Show requests check
 * readiness and then post the wrapper's show to the UI thread. The wrappers report loads, closes
 * and rewards back through the callback methods here, which forward each one to the activity.
 */
package org.cocos2dx.javascript.ad;

import org.cocos2dx.javascript.AppActivity;

public class ADManager {
    public static ADManager instance = new ADManager();

    private AppActivity _client;
    /**
     * When true, initADs starts a banner load at startup; otherwise the banner is still created
     * but loads only when loadBanner is called.
     */
    private boolean _containBanner = false;

    //广告
    public Rewarded rewarded;
    public Interstitial interstitial;
    public Banner banner;

    private ADManager() {}

    /**
     * Rewarded and Interstitial are created here, before initADs calls initAD on them.
     */
    public void init(AppActivity client,boolean containBanner) {
        _client = client;
        _containBanner = containBanner;

        rewarded = new Rewarded();
        interstitial = new Interstitial();
        this.initADs();
    }

    private void initADs() {
        rewarded.initAD(_client);
        interstitial.initAD(_client);
        banner = new Banner();
        banner.initAD(_client);

        if (_containBanner)
            banner.load();
    }
    public AppActivity getClient() {
        return _client;
    }
    //广告获取回调调用

    //获取激励视频奖励
    public void getReward() {
        _client.getRewarded();
    }

    public void rewardedLoaded() {
        _client.rewardedLoaded();
    }

    public void interstitialClosed(final boolean result) {
        _client.interstitialClosed(result);
    }

    public void bannerLoaded() {
        _client.bannerLoaded();
    }


    //检测插屏是否准备完毕
    public static boolean isInterstitialLoaded() {
        // Static so callers can poll without holding a reference; it reads the singleton's field,
        // so init must have run first.
        return instance.interstitial.isReady();
    }

    //检测激励视频是否载完毕
    public static boolean isRewardVedioLoaded() {
        return instance.rewarded.isReady();
    }

    //检测视频是否播放完毕
    public boolean isRewardClosing() {
        return rewarded.vedioToClose;
    }

    //广告请求触发
    //显示激励视频
    public boolean showRewardVedio() {
        return showRewardVedio(null);
    }
    public boolean showRewardVedio(String placementId) {
        // Clears any reward left over from an earlier view before the readiness check, so a stale
        // flag cannot grant a reward on the next close.
        this.rewarded.rewarded = false;
        if (this.rewarded.isReady()) {
            // Returns true as soon as the show is queued; the actual outcome arrives later through
            // getReward when the ad closes. placementId is not read.
            _client.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ADManager.this.rewarded.show();
                }
            });
            return true;
        }
        return false;
    }

    public void loadReward() {
        rewarded.load();
    }

    //显示插屏广告
    public boolean showInterstitial() {
        return showInterstitial(null);
    }
    public boolean showInterstitial(String placementId) {
        if (this.interstitial.isReady()) {
            _client.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ADManager.this.interstitial.show();
                }
            });
            return true;
        }
        else {
            // A request with no ready ad still reports a close with false, so the caller's flow
            // continues instead of waiting for a close that never comes.
            interstitialClosed(false);
        }
        return false;
    }

    //显示Banner广告
    public void displayBannerAD(boolean display) {
        if (display) {
            banner.displayBannerAD();
        } else {
            banner.hideBannerAD();
        }
    }
    public void loadBanner() {
        banner.load();
    }
}
