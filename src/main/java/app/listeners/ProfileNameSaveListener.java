/*
 * Click handler for the profile name dialog's save action. It stores the typed text as the user
 * name through CoinManager, plays the click sound, refreshes the profile view, then dismisses the
 * dialog and clears its reference.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.zensatec.pakistan.ProfileScreen;

import utils.CoinManager;
import utils.SoundManager;

public class ProfileNameSaveListener implements View.OnClickListener {
    public final EditText nameInput;
    public final ProfileScreen screen;

    public ProfileNameSaveListener(ProfileScreen screen, EditText nameInput) {
        this.screen = screen;
        this.nameInput = nameInput;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Does nothing if the dialog is already closed or no input field was supplied.
        if (this.screen.editNameDialog == null || this.nameInput == null) {
            return;
        }
        CoinManager.setUserName(this.screen, this.nameInput.getText().toString());
        SoundManager.playClick();
        // The refresh runs only after the new name has been stored.
        this.screen.refreshView();
        this.screen.editNameDialog.dismiss();
        this.screen.editNameDialog = null;
    }
}
