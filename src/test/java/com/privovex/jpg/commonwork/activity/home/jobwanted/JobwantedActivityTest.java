package com.privovex.jpg.commonwork.activity.home.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.privovex.jpg.commonwork.Loopback;
import com.privovex.jpg.commonwork.R;
import com.privovex.jpg.commonwork.app.MyApplication;
import com.privovex.jpg.commonwork.bean.UserBean;

import hrm.HrmServer;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobwantedActivityTest {

    private final MockWebServer server = new MockWebServer();
    private JobwantedActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        Loopback.use(server.getHostName(), server.getPort());
        MyApplication.user = new UserBean("13800000001");
        activity = Robolectric.setupActivity(JobwantedActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean checked(int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void submitPostsTheTickedChoicesAndSuccessClosesTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1}"));
        click(R.id.jobwanted_checkbox_c);
        click(R.id.jobwanted_ch_type_1);
        ((EditText) activity.findViewById(R.id.jobwanted_edtext)).setText("包住宿");
        click(R.id.jobwanted_butt);
        Loopback.awaitReplies();

        RecordedRequest request = server.takeRequest();
        assertEquals("/HRM/inten/addIntension.html", request.getPath());
        Map<String, String> form = HrmServer.form(request.getBody().readUtf8());
        assertEquals("13800000001", form.get("telephone"));
        assertEquals("上海 ", form.get("workplace"));
        assertEquals("包住宿", form.get("other"));
        assertEquals("普工 ", form.get("type"));
        assertEquals("不限", form.get("worktime"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingTickedPostsAnyAndStatusZeroKeepsTheScreenOpen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        click(R.id.jobwanted_butt);
        Loopback.awaitReplies();

        Map<String, String> form = HrmServer.form(server.takeRequest().getBody().readUtf8());
        assertEquals("不限", form.get("workplace"));
        assertEquals("不限", form.get("type"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void boxRules() {
        click(R.id.jobwanted_checkbox_b);
        click(R.id.jobwanted_checkbox_a);
        assertTrue(checked(R.id.jobwanted_checkbox_a));
        assertFalse(checked(R.id.jobwanted_checkbox_b));
        click(R.id.jobwanted_checkbox_d);
        assertFalse(checked(R.id.jobwanted_checkbox_a));

        click(R.id.jobwanted_ch_type_2);
        assertTrue(((RadioButton) activity.findViewById(R.id.jobwanted_rb_type_b)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.jobwanted_rb_type_a)).isChecked());
        click(R.id.jobwanted_rb_type_a);
        assertFalse(checked(R.id.jobwanted_ch_type_2));
    }
}
