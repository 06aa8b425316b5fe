/*
 * Stand-in for com.google.devtools.build.android.desugar.runtime.ThrowableExtension (the desugar
 * runtime, not served): on this Java runtime the throwable prints itself.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
