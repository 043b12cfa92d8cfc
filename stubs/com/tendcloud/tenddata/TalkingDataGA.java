// Stand-in for the TalkingData game analytics SDK: writes what it would send to the Android log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class TalkingDataGA {
    public static void init(Context context, String appId, String channel) {
        Log.i("TalkingDataGA", "init " + appId + " " + channel);
    }

    public static void onEvent(String eventId, Map<String, Object> data) {
        Log.i("TalkingDataGA", eventId + " " + new TreeMap<String, Object>(data));
    }
}
