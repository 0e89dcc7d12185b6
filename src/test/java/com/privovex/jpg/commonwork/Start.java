/*
 * Opens one screen in Robolectric against HrmServer, which answers from data.json, and saves what
 * it draws as a PNG. The client is redirected to the server's loopback port and the user is signed
 * in before the activity starts; once awaitReplies has run the reply callbacks, the decor view is
 * drawn into a bitmap.
 */
package com.privovex.jpg.commonwork;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privovex.jpg.commonwork.activity.home.jobwanted.JobwantedActivity;
import com.privovex.jpg.commonwork.activity.information.InformationActivity;
import com.privovex.jpg.commonwork.app.MyApplication;
import com.privovex.jpg.commonwork.bean.UserBean;

import hrm.HrmServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app against the HRM stand-in: mvn -q test -Dtest=Start -Dscreen=InformationActivity
 * -Dtelephone=13800000001 (screen JobwantedActivity or InformationActivity, as the home screen
 * opens them). The screen is written as target/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "InformationActivity");
        // Any other name leaves type null, so a typo fails at once instead of drawing nothing.
        Class<? extends Activity> type = screen.equals("JobwantedActivity") ? JobwantedActivity.class
                : screen.equals("InformationActivity") ? InformationActivity.class : null;
        if (type == null) {
            throw new IllegalArgumentException("screen is JobwantedActivity or InformationActivity: " + screen);
        }
        // A relative path resolved against the working directory, so the run must start from the
        // project root.
        HrmServer server = new HrmServer(Paths.get("stubs/server/hrm/data.json"));
        try {
            Loopback.use("localhost", server.port());
            MyApplication.user = new UserBean(System.getProperty("telephone", "13800000001"));
            Activity activity = Robolectric.setupActivity(type);
            // Without this wait the bitmap would show the screen before the server's reply filled
            // it.
            Loopback.awaitReplies();
            View view = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/" + screen + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote target/" + screen + ".png");
        } finally {
            // Stops the server even when drawing or writing fails, so its port and thread do not
            // outlive the run.
            server.stop();
        }
    }
}
