package com.tuya.smart.camera.camerasdk.bean;

/**
 * One recorded stretch of a playback day, start and end in seconds since the epoch.
 */
public class TimePieceBean {
    private int startTime;
    private int endTime;
    /**
     * Not checked against startTime and endTime. With start 1000 and end 1600, a playTime of 1300
     * starts 300 s into the piece.
     */
    private int playTime;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /** Where playing starts within the piece, in seconds since the epoch. */
    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
