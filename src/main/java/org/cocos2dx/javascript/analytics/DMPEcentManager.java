/*
 * Forwards one game analytics event, given as an id plus a "key,value,key,value" string, to the
 * GDT action log, the GDT data detector and the TalkingData wrapper. It then re-logs the event
 * under a mapped "gt_" action name when the id is one of a fixed set. Account setting passes
 * straight through to TalkingData, and callers reach everything through the shared static
 * instance.
 */
package org.cocos2dx.javascript.analytics;

import android.util.Log;

import com.qq.e.comm.datadetect.GDTDataDetector;
import com.qq.e.comm.datadetect.GDTDetectEvent;
import com.qq.gdt.action.GDTAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DMPEcentManager {
    private static String TAG = "ppz";
    public static DMPEcentManager instance = new DMPEcentManager();

    public void onEvent(String eventId, String v){
        GDTDetectEvent event = new GDTDetectEvent(eventId);
        Log.i(TAG, "eventId=" + eventId + " v=" + v);
        Map<String, String> datas = new HashMap<String, String>();
        // Null or empty v sends no parameters; otherwise v needs an even item count, since each
        // key reads the item after it, and a repeated key keeps its last value.
        if(v != null && v.length() > 0) {
            // v is a comma-separated list of key,value pairs
            String[] arr = v.split(",");
            for(int i=0;i<arr.length;i=i+2){
                datas.put(arr[i], arr[i+1]);
            }
            arr = v.split(",");
            for(int i=0;i<arr.length;i=i+2){
                event.put(arr[i], arr[i+1]);
            }
        }
        // The same JSON object goes with the raw event and with any mapped action below.
        JSONObject jsonObject = new JSONObject(datas);
        GDTAction.logAction(eventId, jsonObject);
        GDTDataDetector.getInstance().report(event);
        TalkingDataManager.instance.onEvent(eventId, v);
        String gtEventId = null;



        // Several ids share one name; for example both "Buy_Moves" and "Coins_Consume" become
        // "gt_cost_coins".
        if (eventId.equals("Coins_GET") || eventId.equals("GetCoins")) {
            gtEventId = "gt_get_coins";
        } else if (eventId.equals("Buy_Moves") || eventId.equals("Buy_Tool") || eventId.equals("Coins_Consume")) {
            gtEventId = "gt_cost_coins";
        } else if (eventId.equals("get_booster")) {
            //获取功能道具
            gtEventId = "gt_get_item";
        } else if (eventId.equals("use_booster")) {
            //使用功能道具
            gtEventId = "gt_cost_item";
        } else if (eventId.equals("Team_Create") || eventId.equals("Team_Join")) {
            //加入战队
            gtEventId = "gt_group";
        } else if (eventId.equals("open_box")) {
            //开宝箱
            gtEventId = "gt_mission_reward";
        } else if (eventId.equals("RewardAD")) {
            /*激励视频加 事件：
            gt_ad_show*/
            gtEventId = "gt_ad_show";
        } else if (eventId.equals("enter_shop")){
            //进入商城
            gtEventId = "gt_shoptrade";
        } else if (eventId.equals("game_rank")) {
            //挑战排行榜 gt_rank
            gtEventId = "gt_rank";
        } else if (eventId.equals("all_button_click")) {
            //全部的按钮
            GDTAction.logAction("gt_all_button_click", jsonObject);
            // This id logs two mapped actions: the click one above and this show one after the
            // chain.
            gtEventId = "gt_all_button_show";
        } else {
            // Unmapped ids stop here, after the raw event already went to all three trackers.
            return;
        }
        GDTAction.logAction(gtEventId, jsonObject);
    }

    public void setAccount(String account) {
        TalkingDataManager.instance.setAccount(account);
    }
}
