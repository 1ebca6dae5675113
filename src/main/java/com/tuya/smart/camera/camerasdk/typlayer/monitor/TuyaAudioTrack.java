/*
 * Plays raw 8 kHz mono 16-bit PCM through an Android AudioTrack in streaming mode on the
 * voice-call stream. init builds and starts the track, doAudioTrack feeds it buffers, and release
 * stops and frees it.
 */
package com.tuya.smart.camera.camerasdk.typlayer.monitor;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class TuyaAudioTrack {

    private static final String TAG = "TuyaAudioTrack";
    // Audio Track.
    AudioTrack mAudioTrack;

    // Sample rate.
    int mSampleRateInHz = 8000;
    // Channels.
    int mChannel = AudioFormat.CHANNEL_OUT_MONO;
    // Audio format.
    int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    int mMinBufferSize;

    public AudioTrack getmAudioTrack() {
        return mAudioTrack;
    }

    public void init() {
        if (mAudioTrack != null) {
            // Releases any previous track so that repeated init calls do not leak one.
            release();
        }
        // 创建AudioTrack对象.
        mMinBufferSize = AudioTrack.getMinBufferSize(mSampleRateInHz, mChannel, AudioFormat.ENCODING_PCM_16BIT);
        // If construction throws, the error is only printed and mAudioTrack stays null, so later
        // writes fail inside doAudioTrack and are logged.
        try {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, mSampleRateInHz, mChannel, mAudioFormat, mMinBufferSize, AudioTrack.MODE_STREAM);
            // 开始播放
            mAudioTrack.play();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void doAudioTrack(byte[] audioBuffer, int length) {
        if (audioBuffer == null || audioBuffer.length == 0) {
            return;
        }
        // 将数据写入AudioTrack对象中
        try {
            // In streaming mode this write blocks until the bytes are queued; length must not
            // exceed the array length.
            mAudioTrack.write(audioBuffer, 0, length);
        } catch (Exception e) {
            Log.e(TAG, "do Audio Track exception " + e.getMessage());
        }
    }

    // 释放资源
    public void release() {
        // The field is cleared after release, so this object must be re-initialised with init
        // before writing again.
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    public int getPrimePlaySize() {
        // Twice the minimum buffer: a 640-byte minimum gives 1280, and before init the result is
        // 0.
        return mMinBufferSize * 2;
    }
}
