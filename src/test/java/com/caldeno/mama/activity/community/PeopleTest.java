/*
 * Opens another user's centre for id 9 and checks its header fields and one history post.
 * Following is gated on login: logged out, the tap opens the login screen and sends nothing;
 * logged in, it sends the user id and updates both the fan count and the button label. Tapping the
 * fans area opens the attention list of type "fans" for the same user. The posts helper is shared
 * by other tests in this package to count list rows.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.account.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's centre with their posts; following them and opening their fans. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /** Rows of a list's own adapter, without its header and footer. */
    static int posts(android.view.View list) {
        // The casts assume a ListView whose adapter was wrapped in a HeaderViewListAdapter, which
        // ListView does once a header or footer is added. Counting the wrapped adapter leaves
        // those extra rows out, and any other view type fails with a ClassCastException.
        return ((android.widget.HeaderViewListAdapter) ((android.widget.ListView) list).getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void aUsersCentreIsFollowedAndOpensTheirFans() throws Exception {
        backend.seed("app/community/centerHead", "{\"nickname\":\"小雨\",\"identity\":\"other\",\"myFanAmont\":3,"
                + "\"myAttentionAmount\":2,\"myBlockAmunt\":1,\"score\":50,\"signature\":\"你好\"}")
                .seed("app/community/centerHistoryList", "[{\"id\":4,\"type\":\"post\",\"title\":\"早安\",\"userId\":9}]")
                .seed("app/community/userAttentionDo", "\"attention\"");
        // The prefs start logged out, so the first follow tap must be diverted to the login
        // screen.
        MyApplication.prefs.edit().putInt("id", 7).putBoolean("isLogin", false).commit();
        final CommunityPersonalActivity centre = start(CommunityPersonalActivity.class, new Intent().putExtra("id", 9));
        backend.awaitSent("app/community/centerHead", 1);
        backend.awaitSent("app/community/centerHistoryList", 1);
        // The header request carries the id 9 taken from the intent extra.
        assertEquals("id=9", CircleTest.form(backend, "app/community/centerHead"));
        assertEquals("小雨", centre.nameText.getText().toString());
        assertEquals("3", centre.fansCount.getText().toString());
        assertEquals("+ 关注", centre.tv_jiaguanzhu.getText().toString());
        assertEquals(1, posts(centre.findViewById(R.id.xlv_post)));

        tap(centre, R.id.tv_jiaguanzhu);                         // logged out: to login first
        next(centre, LoginActivity.class);
        // No request shows that the login check runs before the follow call.
        assertEquals(0, backend.count("app/community/userAttentionDo"));

        MyApplication.prefs.edit().putBoolean("isLogin", true).commit();
        tap(centre, R.id.tv_jiaguanzhu);
        backend.awaitSent("app/community/userAttentionDo", 1);
        assertEquals("userId=9", CircleTest.form(backend, "app/community/userAttentionDo"));
        assertEquals("关注成功", toast());
        // The 3 seeded fans plus the new follow show as 4.
        assertEquals("4", centre.fansCount.getText().toString());
        assertEquals("已关注", centre.tv_jiaguanzhu.getText().toString());

        tap(centre.fansLayout);
        Intent fans = next(centre, CommunityOtherAttentionActivity.class);
        assertEquals("fans", fans.getStringExtra("type"));
        // The fans list is opened for the viewed user 9, not for the logged-in user 7.
        assertEquals(9, fans.getIntExtra("id", 0));
    }
}
