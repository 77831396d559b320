package utils;

public class TimerConstants {
    // The home screen's game bonus countdown: 5 minutes in milliseconds (the "05:00" text).
    public static int value = 5 * 60 * 1000;
}
