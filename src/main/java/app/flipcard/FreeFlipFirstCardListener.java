/*
 * Handles the end of a flip animation on an EasyFlipView: it plays the flip sound, disables the
 * close button, makes the three card layouts clickable again and passes the screen's first bet
 * value to FreeFlipCardScreen.flipCard.
 */
package app.flipcard;

import utils.SoundManager;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.zensatec.pakistan.FlipCard.FreeFlipCardScreen;

public class FreeFlipFirstCardListener implements EasyFlipView.OnFlipAnimationListener {

    public FreeFlipFirstCardListener(FreeFlipCardScreen screen) {
        this.screen = screen;
    }

    public final FreeFlipCardScreen screen;

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {


        SoundManager.playFlipSound();
        screen.closeButton.setClickable(false);

        screen.cardLayout1.setClickable(true);
        screen.cardLayout2.setClickable(true);
        screen.cardLayout3.setClickable(true);
        // The three free-flip card listeners differ only in which bet value they pass here.
        FreeFlipCardScreen.flipCard(screen, screen.betValue1);
    }

}
