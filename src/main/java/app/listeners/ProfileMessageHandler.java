/*
 * Handler.Callback for the profile screen. Code 100 calls refreshView and other codes are ignored.
 * Every path returns false, so the Handler's own handleMessage still runs.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zensatec.pakistan.ProfileScreen;

public class ProfileMessageHandler implements Handler.Callback {
    public final ProfileScreen screen;

    public ProfileMessageHandler(ProfileScreen screen) {
        this.screen = screen;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        if (message.what == 100) {
            this.screen.refreshView();
            return false;
        }
        return false;
    }
}
