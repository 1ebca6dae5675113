package com.hzy.tvmao.task;

/**
 * Starts loading a channel's programs at a time, converted for the UI.
 */
public class ProgramTaskController extends AsyncControl {

    public static String programList = "ProgramList";

    public void loadPrograms(int channelId, String time, AsyncControl.Callback callback) {
        // Results arrive under the programList key, with one callback per call.
        new ProgramTask(this, this, callback, programList, channelId, time).start();
    }
}
