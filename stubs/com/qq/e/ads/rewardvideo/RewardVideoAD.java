// Stand-in for the GDT ad SDK's rewarded video: a load answers later on the main looper, as a
// network answer would; showing a loaded video plays it through at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /**
     * Fires show, expose, reward, complete and close inside this call; the real SDK reports them
     * over the video's playback.
     */
    public void showAD() {
        if (!loaded || shown) {
            listener.onError(new AdError(5001, "no rewarded video loaded"));
            return;
        }
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(new HashMap<String, Object>());
        listener.onVideoComplete();
        listener.onADClose();
        shown = true;
    }
}
