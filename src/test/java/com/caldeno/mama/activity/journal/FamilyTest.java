/*
 * Covers the family screens of the journal. One test lists families, opens a family's settings,
 * renames it and reaches the relative invite. Another invites a relative with a typed role, and a
 * third changes a member's role and then removes the member. Ids pass from screen to screen as
 * intent extras, family 7 and member record 12, and each test checks that they come back in the
 * sent requests.
 */
package com.caldeno.mama.activity.journal;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.JournalMemberBean;
import com.caldeno.mama.bean.JournalRoleSetRel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Families: pick and set up a family, rename it, invite a relative, re-role and remove a member. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void familyIsListedSetUpAndRenamed() throws Exception {
        // User id 5 equals the family's userInfoId, which is why the creator row reads as the
        // current user.
        MyApplication.prefs.edit().putInt("id", 5).commit();
        backend.seed("app/journal/journalFamilyList", "[{\"id\":7,\"name\":\"小家\",\"membernumber\":3,\"userInfoId\":5,\"roleName\":\"妈妈\"}]");
        FamillHeartActivity heart = start(FamillHeartActivity.class, new Intent());
        backend.awaitSent("app/journal/journalFamilyList", 1);
        RecyclerView list = heart.findViewById(R.id.mRvFamilly);
        assertEquals("创建者：我", text(Finger.row(list, 0), R.id.mTxtCreator));
        tap(Finger.row(list, 0).findViewById(R.id.mLlFamillySetting));
        // next hands back the intent the list screen started, so the settings screen is started
        // with exactly what the list put in it.
        FamillySetActivity set = start(FamillySetActivity.class, next(heart, FamillySetActivity.class));
        assertEquals("小家", text(set, R.id.mTxtFamillyName));
        assertEquals("妈妈", text(set, R.id.mTxtFamillyRole));

        tap(set, R.id.mRlFamillyNameClick);
        // A controller is kept so the edit screen can be taken through pause, stop and destroy
        // once it has finished itself.
        ActivityController<FamillyNameEditActivity> edit = Robolectric.buildActivity(FamillyNameEditActivity.class, next(set, FamillyNameEditActivity.class)).setup();
        tap(edit.get(), R.id.tv_right);
        // An empty name is refused with a toast and no request.
        assertEquals("请输入小家庭名称", toast());
        Finger.type(edit.get().findViewById(R.id.mEtInput), "快乐一家");
        tap(edit.get(), R.id.tv_right);
        backend.awaitSent("app/journal/editFamillyInfo", 1);
        assertTrue(edit.get().isFinishing());
        edit.pause().stop().destroy();
        String sent = backend.lastSent("app/journal/editFamillyInfo");
        assertTrue(sent, sent.contains("familyName=快乐一家") && sent.contains("familyId=7"));
        // The settings screen shows the new name after the edit screen is destroyed, with no
        // second family fetch seeded.
        assertEquals("快乐一家", text(set, R.id.mTxtFamillyName));

        tap(set, R.id.mRlFamillyAddClick);
        FamillyAddActivity add = start(FamillyAddActivity.class, next(set, FamillyAddActivity.class));
        tap(add, R.id.mRlFAddRelativeClick);
        // Family id 7 is handed on from the list through settings and add to the invite screen.
        assertEquals(7, next(add, RelativeInviteActivity.class).getIntExtra("familyId", 0));
    }

    @Test
    public void relativeIsInvitedWithARole() throws Exception {
        // seed returns the rule, so the two seeds are chained; the invite answer is 57.
        backend.seed("app/journal/roleList", "[{\"id\":1,\"roleName\":\"爸爸\",\"roleType\":0}]").seed("app/journal/sendInviteMsg", "57");
        RelativeInviteActivity invite = start(RelativeInviteActivity.class, new Intent().putExtra("familyId", 7));
        backend.awaitSent("app/journal/roleList", 1);
        // Inviting before a role is chosen or typed is refused with a toast.
        tap(invite, R.id.mLlInvitePhone);
        assertEquals("请选择被邀请者的角色", toast());
        // A typed role name is enough, and it is sent as selectedRole with roleType=3.
        Finger.type(invite.findViewById(R.id.mEtInviteInput), "外婆");
        tap(invite, R.id.mLlInvitePhone);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Finger.type(dialog.findViewById(R.id.mEtInvitePhone), "13900000000");
        tap(invite, R.id.mTxtSubmit);
        backend.awaitSent("app/journal/sendInviteMsg", 1);
        String sent = backend.lastSent("app/journal/sendInviteMsg");
        // inviteType=2 goes with a phone invite.
        assertTrue(sent, sent.contains("phone=13900000000") && sent.contains("roleType=3") && sent.contains("inviteType=2")
                && sent.contains("familyId=7") && sent.contains("selectedRole=外婆"));
        assertEquals("邀请已发出", toast());
    }

    @Test
    public void memberIsReRoledThenRemoved() throws Exception {
        backend.seed("app/journal/roleList", "[{\"id\":1,\"roleName\":\"爸爸\"},{\"id\":2,\"roleName\":\"奶奶\"}]");
        // The member's record id 12 differs from its userInfoId 40, and only the record id is used
        // later, as the data id, recordId and memberId.
        JournalMemberBean member = new Gson().fromJson("{\"id\":12,\"userInfoId\":40,\"name\":\"李娜\",\"roleName\":\"爸爸\",\"roleType\":2}", JournalMemberBean.class);
        FamillyRoleInfoActivity info = start(FamillyRoleInfoActivity.class, new Intent().putExtra("PARAM_ROLE_DATA", member));
        assertEquals("李娜", text(info, R.id.mTxtInfoName));
        tap(info, R.id.mRlRoleClick);
        Intent toRole = next(info, RoleSetActivity.class);
        // The role screen receives the member record id 12 inside a JournalRoleSetRel.
        assertEquals(12, ((JournalRoleSetRel) toRole.getSerializableExtra("data")).getId().intValue());
        ActivityController<RoleSetActivity> role = Robolectric.buildActivity(RoleSetActivity.class, toRole).setup();
        backend.awaitSent("app/journal/roleList", 1);
        Finger.type(role.get().findViewById(R.id.mEtRoleSetInput), "奶奶");
        tap(role.get(), R.id.tv_right);
        backend.awaitSent("app/journal/editUserRole", 1);
        // The role screen is destroyed before the info screen is checked for the new role name.
        role.pause().stop().destroy();
        String sent = backend.lastSent("app/journal/editUserRole");
        assertTrue(sent, sent.contains("selectedRoleName=奶奶") && sent.contains("recordId=12"));
        assertEquals("奶奶", text(info, R.id.mTxtFamillyRoleSelf));

        tap(info, R.id.mTxtInfoDeleteClick);
        // Delete asks in a tips dialog first; only its confirm sends deleteMemeber and finishes
        // the info screen.
        tap(info, R.id.mTxtDialogTipsConfirm);
        backend.awaitSent("app/journal/deleteMemeber", 1);
        assertTrue(backend.lastSent("app/journal/deleteMemeber").contains("memberId=12"));
        assertTrue(info.isFinishing());
    }
}
