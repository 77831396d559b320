// Stand-in for the Google Mobile Ads SDK (not served): AdListener of a banner.
// A() the ad was clicked/opened, E() the ad loaded, j(errorCode) the load failed (3 = no fill).
package h5;

public abstract class c_2 {
    public void A() {
    }

    public void E() {
    }

    public void j(int errorCode) {
    }
}
