package listeners;

// Told by a slot reel when it stops: the symbol it landed on and the number of steps it turned.
public interface SpinListener {
    void onReelStopped(int symbol, int steps);
}
