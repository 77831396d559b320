// Stand-in for the Google Mobile Ads SDK (not served): LoadAdError, the error an ad load ends with.
package h5;

public class o_2 extends a {
    public o_2(int code, String message) {
        super(code, message);
    }
}
