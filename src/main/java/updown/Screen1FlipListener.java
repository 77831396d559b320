/*
 * Decides the free 7-up/7-down round once the card lands on its BACK_SIDE. It locks the three bet
 * buttons, compares the card value with 7 for the selected bet, and hands the payout to
 * UpDownScreen1.postFlipResult, with 0 meaning a loss.
 */
package updown;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zensatec.pakistan.UpDown.UpDownScreen1;

import utils.SoundManager;

// The free card is turned: below 7, 7 or above 7 decides; a win pays what the chosen label shows.
public class Screen1FlipListener implements EasyFlipView.OnFlipAnimationListener {
    public final UpDownScreen1 screen;

    public Screen1FlipListener(UpDownScreen1 screen) {
        this.screen = screen;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        // turning the card back after a round decides nothing
        if (newCurrentSide != EasyFlipView.FlipState.BACK_SIDE) {
            return;
        }
        SoundManager.playFlipSound();
        // Once the card is showing, no other bet can be chosen.
        screen.betButton1.setClickable(false);
        screen.betButton2.setClickable(false);
        screen.betButton3.setClickable(false);
        int value = screen.currentCard.value;
        int result = 0;
        // The payout is parsed from the chosen label's text, so parseInt throws if that text is
        // not a plain integer. For example, bet 1 with a 5 pays label 1's number, while bet 1 with
        // a 7, or any selectedBet outside 1..3, pays 0.
        if (screen.selectedBet == 1 && value < 7) {
            result = Integer.parseInt(screen.betCoinLabel1.getText().toString());
        } else if (screen.selectedBet == 2 && value == 7) {
            result = Integer.parseInt(screen.betCoinLabel2.getText().toString());
        } else if (screen.selectedBet == 3 && value > 7) {
            result = Integer.parseInt(screen.betCoinLabel3.getText().toString());
        }
        UpDownScreen1.postFlipResult(screen, result);
    }
}
