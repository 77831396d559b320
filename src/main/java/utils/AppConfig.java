package utils;

/**
 * Static, so status is 0 again after every process start.
 */
public class AppConfig {
    // App status flag read by the menu; 0 = normal.
    public static int status = 0;
}
