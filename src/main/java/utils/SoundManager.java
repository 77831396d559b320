package utils;

import android.media.MediaPlayer;

// The app's sounds. HomeScreen creates the players (each may be null); every sound plays only while soundOn.
public class SoundManager {
    public static MediaPlayer clickSound;
    public static MediaPlayer winnerSound;
    public static MediaPlayer loserSound;
    public static MediaPlayer playGameSound;
    public static MediaPlayer magicCollectSound;
    public static MediaPlayer spinnerSound;
    public static MediaPlayer flipCardSound;
    // The slot machines' reel sound (sm_sound; they start and pause it themselves).
    public static MediaPlayer spinPlayer;
    /**
     * Static, so sound is on again after every process start until something changes this.
     */
    public static boolean soundOn = true;

    public static void playClick() {
        play(clickSound);
    }

    public static void playWinSound() {
        play(winnerSound);
    }

    public static void playLoseSound() {
        play(loserSound);
    }

    public static void playFlipSound() {
        play(flipCardSound);
    }

    public static void playSpinSound() {
        play(spinnerSound);
    }

    public static void playCoinSound() {
        play(magicCollectSound);
    }

    public static void playGame() {
        play(playGameSound);
    }

    /**
     * Does nothing when sound is off or the player was never created, so callers need no checks.
     */
    private static void play(MediaPlayer player) {
        if (soundOn && player != null) {
            player.start();
        }
    }
}
