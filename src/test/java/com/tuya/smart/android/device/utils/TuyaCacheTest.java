/*
 * Checks that the TuyaCache singleton returns a stored key and that onDestroy clears it, so the
 * value is gone for later callers.
 */
package com.tuya.smart.android.device.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TuyaCacheTest {

    @Test
    public void putGetClear() {
        TuyaCache.getInstance().putKey("devId", "cam1");
        assertEquals("cam1", TuyaCache.getInstance().getKey("devId"));
        TuyaCache.getInstance().onDestroy();
        assertNull(TuyaCache.getInstance().getKey("devId"));
    }
}
