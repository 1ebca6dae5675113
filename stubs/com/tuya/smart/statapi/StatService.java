// Stand-in for the maker's statistics SDK service, registered in AppServices by its class name.
package com.tuya.smart.statapi;

import java.util.Map;

public interface StatService {
    void event(String eventId, Map<String, Object> values);

    void event(String eventId);
}
