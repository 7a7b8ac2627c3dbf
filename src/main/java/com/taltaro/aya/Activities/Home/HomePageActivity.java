/*
 * Home screen that shows the app's sections as a three-column grid and opens the screen matching
 * each tapped tile. onCreate builds the adapter first and fills it with titles and images, then
 * starts side tasks: a billing check that stores the subscription state under "pill", a rating
 * prompt, a daily update check, and a LiveData observer that shows the total count summed over all
 * stored rosary rows. The order of the title array decides which case of the click switch runs,
 * and the adapter's text size is set again on each start and resume.
 */
package com.taltaro.aya.Activities.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.InterstitialAd;
import com.taltaro.aya.Activities.Azkar.UI.AllAzkarActivity;
import com.taltaro.aya.Activities.Azkar.UI.LocalAzkarActivity;
import com.taltaro.aya.Activities.BookLibrary.BooksActivity;
import com.taltaro.aya.Activities.Hadith.HadithBooksActivity;
import com.taltaro.aya.Activities.Listen.RadioActivity;
import com.taltaro.aya.Activities.Read.UI.AllDailyActivity;
import com.taltaro.aya.Activities.Read.UI.AllQuranActivity;
import com.taltaro.aya.Activities.Read.UI.DailyAya;
import com.taltaro.aya.Activities.Sebha.SebhaActivity;
import com.taltaro.aya.Activities.Shekh.ShekhActivity;
import com.taltaro.aya.Adapters.MianAdapter;
import com.taltaro.aya.AppPilling.AppBilling;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.DataHolder.DataHolder;
import com.taltaro.aya.Models.MainModel;
import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;
import com.taltaro.aya.databinding.ActivityHomePageBinding;
import com.taltaro.hadith.Activities.Sebha.Room.SebhaModel;
import com.taltaro.hadith.Activities.Sebha.SebhaViewModel;
import com.robohorse.gpversionchecker.GPVersionChecker;
import com.robohorse.gpversionchecker.domain.CheckingStrategy;

