/*
 * Plays one sound per event: a scan sound when no temperature is given, otherwise a fever or
 * normal sound chosen against the threshold. The player is a single shared static, and it releases
 * itself when playback ends.
 */
package vn.renlerio.thermometer.utils;

import android.content.Context;
import android.media.MediaPlayer;

import vn.renlerio.anhtt.R;

public class ThermoSoundUtils {
    private static MediaPlayer mediaPlayer;

    public static void playSound(Context context, Float temp, float feverTemp) {
        // A sound still playing is stopped and released before the next one is created.
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if(temp == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.scan);
        } else {
            // Only a reading strictly above the threshold counts as fever: with a threshold of
            // 38.0, a reading of 38.0 is normal and 38.1 is fever.
            boolean isFever = temp > feverTemp;

            if(isFever) {
                mediaPlayer = MediaPlayer.create(context, R.raw.suspected);
            } else {
                mediaPlayer = MediaPlayer.create(context, R.raw.level_n);
            }
        }

        mediaPlayer.setOnCompletionListener(mp -> {
            if(mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }

            // Clearing the field stops the next call from touching a released player.
            mediaPlayer = null;
        });
        mediaPlayer.start();
    }
}
