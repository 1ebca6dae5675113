/*
 * Starts two program tasks, each reporting to its callback on the main thread under its own key.
 */
package com.hzy.tvmao.task;

/**
 * Starts program search within a lineup's stored channels and program detail loading.
 */
public class ProgramController extends AsyncControl {

    public static String programSearch = "ProgramSearch";
    public static String programDetail = "ProgramDetail";

    public void searchPrograms(int lineupId, String keyword, AsyncControl.Callback callback) {
        // The search task is ChannelSearchTask, yet it reports under programSearch, not
        // ChannelController.channelSearch.
        new ChannelSearchTask(this, this, callback, programSearch, lineupId, keyword).start();
    }

    public void loadProgramDetail(String id, short type, AsyncControl.Callback callback) {
        new ProgramDetailTask(this, this, callback, programDetail, id, type).start();
    }
}
