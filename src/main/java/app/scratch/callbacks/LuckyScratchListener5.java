/*
 * Scratch callbacks for cell 5 of the nine-cell lucky scratch screen. Callback a calls b() on the
 * view and reports completion through handleScratchComplete with index 5. Callback b locks the
 * close button, enables the other frames and charges the entry through payEntry.
 */
package app.scratch.callbacks;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.zensatec.pakistan.ScratchCard.LuckyScratchCardScreen;

public class LuckyScratchListener5 implements ScratchView.b_2 {
    public final LuckyScratchCardScreen screen;

    public LuckyScratchListener5(LuckyScratchCardScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(ScratchView scratchView) {
        scratchView.b();
        LuckyScratchCardScreen.handleScratchComplete(screen, 5);
    }

    @Override
    public void b(ScratchView scratchView, float visiblePercent) {
        // All frames except cardFrame5 become clickable; this cell's own frame is left unchanged.
        screen.closeButton.setClickable(false);
        screen.cardFrame1.setClickable(true);
        screen.cardFrame2.setClickable(true);
        screen.cardFrame3.setClickable(true);
        screen.cardFrame4.setClickable(true);
        screen.cardFrame6.setClickable(true);
        screen.cardFrame7.setClickable(true);
        screen.cardFrame8.setClickable(true);
        screen.cardFrame9.setClickable(true);
        LuckyScratchCardScreen.payEntry(screen);
    }
}
