/*
 * Stand-in for org.lsposed.hiddenapibypass:hiddenapibypass (HiddenApiBypass). The served AAR
 * reaches into ART's internals (VMRuntime through Unsafe) in its static initialiser, which fails
 * on a JVM. This host (Robolectric on a JVM) enforces no hidden-API restrictions, so there is
 * nothing to exempt: like the library on a runtime without restrictions, the call succeeds and
 * changes nothing. Only the member the app calls.
 */
package org.lsposed.hiddenapibypass;

public final class HiddenApiBypass {

    /** Exempts hidden APIs whose signature starts with one of the prefixes ("L" = all). */
    public static boolean setHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}
