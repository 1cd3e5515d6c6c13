/*
 * Plays a short beep through the music stream, creating the tone generator on first use and
 * freeing it in release; a playBeep after release creates a new one. The constructor points the
 * activity's volume keys at that same stream.
 */
package com.test;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 扫码成功的提示音
 */
public class ScanBeepManager {

    /**
     * Shared by startTone and getDelayMillis, so waiting getDelayMillis lasts exactly one beep.
     */
    private static final int BEEP_MILLIS = 150;

    private ToneGenerator toneGenerator;

    public ScanBeepManager(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeep() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MILLIS);
    }

    /**
     * 提示音响完再处理结果
     */
    public long getDelayMillis() {
        return BEEP_MILLIS;
    }

    public synchronized void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
