/*
 * Keeps AppOpenManager's state in step with the shown ad's callbacks. a() drops the held ad,
 * clears the static isShowingAd flag and asks the manager to load again. c() raises the flag, and
 * b ignores its argument.
 */
package app.listeners;

import com.zensatec.pakistan.AppOpenManager;

import h5.m_2;

public class AppOpenCallback extends m_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void c() {

        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void b(h5.a adError) {
    }

}
