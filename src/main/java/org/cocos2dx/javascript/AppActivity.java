/*
 * Starts analytics and ads at creation, giving ADManager this activity as its IADClient. Each ad
 * callback then goes through emit, which wraps its text in a cc.game.emit call and queues that on
 * the GL thread for the JavaScript bridge to evaluate.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.ad.ADManager;
import org.cocos2dx.javascript.ad.IADClient;
import org.cocos2dx.javascript.analytics.TalkingDataManager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: starts TalkingData and the ads, and hands each ad event on to the game's
 * JavaScript on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity implements IADClient {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalkingDataManager.instance.init(this);
        ADManager.instance.init(this, true);
    }

    /**
     * args is pasted raw between the parentheses, so it must be valid JavaScript: event names
     * carry their own quotes, and any further argument follows a comma.
     */
    private void emit(final String args) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit(" + args + ")");
            }
        });
    }

    @Override
    public void rewardedLoaded() {
        emit("'rewardedLoaded'");
    }

    @Override
    public void bannerLoaded() {
        emit("'bannerLoaded'");
    }

    @Override
    public void getRewarded() {
        emit("'getRewarded'");
    }

    @Override
    public void interstitialClosed(boolean complete) {
        // Java prints the boolean as true or false, so this gives
        // cc.game.emit('interstitialClosed', true) or the same with false.
        emit("'interstitialClosed', " + complete);
    }
}
