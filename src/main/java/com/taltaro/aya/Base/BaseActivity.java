/*
 * Shared base for the app's activities. On create it applies the saved language to the activity
 * and application resources, and it records itself in a static field that the static helpers use.
 * It wraps the "lang" preferences file with string and int getters and setters and builds
 * MaterialDialog prompts and one tracked progress dialog. Unless "pill" is 1, it shows AdMob
 * banners, interstitials and native ads. It also swaps fragments, picks azkar texts by language
 * and reads asset or file text as UTF-8.
 */
package com.taltaro.aya.Base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.taltaro.aya.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Base of the app's screens: saved settings, the saved language, dialogs, toasts and ads. The
 * preferences live in the file "lang", the same one BaseFragment uses.
 */
public class BaseActivity extends AppCompatActivity {
    /** The screen that was created or resumed last. */
    public static BaseActivity activity;
    /** Key of the saved language code ("ar", "en", ...). */
    public static final String LANG_KEY = "lang";
    /**
     * userLang and lang always hold the same value, set together in onCreate and updateLocale.
     * Both are empty until a screen is created.
     */
    public static String userLang = "";
    public static String lang = "";
    /**
     * Preference key of the font size that getFontSize reads.
     */
    public static String fontKey = "fontSize";
    /**
     * Two zero-padded numbers, which parseTime fills with minutes and seconds.
     */
    public static final String FORMAT = "%02d:%02d";
    private static final String PREFS = "lang";

    /**
     * Created by addsRequest. While it is null, showInterstitalAd runs the action at once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * At most one progress dialog is tracked, because showProgressBar closes the previous one
     * first.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The saved language is applied on every start, before the screen inflates its views.
        userLang = lang = getString(LANG_KEY, this);
        if (!userLang.isEmpty()) updateLocale(new Locale(userLang));
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    public static BaseActivity getActivity() {
        return activity;
    }

    public static String getUserLang() {
        return userLang;
    }

    // ---- preferences

    public static String getString(String key, Context context) {
        // A missing key gives "", which callers treat as unset.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setString(String key, String value, Context context) {
        // apply() writes to disk in the background, but the next read sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        // A missing key gives 0, so an unset "pill" counts as no subscription.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setInt(String key, int value, Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value).apply();
    }

    /** The saved font size; 0 when none was chosen. */
    public int getFontSize() {
        return getInt(fontKey, this);
    }

    // ---- language

