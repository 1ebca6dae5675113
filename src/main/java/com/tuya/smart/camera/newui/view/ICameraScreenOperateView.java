/*
 * Contract for the overlay of on-screen camera controls. The owner installs one click listener and
 * then drives layout by orientation, visibility, mute, speak, talkback and play state, and
 * switches between preview and playback control sets.
 */
package com.tuya.smart.camera.newui.view;

import android.view.View;

public interface ICameraScreenOperateView {
    void updateView(boolean isLandscape);

    /**
     * A single listener is handed in, so the clicks of all the overlay's controls go back to the
     * same handler.
     */
    void setmOnClickListener(View.OnClickListener onClickListener);

    void setVisibility(int type);

    /**
     * The isUserAction flag lets the view tell a user-initiated mute change from one set by the
     * program.
     */
    void updateMuteStatus(boolean isUserAction, boolean isMute);

    void updateSpeakStatus(boolean isStart);

    void setTalkBackStatusFullScreen(boolean isTalkback);

    void setMuteStatusFullScreen(boolean isMute);

    void updatePlayStatus(boolean isPlaying);

    void showPreviewOperate();

    void showPlayBackOperate();

}
