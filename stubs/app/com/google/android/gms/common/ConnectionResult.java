// Stand-in for Google Play services' ConnectionResult (the real one needs the Play services app).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
