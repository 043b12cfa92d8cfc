// Stand-in for the GDT ad SDK's full-screen interstitial: a load answers later on the main looper;
// showing a valid ad plays it through at once and uses it up.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public boolean isValid() {
        return valid;
    }

    public void loadFullScreenAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                valid = true;
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    /**
     * Fires open, exposure and close inside this call; the real SDK reports them later, as the
     * user watches.
     */
    public void showFullScreenAD(Activity activity) {
        if (!valid) {
            listener.onNoAD(new AdError(5002, "no interstitial loaded"));
            return;
        }
        valid = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }
}
