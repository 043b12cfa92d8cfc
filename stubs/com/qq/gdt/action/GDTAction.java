// Stand-in for the GDT action-reporting SDK: writes each action with its data to the Android log.
package com.qq.gdt.action;

import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    public static void logAction(String actionType, JSONObject data) {
        Log.i("GDTAction", actionType + " " + data);
    }
}
