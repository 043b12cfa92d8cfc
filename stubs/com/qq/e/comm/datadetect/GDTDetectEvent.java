// Stand-in for the GDT data detector's event: a name and its key-value data.
package com.qq.e.comm.datadetect;

import java.util.Map;
import java.util.TreeMap;

public class GDTDetectEvent {
    final String name;
    final Map<String, Object> data = new TreeMap<String, Object>();

    public GDTDetectEvent(String name) {
        this.name = name;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }
}