    public void updateLocale(Locale locale) {
        Locale.setDefault(locale);
        // Both the activity's and the application's resources are updated, so strings loaded
        // through either context follow the new locale.
        for (Resources res : new Resources[]{getResources(), getApplicationContext().getResources()}) {
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        // A saved code wins over the given locale: with nothing saved, updateLocale(new
        // Locale("en")) sets userLang to "en". Nothing is written to the preferences here.
        String saved = getString(LANG_KEY, this);
        userLang = lang = saved.isEmpty() ? locale.getLanguage() : saved;
    }

    /** The device's own language, whatever the app's saved one is. */
    public String deviceLang() {
        // Resources.getSystem() is not among the resources that updateLocale changes.
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    // ---- dialogs and messages

    public MaterialDialog showMessage(int titleResId, int messageResId, int posResText) {
        return new MaterialDialog.Builder(this)
                .title(titleResId)
                .content(messageResId)
                .positiveText(posResText)
                .show();
    }

    public MaterialDialog showConfirmationMessage(int titleResId, int messageResId, int posResText,
                                                  MaterialDialog.SingleButtonCallback onPosAction) {
        return new MaterialDialog.Builder(this)
                .title(titleResId)
                .content(messageResId)
                .positiveText(posResText)
                .onPositive(onPosAction)
                .show();
    }

    public MaterialDialog showConfirmationMessage(int titleResId, int messageResId, int posResText, int negResText,
                                                  MaterialDialog.SingleButtonCallback onPosAction,
                                                  MaterialDialog.SingleButtonCallback onNegAction) {
        return new MaterialDialog.Builder(this)
                .title(titleResId)
                .content(messageResId)
                .positiveText(posResText)
                .negativeText(negResText)
                .onPositive(onPosAction)
                .onNegative(onNegAction)
                .show();
    }

    public MaterialDialog showProgressBar(int message) {
        // Closing the old dialog first keeps repeated calls from leaving an untracked dialog on
        // screen.
        hideProgressBar();
        // progress(true, 0) makes an indeterminate spinner.
        progressDialog = new MaterialDialog.Builder(this)
                .content(message)
                .progress(true, 0)
                .show();
        return progressDialog;
    }

    public void hideProgressBar() {
        // Does nothing when no dialog is showing, so it can be called at any time.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }

    public void makeToast(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }

    public void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void stayScreenOn() {
        // The flag holds only while this window is visible, and it stays until cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // ---- network

    public static boolean isNetworkAvailable() {
        // Uses the last created or resumed screen, so a screen must already exist.
        return networkUp(activity);
    }

    /** Kotlin callers read this as the property isNetworkAvailable. */
    public boolean getIsNetworkAvailable() {
        return networkUp(this);
    }

    private static boolean networkUp(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- ads, skipped for subscribers ("pill" == 1)

    private boolean adsOn() {
        // AppBilling sets "pill" to 1 after a purchase; any other value shows ads.
        return getInt("pill", this) != 1;
    }

    public void addsRequest() {
        if (!adsOn()) return;
        // A new ad object replaces any earlier one. Loading is asynchronous, so the ad can be
        // shown only once isLoaded() is true.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** A banner in the screen's adView_container, when the layout has one. */
    public void showadds() {
        View container = findViewById(R.id.adView_container);
        // Layouts without the container get no banner, and neither do subscribers.
        if (!adsOn() || !(container instanceof ViewGroup)) return;
        // removeAllViews before adding keeps repeated calls down to one banner.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit));
        ((ViewGroup) container).removeAllViews();
        ((ViewGroup) container).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Shows a loaded interstitial and runs the action when it closes; with no ad, runs it at once. */
    public void showInterstitalAd(Runnable action) {
        // Subscribers and a missing or still-loading ad take the else branch, so the action runs
        // at once; otherwise it runs when the ad closes.
        if (adsOn() && mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // The listener is replaced on every call, so only the latest action runs on close.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    action.run();
                    // Loads the next ad so that a later call can show one.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            mInterstitialAd.show();
        } else {
            action.run();
        }
    }

    public void showInterstitalAd(Intent intent) {
        // The activity starts after the ad closes, or at once when no ad is shown.
        showInterstitalAd(() -> startActivity(intent));
    }

    public void showInterstitalAd() {
        showInterstitalAd(() -> { });
    }

    /** Sets on the list an adapter that puts a native ad after every count items. */
    public void loadNativeAd(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int count, String type) {
        // Subscribers get an empty unit id, and the list is wrapped in both cases.
        String unit = adsOn() ? "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" : "";
        try {
            // If the builder throws, setAdapter is never reached, and the list keeps its previous
            // adapter, possibly none.
            recyclerView.setAdapter(AdmobNativeAdAdapter.Builder.with(unit, adapter, type)
                    .adItemIterval(count).build());
        } catch (Exception e) {
            Log.d("ssss", "loadNativeAd: " + e.getMessage());
        }
    }

    // ---- fragments

    public void lunchFragment(int container, Fragment fragment, String value, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragment.setArguments(bundle);
        // The transaction goes on the back stack, so the back key returns to the previous
        // fragment. commit() throws if the activity has already saved its state.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("h")
                .replace(container, fragment)
                .commit();
    }

    public void lunchFragment(int intValue, int container, Fragment fragment, String intKey,
                              String value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(intKey, intValue);
        bundle.putString(key, value);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("h")
                .replace(container, fragment)
                .commit();
    }

    // ---- azkar texts by language: extra "1" the texts, "11" the repeat counts

    public void check(Intent intent, String[] ar, String[] en) {
        // Only "ar" picks the Arabic texts. Every other language, including an empty one, gets the
        // English texts.
        intent.putExtra("1", "ar".equals(getUserLang()) ? ar : en);
    }

    public void check(Intent intent, String[] ar, String[] en, String[] num) {
        check(intent, ar, en);
        // The counts are added as given, whatever the language.
        intent.putExtra("11", num);
    }

    // ---- files

    /** The text of an asset, or null when it cannot be read. */
    public static String getJsonFromAssets(Context context, String fileName) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The text of a file, or null when it cannot be read. */
    public static String getJsonFromPath(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads 8 KB chunks until read() returns -1.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        // Decoding once at the end keeps a UTF-8 character that is split across two chunks intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The first external files folder when storage is mounted, else internal storage. */
    public static String getRootDirPathGlobal(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Index 0 is the app folder on the primary external storage.
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        }
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /** Milliseconds as minutes and seconds in the given format, e.g. 95400 with FORMAT gives "01:35". */
    public static String parseTime(long ms, String format) {
        // Negative input is clamped to 0, and leftover milliseconds are dropped.
        long seconds = Math.max(0, ms) / 1000;
        // Minutes are not wrapped into hours: 3,661,000 ms is 3661 s and gives "61:01".
        return String.format(Locale.US, format, seconds / 60, seconds % 60);
    }
}
