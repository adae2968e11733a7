// Stand-in for an obfuscated Google Play services class (a string helper): only the members this app calls.
package com.google.android.gms.internal.measurement;

public final class b_2 {
    private b_2() {
    }

    public static String d(int id, String prefix) {
        return prefix + id;
    }
}
