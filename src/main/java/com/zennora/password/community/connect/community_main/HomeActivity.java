/*
 * Hosts the main menu screen: it wires the navigation buttons, fills Constant.latitude and
 * Constant.longitude, shows a native ad or hides premium extras, registers with OneSignal and,
 * after a delay, asks for a rating. Coordinates come first from MyViewModel's latlongLiveData, and
 * after repeated failures from GPS updates through getLocation, which needs fine location
 * permission. The four feature buttons share a static click counter that opens a premium screen
 * when it reaches LaunchActivity.clickCount. Each feature button also checks location permission
 * and opens the permission dialog when it is missing. The delayed rating prompt, the GPS listener
 * and the network receiver are all created here and released in onDestroy.
 */
package com.zennora.password.community.connect.community_main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.onesignal.Continue;
import com.onesignal.ContinueResult;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.zennora.password.community.connect.R;
import com.zennora.password.community.connect.community_passcommunity.HowtouseActivity;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.Constant;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.MyViewModel;
import com.zennora.password.community.connect.community_passcommunity.NearestPassword.MyViewModelFactory;
import com.zennora.password.community.connect.community_passcommunity.PassComunityActivity;
import com.zennora.password.community.connect.community_passcommunity.SharePasswordActivity;
import com.zennora.password.community.connect.community_prem.PremiumActivity;
import com.zennora.password.community.connect.community_prem.WIFI__Des_PremiumActivity;
import com.zennora.password.community.connect.community_speed.InternetSpeedActivity;
import com.zennora.password.community.connect.community_splash.NetworkChangeReceiver;
import com.zennora.password.community.connect.community_splash.activity.ExitActivity;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;
import com.zennora.password.community.connect.databinding.ActivityHomeBinding;
import com.zennora.password.community.connect.databinding.ActivityReviewDialogBinding;
import com.zennora.password.community.connect.wifi_ads.AdsInterface;
import com.zennora.password.community.connect.wifi_ads.NativeadsLoad;
import com.zennora.password.community.connect.wifi_ads.TemplateView;
import com.zennora.password.community.connect.wifi_pass_QR.ScanWifiQrActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    /**
     * Key in the "MyPref" file that picks the rating prompt style: true (also the default when
     * unset) means the custom star dialog, false means the Play in-app review.
     */
    private static final String KEY_DIALOG = "dialog";
    private static final String SHARED_PREF_NAME = "MyPref";
    /**
     * Used only for the second permission request made from the Allow button.
     */
    private static final int REQ_CODE_PERMISSOINS = 111;
    private static final int LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Read once when the class loads, from the system property backend.url, with the built-in
     * default used when the property is unset.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "https://backend.example/api/");
    ActivityHomeBinding binding;
    /**
     * Static, so it counts lookup failures across every HomeActivity instance in the process. It
     * starts at 1, so the first failure retries the lookup and the second switches to GPS.
     */
    public static int apicalling = 1;
    /**
     * Same value as LOCATION_PERMISSION_REQUEST, so both permission requests report results under
     * code 1.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * Static tap counter shared by the four feature buttons; it keeps growing past
     * LaunchActivity.clickCount, so the premium screen opens on one exact tap only.
     */
    public static int click = 0;

    private LocationManager locationManager;
    private LocationListener gpsListener;
    // Runs the delayed rating prompt; onDestroy drops it with the screen.
    private final Handler rateHandler = new Handler();


