/*
 * Wraps the ad SDK's unified banner view. initAD builds the view, inflates the banner layout into
 * a full-width frame pinned to the bottom of the window's decor view, and looks up the container
 * that later holds the banner. load, displayBannerAD and hideBannerAD post their work to the UI
 * thread. A received ad is reported to ADManager.bannerLoaded, and the other callbacks only log.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dingtuo.eyou.ppz.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;

public class Banner implements UnifiedBannerADListener {
    private static String TAG = "ppz";

    private ViewGroup bannerContainer;
    private UnifiedBannerView bannerAD;
    private LayoutInflater inflater;

    private UnifiedBannerView bv;
    private FrameLayout mFrameLayout;
    private FrameLayout.LayoutParams layoutParams;

    //显示banner广告
    public void displayBannerAD() {
        ADManager.instance.getClient().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "--------------播放Banner");
                if (bannerAD != null && bannerAD.getParent() == null) {
                    // Inserted at index 0 with the 160-pixel bottom params. A banner already shown
                    // stays as it is, since a view can have only one parent.
                    bannerContainer.addView(bannerAD, 0, layoutParams);
                }
            }
        });
    }
    //隐藏banner广告
    public void hideBannerAD() {
        ADManager.instance.getClient().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "--------------隐藏Banner");
                // Removing a view that is not a child of the container does nothing, so hiding
                // twice or before any display has no effect.
                bannerContainer.removeView(bannerAD);
            }
        });
    }

    public void initAD(AppActivity appClient) {
        bannerAD = new UnifiedBannerView(ADManager.instance.getClient(), "YOUR_BANNER_POS_ID", new Banner());
        mFrameLayout = new FrameLayout(ADManager.instance.getClient());
        // The height is 160 raw pixels, not scaled by screen density, and gravity BOTTOM pins it;
        // the same params object is reused when displayBannerAD adds the banner view.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160);
        layoutParams.gravity = Gravity.BOTTOM;
        inflater = LayoutInflater.from(ADManager.instance.getClient());
        View layout = inflater.inflate(R.layout.activity_banner, null);
        mFrameLayout.addView(layout);
        ((FrameLayout) ADManager.instance.getClient().getWindow().getDecorView()).addView(mFrameLayout, layoutParams);
        // Looked up through the activity, so it can only be found after the frame above has been
        // attached to the window.
        bannerContainer = ADManager.instance.getClient().findViewById(R.id.bannerContainer);
    }

    // 加载广告
    public void load() {
        ADManager.instance.getClient().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "--------------加载banner");
                bannerAD.loadAD();
                // Enables the SDK's automatic banner refresh with an interval value of 30 after
                // starting this load.
                bannerAD.setRefresh(30);
            }
        });

    }

    @Override
    public void onADReceive() {
        Log.i(TAG, "--------------Banner加载完成");
        // The only banner callback that reaches ADManager; all the others here only log.
        ADManager.instance.bannerLoaded();
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "--------------Banner广告点击关闭");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "--------------Banner被点击");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "--------------Banner由于广告点击离开 APP 时调用");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i(TAG, "--------------Banner打开浮层时");
    }

    @Override
    public void onADCloseOverlay() {
        Log.i(TAG, "--------------Banner广告浮层关闭");
    }

    @Override
    public void onNoAD(AdError e) {
        Log.i(TAG, "--------------Banner播放失败" + e);
    }
}
