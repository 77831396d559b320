/*
 * Final subclass of AdapterBase that adds no members of its own and cannot be extended further.
 */
package app.compat;

import app.base.AdapterBase;

public final class LegacyAdapter extends AdapterBase {
}
