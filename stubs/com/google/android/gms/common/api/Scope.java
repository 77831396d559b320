// Stand-in for play-services' Scope: an OAuth scope (version code and scope URI), read by app.parcel.ScopeCreator.
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}
