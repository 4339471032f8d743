/*
 * Groups static helpers used across screens. Permissions are checked through ContextCompat and
 * requested through the given fragment, while keyboard hiding, view hiding and banner loading are
 * passed on to AppHelpers.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AppHelpers;

import com.google.android.gms.ads.AdView;

/**
 * Permission, keyboard, view and banner helpers the screens share.
 */
public final class AdsUtils {

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted. With no permissions passed
        // the loop never runs, so the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions through the fragment, so its onRequestPermissionsResult gets the answer. */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void hideKeyboard(View view) {
        AppHelpers.hideKeyboard(view);
    }

    public static void hideView(View view) {
        AppHelpers.hideView(view);
    }

    /**
     * Forwards both arguments to AppHelpers.loadBannerAd.
     */
    public static void loadAd(AdView adView, Activity activity) {
        AppHelpers.loadBannerAd(adView, activity);
    }

    /**
     * Makes the same AppHelpers.loadBannerAd call as loadAd.
     */
    public static void loadBanner(AdView adView, Activity activity) {
        AppHelpers.loadBannerAd(adView, activity);
    }
}
