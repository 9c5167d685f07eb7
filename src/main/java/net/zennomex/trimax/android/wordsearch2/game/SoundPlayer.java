package net.zennomex.trimax.android.wordsearch2.game;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import net.zennomex.trimax.android.wordsearch2.R;

/**
 * This class plays the app's short sounds
 */
public class SoundPlayer {

    private static SoundPool soundPool;
    // The SoundPool's sound id of each raw resource
    private static final SparseIntArray sounds = new SparseIntArray();

    /**
     * Load the app's sounds, if they aren't loaded yet
     */
    public static void initSounds(Context context) {
        // The pool is static and shared across activities; later calls keep what the first call
        // loaded.
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        // Loading is asynchronous, so a play request before it finishes gives no sound.
        sounds.put(R.raw.click, soundPool.load(context, R.raw.click, 1));
    }

    /**
     * Play the sound loaded from the given raw resource
     */
    public static void playSound(Context context, int resId) {
        // A resId that was never loaded maps to 0 through SparseIntArray's default, and that plays
        // nothing. Calling this before initSounds throws NullPointerException.
        soundPool.play(sounds.get(resId), 1, 1, 1, 0, 1);
    }
}
