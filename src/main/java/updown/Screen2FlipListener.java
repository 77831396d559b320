/*
 * Decides a paid 7-up/7-down round once the card shows its BACK_SIDE. It locks the bet buttons and
 * reads the stake from DialogHelper.betValues at the screen's betIndex. When the card matches the
 * chosen bet, it multiplies the stake by that bet's odds, and it posts the payout through
 * UpDownScreen2.postFlipResult.
 */
package updown;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zensatec.pakistan.UpDown.UpDownScreen2;

import utils.DialogHelper;
import utils.SoundManager;

// The card is turned: below 7 pays 2x the bet, 7 pays 5x, above 7 pays 2x.
public class Screen2FlipListener implements EasyFlipView.OnFlipAnimationListener {
    public final UpDownScreen2 screen;

    public Screen2FlipListener(UpDownScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        // turning the card back after a round decides nothing
        if (newCurrentSide != EasyFlipView.FlipState.BACK_SIDE) {
            return;
        }
        SoundManager.playFlipSound();
        screen.betButton1.setClickable(false);
        screen.betButton2.setClickable(false);
        screen.betButton3.setClickable(false);
        int value = screen.currentCard.value;
        // betIndex must be 0..4 or this throws. For example, index 2 stakes 500, so bet 2 with a 7
        // pays 2500, bet 3 with a 10 pays 1000, and bet 1 with a 9 pays 0.
        int bet = DialogHelper.betValues[screen.betIndex];
        int result = 0;
        if (screen.selectedBet == 1 && value < 7) {
            result = bet * 2;
        } else if (screen.selectedBet == 2 && value == 7) {
            result = bet * 5;
        } else if (screen.selectedBet == 3 && value > 7) {
            result = bet * 2;
        }
        UpDownScreen2.postFlipResult(screen, result);
    }
}
