/*
 * Empty marker interface marked deprecated; it declares no methods to implement.
 */
package app.compat;

@Deprecated
public interface DeprecatedMarker {
}
