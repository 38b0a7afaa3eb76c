/*
 * Shows nearby Wi‑Fi locations as RecyclerView rows and, on a tap, either opens
 * ShowPasswordActivity at once or first asks the user to get coins. Each row shows the name, the
 * distance in whole kilometres and an address; if the address is missing, a background Geocoder
 * lookup fills it in, and the view tag keeps a stale result out of a recycled row. The coin
 * balance lives under "coinCount" in the "user_data" SharedPreferences. When ads and splash are
 * both enabled, a location that is not common and a balance below 10 open a coin dialog, which
 * offers a rewarded ad or a purchase. A purchase runs through openCoinDialog (which connects the
 * billing client), then showCoinDialog and purchaseItem, then the onPurchasesUpdated callback, and
 * finally successDialog, which adds 100 coins and opens the password screen for clickedPosition.
 */
package com.zennora.password.community.connect.community_passcommunity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zennora.password.community.connect.community_passcommunity.offlinedata.DatabaseHelper;
import com.zennora.password.community.connect.community_prem.BillingClientSetup;
import com.zennora.password.community.connect.community_prem.Primipref;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;
import com.zennora.password.community.connect.wifi_ads.CustomProgressDialog;
import com.zennora.password.community.connect.wifi_ads.RewardedAdsLoad;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements PurchasesUpdatedListener because setupBillingClient passes this adapter to
 * BillingClientSetup, so purchase results come back to onPurchasesUpdated.
 */
