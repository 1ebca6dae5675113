package com.tuya.smart.speech.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.speech.R;

/**
 * Tells the user how to put the voice assistant on the home screen.
 */
public class AddShortcutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static guide page with only its layout, no logic and no result.
        setContentView(R.layout.speech_activity_add_shortcut);
    }
}
