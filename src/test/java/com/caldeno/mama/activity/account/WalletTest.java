/*
 * Exercises the wallet: showing the balance, applying for a withdrawal behind the pay password,
 * setting, changing and recovering that password by SMS, and opening a record from a scrolled
 * withdrawal list. The @Before hook logs in, stores the phone number and seeds the profile. init
 * then decides whether a pay password already exists, which decides the screens the balance page
 * opens. Each test walks the screens by taking the intent from next and starting it, checking
 * toasts and the form bodies the backend received.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4 and 5: the wallet, withdrawals and the payment password. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AccountScreens {

    /**
     * Runs before each test; the stored mobile 13800001234 feeds the tail-digit and masked texts
     * asserted later, and the profile balance 88.5 is what the balance screen shows.
     */
    @Before
    public void user() throws Exception {
        loggedIn();
        MyApplication.prefsEditor.putString("mobile", "13800001234").commit();
        backend.seed("app/account/toPersonalCent", "{\"id\":21,\"mobile\":\"13800001234\",\"balance\":88.5}");
    }

    /**
     * Seeds the init reply with passwordSet written as the JSON literal true or false; with true
     * the password tap opens AccountIdentifyNumWellActivity and withdrawal asks for the PIN, with
     * false it opens AccountIdentifyNumActivity.
     */
    private void init(boolean passwordSet) throws Exception {
        backend.seed("app/account/getInit", "{\"ifCanWithdrawal\":true,\"isSetWithdrawalPwd\":" + passwordSet
                + ",\"requestPrice\":10,\"totalPrice\":\"88.5\",\"ruleMsg\":\"每月一次\"}");
    }

    /**
     * Types the whole PIN into the password view in one go; the tests treat each call as one full
     * entry, so two calls make a password and its confirmation.
     */
    private static void enterPin(AccountSettingPayPasswordActivity pin, String digits) {
        type(pin, R.id.passwordInputView, digits);
    }

    @Test
    public void withdrawalChecksPayPasswordThenIsApplied() throws Exception {
        init(true);
        backend.seed("app/account/getValidationWithdrawalPwd", "\"ok\"");
        backend.seed("app/account/getwithdrawalSMSCode", "\"sent\"");
        backend.seed("app/account/getUserWithdrawal", "\"ok\"");
        backend.seed("app/account/getWithdrawalList", "[{\"id\":5,\"amount\":20.0,\"status\":\"0\"}]");
        MyBalanceActivity balance = start(MyBalanceActivity.class);
        // Waits for the profile request, whose balance fills the label as "￥ 88.5".
        backend.awaitSent("app/account/toPersonalCent", 1);
        assertEquals("￥ 88.5", text(balance, R.id.tv_myblance));

        tap(balance, R.id.apply_withdraw);
        Intent toPin = next(balance, AccountSettingPayPasswordActivity.class);
        // With a password already set, the PIN screen opens with times "second", and the entry
        // below goes to the validation endpoint instead of setting a password.
        assertEquals("second", toPin.getStringExtra("times"));
        AccountSettingPayPasswordActivity pin = start(AccountSettingPayPasswordActivity.class, toPin);
        enterPin(pin, "135790");
        // The digits go out as password, and the passing reply leads on to the apply form.
        assertTrue(backend.sent("app/account/getValidationWithdrawalPwd", 1).contains("password=135790"));

        AccountApplyForWithdrawActivity apply = start(AccountApplyForWithdrawActivity.class,
                next(pin, AccountApplyForWithdrawActivity.class));
        // The hint shows the last four digits of the stored mobile, 13800001234 giving 1234.
        assertEquals("向您的尾号1234手机发送验证码", text(apply, R.id.numbertitle));
        tap(apply, R.id.confirm);
        // Confirming an empty form fails first on the Alipay account field.
        assertEquals("请输入支付宝账号", toast());
        type(apply, R.id.zhifubao_number, "alipay@example.com");
        type(apply, R.id.zhifubao_name, "王芳");
        tap(apply, R.id.get_random);
        // Only the fact that the SMS-code request was sent matters here; its body is not checked.
        backend.sent("app/account/getwithdrawalSMSCode", 1);
        type(apply, R.id.yzm, "123456");
        type(apply, R.id.money, "20");
        tap(apply, R.id.confirm);
        String request = backend.sent("app/account/getUserWithdrawal", 1);
        // The typed amount 20 arrives as amount=20.0, a parsed number rather than the raw text.
        assertTrue(request, request.contains("account=alipay@example.com") && request.contains("amount=20.0")
                && request.contains("realName=王芳") && request.contains("code=123456"));
        assertEquals("提交成功", toast());

        AccountWithdrawListActivity list = start(AccountWithdrawListActivity.class);
        backend.sent("app/account/getWithdrawalList", 1);
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.xl_content);
        // Header and footer views are subtracted so only data rows count, matching the one seeded
        // record.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void aLoneDecimalPointAsAmountIsRefused() throws Exception {
        init(true);
        backend.seed("app/account/getUserWithdrawal", "\"ok\"");
        AccountApplyForWithdrawActivity apply = start(AccountApplyForWithdrawActivity.class);
        type(apply, R.id.zhifubao_number, "alipay@example.com");
        type(apply, R.id.zhifubao_name, "王芳");
        type(apply, R.id.yzm, "123456");
        // A lone "." has no numeric value, so it is refused with a toast, and the zero count below
        // shows no withdrawal request went out.
        type(apply, R.id.money, ".");
        tap(apply, R.id.confirm);
        assertEquals("请输入金额", toast());
        assertEquals(0, backend.count("app/account/getUserWithdrawal"));
    }

    @Test
    public void payPasswordIsSetAfterSmsCheck() throws Exception {
        // Without a pay password, the password tap goes through identity verification before any
        // PIN is set.
        init(false);
        backend.seed("app/account/getWithdrawalSMSCode", "\"sent\"");
        backend.seed("app/account/getValidationSMSCode", "\"ok\"");
        backend.seed("app/account/getGoSetWithdrawalPwd", "\"ok\"");
        MyBalanceActivity balance = start(MyBalanceActivity.class);
        // Waits for getInit so the password tap acts on the seeded state.
        backend.awaitSent("app/account/getInit", 1);
        tap(balance, R.id.password);
        AccountIdentifyNumActivity identify = start(AccountIdentifyNumActivity.class,
                next(balance, AccountIdentifyNumActivity.class));
        assertEquals("身份验证", text(identify, R.id.tv_title));
        tap(identify, R.id.confirm);
        // Confirming before any code is typed is refused with a toast.
        assertEquals("请输入验证码", toast());
        tap(identify, R.id.get_random);
        backend.sent("app/account/getWithdrawalSMSCode", 1);
        type(identify, R.id.yzm, "654321");
        tap(identify, R.id.confirm);
        assertTrue(backend.sent("app/account/getValidationSMSCode", 1).contains("yzm=654321"));

        Intent toPin = next(identify, AccountSettingPayPasswordActivity.class);
        // times "first" marks the setting flow, where the PIN is entered twice.
        assertEquals("first", toPin.getStringExtra("times"));
        AccountSettingPayPasswordActivity pin = start(AccountSettingPayPasswordActivity.class, toPin);
        enterPin(pin, "111111");
        enterPin(pin, "222222");
        // A second entry that differs from the first is refused with a toast; the next entry,
        // matching the first 111111, completes the pair.
        assertEquals("两次密码不一致", toast());
        enterPin(pin, "111111");
        String request = backend.sent("app/account/getGoSetWithdrawalPwd", 1);
        // The request carries both the confirmed PIN and the SMS code verified on the identity
        // screen, so that code travels with the flow to this step.
        assertTrue(request, request.contains("confirmPassword=111111") && request.contains("yzm=654321"));
    }

    @Test
    public void payPasswordIsChangedOrRecoveredBySms() throws Exception {
        // With a password set, the password tap opens the manage screen, which offers both modify
        // and find.
        init(true);
        backend.seed("app/account/getValidationWithdrawalPwd", "\"ok\"");
        backend.seed("app/account/getModify", "\"ok\"");
        backend.seed("app/account/getFindWithdrawalSMSCodee", "\"sent\"");
        backend.seed("app/account/getValidationSMSCode", "\"ok\"");
        backend.seed("app/account/getResetWithdrawal", "\"ok\"");
        MyBalanceActivity balance = start(MyBalanceActivity.class);
        backend.awaitSent("app/account/getInit", 1);
        tap(balance, R.id.password);
        AccountIdentifyNumWellActivity manage = start(AccountIdentifyNumWellActivity.class,
                next(balance, AccountIdentifyNumWellActivity.class));
        tap(manage, R.id.modify); // the old password, then the new one twice
        AccountSettingPayPasswordActivity old = start(AccountSettingPayPasswordActivity.class,
                next(manage, AccountSettingPayPasswordActivity.class));
        // The prompt for the old password shows this PIN screen is checking an existing password.
        assertEquals("请输入原来的支付密码", text(old, R.id.tv_settingpassword));
        enterPin(old, "135790");
        assertTrue(backend.sent("app/account/getValidationWithdrawalPwd", 1).contains("password=135790"));
        AccountModifyPwdtwoActivity change = start(AccountModifyPwdtwoActivity.class,
                next(old, AccountModifyPwdtwoActivity.class));
        // Two identical entries confirm the new PIN, and the request also carries the old one
        // checked on the previous screen.
        type(change, R.id.passwordInputView, "246802");
        type(change, R.id.passwordInputView, "246802");
        String request = backend.sent("app/account/getModify", 1);
        assertTrue(request, request.contains("confirmPassword=246802") && request.contains("originPassword=135790"));
        assertEquals("密码修改成功", toast());

        // After the change the flow returns to the balance screen, which requests init again,
        // hence the count of 2.
        balance = start(MyBalanceActivity.class, next(change, MyBalanceActivity.class));
        backend.awaitSent("app/account/getInit", 2);
        tap(balance, R.id.password);
        manage = start(AccountIdentifyNumWellActivity.class, next(balance, AccountIdentifyNumWellActivity.class));
        tap(manage, R.id.find); // recovery: an SMS code, then a new password twice
        AccountFindBackPwdActivity find = start(AccountFindBackPwdActivity.class,
                next(manage, AccountFindBackPwdActivity.class));
        tap(find, R.id.confirm);
        AccountFindBackPwddActivity sms = start(AccountFindBackPwddActivity.class,
                next(find, AccountFindBackPwddActivity.class));
        // The phone is masked keeping the first three and last four digits, 13800001234 becoming
        // 138****1234.
        assertEquals("请输入手机号138****1234收到的短信验证码", text(sms, R.id.title));
        tap(sms, R.id.get_random);
        backend.sent("app/account/getFindWithdrawalSMSCodee", 1);
        type(sms, R.id.yzm, "864209");
        tap(sms, R.id.confirm);
        assertTrue(backend.sent("app/account/getValidationSMSCode", 1).contains("yzm=864209"));
        AccountSettingPayPasswordActivity reset = start(AccountSettingPayPasswordActivity.class,
                next(sms, AccountSettingPayPasswordActivity.class));
        enterPin(reset, "975310");
        enterPin(reset, "975310");
        request = backend.sent("app/account/getResetWithdrawal", 1);
        // The reset sends the new PIN together with the SMS code verified one step earlier.
        assertTrue(request, request.contains("confirmNewPassword=975310") && request.contains("yzm=864209"));
        assertEquals("密码设置成功", toast());
    }

    @Test
    public void aWithdrawalRowReachedByScrollingOpensItsOwnRecord() throws Exception {
        // Builds a JSON array of thirty records with ids 101 to 130; the first element is opened
        // with "[" and every later one is preceded by ",".
        StringBuilder records = new StringBuilder();
        for (int id = 101; id <= 130; id++) {
            records.append(id == 101 ? "[" : ",").append("{\"id\":").append(id).append(",\"price\":\"20.0\",\"status\":\"2\"}");
        }
        backend.seed("app/account/getWithdrawalList", records.append("]").toString());
        AccountWithdrawListActivity list = start(AccountWithdrawListActivity.class);
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.xl_content);
        // Waits until all thirty records show as data rows, not counting header and footer views.
        com.caldeno.mama.activity.SeededBackend.await(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 30);
        // scrolled down twice, so the last record's row is a row view recycled from one scrolled off the top
        com.caldeno.mama.Finger.row(rows, rows.getHeaderViewsCount() + 15);
        // Position header plus 29 is the thirtieth record, id 130; its view is one the list reused
        // after scrolling, so the tap must report this record's id rather than the one that view
        // first showed.
        tap(com.caldeno.mama.Finger.row(rows, rows.getHeaderViewsCount() + 29));
        // The id travels as a string extra, so the expected value is "130".
        assertEquals("130", next(list, AccountWithdrawDetailActivity.class).getStringExtra("id"));
    }
}
