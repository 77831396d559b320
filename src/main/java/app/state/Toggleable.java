package app.state;

public interface Toggleable {
    /**
     * Single query for whether the implementor is currently enabled.
     */
    boolean isEnabled();
}
