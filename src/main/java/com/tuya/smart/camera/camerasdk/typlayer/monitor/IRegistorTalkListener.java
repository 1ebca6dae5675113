/*
 * Callback for speaker audio produced by echo cancellation, delivered as a ByteBuffer.
 */
package com.tuya.smart.camera.camerasdk.typlayer.monitor;

import java.nio.ByteBuffer;

/**
 * 这个接口用于接收speaker回声消除回调过来的声音数据.
 */

public interface IRegistorTalkListener {
    void receiveSpeakerEchoData(ByteBuffer byteBuffer);
}
