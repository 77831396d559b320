/*
 * Drives the up-down menu, the free game and the lucky game, reusing SlotMachineTest's helpers
 * through a static import. Each forced round replaces the dealt card before play, picks one of
 * three bets and advances 5000 ms for the result. It then sends 680 straight to the screen's
 * static handler to reset the screen, without starting the result screen, so no prize is credited.
 * Before each test the static handlers are cleared and the balances set to 5000 coins and 20 free
 * plays, and the expected counts follow from these.
 */
package com.zensatec.pakistan;

import static com.zensatec.pakistan.SlotMachineTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zensatec.pakistan.UpDown.UpDownScreen1;
import com.zensatec.pakistan.UpDown.UpDownScreen2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.CardInfo;
import utils.CoinManager;

/** The up-down menu, the free game and the lucky game (below 7 / 7 / above 7). */
@RunWith(RobolectricTestRunner.class)
public class UpDownTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        UpDownGameScreen.handler = null;
        UpDownScreen1.handler = null;
        UpDownScreen2.handler = null;
        CoinManager.setCoins(app, 5000);
        CoinManager.setUpDownTickets(app, 20);
    }

    /** The pick that wins on the dealt card: 1 below 7, 2 on 7, 3 above 7. */
    static int winningPick(CardInfo card) {
        return card.value < 7 ? 1 : card.value == 7 ? 2 : 3;
    }

    static void pick(Activity screen, int n) {
        // Maps picks 1 to 3 onto the three bet buttons; any other n throws an index error.
        screen.findViewById(new int[]{R.id.btnBet1, R.id.btnBet2, R.id.btnBet3}[n - 1]).performClick();
    }

    /** Picks, plays, returns the result screen's intent and resets with 680. */
    static Intent round(Activity screen, int n, Handler handler) {
        pick(screen, n);
        screen.findViewById(R.id.btnPlay).performClick();
        idle(5000);
        Intent result = shadowOf(screen).getNextStartedActivity();
        // Sending 680 resets the screen as a result screen's close would, but the returned result
        // intent is never started, so its prize is not added.
        handler.sendEmptyMessage(680);
        // A short idle is enough for the handler to process the message.
        idle(10);
        return result;
    }

    static Intent play(UpDownScreen1 s, int value, int n) {
        // Only the value argument matters to the outcome here, and it is the same field
        // winningPick reads.
        s.currentCard = new CardInfo(0, "", value);
        return round(s, n, UpDownScreen1.handler);
    }

    static Intent play(UpDownScreen2 s, int value, int n) {
        s.currentCard = new CardInfo(0, "", value);
        return round(s, n, UpDownScreen2.handler);
    }

    @Test
    public void menuShowsTotalsOpensGamesAndTakesTheFee() throws Exception {
        HomeScreen home = open(HomeScreen.class);
        CoinManager.setCoins(app, 5000);
        CoinManager.setUpDownTickets(app, 3);
        CoinManager.setHearts(app, 12);
        home.upDownButton.performClick();
        UpDownGameScreen menu = start(shadowOf(home).getNextStartedActivity());
        assertEquals("5000", text(menu.txtTotalCoin));
        assertEquals("Free UpDown : 3", text(menu.txtFreeUpDown));
        playMenu(menu, R.id.btnFreeUpDown, ".UpDown.UpDownScreen1", R.id.btnLuckyUpDown, ".UpDown.UpDownScreen2");
    }

    @Test
    public void freeGameNeedsAPickSpendsAFreePlayAndPaysThroughTheResultScreen() throws Exception {
        CoinManager.setUpDownTickets(app, 1);
        UpDownScreen1 s = open(UpDownScreen1.class);
        s.playButton.performClick();
        // Playing without a pick is refused.
        assertEquals("Select First", lastMessage());
        int pick = winningPick(s.currentCard);
        pick(s, pick);
        // The prize is read from the label under the chosen bet before play.
        int prize = Integer.parseInt(text(new View[]{s.betCoinLabel1, s.betCoinLabel2, s.betCoinLabel3}[pick - 1]));
        s.playButton.performClick();
        assertEquals(0, CoinManager.getUpDownTickets(app));
        // After 1500 ms the coins and the result text are shown; a further 3500 ms (5000 in all)
        // opens the result screen.
        idle(1500);
        assertEquals(View.VISIBLE, s.coinLayout.getVisibility());
        assertEquals("Congratulations \n You Win", text(s.resultLabel));
        idle(3500);
        assertEquals(prize, coins(closeResult(s)));
        assertEquals(5000 + prize, CoinManager.getCoins(app));
        // After the round the pick is cleared and play is enabled again.
        assertEquals(0, s.selectedBet);
        assertTrue(s.playButton.isClickable());
        assertEquals(View.GONE, s.coinLayout.getVisibility());

        s.betButton1.performClick();
        s.playButton.performClick();
        // Now that the only free play has been used, the next play is refused.
        assertEquals("Sorry You Have No Free Up Down", lastMessage());
    }

    @Test
    public void freeGameBelow7_7_above7() throws Exception {
        UpDownScreen1 s = open(UpDownScreen1.class);
        // With no lucky bet involved, a right call below or above 7 pays 1000 and a right call on
        // 7 pays 2500.
        assertEquals(1000, coins(play(s, 6, 1)));
        assertEquals(2500, coins(play(s, 7, 2)));
        assertEquals(1000, coins(play(s, 8, 3)));
        assertEquals(".LosserScreen", play(s, 7, 1).getComponent().getShortClassName());
        assertEquals("Better Luck Next Time", text(s.resultLabel));
        // Four rounds, the loss included, each use one free play: 20 - 4 = 16.
        assertEquals(16, CoinManager.getUpDownTickets(app));
    }

    @Test
    public void luckyGameStepsTheBetChargesItAndPaysThroughTheResultScreen() throws Exception {
        UpDownScreen2 s = open(UpDownScreen2.class);
        s.minusButton.performClick();
        s.plusButton.performClick();
        // Minus at the lowest bet does nothing, and one plus gives 200; the labels show 2×, 5× and
        // 2× the bet.
        assertEquals("200 400 1000 400", text(s.betValueLabel) + " " + text(s.betCoinLabel1) + " "
                + text(s.betCoinLabel2) + " " + text(s.betCoinLabel3));
        for (int n = 0; n < 9; n++) s.plusButton.performClick();
        for (int n = 0; n < 3; n++) s.minusButton.performClick();
        // Nine steps up and three down land back on 200, so plus stops three steps above 200.
        assertEquals("200", text(s.betValueLabel));

        s.playButton.performClick();
        assertEquals("Select First", lastMessage());
        int pick = winningPick(s.currentCard);
        pick(s, pick);
        s.playButton.performClick();
        // Play charges the bet at once: 5000 - 200 = 4800.
        assertEquals(4800, CoinManager.getCoins(app));
        idle(5000);
        // On 7 the prize is 5 × 200 = 1000; below or above 7 it is 2 × 200 = 400.
        int prize = pick == 2 ? 1000 : 400;
        assertEquals(prize, coins(closeResult(s)));
        assertEquals(4800 + prize, CoinManager.getCoins(app));
        // After the round the bet goes back to its lowest value, 100.
        assertEquals("100", text(s.betValueLabel));
        assertEquals(0, s.selectedBet);
        assertTrue(s.playButton.isClickable());

        CoinManager.setCoins(app, 99);
        s.betButton2.performClick();
        s.playButton.performClick();
        // 99 coins cannot cover the 100 bet, so play is refused with nothing taken.
        assertEquals("Sorry You Have No Enough Coin", lastMessage());
        assertEquals(99, CoinManager.getCoins(app));
        CoinManager.setCoins(app, 100);
        s.playButton.performClick();
        // Exactly 100 coins are enough, which leaves 0.
        assertEquals(0, CoinManager.getCoins(app));
    }

    @Test
    public void luckyGamePays2x5x2xTheBetAndALossShowsTheBet() throws Exception {
        UpDownScreen2 s = open(UpDownScreen2.class);
        int[][] rounds = {{3, 1, 1000}, {7, 2, 2500}, {10, 3, 1000}};
        for (int[] r : rounds) {
            // Bet index 2 is 500, and play resets the bet after each round, so it is set again
            // before every round.
            s.betIndex = 2;
            assertEquals(r[2], coins(play(s, r[0], r[1])));
        }
        s.betIndex = 2;
        Intent loss = play(s, 7, 3);
        assertEquals(".LosserScreen", loss.getComponent().getShortClassName());
        // The loss intent carries the 500 bet as a String.
        assertEquals("500", loss.getStringExtra("winnerCoin"));
        // Four rounds at 500 each: 5000 - 2000 = 3000, with no prizes added because the result
        // screens were never started.
        assertEquals(3000, CoinManager.getCoins(app));
    }
}