import guy4444.smartrate.SmartRate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomePageActivity extends BaseActivity implements PurchasesUpdatedListener {
    ActivityHomePageBinding binding;
    MianAdapter home_adapter;
    List<MainModel> home_data;
    /**
     * Request code for the rosary screen; onActivityResult uses it to recount the total when that
     * screen closes.
     */
    public static final int OPEN_NEW_ACTIVITY = 2;
    private InterstitialAd mInterstitialAd;
    BillingClient billingClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_page);
        // Must run first, because showRecycData, ClickListeners, onStart and onResume all
        // dereference home_adapter.
        setRecycleView();
        isUserHasSubscription(this);
        addsRequest();
        showRecycData();
        rating();
        update();
        ClickListeners();
        getSebhaCountFromDataBase();
        stayScreenOn();
    }

    /**
     * Asks the ViewModel to load all rows, then sums their counts on each emission; rows counting
     * 33, 33 and 34 show 100.
     */
    private void getSebhaCountFromDataBase() {
        SebhaViewModel sebhaViewModel = new ViewModelProvider(this).get(SebhaViewModel.class);
        sebhaViewModel.getAllAzkar();
        sebhaViewModel.getAzkarMutableList().observe(this, new Observer<List<SebhaModel>>() {
            @Override
            public void onChanged(List<SebhaModel> sebhaLists) {
                int allCount = 0;
                for (int i = 0; i < sebhaLists.size(); i++)
                    allCount += sebhaLists.get(i).getCount();

                binding.all.setText(String.valueOf(allCount));
            }
        });
    }

    /**
     * Cases follow the order of the R.array.mainPage titles built in showRecycData, so reordering
     * that array changes which screen each tile opens.
     */
    private void ClickListeners() {
        home_adapter.setOnQuranManClickListener((position, item) -> {
            switch (position) {
                case 0:
                    checkv();
                    break;
                case 1:
                    startActivity(new Intent(this, AllQuranActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(this, AllDailyActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(this, ShekhActivity.class));
                    break;

                case 4:
                    startActivity(new Intent(this, AllAzkarActivity.class));
                    break;

                case 5:
                    startActivity(new Intent(this, HadithBooksActivity.class));
                    break;

                case 6:
                    startActivity(new Intent(this, LocalAzkarActivity.class));
                    break;

                case 7:
                    startActivity(new Intent(this, BooksActivity.class));
                    break;

                case 8:
                    // Started for a result so that onActivityResult can refresh the total after
                    // the user counts on that screen.
                    startActivityForResult(new Intent(this , SebhaActivity.class) , OPEN_NEW_ACTIVITY);
                    break;

                case 9:
                    startActivity(new Intent(this , RadioActivity.class));
                    break;

                case 10:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;

                case 11:
                    startActivity(new Intent(this, AppBilling.class));
                    break;

                case 12:
                    String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Any exception from starting the view intent, such as no app able to open it,
                    // is swallowed, so the tap then does nothing.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    break;

                case 13:
                    startActivity(new Intent(HomePageActivity.this, ContactUsActivity.class));
                    break;

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the total is reloaded however the rosary screen was
        // closed.
        switch (requestCode) {
            case OPEN_NEW_ACTIVITY:
                getSebhaCountFromDataBase();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onStart each time the screen returns to the front, so the size from
        // getFontSize is passed after the fixed size set there.
        home_adapter.setTextSizes(getFontSize());
    }

    private void rating() {
        SmartRate.Rate(this,
                getString(R.string.RateUs),
                getString(R.string.tellOthers),
                getString(R.string.next),
                getString(R.string.rateUs),
                getString(R.string.click),
                getString(R.string.AskLater),
                "  ",
                getString(R.string.close),
                getString(R.string.thanks),
                Color.parseColor("#61768B"),
                4,
                48,
                48);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // For any device language other than "ar" the tiles get text size 10.
        if (!deviceLang().equals("ar")) {
            home_adapter.setTextSizes(10);
        }
    }


    private void setRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // The adapter starts with no data; showRecycData supplies the list afterwards.
        home_adapter = new MianAdapter(null, this);
        binding.recycleViwHome.setLayoutManager(manager);
        binding.recycleViwHome.setAdapter(home_adapter);
    }

    public void checkv() {
        // Devices below KitKat get the sorry toast instead; otherwise the DailyAya intent is
        // handed to showInterstitalAd.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            makeToast(this, R.string.sorry);
        else
            showInterstitalAd(new Intent(MyApplication.getAppContext(), DailyAya.class));
    }


    private void update() {
        // Checks at most once a day; any exception from the checker is logged and dropped so
        // onCreate carries on.
        try {
            new GPVersionChecker.Builder(this)
                    .setCheckingStrategy(CheckingStrategy.ONE_PER_DAY)
                    .create();
        } catch (Exception e) {
            Log.i("update", e.toString());
        }
    }


    private void showRecycData() {
        home_data = new ArrayList<>();
        final String[] titels = this.getResources().getStringArray(R.array.mainPage);
        // Title i is paired with image i, so DataHolder.mainRecycleImages needs at least as many
        // entries as the string array.
        for (int i = 0; i < titels.length; i++) {
            home_data.add(new MainModel(titels[i], DataHolder.mainRecycleImages[i]));
            binding.allTitle.setText(R.string.rosary_total);
        }
        home_adapter.changeData(home_data);

    }

    /**
     * Stores 1 under "pill" when the current subscription query has purchases and the history
     * request succeeds, and 2 otherwise.
     */
    public void isUserHasSubscription(Context context) {
        //value of this called pill
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Runs whatever the setup result; the current subscriptions are read
                // synchronously, while the async history call only supplies the response code
                // checked below.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (billingResult1, list) -> {
                    Log.d("billingprocess", "purchasesResult.getPurchasesList():" + purchasesResult.getPurchasesList());
                    // Either a non-OK history response or no current subscriptions counts as
                    // unsubscribed.
                    if (billingResult1.getResponseCode() != BillingClient.BillingResponseCode.OK || Objects.requireNonNull(purchasesResult.getPurchasesList()).isEmpty()) {
                        setInt("pill", 2, activity);
                    } else {
                        makeToast(context, R.string.subscriptionActive);
                        setInt("pill", 1, activity);
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs; nothing here reconnects or changes the stored state.
                Log.d("billingprocess", "onBillingServiceDisconnected");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    }
}
