/*
 * Wraps the ad SDK's unified full-screen interstitial. initAD creates the ad and starts a load,
 * and isReady asks the SDK whether it holds a valid ad. The callbacks reach the managed instance
 * through ADManager.instance; after a failed load or a close they request a new ad, and a close is
 * also reported to the activity as a success.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;

public class Interstitial implements UnifiedInterstitialADListener {
    private static String TAG = "ppz";
    private AppActivity _client;
    private UnifiedInterstitialAD interstitialAD;

    public void initAD(AppActivity appClient) {
        _client = appClient;
        this.interstitialAD = new UnifiedInterstitialAD(appClient, "YOUR_INTERSTITIAL_POS_ID", new Interstitial());
        this.load();
    }

    public boolean isReady() {
        return this.interstitialAD.isValid();
    }

    public void load() {
        // Skips the request when a valid ad is already held, so repeated calls do not replace it.
        if (this.isReady()) {
            return;
        }
        _client.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAD.loadFullScreenAD();
            }
        });
    }
    public boolean show() {
        // When not ready, starts a load and returns false instead of waiting for the ad.
        if (!this.isReady()) {
            this.load();
            return false;
        }
        _client.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAD.showFullScreenAD(_client);
            }
        });

        return true;

    }

    @Override
    public void onADReceive() {
        Log.i(TAG,"-------------- 插屏加载完毕");
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "-------------- 插屏缓存完毕");
    }

    @Override
    public void onNoAD(AdError e) {
        // Retries at once; load returns early only when an ad is valid, so repeated failures keep
        // issuing new requests.
        ADManager.instance.interstitial.load();
        Log.i(TAG, "-------------- 插屏广告加载失败"+e);
    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "--------------插屏开始播放");
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "--------------插屏被点击");
    }

    @Override
    public void onADClosed() {
        // The close report is wrapped so that an exception thrown from the activity cannot stop
        // the reload below.
        try {
            ADManager.instance.interstitialClosed(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ADManager.instance.interstitial.load();
        Log.i(TAG, "--------------onInterstitialAdClosed---- 插屏重新加载");
    }

}
