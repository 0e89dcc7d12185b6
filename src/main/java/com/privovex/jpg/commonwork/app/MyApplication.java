package com.privovex.jpg.commonwork.app;

import android.app.Application;

import com.privovex.jpg.commonwork.bean.UserBean;

/**
 * The application. Holds the signed-in user, whose telephone every request of these screens
 * carries; signing in happens outside this part of the app.
 */
public class MyApplication extends Application {

    public static UserBean user;
}
