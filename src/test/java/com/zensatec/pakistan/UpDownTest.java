package com.zensatec.pakistan;

import static com.zensatec.pakistan.SlotMachineTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zensatec.pakistan.UpDown.UpDownScreen1;
import com.zensatec.pakistan.UpDown.UpDownScreen2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.CardInfo;
import utils.CoinManager;

/** Issue 10: the up-down menu, the free game and the lucky game (below 7 / 7 / above 7). */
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

    /** The pick that wins on this card: 1 below 7, 2 on 7, 3 above 7. */
    static int winningPick(CardInfo card) {
        return card.value < 7 ? 1 : card.value == 7 ? 2 : 3;
    }

    /** Deals `value` (0 = keep the dealt card), picks, plays; returns the result screen's intent. */
    static Intent play(UpDownScreen1 screen, int value, int pick) {
        if (value > 0) screen.currentCard = new CardInfo(0, "" + value, value);
        new View[]{null, screen.betButton1, screen.betButton2, screen.betButton3}[pick].performClick();
        screen.playButton.performClick();
        idle(5000);
        Intent result = shadowOf(screen).getNextStartedActivity();
        UpDownScreen1.handler.sendEmptyMessage(680);
        idle(10);
        return result;
    }

    static Intent play(UpDownScreen2 screen, int value, int pick) {
        if (value > 0) screen.currentCard = new CardInfo(0, "" + value, value);
        new View[]{null, screen.betButton1, screen.betButton2, screen.betButton3}[pick].performClick();
        screen.playButton.performClick();
        idle(5000);
        Intent result = shadowOf(screen).getNextStartedActivity();
        UpDownScreen2.handler.sendEmptyMessage(680);
        idle(10);
        return result;
    }

    @Test
    public void menuShowsTotalsOpensGamesAndTakesTheFee() {
        HomeScreen home = open(HomeScreen.class);
        CoinManager.setCoins(app, 5000);
        CoinManager.setUpDownTickets(app, 3);
        CoinManager.setHearts(app, 12);
        home.upDownButton.performClick();
        UpDownGameScreen menu = Robolectric.buildActivity(UpDownGameScreen.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("5000", text(menu.txtTotalCoin));
        assertEquals("Free UpDown : 3", text(menu.txtFreeUpDown));
        menu.btnFreeUpDown.performClick();
        assertEquals(UpDownScreen1.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.btnLuckyUpDown.performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        fee.findViewById(R.id.btnCancle).performClick();
        assertFalse(fee.isShowing());
        menu.btnLuckyUpDown.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(2, CoinManager.getHearts(app));
        assertEquals(UpDownScreen2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.btnLuckyUpDown.performClick();
        assertEquals("Sorry You Have No Enough Coin", lastMessage());
        CoinManager.setUpDownTickets(app, 2);
        idle(10);
        assertEquals("Free UpDown : 2", text(menu.txtFreeUpDown));
    }

    @Test
    public void freeGameNeedsAPickSpendsAFreePlayAndPaysThroughTheResultScreen() {
        CoinManager.setUpDownTickets(app, 1);
        UpDownScreen1 screen = open(UpDownScreen1.class);
        screen.playButton.performClick();
        assertEquals("Select First", lastMessage());
        assertEquals(1, CoinManager.getUpDownTickets(app));

        int pick = winningPick(screen.currentCard);
        int prize = Integer.parseInt(text(new View[]{null, screen.betCoinLabel1, screen.betCoinLabel2, screen.betCoinLabel3}[pick]));
        new View[]{null, screen.betButton1, screen.betButton2, screen.betButton3}[pick].performClick();
        screen.playButton.performClick();
        assertEquals(0, CoinManager.getUpDownTickets(app));
        idle(1500);
        assertEquals(View.VISIBLE, screen.coinLayout.getVisibility());
        assertEquals("Congratulations \n You Win", text(screen.resultLabel));
        idle(3500);
        assertEquals(prize, closeResult(screen).getIntExtra("winnerCoin", 0));
        assertEquals(5000 + prize, CoinManager.getCoins(app));
        assertEquals(0, screen.selectedBet);
        assertEquals(View.GONE, screen.betTick2Image.getVisibility());
        assertTrue(screen.playButton.isClickable());
        assertEquals(View.GONE, screen.coinLayout.getVisibility());

        screen.betButton1.performClick();
        screen.playButton.performClick();
        assertEquals("Sorry You Have No Free Up Down", lastMessage());
    }

    @Test
    public void freeGameBelow7_7_above7() {
        UpDownScreen1 screen = open(UpDownScreen1.class);
        assertEquals(1000, play(screen, 6, 1).getIntExtra("winnerCoin", 0));
        assertEquals(1000, play(screen, 1, 1).getIntExtra("winnerCoin", 0));
        assertEquals(2500, play(screen, 7, 2).getIntExtra("winnerCoin", 0));
        assertEquals(1000, play(screen, 8, 3).getIntExtra("winnerCoin", 0));
        assertEquals(1000, play(screen, 13, 3).getIntExtra("winnerCoin", 0));
        for (int[] loss : new int[][]{{7, 1}, {7, 3}, {6, 2}, {8, 2}, {6, 3}, {8, 1}}) {
            Intent result = play(screen, loss[0], loss[1]);
            assertEquals(LosserScreen.class.getName(), result.getComponent().getClassName());
            assertEquals("Better Luck Next Time", text(screen.resultLabel));
        }
        assertEquals(9, CoinManager.getUpDownTickets(app));
    }

    @Test
    public void luckyGameStepsTheBetChargesItAndPaysThroughTheResultScreen() {
        UpDownScreen2 screen = open(UpDownScreen2.class);
        assertEquals("100", text(screen.betValueLabel));
        screen.minusButton.performClick();
        assertEquals("100", text(screen.betValueLabel));
        screen.plusButton.performClick();
        assertEquals("200", text(screen.betValueLabel));
        assertEquals("400 1000 400", text(screen.betCoinLabel1) + " " + text(screen.betCoinLabel2) + " " + text(screen.betCoinLabel3));
        for (int n = 0; n < 6; n++) screen.plusButton.performClick();
        assertEquals("2000", text(screen.betValueLabel));
        for (int n = 0; n < 3; n++) screen.minusButton.performClick();
        assertEquals("200", text(screen.betValueLabel));

        screen.playButton.performClick();
        assertEquals("Select First", lastMessage());
        int pick = winningPick(screen.currentCard);
        int prize = pick == 2 ? 1000 : 400;
        screen.betButton1.performClick();
        new View[]{null, screen.betButton1, screen.betButton2, screen.betButton3}[pick].performClick();
        screen.playButton.performClick();
        assertEquals(4800, CoinManager.getCoins(app));
        idle(5000);
        assertEquals(prize, closeResult(screen).getIntExtra("winnerCoin", 0));
        assertEquals(4800 + prize, CoinManager.getCoins(app));
        assertEquals("100", text(screen.betValueLabel));
        assertEquals(0, screen.selectedBet);
        assertTrue(screen.playButton.isClickable());

        int lose = pick == 1 ? 3 : 1;
        Intent loss = play(screen, 0, lose);
        assertEquals(LosserScreen.class.getName(), loss.getComponent().getClassName());
        assertEquals("100", loss.getStringExtra("winnerCoin"));

        CoinManager.setCoins(app, 100);
        screen.betButton2.performClick();
        screen.playButton.performClick();
        assertEquals("Sorry You Have No Enough Coin", lastMessage());
        assertEquals(100, CoinManager.getCoins(app));
    }

    @Test
    public void luckyGamePays2x5x2xTheBet() {
        UpDownScreen2 screen = open(UpDownScreen2.class);
        screen.betIndex = 2;
        assertEquals(1000, play(screen, 3, 1).getIntExtra("winnerCoin", 0));
        screen.betIndex = 2;
        assertEquals(2500, play(screen, 7, 2).getIntExtra("winnerCoin", 0));
        screen.betIndex = 2;
        assertEquals(1000, play(screen, 10, 3).getIntExtra("winnerCoin", 0));
        screen.betIndex = 2;
        assertEquals("500", play(screen, 7, 3).getStringExtra("winnerCoin"));
        assertEquals(3000, CoinManager.getCoins(app));
    }
}
