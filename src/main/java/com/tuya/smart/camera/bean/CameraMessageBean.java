package com.tuya.smart.camera.bean;

/**
 * One motion message of a camera: when it happened (seconds), its text and the picture or video
 * the camera attached.
 */
public class CameraMessageBean {
    private String id;
    /**
     * Seconds, not milliseconds: multiply by 1000 for Java time APIs. For example, 60 here is
     * 60000 ms.
     */
    private long time;
    private String msgContent;
    private String attachPic;
    private String attachVideo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getAttachPic() {
        return attachPic;
    }

    public void setAttachPic(String attachPic) {
        this.attachPic = attachPic;
    }

    public String getAttachVideo() {
        return attachVideo;
    }

    public void setAttachVideo(String attachVideo) {
        this.attachVideo = attachVideo;
    }
}
