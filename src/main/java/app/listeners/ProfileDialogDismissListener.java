/*
 * Click handler that, when the profile screen's name dialog is open, plays the click sound,
 * dismisses the dialog and clears the screen's reference to it.
 */
package app.listeners;

import android.view.View;

import com.zensatec.pakistan.ProfileScreen;

import utils.SoundManager;

public class ProfileDialogDismissListener implements View.OnClickListener {
    public final ProfileScreen screen;

    public ProfileDialogDismissListener(ProfileScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.screen.editNameDialog != null) {
            SoundManager.playClick();
            this.screen.editNameDialog.dismiss();
            // With the field nulled, a repeated click finds no dialog and does nothing.
            this.screen.editNameDialog = null;
        }
    }
}
