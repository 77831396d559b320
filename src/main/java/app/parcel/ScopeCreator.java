/*
 * Rebuilds a Scope from a safe-parcel Parcel. The object header gives the end position. Each field
 * header is then read in turn: field 1 fills the version code, field 2 fills the scope string, and
 * any other field is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String scopeUri = null;
        int versionCode = 0;
        // A field absent from the parcel keeps its default, so a parcel with no fields yields
        // Scope(0, null).
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field; a header of 0x00080002 masks to 2 and is read
            // as the scope string.
            int fieldId = 0xFFFF & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                scopeUri = SafeParcelReader.createString(parcel, header);
                continue;
            }
            versionCode = SafeParcelReader.readInt(parcel, header);
        }
        // Fails unless reading stopped exactly at the end position found from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
