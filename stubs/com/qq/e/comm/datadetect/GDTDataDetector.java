// Stand-in for the GDT data detector: writes each reported event with its data to the Android log.
package com.qq.e.comm.datadetect;

import android.util.Log;

public class GDTDataDetector {
    private static final GDTDataDetector INSTANCE = new GDTDataDetector();

    public static GDTDataDetector getInstance() {
        return INSTANCE;
    }

    public void report(GDTDetectEvent event) {
        Log.i("GDTDataDetector", event.name + " " + event.data);
    }
}
