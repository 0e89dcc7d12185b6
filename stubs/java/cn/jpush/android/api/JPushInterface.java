/*
 * Stand-in for JPush's Android SDK, which no registry serves. The push service is not part of
 * this app's build: the device never registers, so its registration id is empty.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
