// Stand-in for the Google Mobile Ads SDK (not served): InitializationStatus (no adapters here).
package l5;

public final class b_2 {
}
