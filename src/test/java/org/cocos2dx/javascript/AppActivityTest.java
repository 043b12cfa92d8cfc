/*
 * Runs the real AppActivity under Robolectric. The ad and analytics SDK classes here answer loads
 * by posting to the main looper and write what they would send to the Android log. Each test
 * drives ADManager, DMPEcentManager, TalkingDataManager or Utils and then reads those log lines
 * through count and game. Any check that needs a load to have answered must come after idle.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.dingtuo.eyou.ppz.R;

import org.cocos2dx.javascript.ad.ADManager;
import org.cocos2dx.javascript.ad.Rewarded;
import org.cocos2dx.javascript.analytics.DMPEcentManager;
import org.cocos2dx.javascript.analytics.TalkingDataManager;
import org.cocos2dx.javascript.util.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;

/** One test a job of the game's Android side, then the rules and error paths they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs the tasks queued on the main looper, which is where ad loads deliver their answers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tag and message must both match exactly, so a test can require a line exactly once rather
     * than merely present.
     */
    private static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.equals(msg)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Looks for the exact script AppActivity.emit builds, so args takes the same quoted form, such
     * as "'bannerLoaded'".
     */
    private static boolean game(String args) {
        return count("Cocos2dxJavascriptJavaBridge", "cc.game.emit(" + args + ")") > 0;
    }

    /**
     * flags 0 makes a user app; ApplicationInfo.FLAG_SYSTEM makes a system app.
     */
    private static void install(AppActivity activity, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void startLoadsAdsAndBanner() {
        AppActivity activity = launch();
        idle();
        assertEquals(1, count("TalkingDataGA", "init YOUR_TALKINGDATA_APP_ID TTpaopao"));
        assertNotNull(activity.findViewById(R.id.bannerContainer));
        assertTrue(game("'rewardedLoaded'"));
        assertTrue(game("'bannerLoaded'"));
        assertTrue(ADManager.isInterstitialLoaded());
    }

    @Test
    public void rewardedPlayGrantsRewardAtClose() {
        launch();
        // This runs before idle(), so the rewarded video must already count as loaded once setup
        // returns.
        assertTrue(ADManager.isRewardVedioLoaded());
        idle();
        assertEquals(1, count("Cocos2dxJavascriptJavaBridge", "cc.game.emit('rewardedLoaded')"));
        // The video plays through inside showAD, so getRewarded is already logged when this
        // returns.
        assertTrue(ADManager.instance.showRewardVedio());
        assertTrue(game("'getRewarded'"));
        assertTrue(ADManager.instance.isRewardClosing());
    }

    @Test
    public void interstitialClosesAndLoadsTheNext() {
        launch();
        // Open, exposure and close fire within the call, so interstitialClosed with true is logged
        // at once. The idle that follows lets the next load answer.
        assertTrue(ADManager.instance.showInterstitial());
        assertTrue(game("'interstitialClosed', true"));
        idle();
        assertTrue(ADManager.isInterstitialLoaded());
    }

    @Test
    public void bannerLoadsShowsAndHides() {
        ViewGroup container = launch().findViewById(R.id.bannerContainer);
        // Drops the startup bannerLoaded line, so the check below proves that this loadBanner call
        // emitted its own.
        ShadowLog.clear();
        ADManager.instance.loadBanner();
        idle();
        assertTrue(game("'bannerLoaded'"));
        ADManager.instance.displayBannerAD(true);
        // A second show must not add the banner again.
        ADManager.instance.displayBannerAD(true);
        assertEquals(1, container.getChildCount());
        ADManager.instance.displayBannerAD(false);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void gameEventReportsItsDataAndMappedAction() {
        launch();
        // Data alternates keys and values. GDTAction prints a JSON object, while the detector and
        // TalkingData print a sorted map. open_box also sends the mapped gt_mission_reward action.
        DMPEcentManager.instance.onEvent("open_box", "k1,v1,k2,v2");
        assertEquals(1, count("GDTAction", "open_box {\"k1\":\"v1\",\"k2\":\"v2\"}"));
        assertEquals(1, count("GDTDataDetector", "open_box {k1=v1, k2=v2}"));
        assertEquals(1, count("TalkingDataGA", "open_box {k1=v1, k2=v2}"));
        assertEquals(1, count("GDTAction", "gt_mission_reward {\"k1\":\"v1\",\"k2\":\"v2\"}"));
    }

    @Test
    public void accountSetsTheProfile() {
        launch();
        TalkingDataManager.instance.setAccount("a1");
        DMPEcentManager.instance.setAccount("a2");
        assertEquals(1, count("TalkingDataGA", "profile a1"));
        assertEquals(1, count("TalkingDataGA", "profile a2"));
    }

    @Test
    public void utilsFormatAndFindApps() {
        AppActivity activity = launch();
        // Date counts years from 1900 and months from 0, so this is 5 March 2024, with no zero
        // padding by default. 3725000 ms is 1 h 2 min 5 s.
        assertEquals("2024-3-5", Utils.dateFormat(new Date(124, 2, 5)));
        assertEquals("01:02:05", Utils.timeFormat(3725000));
        install(activity, "com.example.game", 0);
        assertTrue(Utils.isInstallAppInUserDevice(activity, "com.example.game"));
    }

    @Test
    public void showingBeforeTheLoadAnswers() {
        // Only creates the activity, so these checks run before the ad loads have answered.
        Robolectric.buildActivity(AppActivity.class).create();
        assertFalse(ADManager.instance.showInterstitial());
        // A failed interstitial show still reaches the game, as interstitialClosed with false.
        assertTrue(game("'interstitialClosed', false"));
        assertFalse(ADManager.isRewardVedioLoaded());
        assertFalse(ADManager.instance.showRewardVedio());
        assertFalse(game("'getRewarded'"));
        assertFalse(ADManager.instance.isRewardClosing());
    }

    @Test
    public void rewardedCloseWithoutRewardGrantsNothing() {
        launch();
        // Drives the listener by hand: a show and a close with no onReward between them must grant
        // nothing.
        Rewarded rewarded = ADManager.instance.rewarded;
        rewarded.onADShow();
        rewarded.onADClose();
        assertFalse(game("'getRewarded'"));
        assertFalse(ADManager.instance.isRewardClosing());
    }

    @Test
    public void gameEventBranches() {
        launch();
        ShadowLog.clear();
        // Empty data gives empty maps. level_start has no mapped action, so exactly one GDTAction
        // line is logged.
        DMPEcentManager.instance.onEvent("level_start", "");
        assertEquals(1, count("GDTAction", "level_start {}"));
        assertEquals(1, count("TalkingDataGA", "level_start {}"));
        assertEquals(1, ShadowLog.getLogsForTag("GDTAction").size());
        // all_button_click maps to two actions, gt_all_button_click and gt_all_button_show, both
        // carrying the same data.
        DMPEcentManager.instance.onEvent("all_button_click", "b,play");
        assertEquals(1, count("GDTAction", "gt_all_button_click {\"b\":\"play\"}"));
        assertEquals(1, count("GDTAction", "gt_all_button_show {\"b\":\"play\"}"));
    }

    @Test
    public void formatRules() {
        // 1999 ms shows as 2 seconds rather than 1, so milliseconds are not simply truncated.
        assertEquals("00:00:02", Utils.timeFormat(1999));
        // With both flags false, 3725 is read as seconds and printed without hours: 62 minutes 5
        // seconds gives 62:05.
        assertEquals("62:05", Utils.timeFormat(3725, false, false));
        assertEquals("2024-03-05", Utils.dateFormat(new Date(124, 2, 5), true));
    }

    @Test
    public void systemAndMissingAppsAreNotFound() {
        AppActivity activity = launch();
        // Neither a system app nor an absent package counts as installed.
        install(activity, "com.example.system", ApplicationInfo.FLAG_SYSTEM);
        assertFalse(Utils.isInstallAppInUserDevice(activity, "com.example.system"));
        assertFalse(Utils.isInstallAppInUserDevice(activity, "com.example.missing"));
    }
}
