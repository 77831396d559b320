/*
 * Scratch callbacks for the third card of the free scratch screen. Callback a calls b() on the
 * view and schedules the result for bet3. Callback b locks the close button, makes cards one and
 * two clickable and spends a free card.
 */
package app.scratch.callbacks;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;

public class FreeScratchThirdCardListener implements ScratchView.b_2 {

    public final FreeScratchCardScreen screen;

    // Constructor to pass the screen context
    public FreeScratchThirdCardListener(FreeScratchCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(ScratchView scratchView) {
        scratchView.b();
        screen.scheduleResult(screen.bet3);
    }

    @Override
    public void b(ScratchView scratchView, float visiblePercent) {
        screen.closeButton.setClickable(false);
        screen.cardFrame1.setClickable(true);
        screen.cardFrame2.setClickable(true);
        FreeScratchCardScreen.useFreeCard(screen);
    }
}
