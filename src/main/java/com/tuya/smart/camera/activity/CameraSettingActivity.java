package com.tuya.smart.camera.activity;

import android.app.Activity;

/**
 * The camera's settings screen of the older camera package. Only its type is used here: the firmware screen
 * opened from it keeps the day theme.
 */
public class CameraSettingActivity extends Activity {
}
