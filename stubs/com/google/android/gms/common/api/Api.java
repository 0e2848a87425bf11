// Stand-in for com.google.android.gms.common.api.Api (Google Play services): names a Google API.
package com.google.android.gms.common.api;

public final class Api {

    private final String mName;

    public Api(String name) {
        mName = name;
    }
}
