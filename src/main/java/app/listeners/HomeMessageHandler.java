package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.HomeScreen;

import utils.CoinManager;
import utils.SoundManager;

public class HomeMessageHandler implements Handler.Callback {
    public final HomeScreen screen;

    public HomeMessageHandler(HomeScreen screen) {
        this.screen = screen;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 100) {
            this.screen.updateStats();
            return false;
        } else if (i == 333) {
            this.screen.startCoinAnimation();
            this.screen.coinAnimation.setVisibility(0);
            SoundManager.playCoinSound();
            this.screen.coinAnimation.setClickable(false);
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    CoinManager.setCoins(HomeMessageHandler.this.screen, CoinManager.getCoins(HomeMessageHandler.this.screen) + 150);
                    HomeMessageHandler.this.screen.coinAnimation.setVisibility(8);
                }
            }, 1100L);
            return false;
        } else {
            return false;
        }
    }
}
