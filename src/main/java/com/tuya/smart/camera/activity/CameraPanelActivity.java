package com.tuya.smart.camera.activity;

import android.app.Activity;

/**
 * The camera's live panel screen of the older camera package. Only its type is used here: the firmware screen
 * opened from it keeps the day theme.
 */
public class CameraPanelActivity extends Activity {
}
