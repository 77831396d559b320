package app.base;

/** Common base of the adapters in app.compat. */
public abstract class AdapterBase {
}
