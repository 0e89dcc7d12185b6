package com.privovex.jpg.commonwork.activity.information;

import static com.privovex.jpg.commonwork.activity.information.InformationActivityTest.laidOut;
import static com.privovex.jpg.commonwork.activity.information.InformationActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class QuitTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Loopback.use(server.getHostName(), server.getPort());
        MyApplication.user = new UserBean("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tappingLeaversOnTheTeamScreenOpensQuitAndMarksThemRead() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"data\":1}"));
        InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
        Loopback.awaitReplies();
        server.takeRequest();

        activity.findViewById(R.id.information_quit_tv).performClick();
        Loopback.awaitReplies();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Quit.class.getName(), intent.getComponent().getClassName());
        RecordedRequest request = server.takeRequest();
        assertEquals("/HRM/agent/unread.html", request.getPath());
        Map<String, String> form = HrmServer.form(request.getBody().readUtf8());
        assertEquals("13800000001", form.get("telephone"));
        assertEquals("1", form.get("change"));
    }

    @Test
    public void listsTheLeaversAndBackCloses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"shUser\":{\"realname\":\"陈刚\"},\"sendCompany\":\"苏州恒达\",\"leaveDate\":\"2026-10-15\",\"leaveReason\":\"回老家\"},"
                + "{\"shUser\":{\"realname\":\"刘洋\"},\"sendCompany\":\"深圳新科\",\"leaveDate\":\"2026-09-30\",\"leaveReason\":\"合同到期\"}]}"));
        Quit quit = Robolectric.setupActivity(Quit.class);
        Loopback.awaitReplies();

        RecordedRequest request = server.takeRequest();
        assertEquals("/HRM/agent/leavelist.html", request.getPath());
        assertEquals("13800000001", HrmServer.form(request.getBody().readUtf8()).get("telephone"));
        RecyclerView list = laidOut(quit.findViewById(R.id.quit_agent_rv));
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("姓名：刘洋", text(second, R.id.item_quit_name));
        assertEquals("所进企业：深圳新科", text(second, R.id.item_quit_sendCompany));
        assertEquals("离职日期：2026-09-30", text(second, R.id.item_quit_leaveDate));
        assertEquals("离职原因：合同到期", text(second, R.id.item_quit_leaveReason));

        quit.findViewById(R.id.quit_back).performClick();
        assertTrue(quit.isFinishing());
    }
}
