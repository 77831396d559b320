// Stand-in for the Google Mobile Ads SDK (not served): OnInitializationCompleteListener.
package l5;

public interface c_2 {
    void a(b_2 initializationStatus);
}
