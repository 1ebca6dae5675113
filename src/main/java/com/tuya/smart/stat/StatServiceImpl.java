/*
 * Both event overloads end in StatFacade.onEvent; the one-argument form sends an empty map.
 */
package com.tuya.smart.stat;

import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

import unnamed.StatFacade;

/** The statistics service that the app's modules find in AppServices: events go to StatFacade. */
public class StatServiceImpl implements StatService {

    @Override
    public void event(String eventId, Map<String, Object> values) {
        Map<String, String> params = new HashMap<>();
        // A null map gives an empty parameter map, not null.
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // Each value becomes text through String.valueOf, so 3 is sent as "3" and a null
                // value as "null".
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        StatFacade.onEvent(eventId, params);
    }

    @Override
    public void event(String eventId) {
        event(eventId, null);
    }
}
