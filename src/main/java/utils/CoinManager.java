/*
 * Keeps the player's balances, free-play counters and settings in the private "PlayGameStore"
 * preferences. Every read and write goes through prefs(), which also replaces the shared static
 * editor, so each write calls prefs() first and then stores through that editor. Balance and
 * ticket setters go through putBalance, which messages the listed screens with 100 after storing.
 * Avatar, sound, name, date and bonus writes store without that refresh. Missing int keys read as
 * 0.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.zensatec.pakistan.CoinStoreScreen;
import com.zensatec.pakistan.FlipCard.FreeFlipCardScreen;
import com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen;
import com.zensatec.pakistan.FlipCardScreen;
import com.zensatec.pakistan.HeartStoreScreen;
import com.zensatec.pakistan.HomeScreen;
import com.zensatec.pakistan.ProfileScreen;
import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;
import com.zensatec.pakistan.ScratchCard.LuckyScratchCardScreen;
import com.zensatec.pakistan.ScratchCardScreen;
import com.zensatec.pakistan.SlotMachin.SlotMachine1;
import com.zensatec.pakistan.SlotMachin.SlotMachine2;
import com.zensatec.pakistan.SlotMachineScreen;
import com.zensatec.pakistan.SpinWheelScreen;
import com.zensatec.pakistan.UpDown.UpDownScreen1;
import com.zensatec.pakistan.UpDown.UpDownScreen2;
import com.zensatec.pakistan.UpDownGameScreen;
import com.zensatec.pakistan.WalletScreen;
import com.zensatec.pakistan.spinWheel.SpinWheel1;
import com.zensatec.pakistan.spinWheel.SpinWheel2;
import com.zensatec.pakistan.spinWheel.SpinWheel3;
import com.zensatec.pakistan.spinWheel.SpinWheel4;
import com.zensatec.pakistan.spinWheel.SpinWheel5;
import com.zensatec.pakistan.spinWheel.SpinWheel6;

// The player's stored values, in prefs "PlayGameStore". Storing a balance or a free-play counter
// sends message 100 ("refresh your labels") to every screen whose static handler is set.
public class CoinManager {
    // The editor of "PlayGameStore", set from the context on every call.
    public static SharedPreferences.Editor editor;

    /**
     * The editor field is overwritten on every call, reads included, so writers rely on calling
     * this immediately before they use it.
     */
    private static SharedPreferences prefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PlayGameStore", Context.MODE_PRIVATE);
        editor = preferences.edit();
        return preferences;
    }

    private static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context);
        // apply() updates the in-memory values at once and writes to disk in the background,
        // reporting no failure to the caller.
        editor.putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        prefs(context);
        editor.putString(key, value).apply();
    }

    private static void putBalance(Context context, String key, int value) {
        // The value is stored before the refresh is sent, so screens that re-read it on message
        // 100 already see the new number.
        putInt(context, key, value);
        refreshScreens();
    }

    private static void refreshScreens() {
        // The array is rebuilt on each call from the screens' static handler fields as they are at
        // that moment. Only the screens whose field is set then, out of these 24, get the message.
        Handler[] handlers = {HomeScreen.handler, ProfileScreen.refreshHandler, CoinStoreScreen.handler,
                WalletScreen.handler, HeartStoreScreen.handler, ScratchCardScreen.refreshHandler,
                FlipCardScreen.handler, SlotMachineScreen.refreshHandler, UpDownGameScreen.handler,
                SpinWheelScreen.handler, SpinWheel1.handler, SpinWheel2.handler, SpinWheel3.handler,
                SpinWheel4.handler, SpinWheel5.handler, SpinWheel6.handler,
                FreeFlipCardScreen.handler, LuckyFlipCardScreen.handler,
                FreeScratchCardScreen.handler, LuckyScratchCardScreen.handler,
                SlotMachine1.handler, SlotMachine2.handler, UpDownScreen1.handler, UpDownScreen2.handler};
        for (Handler handler : handlers) {
            if (handler != null) {
                // sendEmptyMessage only queues the message; each screen's callback handles it
                // later on that handler's Looper, so labels update after this method returns.
                handler.sendEmptyMessage(100);
            }
        }
    }

    public static int getCoins(Context context) {
        // Every getter uses default 0, so a fresh install reads 0 coins, hearts, dollars and
        // tickets.
        return getInt(context, "Coins", 0);
    }

    public static void setCoins(Context context, int coins) {
        putBalance(context, "Coins", coins);
    }

    public static int getHearts(Context context) {
        return getInt(context, "Hearts", 0);
    }

    public static void setHearts(Context context, int hearts) {
        putBalance(context, "Hearts", hearts);
    }

    // Dollars in the wallet.
    public static int getDollars(Context context) {
        return getInt(context, "Dollars", 0);
    }

    public static void setDollars(Context context, int dollars) {
        putBalance(context, "Dollars", dollars);
    }

    // Dollars requested for withdrawal, held in the bank.
    public static int getBankDollars(Context context) {
        return getInt(context, "BankDollars", 0);
    }

    public static void setBankDollars(Context context, int dollars) {
        putBalance(context, "BankDollars", dollars);
    }

    // Free plays of each game.
    public static int getSpinTickets(Context context) {
        return getInt(context, "SpinTickets", 0);
    }

    public static void setSpinTickets(Context context, int tickets) {
        // Ticket counters also use putBalance, so changing a free-play count refreshes the same
        // screens as a coin change.
        putBalance(context, "SpinTickets", tickets);
    }

    public static int getScratchTickets(Context context) {
        return getInt(context, "ScratchTickets", 0);
    }

    public static void setScratchTickets(Context context, int tickets) {
        putBalance(context, "ScratchTickets", tickets);
    }

    public static int getFlipTickets(Context context) {
        return getInt(context, "FlipTickets", 0);
    }

    public static void setFlipTickets(Context context, int tickets) {
        putBalance(context, "FlipTickets", tickets);
    }

    public static int getSlotTickets(Context context) {
        return getInt(context, "SlotTickets", 0);
    }

    public static void setSlotTickets(Context context, int tickets) {
        putBalance(context, "SlotTickets", tickets);
    }

    public static int getUpDownTickets(Context context) {
        return getInt(context, "UpDownTickets", 0);
    }

    public static void setUpDownTickets(Context context, int tickets) {
        putBalance(context, "UpDownTickets", tickets);
    }

    // Avatar id 0..10; 0 is the new player's.
    public static int getAvatar(Context context) {
        return getInt(context, "Avatar", 0);
    }

    public static void setAvatar(Context context, int avatar) {
        // Avatar, sound state and the string values use putInt or putString directly and send no
        // refresh, so open screens keep showing the old value until they read it again.
        putInt(context, "Avatar", avatar);
    }

    // 0 = sound on, 1 = sound off.
    public static int getSoundState(Context context) {
        return getInt(context, "SoundState", 0);
    }

    public static void setSoundState(Context context, int state) {
        putInt(context, "SoundState", state);
    }

    public static void setUserName(Context context, String name) {
        putString(context, "UserName", name);
    }

    /**
     * The date is stored exactly as the caller formats it; nothing here parses it.
     */
    public static void setTodayDate(Context context, String date) {
        putString(context, "TodayDate", date);
    }

    // The coins won from today's daily bonus; "DailyBonuse" 0 means not collected yet.
    public static void setBonusCoins(Context context, int coins) {
        // The key is spelled "DailyBonuse", and any read of this value must use that exact key.
        putInt(context, "DailyBonuse", coins);
    }

    public static void setDailyBonusAvailable(Context context, int available) {
        putInt(context, "DailyBonusAvailable", available);
    }
}