MyViewModel myViewModel ;


    ReviewManager reviewManager;

    SharedPreferences sharedpreferences;
    SharedPreferences sharedprefrencemanger;
    /**
     * Set to true whenever a review flow is obtained or a 5-star rating is submitted.
     */
    boolean IS_REAL_RATED = false;

    /**
     * Star count picked in the rating dialog, 0 to 5; 0 blocks submission.
     */
    int rateCount = 0;
    /**
     * Mirrored into "preferencesPasssword" under the key "descshow" by showpreclick.
     */
    public static boolean descshow = true;

    private NetworkChangeReceiver mNetworkBroadcastReceiver;
    /**
     * Loaded from "HAS_RATED"; when true, onCreate schedules no rating prompt at all.
     */
    boolean hasRated = false;

    /**
     * Called by RateDialogClickListener variant 0 from the submit button; the view argument is not
     * used.
     */
    public static void submitRatingFromDialog(HomeActivity activity, BottomSheetDialog dialog, View view) {
        activity.handleRatingSubmit(dialog);
    }

    /**
     * Called by RateDialogClickListener for every variant except 0, from the message text; it
     * closes the dialog without changing any rating state.
     */
    public static void dismissRateDialogWithThanks(HomeActivity activity, BottomSheetDialog dialog, View view) {
        dialog.cancel();
        Toast.makeText(activity, "Thanks", Toast.LENGTH_SHORT).show();
    }

    // Nothing to do once the notification permission request completes.
    public static void onOneSignalResult(ContinueResult result) {
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The binding inflates its own view tree, and that tree then replaces the content, so
        // every binding field points at views that are on screen.
        binding = inflateActivityHome();
        setContentView(binding.getRoot());

        // Holds the HAS_RATED and descshow flags, separate from the "MyPref" file read below.
        sharedpreferences = getSharedPreferences("preferencesPasssword"
                , MODE_PRIVATE);

        hasRated = sharedpreferences.getBoolean("HAS_RATED", false);

        reviewManager = ReviewManagerFactory.create(this);
        sharedprefrencemanger = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        boolean showDialogPref = sharedprefrencemanger.getBoolean(KEY_DIALOG,true);

        Application application = getApplication();
        MyViewModelFactory factory = new MyViewModelFactory(application);

        myViewModel = new  ViewModelProvider(this, factory).get(MyViewModel.class);

        // Starts the first lookup; its outcome arrives through the observer registered next.
        myViewModel.loadLatlong();

        myViewModel.latlongLiveData.observe(this, response -> {
            if (response != null && response.getLoc() != null) {
                // Handle the successful response here
                String[] latlongArray = response.getLoc().split(",");
          double    latitude = Double.parseDouble(latlongArray[0]);
          double    longitude = Double.parseDouble(latlongArray[1]);
                Constant.latitude =   latitude ;
               Constant. longitude = longitude;

            } else {
                // Handle errors here
                apicalling++;


                // With apicalling starting at 1, the first failure makes it 2 and the lookup runs
                // again; the second makes it 3 and GPS takes over, asking for the permission first
                // if needed.
                if(apicalling > 2) {

                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    } else {
                        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
                    }
                }
                else {
                    myViewModel.loadLatlong();
                }
            }
        });

        // Both flags must be true for the ad to show; otherwise the premium button and both
        // animations are hidden.
        if(LaunchActivity.showAds && LaunchActivity.splashEnabled){
                showNativeAd();
        }

        else {

            binding.premiumButton.setVisibility(View.GONE);

            binding.animationView1.setVisibility(View.GONE);
            binding.animationView2.setVisibility(View.GONE);

        }

        // Shows the explanation dialog first rather than the system prompt directly.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            openDialogrforloctionpermisiion();
        }

        // Any exception from OneSignal setup is printed and creation carries on, so the screen
        // still works without notifications.
        try {
            // Verbose logging for OneSignal
            OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

            // OneSignal Initialization
            OneSignal.initWithContext(this, LaunchActivity.oneSignalAppId);

            // requestPermission will show the native Android notification permission prompt.
            OneSignal.getNotifications().requestPermission(true, Continue.with(new ContinueResultDispatcher(0)));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The prompt runs 3000 ms after creation on the main thread's looper, unless the screen
        // is destroyed first. It uses showDialogPref as read at creation time, not a later value.
        if (!hasRated) {
            rateHandler.postDelayed(new Runnable() {
                public void run() {
                    // Chooses the prompt from showDialogPref: false goes straight to the Play
                    // in-app review, true opens the custom star dialog.
                    if (!showDialogPref) {
                        showRateApp();
                    } else {
                        showRateDialog();
                    }

                }
            }, 3000);
        }


        binding.howToUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button and the premium button skip the counter and the permission check.
                startActivity(new Intent(HomeActivity.this, HowtouseActivity.class));

                    }
                });

                binding.premiumButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        startActivity(new Intent(HomeActivity.this, PremiumActivity.class));

                    }
                });

                binding.passCommunityButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        click++;

                        // Exact equality: with clickCount 3, the third tap on any feature button
                        // opens the premium screen, and the feature screen opens as well.
                        if (click == LaunchActivity.clickCount ){
                            showpreclick();
                        }

                        if (     ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                            // The "passcommunity" extra is set to true for PassComunityActivity.
                            Intent intent = new Intent(HomeActivity.this, PassComunityActivity.class);
                            intent.putExtra("passcommunity", true);
                            startActivity(intent);


                        }
                        else {

                            openDialogrforloctionpermisiion();
                        }





                    }
                });

                binding.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        click++;

                        if (click == LaunchActivity.clickCount ){
                            showpreclick();
                        }

                        // Share needs both an active connected network and fine location; without
                        // a network it only shows a toast, without permission it shows the
                        // permission dialog.
                        ConnectivityManager connectivityManager = (ConnectivityManager) HomeActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // Check if the device has an active, connected network
                        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                            if (ContextCompat.checkSelfPermission(HomeActivity.this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                                Intent intent = new Intent(HomeActivity.this, SharePasswordActivity.class);
                                startActivity(intent);


                            } else {
                                openDialogrforloctionpermisiion();
                            }

                        } else {
                            Toast.makeText(HomeActivity.this, "No Internet Connection Please start wifi", Toast.LENGTH_SHORT).show();
                        }


                    }
                });


                binding.scanQrButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click++;

                        if (click == LaunchActivity.clickCount ){
                            showpreclick();
                        }


                        // Scanning needs only the location permission, with no network check.
                        if (     ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                            Intent intent = new Intent(HomeActivity.this, ScanWifiQrActivity.class);
                            startActivity(intent);


                        }
                        else {

                            openDialogrforloctionpermisiion();
                        }




                    }
                });


                binding.speedTestButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click++;

                        if (click == LaunchActivity.clickCount ){
                            showpreclick();
                        }

                        // Same network-then-permission order as the share button, leading to the
                        // speed test screen.
                        ConnectivityManager connectivityManager = (ConnectivityManager) HomeActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // Check if the device has an active, connected network
                        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                            if (ContextCompat.checkSelfPermission(HomeActivity.this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                                Intent intent = new Intent(HomeActivity.this, InternetSpeedActivity.class);
                                startActivity(intent);


                            } else {
                                openDialogrforloctionpermisiion();
                            }

                        } else {
                            Toast.makeText(HomeActivity.this, "No Internet Connection Please start wifi", Toast.LENGTH_SHORT).show();
                        }


                    }
                });







    }

    private ActivityHomeBinding inflateActivityHome() {
        // Each lookup first stores its view's id in id, so the exception below names the first
        // required view that is missing.
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int id = R.id.premiumButton;
        ImageView premiumButton = ViewBindings.findChildViewById(root, R.id.premiumButton);
        if (premiumButton != null) {
            id = R.id.howToUseButton;
            LinearLayout howToUseButton = ViewBindings.findChildViewById(root, R.id.howToUseButton);
            if (howToUseButton != null) {
                id = R.id.nativeAdView;
                TemplateView nativeAdView = ViewBindings.findChildViewById(root, R.id.nativeAdView);
                if (nativeAdView != null) {
                    id = R.id.passCommunityButton;
                    LinearLayout passCommunityButton = ViewBindings.findChildViewById(root, R.id.passCommunityButton);
                    if (passCommunityButton != null) {
                        id = R.id.scanQrButton;
                        LinearLayout scanQrButton = ViewBindings.findChildViewById(root, R.id.scanQrButton);
                        if (scanQrButton != null) {
                            id = R.id.shareButton;
                            LinearLayout shareButton = ViewBindings.findChildViewById(root, R.id.shareButton);
                            if (shareButton != null) {
                                id = R.id.speedTestButton;
                                LinearLayout speedTestButton = ViewBindings.findChildViewById(root, R.id.speedTestButton);
                                if (speedTestButton != null) {
                                    id = R.id.animationView1;
                                    LottieAnimationView animationView1 = ViewBindings.findChildViewById(root, R.id.animationView1);
                                    if (animationView1 != null) {
                                        id = R.id.animationView2;
                                        LottieAnimationView animationView2 = ViewBindings.findChildViewById(root, R.id.animationView2);
                                        if (animationView2 != null) {
                                            // The root must be a LinearLayout for this cast to
                                            // succeed.
                                            return new ActivityHomeBinding((LinearLayout) root, premiumButton, howToUseButton, nativeAdView, passCommunityButton, scanQrButton, shareButton, speedTestButton, animationView1, animationView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above found nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // The LocationManager is fetched once and reused. The GPS listener reports at most every
        // 5000 ms or every 10 m, until onDestroy removes it.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // Callers check ACCESS_FINE_LOCATION before calling this, which is why the lint warning is
        // suppressed.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, /*minTime*/ 5000, /*minDistance*/ 10, gpsListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // A fix is stored only when both coordinates are non-zero; a fix with either at
                // exactly 0.0 leaves the previous values unchanged.
                if(latitude!=0.0&&longitude!=0.0) {
                    Constant.latitude =   latitude ;
                    Constant. longitude = longitude;
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}

            @Override
            public void onProviderEnabled(String provider) {}

            @Override
            public void onProviderDisabled(String provider) {}
        });
    }

    private void showRateDialog() {
        // Looks up the dialog views one by one in the same nested pattern as inflateActivityHome,
        // throwing with the missing view's name.
        View root = getLayoutInflater().inflate(R.layout.activity_review_dialog, null, false);
        int id = R.id.imageView2;
        ImageView imageView2 = ViewBindings.findChildViewById(root, R.id.imageView2);
        if (imageView2 != null) {
            id = R.id.rateMessageText;
            TextView rateMessageText = ViewBindings.findChildViewById(root, R.id.rateMessageText);
            if (rateMessageText != null) {
                id = R.id.star1;
                ImageView star1 = ViewBindings.findChildViewById(root, R.id.star1);
                if (star1 != null) {
                    id = R.id.star2;
                    ImageView star2 = ViewBindings.findChildViewById(root, R.id.star2);
                    if (star2 != null) {
                        id = R.id.star3;
                        ImageView star3 = ViewBindings.findChildViewById(root, R.id.star3);
                        if (star3 != null) {
                            id = R.id.star4;
                            ImageView star4 = ViewBindings.findChildViewById(root, R.id.star4);
                            if (star4 != null) {
                                id = R.id.star5;
                                ImageView star5 = ViewBindings.findChildViewById(root, R.id.star5);
                                if (star5 != null) {
                                    id = R.id.star_container;
                                    LinearLayout starContainer = ViewBindings.findChildViewById(root, R.id.star_container);
                                    if (starContainer != null) {
                                        id = R.id.submit;
                                        TextView submit = ViewBindings.findChildViewById(root, R.id.submit);
                                        if (submit != null) {
                                            ActivityReviewDialogBinding activityReviewDialogBinding = new ActivityReviewDialogBinding((LinearLayout) root, rateMessageText, star1, star2, star3, star4, star5, submit);
                                            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                                            dialog.setContentView(root);
                                            // The sheet cannot be closed by back or outside taps:
                                            // only the message text, or submit with 1 to 5 stars,
                                            // closes it.
                                            dialog.setCancelable(false);
                                            // requireNonNull throws if the dialog has no window;
                                            // otherwise the window background is made transparent.
                                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                                                    new ColorDrawable(Color.TRANSPARENT));
                                            ImageView[] starViews = new ImageView[]{star1, star2, star3, star4, star5};
                                            int[] starIcons = new int[]{R.drawable.star_filled_1, R.drawable.star_filled_2, R.drawable.star_filled_3, R.drawable.star_filled_4, R.drawable.star_filled_5};
                                            // Star i+1 gets a listener that fills stars 1 through
                                            // i+1: tapping the third star passes rating 3.
                                            for (int i = 0; i < 5; i++) {
                                                // This copy is needed because the lambda needs an
                                                // effectively final value, and i changes with each
                                                // loop pass.
                                                int adjustedPosition = i + 1;
                                                starViews[i].setOnClickListener((view) -> {
                                                    updateStarRating(activityReviewDialogBinding, adjustedPosition, starViews, starIcons);
                                                });
                                            }
                                            // Variant 0 on submit runs handleRatingSubmit; variant
                                            // 1 on the message text closes the sheet with a thanks
                                            // toast.
                                            submit.setOnClickListener(new RateDialogClickListener(this, dialog, 0));
                                            rateMessageText.setOnClickListener(new RateDialogClickListener(this, dialog, 1));
                                            dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private void handleRatingSubmit(BottomSheetDialog dialog) {
        // With no star chosen the dialog stays open and only a toast is shown.
        if (rateCount == 0) {
            Toast.makeText(this, "Please Give Star", Toast.LENGTH_SHORT).show();
        } else {
            // Only a 5-star rating opens the Play review and saves both flags, KEY_DIALOG false
            // and HAS_RATED true, so the next onCreate schedules no prompt.
            if (rateCount == 5) {
                showRateApp();
                reviewManager = ReviewManagerFactory.create(this);
                IS_REAL_RATED = true;
                sharedprefrencemanger.edit().putBoolean(KEY_DIALOG, false).apply();

                sharedpreferences.edit()
                        .putBoolean("HAS_RATED",true)
                        .apply();

            } else {
                Toast.makeText(this, "Thanks for rating us!", Toast.LENGTH_SHORT).show();
            }
            // Ratings from 1 to 5 all close the dialog once handled.
            dialog.cancel();
        }
    }

    public void showRateApp() {
        // requestReviewFlow runs asynchronously; when it fails nothing is shown or stored, and
        // when it succeeds the review flow launches with an empty completion listener.
        this.reviewManager.requestReviewFlow().addOnCompleteListener((task) -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                IS_REAL_RATED = true;
                Task<Void> flow = this.reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener((launchTask) -> {
                });
            }
        });
    }

    /**
     * The binding parameter is not read; the star views and icons come from the arrays built in
     * showRateDialog.
     */
    private void updateStarRating(ActivityReviewDialogBinding binding, int rating, ImageView[] starViews, int[] starIcons) {
        // Update star ratings based on the selected rating
        for (int i = 0; i < starViews.length; i++) {
            // For rating 3, indexes 0 to 2 get star_filled_1 to star_filled_3 and indexes 3 and 4
            // get star_unfilled.
            if (i < rating) {
                starViews[i].setImageResource(starIcons[i]);
            } else {
                starViews[i].setImageResource(R.drawable.star_unfilled);
            }
        }

        // Update the rate count
        rateCount = rating;

    }

    private void openDialogrforloctionpermisiion() {
        // custom dialog
        final Dialog dialog = new Dialog(this,R.style.PermissionDialogTheme);
        dialog.setContentView(R.layout.dialog_permission_custom1);
        // The dialog can only be closed through the Allow button.
        dialog.setCancelable(false);

        TextView btnAllow = dialog.findViewById(R.id.btnAllow);
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<String> permissions = new ArrayList<>();

                // Result arrives with request code 1, the same code used by the GPS fallback
                // request.
                ActivityCompat.requestPermissions(
                        HomeActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST_CODE);

                requestPermissions(permissions.toArray(new String[0]), REQ_CODE_PERMISSOINS);

                // Unregistering any earlier receiver keeps at most one registered, matching the
                // single unregister in onDestroy.
                if (mNetworkBroadcastReceiver != null) {
                    unregisterReceiver(mNetworkBroadcastReceiver);
                }
                mNetworkBroadcastReceiver = new NetworkChangeReceiver(HomeActivity.this);

                // Register the broadcast receiver to listen for connectivity changes
                registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            }
        });

        dialog.show();





    }

    private void showNativeAd(){
        // A cached ad in LaunchActivity.mainNativeAd is reused; otherwise one is loaded and cached
        // there for later instances of this screen.
        if (LaunchActivity.showAds) {
            if (LaunchActivity.mainNativeAd != null){
                binding.nativeAdView.setVisibility(View.VISIBLE);
                binding.nativeAdView.setNativeAd(LaunchActivity.mainNativeAd);
            }
            else {
                NativeadsLoad.MainNativeLoad(this, LaunchActivity.mainNativeId, new AdsInterface.OnWalkthroughNativeListener() {
                    @Override
                    public void OnWalkthroughNativeSelected(NativeAd nativeAd) {
                        LaunchActivity.mainNativeAd = nativeAd;
                        binding.nativeAdView.setVisibility(View.VISIBLE);
                        binding.nativeAdView.setNativeAd(nativeAd);
                    }

                    @Override
                    public void onAdFailedToLoad() {
                // On load failure the ad view is hidden and the cache stays null, so the next
                // instance tries loading again.
                binding.nativeAdView.setVisibility(View.GONE);

                    }
                });

            }
        } else {
            binding.nativeAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // Back opens ExitActivity instead of finishing this screen.
        Intent intent = new Intent(HomeActivity.this, ExitActivity.class);
        startActivity(intent);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the rating prompt if its 3000 ms delay has not run out yet.
        rateHandler.removeCallbacksAndMessages(null);
        if (gpsListener != null) {
            // locationManager is always set before gpsListener in getLocation, so it is non-null
            // here.
            locationManager.removeUpdates(gpsListener);
        }
        if (mNetworkBroadcastReceiver != null) {
            unregisterReceiver(mNetworkBroadcastReceiver);
        }
    }

    private void showpreclick() {
        // Same gate as the ad display in onCreate; when it is not met a tap at the threshold does
        // nothing extra.
        if (LaunchActivity.showAds && LaunchActivity.splashEnabled) {
            startActivity(new Intent(HomeActivity.this, WIFI__Des_PremiumActivity.class));

            // The static field and the stored "descshow" flag are both set to false together.
            descshow = false;
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("descshow", descshow);
            editor.apply();

        }
    }
}
