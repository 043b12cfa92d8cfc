// Stand-in for the TalkingData player profile: writes the account it would set to the Android log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    public static void setProfile(String account) {
        Log.i("TalkingDataGA", "profile " + account);
    }
}
