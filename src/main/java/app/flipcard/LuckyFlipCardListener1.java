/*
 * Handles the end of a flip on the lucky-flip screen: it plays the flip sound, disables the close
 * button, makes the cards clickable again through setCardsClickable, then calls
 * LuckyFlipCardScreen.flipCard with the fixed index 1.
 */
package app.flipcard;

import utils.SoundManager;

import com.wajahatkarim3.easyflipview.EasyFlipView;

public class LuckyFlipCardListener1 implements EasyFlipView.OnFlipAnimationListener {
    public final com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen;

    public LuckyFlipCardListener1(com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        SoundManager.playFlipSound();
        screen.closeButton.setClickable(false);
        screen.setCardsClickable(true);

        // Each of the eight lucky-flip listeners differs only in this index; this one passes 1.
        com.zensatec.pakistan.FlipCard.LuckyFlipCardScreen.flipCard(screen, 1);
    }

}
