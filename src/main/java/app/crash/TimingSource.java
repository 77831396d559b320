/*
 * Contract for anything that exposes its start, end and elapsed times as long values.
 */
package app.crash;

public interface TimingSource {
    long getStartTime();
    long getEndTime();
    long getElapsedTime();
}
