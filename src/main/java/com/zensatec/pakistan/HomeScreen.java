/*
 * Acts as the main hub: onCreate loads the game sounds into SoundManager, seeds or resets the
 * saved counters in CoinManager, binds the buttons, starts a looping pulse animation and two
 * countdown timers, shows coins, hearts and avatar, and installs a static handler backed by
 * HomeMessageHandler. Setup depends on one SharedPreferences file: an "isNew" flag picks first-run
 * seeding, and a stored date string triggers the daily reset. Clicks lead to other screens, most
 * through SplashLaunchActivity.launchIfAllowed after recording lastIntent, a few through a plain
 * startActivity. The game bonus tile pays out only when its timer has finished, and collecting
 * restarts the timer. A double press of back within two seconds closes the app's task.
 */
package com.zensatec.pakistan;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.CoinManager;
import utils.DialogHelper;
import utils.SoundManager;
import utils.TimerConstants;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.listeners.HomeAnimationListener;
import app.listeners.HomeCoinBonusRunnable;
import app.listeners.HomeMessageHandler;
import app.listeners.HomeResetAnimationListener;

public class HomeScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Records the destination of the latest navigation click (store, daily bonus and game tiles);
     * public, so other classes can read it.
     */
    public Intent lastIntent;

    //Views
    public ImageView profileButton;
    public ConstraintLayout coinStoreButton;
    public ConstraintLayout heartStoreButton;
    public Button menuButton;
    public FrameLayout gameBonusButton;
    public LinearLayout watchVideoButton;
    public FrameLayout dailyBonusButton;

    public ImageView scratchCardButton;
    public ImageView flipCardButton;
    public ImageView upDownButton;
    public ImageView slotMachineButton;
    public ImageView spinWheelButton;
    public LottieAnimationView coinAnimation;

    public TextView coinText;
    public TextView heartText;
    public TextView gameBonusText;
    public TextView watchVideoText;
    public TextView dailyBonusText;

    public Typeface titleFont;

    /**
     * True means no countdown is running and the reward can be collected; the start methods build
     * a new timer only while the flag is true.
     */
    public boolean gameBonusReady = true;
    public boolean watchVideoReady = true;
    public CountDownTimer gameBonusTimer, watchVideoTimer;

    /**
     * Static, so other classes can reach it; set at the end of onCreate with HomeMessageHandler
     * receiving this screen.
     */
    public static Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity_home_screen);
        SplashLaunchActivity.checkBalance(this);
        SplashLaunchActivity.loadBanner(this,
                findViewById(R.id.btm10),
                findViewById(R.id.ads2),
                findViewById(R.id.bannerads));

        //Load the sounds
        SoundManager.clickSound = MediaPlayer.create(this, R.raw.button_click);
        SoundManager.winnerSound = MediaPlayer.create(this, R.raw.winner);
        SoundManager.loserSound = MediaPlayer.create(this, R.raw.losser);
        SoundManager.playGameSound = MediaPlayer.create(this, R.raw.playgame);
        SoundManager.magicCollectSound = MediaPlayer.create(this, R.raw.magic_collect);
        SoundManager.spinnerSound = MediaPlayer.create(this, R.raw.sppiner_rotate);
        SoundManager.flipCardSound = MediaPlayer.create(this, R.raw.flip_card);
        SoundManager.spinPlayer = MediaPlayer.create(this, R.raw.sm_sound);
        // Today's date in the default locale's date format; it is compared as a plain string with
        // the stored date, so only a change of calendar day triggers a reset, not the passing of
        // 24 hours.
        String date = DateFormat.getDateInstance().format(Calendar.getInstance().getTime());
        // A missing "isNew" key reads as 0, which marks a first launch.
        if(getSharedPreferences("PlayGameStore", MODE_PRIVATE).getInt("isNew", 0) == 0){
            //This is new User First Time
            CoinManager.setDailyBonusAvailable(this, 1);
            // First-run seeding: 100 coins, 100 hearts, no bonus coins, three tickets for each of
            // the five games, avatar 0, a fixed user name and sound state 0.
            CoinManager.setCoins(this, 100);
            CoinManager.setHearts(this, 100);

            CoinManager.setBonusCoins(this, 0);
            CoinManager.setSpinTickets(this, 3);
            CoinManager.setScratchTickets(this, 3);
            CoinManager.setFlipTickets(this, 3);
            CoinManager.setSlotTickets(this, 3);
            CoinManager.setUpDownTickets(this, 3);
            CoinManager.setTodayDate(this, date);
            CoinManager.setAvatar(this, 0);
            CoinManager.setUserName(this,"Player2410");
            CoinManager.setSoundState(this, 0);
            // Setting the flag to 1 means this branch runs only once for as long as the stored
            // data exists; apply() writes it asynchronously.
            getSharedPreferences("PlayGameStore", MODE_PRIVATE).edit().putInt("isNew", 1).apply();
        }else{
            //this is old user
            String lastDate = getSharedPreferences("PlayGameStore", MODE_PRIVATE).getString("TodayDate", "");
            // On a new day the daily bonus, bonus coins and tickets go back to their starting
            // values and the date is updated; coins and hearts carry over.
            if(!date.equals(lastDate)){
                //New day: reset the daily values
                CoinManager.setDailyBonusAvailable(this, 1);
                CoinManager.setBonusCoins(this, 0);
                CoinManager.setSpinTickets(this, 3);
                CoinManager.setScratchTickets(this, 3);
                CoinManager.setFlipTickets(this, 3);
                CoinManager.setSlotTickets(this, 3);
                CoinManager.setUpDownTickets(this, 3);
                CoinManager.setTodayDate(this, date);
            }
            // Sound state 0 means sound on, anything else means off.
            if(CoinManager.getSoundState(this)==0){
                SoundManager.soundOn = true;
            }else{
                SoundManager.soundOn = false;
            }

        }

        //Get Views
        coinAnimation = findViewById(R.id.coinAnimations);
        coinText = findViewById(R.id.txtCoin);
        heartText = findViewById(R.id.txtHeart);
        gameBonusText = findViewById(R.id.txtGameBonusCounter);
        dailyBonusText = findViewById(R.id.txtDailyBonuse);
        watchVideoText = findViewById(R.id.txtWatchVideo);
        profileButton = findViewById(R.id.btnProfile);
        coinStoreButton = findViewById(R.id.btnCoinStore);
        heartStoreButton = findViewById(R.id.btnHartStore);
        menuButton = findViewById(R.id.btnMenu);
        gameBonusButton = findViewById(R.id.btnGameBonuse);
        watchVideoButton = findViewById(R.id.btnWatchVideo);
        dailyBonusButton = findViewById(R.id.btnDailyBonuse);
        scratchCardButton = findViewById(R.id.btnScratchCard);
        spinWheelButton = findViewById(R.id.btnSpeenWheel);
        flipCardButton = findViewById(R.id.btnFlipCard);
        slotMachineButton = findViewById(R.id.btnslotMachine);
        upDownButton = findViewById(R.id.btnsUpDown);

        //Set Fonts
        titleFont = Typeface.createFromAsset(getAssets(),"CarterOne.ttf");
        Typeface bodyFont = Typeface.createFromAsset(getAssets(), "Montserrat_Regular.ttf");

        //Set Initial Texts
        gameBonusText.setText("05:00");
        watchVideoText.setText("00:05:00");
        dailyBonusText.setText("Daily Bonuse");
        coinText.setTypeface(titleFont);
        heartText.setTypeface(titleFont);
        watchVideoText.setTypeface(titleFont);
        gameBonusText.setTypeface(titleFont);
        dailyBonusText.setTypeface(titleFont);
        // Kept hidden until a game bonus is collected.
        coinAnimation.setVisibility(View.GONE);
         //Set Listeners
        profileButton.setOnClickListener(this);
        coinStoreButton.setOnClickListener(this);
        heartStoreButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        gameBonusButton.setOnClickListener(this);
        watchVideoButton.setOnClickListener(this);
        dailyBonusButton.setOnClickListener(this);
        scratchCardButton.setOnClickListener(this);
        spinWheelButton.setOnClickListener(this);
        flipCardButton.setOnClickListener(this);
        slotMachineButton.setOnClickListener(this);
        upDownButton.setOnClickListener(this);
        //Start the pulse animation
        startPulse();

        //Start Timers
        startGameBonusTimer();
        // Both timers start here, since both ready flags begin as true.
        startWatchVideoTimer();

        //Update the Coins and Hearts Texts
        updateStats();

        handler = new Handler(new HomeMessageHandler(this));
    }





    public final void startPulse(){
        // Pulses the layout once with a single repeat; when the pulse ends or is cancelled, the
        // watch-video pulse starts next.
        YoYo.with(Techniques.Pulse)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        pulseWatchVideo(HomeScreen.this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        pulseWatchVideo(HomeScreen.this);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).repeat(1).playOn(findViewById(R.id.constraintLayout2));
    }

    /**
     * Static, taking the screen as a parameter, so listener classes can continue the chain;
     * HomeAnimationListener is handed the screen.
     */
    public static void pulseWatchVideo(HomeScreen homeScreen) {
        YoYo.with(Techniques.Pulse)
                .withListener(new HomeAnimationListener(homeScreen)).repeat(1).playOn(homeScreen.findViewById(R.id.btnWatchVideo));
    }

    /**
     * Pulses the coin store area; HomeResetAnimationListener is handed the screen.
     */
    public static void pulseCoinStore(HomeScreen homeScreen) {
        YoYo.with(Techniques.Pulse)
                .withListener(new HomeResetAnimationListener(homeScreen)).repeat(1).playOn(homeScreen.findViewById(R.id.constraintLayout3));
    }

    // Plays the Lottie coin animation (shown right after).
    public void startCoinAnimation() {
        coinAnimation.playAnimation();
    }

    // The end of the pulse chain: after a short rest the tiles pulse again, while the screen is still up.
    public void resetAnimation() {
        // Posting on the main looper makes startPulse run on the UI thread 3000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) startPulse();
        }, 3000);
    }

    public final void startGameBonusTimer(){
        if(gameBonusReady){
            gameBonusReady = false;
            // The countdown lasts TimerConstants.countdownMillis and ticks every 500 ms, so the
            // seconds field refreshes at least once per second.
            gameBonusTimer = new CountDownTimer(TimerConstants.countdownMillis,500) {

                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into hours, minutes and seconds; for example,
                    // 299500 ms gives 0 h, 4 min and 299 - 240 = 59 s, shown as "00:04:59".
                    String hms = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));


                    gameBonusReady = false;
                    gameBonusText.setText(""+hms);
                }

                public void onFinish() {
                    // Only a finished countdown sets the flag back to true, which is what the
                    // bonus click checks before paying out.
                    gameBonusReady = true;
                    gameBonusText.setText("Collect!");
                }
            };
            gameBonusTimer.start();
        }
    }

    public final void updateStats(){
        coinText.setText("" + CoinManager.getCoins(this));
        heartText.setText("" + CoinManager.getHearts(this));
        // The stored avatar index is mapped to a drawable by DialogHelper.
        profileButton.setImageResource(DialogHelper.getAvatarImage(CoinManager.getAvatar(this)));

    }

    public final void startWatchVideoTimer(){
        if(watchVideoReady){
            watchVideoReady = false;
            watchVideoTimer = new CountDownTimer(TimerConstants.countdownMillis,500) {

                public void onTick(long millisUntilFinished) {
                    String hms = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    watchVideoReady = false;
                    watchVideoText.setText(""+hms);
                }

                public void onFinish() {
                    watchVideoReady = true;
                    watchVideoText.setText("Collect");
                }
            };
            watchVideoTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click gets the tap animation and sound, even ones that lead nowhere.
        DialogHelper.animateClick(v);
        SoundManager.playClick();
        Intent intent;
        if(v==profileButton){
            intent = new Intent(this, ProfileScreen.class);
        }else if(v==menuButton){
            intent = new Intent(this, ManuScreen.class);
        }else if(v==coinStoreButton){
            intent = new Intent(this, CoinStoreScreen.class);
            // The intent is recorded, handed to launchIfAllowed, and the method returns so the
            // startActivity at the end is skipped.
            lastIntent = intent;
            SplashLaunchActivity.launchIfAllowed(this,intent);
            return;
        } else if(v==heartStoreButton){
            intent = new Intent(this, HeartStoreScreen.class);
            lastIntent = intent;

            SplashLaunchActivity.launchIfAllowed(this,intent);
            return;
        }else if(v==gameBonusButton){
            // The payout runs only when the timer is done; startGameBonusTimer immediately sets
            // the flag back to false, so a second tap during the 1100 ms delay before
            // HomeCoinBonusRunnable runs does nothing.
            if(gameBonusReady){
                coinAnimation.setVisibility(View.VISIBLE);
                SoundManager.playGame();
                coinAnimation.setClickable(false);

               // The runnable receives this screen and runs 1100 ms later on the thread that
               // created the Handler.
               new Handler().postDelayed(new HomeCoinBonusRunnable(this), 1100);

               startGameBonusTimer();
                SplashLaunchActivity.launchIfAllowed(this,null);

            }
            return;
        }else if(v==watchVideoButton){
           return;
        }else if(v==dailyBonusButton){
            intent = new Intent(this, DailyBonuseScreen.class);
            lastIntent = intent;

            SplashLaunchActivity.launchIfAllowed(this,intent);
            return;
        }else if(v==scratchCardButton){
            intent = new Intent(this, ScratchCardScreen.class);
            lastIntent = intent;
            SplashLaunchActivity.launchIfAllowed(this,intent);

            return;
        }else if(v==spinWheelButton){
            intent = new Intent(this, SpinWheelScreen.class);
            lastIntent = intent;


            SplashLaunchActivity.launchIfAllowed(this,intent);
            return;
        }else if(v == flipCardButton){
            // Flip card and up-down record their intent but fall through to the plain
            // startActivity at the end rather than calling launchIfAllowed.
            intent = new Intent(this, FlipCardScreen.class);
            lastIntent = intent;

        }else if(v==slotMachineButton){
            intent = new Intent(this, SlotMachineScreen.class);
            lastIntent = intent;

            SplashLaunchActivity.launchIfAllowed(this,intent);
            return;
        }else if(v == upDownButton){
            intent = new Intent(this, UpDownGameScreen.class);
            lastIntent = intent;

        }else {
            return;
        }
        // Reached by the profile, menu, flip card and up-down branches.
        startActivity(intent);
    }
/**
 * True for two seconds after a first back press.
 */
public boolean backPressedOnce = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers exist by this point because onCreate starts them while both ready flags are
        // still true; cancelling them stops ticks from writing to views of a destroyed screen.
        gameBonusTimer.cancel();
        watchVideoTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            // finishAffinity finishes this activity and every activity below it in the task.
            finishAffinity();
            super.onBackPressed();
            return;
        }

        // First press: the toast appears and the flag is armed; a second press before the reset
        // below exits, while one after it starts the cycle again.
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // For example, presses at 0 s and 1.5 s exit the app, but presses at 0 s and 2.5 s just
        // show the toast twice.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

}
