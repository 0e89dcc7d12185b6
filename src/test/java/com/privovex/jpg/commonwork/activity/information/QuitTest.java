/*
 * Covers Quit from two sides: tapping InformationActivity's leaver link starts Quit and posts
 * change 1 to the unread page, and Quit itself lists the leavers it receives with each field
 * labelled, then finishes on back. Replies are queued in the order the requests go out, and
 * takeForm reads requests back in that same order.
 */
package com.privovex.jpg.commonwork.activity.information;

import static com.privovex.jpg.commonwork.activity.information.InformationActivityTest.laidOut;
import static com.privovex.jpg.commonwork.activity.information.InformationActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privovex.jpg.commonwork.Loopback;
import com.privovex.jpg.commonwork.R;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitTest {

    @Rule
    public final Loopback loopback = new Loopback();

    @Test
    public void tappingLeaversOnTheTeamScreenOpensQuitAndMarksThemRead() throws Exception {
        // The first reply answers the agent list sent during setup, the second the unread post
        // after the tap; MockWebServer serves them in queue order.
        loopback.server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
        loopback.server.enqueue(new MockResponse().setBody("{\"data\":1}"));
        InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
        Loopback.awaitReplies();
        // Consumes the list request so the next takeForm sees the unread one.
        loopback.takeForm("/HRM/agent/AndroidAgentlist.html");

        activity.findViewById(R.id.information_quit_tv).performClick();
        Loopback.awaitReplies();
        // Quit itself is only recorded, not created, so no leavelist request is sent here.
        assertEquals(Quit.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> form = loopback.takeForm("/HRM/agent/unread.html");
        assertEquals("13800000001", form.get("telephone"));
        // In HrmServer, change 1 marks each counted unread leaver read.
        assertEquals("1", form.get("change"));
    }

    @Test
    public void listsTheLeaversAndBackCloses() throws Exception {
        loopback.server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"shUser\":{\"realname\":\"陈刚\"},\"sendCompany\":\"苏州恒达\",\"leaveDate\":\"2026-10-15\",\"leaveReason\":\"回老家\"},"
                + "{\"shUser\":{\"realname\":\"刘洋\"},\"sendCompany\":\"深圳新科\",\"leaveDate\":\"2026-09-30\",\"leaveReason\":\"合同到期\"}]}"));
        Quit quit = Robolectric.setupActivity(Quit.class);
        Loopback.awaitReplies();

        assertEquals("13800000001", loopback.takeForm("/HRM/agent/leavelist.html").get("telephone"));
        RecyclerView list = laidOut(quit.findViewById(R.id.quit_agent_rv));
        assertEquals(2, list.getChildCount());
        assertEquals("姓名：陈刚", text(list.getChildAt(0), R.id.item_quit_name));
        View second = list.getChildAt(1);
        assertEquals("姓名：刘洋", text(second, R.id.item_quit_name));
        assertEquals("所进企业：深圳新科", text(second, R.id.item_quit_sendCompany));
        // Each field is shown after its own label, e.g. 离职日期：2026-09-30.
        assertEquals("离职日期：2026-09-30", text(second, R.id.item_quit_leaveDate));
        assertEquals("离职原因：合同到期", text(second, R.id.item_quit_leaveReason));

        quit.findViewById(R.id.quit_back).performClick();
        assertTrue(quit.isFinishing());
    }
}
