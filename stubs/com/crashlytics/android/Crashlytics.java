// Stands in for Crashlytics (the crash-reporting kit handed to Fabric), which is not served here: does nothing.
package com.crashlytics.android;

/**
 * No members at all.
 */
public class Crashlytics {
}
