// Stand-in for the IAB Open Measurement SDK copy bundled with the Smart display SDK (com.iab.omid.library.smartadserver1), which no registry serves: called members only.
package com.iab.omid.library.smartadserver1;

/** The OMID library's settings: whether debug logging is on. */
public final class a_2 {
    public static boolean a = false;

    private a_2() {
    }
}
