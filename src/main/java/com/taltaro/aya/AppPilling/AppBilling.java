/*
 * Connects to Google Play Billing, looks up one subscription product and enables the subscribe
 * button once its details arrive. The button launches the purchase flow with those details.
 * Results come back through onPurchasesUpdated, which records the subscription, acknowledges it
 * and updates the screen. A failed setup, a lost connection or an empty lookup shows the
 * unavailable message and keeps the button disabled.
 */
package com.taltaro.aya.AppPilling;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.R;

import java.util.Collections;
import java.util.List;

/**
 * The subscription screen: offers the subscription from the store and launches its purchase. A
 * bought subscription sets "pill" to 1, as the home screen does for one found in the store.
 */
public class AppBilling extends BaseActivity implements PurchasesUpdatedListener {
    private BillingClient billingClient;
    private SkuDetails subscription;
    private TextView status;
    private Button subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_billing);
        status = findViewById(R.id.billingStatus);
        subscribe = findViewById(R.id.billingSubscribe);
        // The button is enabled only after querySubscription stores a SkuDetails, and
        // unavailable() disables it again, so the click never launches the flow with a null
        // subscription.
        subscribe.setEnabled(false);
        // billingClient is read at click time, so creating it on the next line is enough.
        subscribe.setOnClickListener(v -> billingClient.launchBillingFlow(this,
                BillingFlowParams.newBuilder().setSkuDetails(subscription).build()));
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySubscription();
                } else {
                    runOnUiThread(() -> unavailable());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                runOnUiThread(() -> unavailable());
            }
        });
    }

    private void querySubscription() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(getString(R.string.billing_sku)))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // The product id comes from R.string.billing_sku; only the first returned item is used.
        billingClient.querySkuDetailsAsync(params, (result, list) -> runOnUiThread(() -> {
            // A null or empty list means the store returned no such subscription, which is handled
            // like a failure.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                subscription = list.get(0);
                status.setText(subscription.getTitle() + "\n" + subscription.getPrice());
                subscribe.setEnabled(true);
            } else {
                unavailable();
            }
        }));
    }

    private void unavailable() {
        status.setText(R.string.billing_unavailable);
        subscribe.setEnabled(false);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed purchases arrive with a non-OK code and change nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;
        for (Purchase purchase : purchases) {
            // Pending purchases, such as ones awaiting payment, are skipped until a later update
            // reports them as purchased.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            // BaseActivity checks this preference to turn ads off.
            setInt("pill", 1, this);
            if (!purchase.isAcknowledged()) {
                // Google Play refunds purchases that stay unacknowledged for a few days.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> { });
            }
            runOnUiThread(() -> {
                status.setText(R.string.subscriptionActive);
                subscribe.setEnabled(false);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Play connection opened in onCreate.
        billingClient.endConnection();
    }
}
