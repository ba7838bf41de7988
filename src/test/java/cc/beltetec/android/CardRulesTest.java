/*
 * Drives the card screens under Robolectric to check their refusals: the transfer form's input
 * checks, the password checks, the login screen's alerts for reply codes, and the closing of gated
 * screens when their login is cancelled. BaseInfo's static fields, reset in setUp, decide who is
 * signed in.
 */
package cc.beltetec.android;

import static cc.beltetec.android.CardJobsTest.click;
import static cc.beltetec.android.CardJobsTest.next;
import static cc.beltetec.android.CardJobsTest.toast;
import static cc.beltetec.android.CardJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import cc.beltetec.android.widget.api.BD.util.BaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The rules the card jobs rest on: input checks, the login screen's reply codes and its gate. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

	@Before
	public void setUp() throws Exception {
		// BaseInfo is static, so its token and IDs are reset before every test; the servers start
		// only on the first call.
		StandInServers.start();
		BaseInfo.mToken = null;
		BaseInfo.userID = "13912345678";
		BaseInfo.cardID = "8888000011112222";
	}

	@Test
	public void transferChecksRefuseBadInputBeforeSending() throws Exception {
		Activity t = Robolectric.buildActivity(TranActivity.class).setup().get();
		// Each row is card, repeated card, amount and expected toast: an empty card, a non-numeric
		// card, a repeat that differs in its last digit, and a non-numeric amount.
		String[][] cases = { { "", "", "10", "转入卡号错误" }, { "卡号", "卡号", "10", "转入卡号错误" },
				{ "8888000033334444", "8888000033334445", "10", "重复输入的转入卡号错误" },
				{ "8888000033334444", "8888000033334444", "十元", "转出金额错误" } };
		for (String[] c : cases) {
			type(t, R.id.edit_zhuanru, c[0]);
			type(t, R.id.edit_zaici, c[1]);
			type(t, R.id.edit_jine, c[2]);
			click(t, R.id.button_zhuan);
			assertEquals(c[3], toast());
		}
		// No dialog was ever shown, so none of the four tries got past the checks.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void passwordChecks() throws Exception {
		// With a token present, an empty user ID and a blank card ID make both choices refuse with
		// an alert and start no screen.
		BaseInfo.mToken = "t";
		BaseInfo.userID = "";
		BaseInfo.cardID = " ";
		Activity select = Robolectric.buildActivity(XiugaiSelectActivity.class).setup().get();
		click(select, R.id.button1);
		assertEquals("尚未注册，不能修改登录密码", alert());
		click(select, R.id.button2);
		assertEquals("尚未绑定福卡，不能修改支付密码", alert());
		assertNull(shadowOf(select).getNextStartedActivity());

		// Each row is card ID, old, new and repeated password, and the expected alert; the card
		// comes from BaseInfo.cardID, which is set before each fresh form is built, and only the
		// ten-digit ID fails the card check.
		String[][] cases = { { "8888000011", "123456", "654321", "654321", "卡号不正确，请重新输入" },
				{ "88880000111", "12345", "654321", "654321", "密码长度不正确" },
				{ "88880000111", "123456", "65432", "65432", "新密码长度不足6位，请重新输入" },
				{ "88880000111", "123456", "654321", "654320", "您输入的新密码不一致，请重新输入！" } };
		for (String[] c : cases) {
			BaseInfo.cardID = c[0];
			Activity form = Robolectric.buildActivity(Xiugaimima_Activity.class,
					new Intent().putExtra("sign", 1)).setup().get();
			type(form, R.id.editText1, c[1]);
			type(form, R.id.editText2, c[2]);
			type(form, R.id.editText3, c[3]);
			click(form, R.id.button1);
			assertEquals(c[4], alert());
		}
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	@Test
	public void loginReplyCodesShowTheirMessages() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		String[][] replies = { { "-3", "尚未注册实名账户" }, { "-4", "密码错误" }, { "-5", "用户名不存在" },
				{ "-6", "登录失败" } };
		for (String[] r : replies) {
			// as TripDownloader's worker hands on TicketLogin's reply
			login.onDownloadCallback(102, 1, r[0]);
			assertEquals(r[1], alert());
		}
		// A 0 in the second argument gives the generic error whatever the reply; the token stays
		// unset and the screen stays open.
		login.onDownloadCallback(102, 0, "3");
		assertEquals("登录错误，请稍后再试", alert());
		assertNull(BaseInfo.mToken);
		assertFalse(login.isFinishing());
	}

	@Test
	public void cancelledLoginClosesTheGatedScreens() throws Exception {
		for (Class<? extends Activity> gated : new Class[] { ZhangDanSearchActivity.class, XiugaiSelectActivity.class }) {
			Activity a = Robolectric.buildActivity(gated).setup().get();
			// Peeking reads the login request without removing it from the queue.
			Intent ask = shadowOf(a).peekNextStartedActivityForResult().intent;
			LoginActivity login = next(a, LoginActivity.class);
			click(login, R.id.btn_index);
			// After the close button, the login's result code is handed back under that request,
			// and the gated screen must finish on it.
			shadowOf(a).receiveResult(ask, shadowOf(login).getResultCode(), null);
			assertTrue(gated.getSimpleName(), a.isFinishing());
		}
	}

	private static String alert() {
		// Runs posted work first so that the alert exists before its message is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
