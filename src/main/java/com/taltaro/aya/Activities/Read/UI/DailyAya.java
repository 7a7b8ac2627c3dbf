/*
 * Shows one line of text: the "aya" string from the launching intent, or, when none is passed, an
 * entry from a string array that moves forward by one on each new calendar day. The daily path
 * keeps the last shown date and a first-run flag in one preferences file, the last shown text in
 * another, and the array index through the inherited setInt and getInt.
 */
package com.taltaro.aya.Activities.Read.UI;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class DailyAya extends BaseActivity {
    /**
     * date is taken once when the activity object is created, so the day compared below is the day
     * this screen was opened.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date date = new Date();
    SharedPreferences preference_shared, int_shared, text_shared;
    SharedPreferences.Editor edit;
    String[] dailyTexts;
    int num = 0;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainaya);
        textView = findViewById(R.id.TextView);
        String aya = getIntent().getStringExtra("aya");

        if (aya == null)
            fromShared();
         else {
            fromAllDaily(aya);
        }

        showadds();
    }

    private void fromShared() {//DailyAya SharedPreferences

        dailyTexts = getResources().getStringArray(R.array.HKM_ALYOM);
        preference_shared = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        text_shared = getSharedPreferences("TEXT", MODE_PRIVATE);
        int_shared = getSharedPreferences("number", MODE_PRIVATE);
        if (preference_shared.getBoolean("isFirstRun", true)) {
            textView.setText(dailyTexts[num % dailyTexts.length]);
            text_shared.edit().putString("Text", textView.getText().toString()).apply();
            Save_Date();
            setInt("num", num, activity);
        } else {
            // Any stored date other than today's yyyy-MM-dd string advances the entry: with 30
            // entries and a stored index of 29, i becomes 30 and wraps to 0.
            if (!Objects.equals(preference_shared.getString("Date", ""), dateFormat.format(date))) {
                int i = getInt("num", activity) + 1;
                if (i >= dailyTexts.length) {
                    setInt("num", 0, activity);
                    i = 0;
                }
                textView.setText(dailyTexts[i]);
                text_shared.edit().putString("Text", textView.getText().toString()).apply();
                Save_Date();
                setInt("num", i, activity);
            } else {
                // Same day: the saved text is shown again, so reopening the screen keeps the same
                // entry.
                textView.setText(text_shared.getString("Text", ""));
            }
        }
        // Must run after Save_Date, because its clear() also removes this flag from the same
        // preferences file.
        preference_shared.edit().putBoolean("isFirstRun", false).apply();
    }

    private void fromAllDaily(String aya) {
        textView.setText(aya);
    }


    public void Save_Date() {
        preference_shared = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        edit = preference_shared.edit();
        edit.clear();
        edit.putString("Date", dateFormat.format(date));
        edit.apply();
    }
}
