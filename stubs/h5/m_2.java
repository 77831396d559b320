// Stand-in for the Google Mobile Ads SDK (not served): FullScreenContentCallback.
// a() dismissed, b(error) failed to show, c() shown.
package h5;

public abstract class m_2 {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
