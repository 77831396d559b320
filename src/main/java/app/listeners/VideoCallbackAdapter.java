/*
 * Extends u_2.a with an a method that does nothing.
 */
package app.listeners;

import h5.u_2;

public final class VideoCallbackAdapter extends u_2.a {
    @Override
    public void a() {
    }
}
