/*
 * Scratch callbacks for the first card of the free scratch screen. Callback a calls b() on the
 * view and schedules the result for bet1. Callback b locks the close button, makes cards two and
 * three clickable and spends a free card.
 */
package app.scratch.callbacks;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.zensatec.pakistan.ScratchCard.FreeScratchCardScreen;

public class FreeScratchFirstCardListener implements ScratchView.b_2 {

    public final FreeScratchCardScreen screen;

    // Constructor to pass the screen context
    public FreeScratchFirstCardListener(FreeScratchCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(ScratchView scratchView) {
        scratchView.b();

        screen.scheduleResult(screen.bet1);
    }

    @Override
    public void b(ScratchView scratchView, float visiblePercent) {
        screen.closeButton.setClickable(false);
        screen.cardFrame2.setClickable(true);
        screen.cardFrame3.setClickable(true);
        FreeScratchCardScreen.useFreeCard(screen);
    }
}
