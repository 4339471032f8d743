/*
 * Two small static helpers: one fetches a fragment's string resource and checks that it is not
 * null, the other starts a StringBuilder with some text.
 */
package app.util;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * String helpers the fragments share.
 */
public final class ResourceStrings {

    /** The fragment's string resource, checked non-null with the expression text. */
    public static String getString(Fragment fragment, int resId, String expression) {
        // Fragment.getResources throws IllegalStateException when the fragment is not attached to
        // a context.
        String string = fragment.getResources().getString(resId);
        // If the lookup gave null, this throws IllegalStateException with the expression text in
        // the message.
        Intrinsics.checkExpressionValueIsNotNull(string, expression);
        return string;
    }

    /** A StringBuilder that starts with text. */
    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