public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.WifiViewHolder> implements PurchasesUpdatedListener {
    /**
     * The constructor keeps the caller's list reference, not a copy; loadLocationsFromDatabase
     * clears and refills this same list in place.
     */
    private final List<ApiResponse.Location> locations;
    /**
     * Armed by showCoinDialog just before the purchase starts; onPurchasesUpdated grants coins
     * only while it is true and then clears it, so one purchase result grants coins once.
     */
    public boolean productKeyBoolean = false;
    Activity activity;
    /**
     * These per-row fields are overwritten on every bind, so they hold the last bound row, not the
     * tapped one; the click handler reads its own captured location instead.
     */
    double distance;
    double latitudedo;
    double longitudedo;
    String wifiName;
    String wifiPassword;
    double wifidistance;
    String wifiAddress;
    String wifiuserMsg;
    String amount;
    /**
     * Used for dialogs, preferences, the billing flow and starting ShowPasswordActivity;
     * onPurchasesUpdated acts only when it is a PassComunityActivity.
     */
    Activity context;
    RewardedAd rewardedAd;
    CustomProgressDialog AdsLoading;
    /**
     * The coin dialog built by openCoinDialog; showRewardedPasswordAds, dismissDialogView and the
     * success dialog's button all dismiss it.
     */
    Dialog dialogView;
    boolean showCustomDialog;
    /**
     * The purchase dialog built by showCoinDialog; every billing outcome, and purchaseItem when
     * the client is not ready, cancels it if it is showing.
     */
    public Dialog dialog12;
    /**
     * Assigned only in setupBillingClient, which openCoinDialog calls, so purchaseItem and
     * handleItemAlreadyPurchase depend on a coin dialog having been opened first.
     */
    private BillingClient billingClient;
    /**
     * Set to the bound position on each bind and again to the tapped row's position on a click;
     * successDialog uses it to choose which location to open.
     */
    private int clickedPosition = RecyclerView.NO_POSITION;
    /**
     * Assigned only inside the row click handler; successDialog writes the new coin total through
     * it.
     */
    private SharedPreferences sharedPreferences;
    boolean clickbutton = false;
    boolean Adsfail = false;

    /**
     * The single in-app product that purchaseItem queries and buys.
     */
    public final String SKU_Lifetime_AddBucket_120 = "wifi_community_coin_pass";

    DatabaseHelper dbHelper;

    public WifiAdapter(List<ApiResponse.Location> locations, Activity context) {
        this.locations = locations;
        this.context = context;
        dbHelper = new DatabaseHelper(context);
    }

    @NonNull
    @Override
    public WifiAdapter.WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_item, parent, false);
        return new WifiAdapter.WifiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        ApiResponse.Location location = locations.get(position);
        clickedPosition = position;

        wifiName = location.getWifiName();
        wifidistance = location.getDistance();
        int id = location.getId();
        wifiPassword = location.getWifiPassword();
        latitudedo = location.getLatitude();
        longitudedo = location.getLongitude();

        // Refreshes the shared coin count from preferences on every bind, so RewardedAdsLoad sees
        // the stored balance.
        RewardedAdsLoad.coinCount = getCoinCount();


        amount = location.getAmount();
        // A null flag becomes 0 so that unboxing into int cannot throw; only the value 1 makes a
        // location free.
        int iscommon = location.getIsCommon() != null ? location.getIsCommon() : 0;
        int ispaid = location.getIsPaid() != null ? location.getIsPaid() :0;

        holder.nameText.setText(location.getWifiName());
        // The cast truncates toward zero, for example 2.8 becomes "2km" and 0.4 becomes "0km".
        holder.distanceText.setText(((int)location.getDistance())+"km");
        String LocationAddress = location.getLocation();
        // A lookup still running for the row this holder showed before no longer matches the tag.
        holder.addressText.setTag(location);

        if(LocationAddress!=null)
        {
            holder.addressText.setText(location.getLocation());
        }else {
            // Clearing first keeps a recycled holder from showing the previous row's address until
            // the lookup returns.
            holder.addressText.setText(null);
            // Passes the application context so the background thread does not hold the Activity.
            getAddressFromLocation(context.getApplicationContext(), latitudedo, longitudedo, holder.addressText);
        }
        // The listener captures this bind's location, id and iscommon, so a tap always opens the
        // row that was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                distance = location.getDistance();

                clickedPosition = position;

                // Coins are checked only when both flags are true; in every other case the
                // password screen opens directly.
                if (LaunchActivity.showAds && LaunchActivity.splashEnabled) {

                    sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
                    // The balance is read from preferences at click time rather than taken from a
                    // field.
                    int coinCount = sharedPreferences.getInt("coinCount", 0);
                    RewardedAdsLoad.coinCount = coinCount;

                    if(iscommon ==1)
                    {
                        Intent intent = new Intent(context, ShowPasswordActivity.class);
                        intent.putExtra("wifiName", location.getWifiName());
                        intent.putExtra("id", id);
                        intent.putExtra("wifiPassword", location.getWifiPassword());
                        intent.putExtra("latitudepass", location.getLatitude());
                        intent.putExtra("longitudepass", location.getLongitude());
                        intent.putExtra("wifiAddress", location.getLocation());
                        intent.putExtra("isCommon", location.getIsCommon());
                        intent.putExtra("wifiuserMsg", location.getUserMessage());
                        intent.putExtra("ispaid", location.getIsPaid());
                        intent.putExtra("image", location.getQrCode());
                        intent.putExtra("amount", location.getAmount());
                        intent.putExtra("distance",location.getDistance());
                        context.startActivity(intent);
                    }else
                    {
                        // Ten coins are needed to open a location that is not common, for example
                        // 9 coins opens the coin dialog and 10 opens the screen; no coins are
                        // deducted on this path.
                        if(coinCount<10)
                        {
                            openCoinDialog(location.getWifiName(), location.getWifiPassword(), location.getLatitude(),
                                    location.getLongitude(), location.getLocation(),
                                    location.getUserMessage(), location.getAmount(),location.getDistance(),
                                    location.getIsCommon(), location.getIsPaid());
                        }else
                        {
                            Intent intent = new Intent(context, ShowPasswordActivity.class);
                            intent.putExtra("wifiName", location.getWifiName());
                            intent.putExtra("id", id);
                            intent.putExtra("wifiPassword", location.getWifiPassword());
                            intent.putExtra("latitudepass", location.getLatitude());
                            intent.putExtra("longitudepass", location.getLongitude());
                            intent.putExtra("wifiAddress", location.getLocation());
                            intent.putExtra("isCommon", location.getIsCommon());
                            intent.putExtra("wifiuserMsg", location.getUserMessage());
                            intent.putExtra("ispaid", location.getIsPaid());
                            intent.putExtra("image", location.getQrCode());
                            intent.putExtra("amount", location.getAmount());
                            intent.putExtra("distance",location.getDistance());
                            context.startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(context, ShowPasswordActivity.class);
                    intent.putExtra("wifiName", location.getWifiName());
                    intent.putExtra("id", id);
                    intent.putExtra("wifiPassword", location.getWifiPassword());
                    intent.putExtra("latitudepass", location.getLatitude());
                    intent.putExtra("longitudepass", location.getLongitude());
                    intent.putExtra("wifiAddress", location.getLocation());
                    intent.putExtra("isCommon", location.getIsCommon());
                    intent.putExtra("wifiuserMsg", location.getUserMessage());
                    intent.putExtra("ispaid", location.getIsPaid());
                    intent.putExtra("image", location.getQrCode());
                    intent.putExtra("amount", location.getAmount());
                    intent.putExtra("distance",location.getDistance());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    /**
     * Range is suppressed because getColumnIndex returns -1 for a missing column, so every column
     * read below must exist in the "location" table.
     */
    @SuppressLint("Range")
    public void loadLocationsFromDatabase() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Reads every row and column in the table's natural order, with no filter or sort.
        Cursor cursor = db.query("location", null, null, null, null, null, null);

        locations.clear(); // Clear existing data to avoid duplicates

        if (cursor != null) {
            // Start from the last record
            if (cursor.moveToLast()) {
                do {
                    ApiResponse.Location location = new ApiResponse.Location();
                    location.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    location.setWifiName(cursor.getString(cursor.getColumnIndex("wifi_name")));
                    location.setDistance(cursor.getDouble(cursor.getColumnIndex("distance")));
                    location.setLocation(cursor.getString(cursor.getColumnIndex("wifi_address")));
                    location.setWifiPassword(cursor.getString(cursor.getColumnIndex("wifi_pass")));
                    location.setUserMessage(cursor.getString(cursor.getColumnIndex("user_message")));
                    location.setQrCode(cursor.getString(cursor.getColumnIndex("image")));
                    location.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                    location.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                    location.setIsCommon(cursor.getInt(cursor.getColumnIndex("is_common")));
                    location.setIsPaid(cursor.getInt(cursor.getColumnIndex("is_paid")));
                    location.setAmount(cursor.getString(cursor.getColumnIndex("amount")));

                    // Add the record at the beginning of the list
                    locations.add(0, location); // Add to the top of the list

                } while (cursor.moveToPrevious()); // Move to the previous record
            }
            cursor.close();
        }

        // Notifies a full data change because the whole list has been replaced.
        notifyDataSetChanged();
    }

    /**
     * Looks the address up off the main thread, then shows it in addressText if that view still
     * shows the same row.
     */
    private void getAddressFromLocation(final Context appContext, final double latitude, final double longitude, final TextView addressText) {
        // Remembers which row the view showed when the lookup started, so the result can be
        // matched later.
        final Object row = addressText.getTag();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // getFromLocation blocks on I/O, which is why it runs on its own thread.
                Geocoder geocoder = new Geocoder(appContext, Locale.getDefault());
                try {
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    // The point (0, 0) counts as no location; in that case, or with no result, the
                    // text stays empty.
                    if ((latitude != 0 || longitude != 0) && addressList != null && !addressList.isEmpty()) {
                        Address address = addressList.get(0);
                        String city = address.getLocality();
                        String areaName = address.getFeatureName();

                        // The area falls back from feature name to locality to admin area and
                        // finally to "Unknown Area".
                        if (areaName == null || areaName.isEmpty()) {
                            String locality = address.getLocality();
                            if (locality != null && !locality.isEmpty()) {
                                areaName = locality;
                            } else {
                                String state = address.getAdminArea();
                                if (state != null && !state.isEmpty()) {
                                    areaName = state;
                                } else {
                                    areaName = "Unknown Area";
                                }
                            }
                        }
                        String text = areaName + " - " + city;
                        // The view is updated on the UI thread, and only when its tag is still the
                        // same object, so a holder rebound to another row is left alone.
                        addressText.post(() -> {
                            if (addressText.getTag() == row) {
                                addressText.setText(text);
                            }
                        });

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private int getCoinCount() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Returns 0 if no balance has been stored yet.
        return sharedPreferences.getInt("coinCount", 0);
    }

    /**
     * These static bridges let listener classes reach the private instance methods.
     */
    static void showCoinDialog(WifiAdapter adapter, View view) {
        adapter.showCoinDialog(view);
    }

    static void dismissDialogView(WifiAdapter adapter, View view) {
        adapter.dismissDialogView(view);
    }

    static void dismissCoinDialog(WifiAdapter adapter) {
        adapter.dismissCoinDialog();
    }

    static void showRewardedPasswordAds(WifiAdapter adapter, String wifiName, String wifiPassword, double latitude, double longitude, double distance, String wifiAddress, String wifiuserMsg, String amount, int iscommon, int ispaid, View view) {
        // Reorders the arguments: the bridge takes distance before wifiAddress, while the instance
        // method takes it after amount.
        adapter.showRewardedPasswordAds(wifiName, wifiPassword, latitude, longitude, wifiAddress, wifiuserMsg, amount, distance, iscommon, ispaid, view);
    }

    private void dismissCoinDialog() {
        // The isFinishing check avoids dismissing a dialog whose Activity window is going away.
        if (dialog12 != null && dialog12.isShowing() && !context.isFinishing()) {
            dialog12.dismiss();
        }
    }

    /**
     * Builds the non-cancelable purchase dialog with its buy card hidden, starts the purchase flow
     * and shows the dialog while the flow loads.
     */
    private void showCoinDialog(View view) {
        dialog12 = new Dialog(context);
        dialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog12.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog12.setCancelable(false);
        dialog12.setContentView(R.layout.purchase_layout);

        CardView buyNowCard = dialog12.findViewById(R.id.buyNowCard);
        buyNowCard.setVisibility(View.GONE);

        // Armed before purchaseItem so the purchase callback already sees it.
        productKeyBoolean = true;
        // Needs billingClient from setupBillingClient; if the client is not ready yet,
        // purchaseItem only cancels this dialog.
        purchaseItem(SKU_Lifetime_AddBucket_120);
        if (dialog12 != null && !dialog12.isShowing() && !context.isFinishing()) {
            dialog12.show();
        }

        // Close the progress dialog again after three seconds
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DispatchRunnable(this, 0),3000);
    }

    private void openCoinDialog(String wifiName,
                                String wifiPassword,
                                double latitude,
                                double longitude,
                                String wifiAddress,
                                String wifiuserMsg,
                                String amount,
                                double distance,
                                int iscommon,
                                int ispaid) {
        // Skips the dialog when the Activity is finishing or destroyed, because showing one there
        // would fail.
        if (context instanceof Activity && !context.isFinishing() && !context.isDestroyed()) {

            AdsLoading = new CustomProgressDialog(context);

            dialogView = new Dialog(context, R.style.FullScreenDialog);
            dialogView.setContentView(R.layout.coin_dialog);
            dialogView.setCancelable(false);

            ImageView cancel = dialogView.findViewById(R.id.dismiss);
            LinearLayout purchase = dialogView.findViewById(R.id.purchase);
            TextView watchAd = dialogView.findViewById(R.id.watchad);

            // Starts a new billing connection each time the dialog opens; the state callbacks are
            // empty, so readiness is checked only later through isReady in purchaseItem.
            setupBillingClient();

            purchase.setOnClickListener(new AdapterClickListener(this, 0));

            // The watch-ad listener gets every row detail so it can pass them on to
            // showRewardedPasswordAds.
            watchAd.setOnClickListener(new WifiDetailsClickListener(this, wifiName, wifiPassword, latitude, longitude, wifiAddress, wifiuserMsg, amount, distance, iscommon, ispaid));

            cancel.setOnClickListener(new AdapterClickListener(this, 1));

            dialogView.show();
        }
    }

    private void dismissDialogView(View view) {
        dialogView.dismiss();
    }

    private void setupBillingClient() {
        billingClient = BillingClientSetup.getInstance(context, this);
        // Both callbacks are empty, so neither a setup result nor a disconnect triggers a retry or
        // a message.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {

        // Ignores results when the host is not the community screen or is finishing, so no dialogs
        // or preference writes happen against a dying Activity.
        if (!(context instanceof PassComunityActivity) || ((PassComunityActivity) context).isFinishing()) {
            // Not the community screen or it is finishing, do nothing
            return;
        }

        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Consumes the first purchase and sets the show_ads preference before the loop looks
            // at each purchase.
            handleItemAlreadyPurchase(purchases);
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Coins are granted only for a purchase that showCoinDialog started; the flag
                    // is cleared before successDialog, so more PURCHASED entries in the list do
                    // not grant again.
                    if (productKeyBoolean) {
                        if (dialog12 != null && dialog12.isShowing()) {
                            dialog12.cancel();
                        }
                        if (productKeyBoolean) {
                            productKeyBoolean = false;
                            LaunchActivity.showAds = true;
                            SharedPreferences preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("show_ads", LaunchActivity.showAds);
                            editor.apply();

                            // Passes the coin dialog so the success dialog's button can close it
                            // too.
                            successDialog(dialogView);
                        }
                    }
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING || purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    if (dialog12 != null && dialog12.isShowing()) {
                        dialog12.cancel();
                    }
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item only shows a toast and closes the dialog.
            Toast.makeText(context, "Please Restart the app", Toast.LENGTH_SHORT).show();
            if (dialog12 != null && dialog12.isShowing()) {
                dialog12.cancel();
            }
        } else {
            // Any other response, such as a user cancel or an error, just closes the purchase
            // dialog.
            if (dialog12 != null && dialog12.isShowing()) {
                dialog12.cancel();
            }
        }
    }

    Purchase purchaseItem;

    /**
     * Looks only at the first purchase, so the list must not be empty; a PURCHASED item sets
     * show_ads and is then consumed, so the same in-app product can be bought again.
     */
    public void handleItemAlreadyPurchase(List<Purchase> purchases) {
        purchaseItem = null;
        Purchase purchase = purchases.get(0);

        if (dialog12 != null && dialog12.isShowing()) {
        dialog12.cancel();
        }

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        LaunchActivity.showAds = true;

        SharedPreferences preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_ads", LaunchActivity.showAds);
        editor.apply();

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        // Needs billingClient to have been set by setupBillingClient.
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                if(purchase.getPurchaseToken().equalsIgnoreCase(SKU_Lifetime_AddBucket_120))
                {
                    Primipref.setUpgrade(context,true);
                }
            }
        });

    }

    /**
     * When the client is ready, this queries the INAPP details for one SKU and launches the flow
     * with the first result; an empty result or a non-OK response starts nothing, and a client
     * that is not ready only cancels the purchase dialog.
     */
    public void purchaseItem(String SKU_ID) {
        if (billingClient.isReady()) {
            List<String> skuList = Collections.singletonList(SKU_ID);
            SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list.size() > 0) {
                        BillingFlowParams billingParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
                        billingClient.launchBillingFlow(context, billingParams);
                    }
                }
            });
        } else {
            if (dialog12 != null && dialog12.isShowing()) {
                dialog12.cancel();
            }
        }
    }

    /**
     * Needs a valid clickedPosition and the sharedPreferences field set by a row click; it adds
     * 100 to the shared balance, so a balance of 4 is stored as 104, and then waits for the user
     * to continue.
     */
    private void successDialog(Dialog customDialogView) {

        if (context instanceof Activity && !context.isFinishing()) {
            if (clickedPosition != RecyclerView.NO_POSITION) {
                final Dialog successdialog = new Dialog(context, R.style.FullScreenDialog);
                successdialog.setContentView(R.layout.dialog_done_layout);
                successdialog.setCancelable(false);
                ApiResponse.Location clickedLocation = locations.get(clickedPosition);
                TextView successdialogview = successdialog.findViewById(R.id.done);
                TextView coinview = successdialog.findViewById(R.id.coinstext);
                String rewardedCoins = "use 100 coins (10 password)!";
                coinview.setText(rewardedCoins);

                // Adds to RewardedAdsLoad.coinCount, which the click handler refreshed from
                // preferences just before the coin dialog opened.
                int coinCount = RewardedAdsLoad.coinCount + 100;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("coinCount", coinCount);
                editor.apply();

                successdialogview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShowPasswordActivity.class);
                        intent.putExtra("wifiName", clickedLocation.getWifiName());
                        intent.putExtra("wifiPassword", clickedLocation.getWifiPassword());
                        intent.putExtra("latitudepass", clickedLocation.getLatitude());
                        intent.putExtra("longitudepass", clickedLocation.getLongitude());
                        intent.putExtra("wifiAddress", clickedLocation.getLocation());
                        intent.putExtra("wifiuserMsg", clickedLocation.getUserMessage());
                        intent.putExtra("amount", clickedLocation.getAmount());
                        intent.putExtra("distance",clickedLocation.getDistance());
                        intent.putExtra("isCommon", clickedLocation.getIsCommon());
                        intent.putExtra("ispaid", clickedLocation.getIsPaid());
                        context.startActivity(intent);

                        // Closes both the success dialog and the coin dialog that led to it.
                        successdialog.dismiss();
                        customDialogView.dismiss();
                    }
                });

                if (context instanceof Activity && !context.isFinishing()) {
                    successdialog.show();
                }
            }
        }
    }


    /**
     * Starts loading a rewarded ad, closes the coin dialog and hands all location details and that
     * dialog to RewardedAdsLoad to show the ad; any exception is caught and printed.
     */
    private void showRewardedPasswordAds(String wifiName,
                                         String wifiPassword,
                                         double latitude,
                                         double longitude,
                                         String wifiAddress,
                                         String wifiuserMsg,
                                         String amount,
                                         double distance,
                                         int iscommon,
                                         int ispaid,
                                         View view) {
        if ((context instanceof Activity && !context.isFinishing())) {
            RewardedAdsLoad.LoadRewardedShoePassAds(context);
            new Dialog(context);
            try {
                dialogView.dismiss();
                RewardedAdsLoad.shoeRewardedShowPassAds(context, wifiName,wifiPassword,latitude,longitude,distance,wifiAddress,wifiuserMsg,amount,iscommon,ispaid, dialogView,true);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Caches the three text views once, so binding does not look them up in the layout each time.
     */
    public static class WifiViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, distanceText, addressText;

        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            distanceText = itemView.findViewById(R.id.distanceText);
            addressText = itemView.findViewById(R.id.addressText);
        }
    }


}
