/*
 * Turns an event id and a "key,value,..." string into a parameter map for TalkingData GA, and sets
 * the player profile from an account string; init starts the SDK with an app id and a channel
 * name.
 */
package org.cocos2dx.javascript.analytics;

import android.content.Context;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataManager {
    public static TalkingDataManager instance = new TalkingDataManager();

    public void init(Context context) {
        TalkingDataGA.init(context, "YOUR_TALKINGDATA_APP_ID", "TTpaopao");
    }

    public void onEvent(String eventId, String v){
        Map<String, Object> datas = new HashMap<String, Object>();
        // Same pairing rule as the GDT side: null or empty v yields an empty map, otherwise v
        // needs an even item count.
        if(v != null && v.length() > 0) {
            // v is a comma-separated list of key,value pairs
            String[] arr = v.split(",");
            for(int i=0;i<arr.length;i=i+2){
                datas.put(arr[i], arr[i+1]);
            }
        }
        TalkingDataGA.onEvent(eventId, datas);
    }

    public void setAccount(String account) {
        TDGAProfile.setProfile(account);
    }
}
