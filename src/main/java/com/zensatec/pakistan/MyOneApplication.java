/*
 * Application class that, at process start, calls q_2.k with an empty callback, creates an
 * AppOpenManager and opens the private "my" preferences file, publishing it and one shared editor
 * through static fields.
 */
package com.zensatec.pakistan;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import h5.q_2;

import l5.b_2;
import l5.c_2;

public class MyOneApplication extends Application {
    public static SharedPreferences.Editor preferencesEditor;
    public static SharedPreferences sharedPreferences;

    /**
     * Returns the stored "user_balance", or 0 when it is absent; it works only after onCreate has
     * set sharedPreferences.
     */
    public static Integer getUserBalance() {
        return sharedPreferences.getInt("user_balance", 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        q_2.k(this, new c_2() {
            @Override
            public void a(b_2 status) {
            }
        });
        new AppOpenManager(this);
        SharedPreferences sharedPref = getSharedPreferences("my", Context.MODE_PRIVATE);
        sharedPreferences = sharedPref;
        preferencesEditor = sharedPref.edit();
    }

}
