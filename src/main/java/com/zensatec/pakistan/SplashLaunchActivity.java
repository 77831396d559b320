package com.zensatec.pakistan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.AdLoadCallback;
import app.listeners.DismissDialogListener;
import app.listeners.HideViewAdListener;
import app.listeners.InitListener;
import app.listeners.RateAppListener;
import app.listeners.SplashCountDownTimer;
import app.listeners.VideoCallbackAdapter;
import h5.q_2;
import utils.CoinManager;

// The launcher: shows the splash and the loading dialog while the ads start; when the splash timer ends (or the
// player skips) the dialog closes and the home screen opens. The static members serve every screen's ads.
public class SplashLaunchActivity extends AppCompatActivity {

    /**
     * Static, and built again on every onCreate of this activity.
     */
    public static Dialog loadingDialog;
    // The interstitial SplashCountDownTimer shows when the splash ends; while null, its try/catch skips it.
    public static i5.a admobInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_splash);
        initAds(this);
        i5.a.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AdLoadCallback(this));

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.spin_loading_dialog);
        // Not cancelable: back and outside taps leave it open, so only its buttons or other code
        // dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.findViewById(R.id.btnRate).setOnClickListener(new RateAppListener(this, loadingDialog));
        loadingDialog.findViewById(R.id.btnSkip).setOnClickListener(new DismissDialogListener(this, loadingDialog));
        // Any dismissal opens the home screen and finishes this activity, so back never returns to
        // the splash.
        loadingDialog.setOnDismissListener(dialog -> {
            startActivity(new Intent(this, HomeScreen.class));
            finish();
        });
        loadingDialog.show();
        // Runs 3000 ms in total, with a tick every 1000 ms.
        new SplashCountDownTimer(3000, 1000).start();
    }

    // Records the player's coin balance as "user_balance" (AppOpenManager loads its ad only while it is 0).
    public static void checkBalance(Activity activity) {
        MyOneApplication.preferencesEditor.putInt("user_balance", CoinManager.getCoins(activity)).apply();
    }

    public static void initAds(Activity activity) {
        // Only a SplashLaunchActivity is passed on; any other activity gives InitListener null.
        q_2.k(activity, new InitListener(activity instanceof SplashLaunchActivity ? (SplashLaunchActivity) activity : null));
    }

    // Puts a banner into adContainer; the fallback banner image stays shown until an ad loads.
    public static void loadBanner(Activity activity, RelativeLayout bannerBar, RelativeLayout adContainer, ImageView fallbackBanner) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdListener(new HideViewAdListener(fallbackBanner));
        adView.getVideoController().setVideoLifecycleCallbacks(new VideoCallbackAdapter());
        // Each call adds a new AdView to adContainer, so two calls on one screen add two banners.
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Stops the shimmer and shows the fallback card with its banner image in the native ad's place.
    public static void loadShimmerAd(Activity activity, ShimmerFrameLayout shimmer, FrameLayout adPlaceholder, ImageView fallbackImage,
                                     CardView fallbackCard, RelativeLayout nativeAds, RelativeLayout sNativeAds, FrameLayout maxNativeAdLayout) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        adPlaceholder.setVisibility(View.GONE);
        sNativeAds.setVisibility(View.GONE);
        maxNativeAdLayout.setVisibility(View.GONE);
        fallbackCard.setVisibility(View.VISIBLE);
        fallbackImage.setVisibility(View.VISIBLE);
    }

    // Opens the screen the intent names; a null intent opens nothing.
    public static void launchIfAllowed(Activity activity, Intent intent) {
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
