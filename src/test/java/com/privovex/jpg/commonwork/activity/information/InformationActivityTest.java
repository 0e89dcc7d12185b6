/*
 * Checks that InformationActivity posts the signed-in telephone for the agent list, shows one row
 * per agent and opens DetailsActivity with the tapped agent, and that a 500 or a non-JSON page
 * leaves InformationActivity and Quit without an adapter. Each reply is queued before the activity
 * is set up, since the request leaves during setup, and awaitReplies runs the callbacks before
 * anything is checked. text and laidOut are also used by QuitTest.
 */
package com.privovex.jpg.commonwork.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privovex.jpg.commonwork.Loopback;
import com.privovex.jpg.commonwork.R;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Rule
    public final Loopback loopback = new Loopback();

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates item views only in layout, so measuring it at exactly 480×800 pixels
     * and laying it out at that size binds the rows that fit, letting getChildCount and getChildAt
     * see them.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listsTheAgentsAndOpensTheTappedOnesDetails() throws Exception {
        // Only the second agent has every field, so the details checks use it.
        loopback.server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"shUser\":{\"realname\":\"张伟\",\"sex\":\"男\",\"telephone\":\"13911112222\"}},"
                + "{\"shUser\":{\"realname\":\"李娜\",\"sex\":\"女\",\"birthday\":\"1995-07-08\",\"telephone\":\"13922223333\","
                + "\"idcard\":\"310101199507080022\",\"address\":\"上海市黄浦区\",\"icno\":\"/upload/b.jpg\"},"
                + "\"sendCompany\":\"上海华新\",\"workerId\":\"赵敏\",\"managerTel\":\"13700002222\"}]}"));
        InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
        Loopback.awaitReplies();

        Map<String, String> form = loopback.takeForm("/HRM/agent/AndroidAgentlist.html");
        assertEquals("13800000001", form.get("telephone"));
        assertEquals("", form.get("rid"));
        // The latest dialog, expected to be the loading one, must be dismissed once the reply is
        // handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView list = laidOut(activity.findViewById(R.id.information_agent_rv));
        // Both rows fit within the 800-pixel height, so both have views.
        assertEquals(2, list.getChildCount());
        assertEquals("张伟", text(list.getChildAt(0), R.id.tv_item_infor_name));
        View second = list.getChildAt(1);
        assertEquals("李娜", text(second, R.id.tv_item_infor_name));
        assertEquals("联系方式：13922223333", text(second, R.id.tv_item_infor_phone));
        assertEquals("性别：女", text(second, R.id.tv_item_infor_sex));

        second.performClick();
        // Robolectric records the intent without launching it; the next line starts
        // DetailsActivity from it to show its extras suffice to fill every label.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        View details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("  姓 名：李娜", text(details, R.id.details_name_text));
        assertEquals("  性  别：女", text(details, R.id.details_sex_text));
        assertEquals("出生日期：1995-07-08", text(details, R.id.quit_birth_text));
        assertEquals("手机号码：13922223333", text(details, R.id.quit_telephone_text));
        assertEquals("身份证号码：310101199507080022", text(details, R.id.quit_idcard_text));
        // The address label puts a line break before the value.
        assertEquals("身份证地址：\n上海市黄浦区", text(details, R.id.quit_address_text));
        assertEquals("所进企业：上海华新", text(details, R.id.quit_sendCompany_text));
        assertEquals("驻厂人员：赵敏", text(details, R.id.quit_workerId_text));
        assertEquals("驻厂手机：13700002222", text(details, R.id.quit_managerTel_text));
    }

    @Test
    public void aFailedRequestOrAnErrorPageLeavesTheListsEmpty() throws Exception {
        // A 500 status goes to onError, so no adapter is ever set, yet the dialog must still
        // close.
        loopback.server.enqueue(new MockResponse().setResponseCode(500));
        InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
        Loopback.awaitReplies();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = activity.findViewById(R.id.information_agent_rv);
        assertNull(list.getAdapter());

        // A 200 reply that is not JSON must also leave the lists without an adapter; one copy is
        // queued for each of the two screens, since each sends one request.
        String page = "<html><body>服务器维护中</body></html>";
        loopback.server.enqueue(new MockResponse().setBody(page));
        loopback.server.enqueue(new MockResponse().setBody(page));
        activity = Robolectric.setupActivity(InformationActivity.class);
        Quit quit = Robolectric.setupActivity(Quit.class);
        Loopback.awaitReplies();

        assertNull(((RecyclerView) activity.findViewById(R.id.information_agent_rv)).getAdapter());
        assertNull(((RecyclerView) quit.findViewById(R.id.quit_agent_rv)).getAdapter());
    }
}
