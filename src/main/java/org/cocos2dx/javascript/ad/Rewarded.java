/*
 * Wraps the ad SDK's rewarded video and tracks the state of one viewing. load posts the SDK
 * request to the UI thread, and onADLoad marks the ad loaded and tells ADManager. During playback,
 * onReward or onVideoComplete sets rewarded; onADClose turns that into a getReward call, sets
 * vedioToClose, clears the flag and requests the next ad. Several steps also log conversion
 * actions through GDTAction.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.qq.gdt.action.GDTAction;

import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class Rewarded implements RewardVideoADListener {
    private static String TAG = "ppz";
    private RewardVideoAD rewardVideoAD;
    private AppActivity _client;
    /**
     * Set when the SDK grants a reward or the video completes; cleared on show, close and error,
     * and by ADManager before each show.
     */
    public boolean rewarded = false;
    /**
     * Set only when a close follows a reward, and read through ADManager.isRewardClosing; cleared
     * on the next show or on an error.
     */
    public boolean vedioToClose = false;
    /**
     * Once true it is never reset here, so isReady relies on hasShown to reject an ad that has
     * already been played.
     */
    private boolean adLoaded = false;

    public void initAD(AppActivity appClient) {
        _client = appClient;
        rewardVideoAD = new RewardVideoAD(appClient, "YOUR_REWARD_VIDEO_POS_ID", this);
        this.load();
    }


    // 已加载且未展示过即视为可用
    public boolean isReady() {
        // "Ready" means loaded and not yet shown. Each call logs gt_ad_send.
        boolean res = adLoaded && !rewardVideoAD.hasShown();

        Log.i(TAG, "--------------是否已经加载激励视频广告" + res);
        GDTAction.logAction("gt_ad_send", new JSONObject());
        return res;
    }

    public void load() {
        _client.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "--------------加载激励视频广告");
                rewardVideoAD.loadAD();
            }
        });
        // Logged on the calling thread as soon as the load is queued, not when the SDK request
        // actually runs.
        GDTAction.logAction("gt_ad_request", new JSONObject());
    }

    @Override
    public void onADLoad() {
        Log.i(TAG, "------激励视频加载完毕");
        adLoaded = true;
        loaded();
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        vedioToClose = false;
        rewarded = false;
        Log.i(TAG, "---onRewardedVideoAdOpened ---开始播放");
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        rewarded = true;
    }

    @Override
    public void onADClick() {
        System.out.println("---onRewardedVideoAdClicked-------点击视频");
        GDTAction.logAction("gt_ad_button_click", new JSONObject());

    }

    @Override
    public void onVideoComplete() {
        rewarded = true;
        Log.i(TAG, "得到奖励");

    }

    @Override
    public void onADClose() {
        // Closing before any reward gives nothing; for example, skipping halfway leaves rewarded
        // false, so getReward is not called.
        if (rewarded) {
            vedioToClose = true;
            ADManager.instance.getReward();
        }
        rewarded = false;
        ADManager.instance.rewarded.load();

        GDTAction.logAction("gt_ad_show_end", new JSONObject());
    }

    @Override
    public void onError(AdError adError) {
        vedioToClose = false;
        rewarded = false;
        Log.e(TAG, "视频展示失败消息：" + adError.getErrorMsg() +
                "视频展示错误码：" + adError.getErrorCode());
    }

    public void loaded() {
        ADManager.instance.rewardedLoaded();
    }

    public boolean show() {
        if (!this.isReady()) {
            this.load();
            return false;
        }
        _client.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "--------------展示激励视频广告");
                rewardVideoAD.showAD();
            }
        });
        return true;

    }

}
