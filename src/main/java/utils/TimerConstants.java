package utils;

/**
 * The field is static and not final, so any code can change the countdown for every screen.
 */
public class TimerConstants {
    // The home screen's game bonus and watch video countdowns: 5 minutes in milliseconds (the "05:00" text).
    public static int countdownMillis = 5 * 60 * 1000;
}
