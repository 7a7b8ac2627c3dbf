// Stand-in for SmartRate (not served): the star-rating prompt, which sends good ratings to the store page.
package guy4444.smartrate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Rate() shows the prompt once hoursDelayToActivate have passed since the app was installed and
 * hoursBetweenCalls since it was last shown, until the user rates or chooses "never". A rating of
 * openStoreFromXStars or more leads to the store page; a lower one gets the thanks text.
 */
public final class SmartRate {
    private static final String PREFS = "SmartRate";
    private static final String LAST_SHOWN = "lastShown";
    private static final String DONE = "done";
    private static final long HOUR_MS = 60 * 60 * 1000L;

    private SmartRate() {}

    public static void Rate(final Activity activity, String title, String content, String continueText,
            final String googlePlayText, final String clickHereText, String laterText, String stopText,
            final String cancelText, final String thanksText, final int mainColor, final int openStoreFromXStars,
            int hoursBetweenCalls, int hoursDelayToActivate) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            installed = now;
        }
        if (prefs.getBoolean(DONE, false)
                || now - installed < hoursDelayToActivate * HOUR_MS
                || now - prefs.getLong(LAST_SHOWN, 0) < hoursBetweenCalls * HOUR_MS) {
            return;
        }
        prefs.edit().putLong(LAST_SHOWN, now).apply();

        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setProgressTintList(ColorStateList.valueOf(mainColor));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setView(stars)
                .setPositiveButton(continueText, (d, which) -> {
                    int rating = (int) stars.getRating();
                    if (rating == 0) return; // nothing chosen: ask again another time
                    prefs.edit().putBoolean(DONE, true).apply();
                    if (rating >= openStoreFromXStars) {
                        AlertDialog store = new AlertDialog.Builder(activity)
                                .setMessage(googlePlayText)
                                .setPositiveButton(clickHereText, (d2, w2) -> openStore(activity))
                                .setNegativeButton(cancelText, null)
                                .create();
                        show(store, mainColor);
                    } else {
                        Toast.makeText(activity, thanksText, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton(laterText, null)
                .setNegativeButton(stopText, (d, which) -> prefs.edit().putBoolean(DONE, true).apply())
                .create();
        show(dialog, mainColor);
    }

    private static void show(AlertDialog dialog, int color) {
        dialog.setOnShowListener(d -> {
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                if (dialog.getButton(which) != null) dialog.getButton(which).setTextColor(color);
            }
        });
        dialog.show();
    }

    private static void openStore(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
