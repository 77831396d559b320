// Stand-in for the Google Mobile Ads SDK (not served): VideoController of an ad; no video ever plays here.
package h5;

public final class u_2 {
    public a callbacks;

    public void setVideoLifecycleCallbacks(a callbacks) {
        this.callbacks = callbacks;
    }

    // VideoLifecycleCallbacks: a() the video ended.
    public abstract static class a {
        public void a() {
        }
    }
}
