/*
 * Creates AlertDialog builders for an activity, each using the library's AppTheme_Dialog style.
 */
package com.obrizo.filterdialog.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.obrizo.filterdialog.R;

public class UtilsDialog {

    public static AlertDialog.Builder createAlertDialog(Activity activity){
        return new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
    }
}
