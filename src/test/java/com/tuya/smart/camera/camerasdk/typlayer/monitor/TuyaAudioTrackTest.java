/*
 * Checks the talk audio wrapper. init creates and starts a playing AudioTrack, doAudioTrack writes
 * only the given number of bytes from a buffer, and release leaves the track uninitialized. A
 * second release is tolerated, and init after release starts a new playing track. Robolectric's
 * audio data listener records every byte written so the test can compare what was played.
 */
package com.tuya.smart.camera.camerasdk.typlayer.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.AudioTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TuyaAudioTrackTest {

    @Test
    public void playsTalkAudioUntilReleased() {
        final ByteArrayOutputStream played = new ByteArrayOutputStream();
        // The listener is registered statically, so it collects writes from every track until it
        // is removed at the end.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.write(data, 0, data.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        TuyaAudioTrack audio = new TuyaAudioTrack();
        audio.init();
        AudioTrack track = audio.getmAudioTrack();
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        byte[] pcm = {1, 2, 3, 4, 5, 6};
        // A length of 4 writes only the first four of the six bytes, and the zero-length write
        // adds nothing.
        audio.doAudioTrack(pcm, 4);
        audio.doAudioTrack(new byte[0], 0);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, played.toByteArray());
        audio.release();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        audio.release();
        audio.init();
        // The track is fetched again because init after release is expected to create a new one.
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, audio.getmAudioTrack().getPlayState());
        ShadowAudioTrack.removeAudioDataListener(listener);
    }
}
