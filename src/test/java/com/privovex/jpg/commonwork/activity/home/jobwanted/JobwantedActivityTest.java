/*
 * Drives JobwantedActivity through its views under Robolectric. The submit tests queue the reply
 * before clicking, await it so the toast and finishing have happened, then read the posted form
 * back from the server; boxRules checks only how ticking one box changes the others.
 */
package com.privovex.jpg.commonwork.activity.home.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.privovex.jpg.commonwork.Loopback;
import com.privovex.jpg.commonwork.R;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobwantedActivityTest {

    @Rule
    public final Loopback loopback = new Loopback();
    private JobwantedActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(JobwantedActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * CompoundButton covers both the check boxes and the radio buttons these tests read.
     */
    private boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void submitPostsTheTickedChoicesAndSuccessClosesTheScreen() throws Exception {
        // Status 1 takes the success branch: toast 提交成功 and the screen finishes.
        loopback.server.enqueue(new MockResponse().setBody("{\"status\":1}"));
        click(R.id.jobwanted_checkbox_c);
        click(R.id.jobwanted_ch_type_1);
        ((EditText) activity.findViewById(R.id.jobwanted_edtext)).setText("包住宿");
        click(R.id.jobwanted_butt);
        Loopback.awaitReplies();

        Map<String, String> form = loopback.takeForm("/HRM/inten/addIntension.html");
        assertEquals("13800000001", form.get("telephone"));
        // A ticked choice is sent followed by a space, as 上海 here.
        assertEquals("上海 ", form.get("workplace"));
        assertEquals("包住宿", form.get("other"));
        assertEquals("普工 ", form.get("type"));
        assertEquals("不限", form.get("worktime"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingTickedPostsAnyAndStatusZeroKeepsTheScreenOpen() throws Exception {
        loopback.server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        ((TextView) activity.findViewById(R.id.jobwanted_checkbox_a)).setText("任意地区");
        ((TextView) activity.findViewById(R.id.jobwanted_rb_type_a)).setText("任意工种");
        // Nothing is ticked; the a-views' texts were changed above, so the expected values show
        // that workplace and type are read from those views' text, not from fixed strings.
        click(R.id.jobwanted_butt);
        Loopback.awaitReplies();

        Map<String, String> form = loopback.takeForm("/HRM/inten/addIntension.html");
        assertEquals("任意地区", form.get("workplace"));
        assertEquals("任意工种", form.get("type"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * No request is made here, so nothing is queued. Box a excludes the other places; a type check
     * box switches the radio group to rb_type_b, and picking rb_type_a clears it again.
     */
    @Test
    public void boxRules() {
        click(R.id.jobwanted_checkbox_b);
        click(R.id.jobwanted_checkbox_a);
        assertTrue(checked(R.id.jobwanted_checkbox_a));
        assertFalse(checked(R.id.jobwanted_checkbox_b));
        click(R.id.jobwanted_checkbox_d);
        assertFalse(checked(R.id.jobwanted_checkbox_a));

        click(R.id.jobwanted_ch_type_2);
        assertTrue(checked(R.id.jobwanted_rb_type_b));
        assertFalse(checked(R.id.jobwanted_rb_type_a));
        click(R.id.jobwanted_rb_type_a);
        assertFalse(checked(R.id.jobwanted_ch_type_2));
    }
}
