/*
 * Robolectric tests that drive the screens the way a user does, mostly starting from entries of
 * MainMenuActivity's grid. fromMenu builds the launcher activity, taps a grid position and builds
 * the screen it started; next, signIn and logIn then move on through later screens, while type and
 * click fill in and press views by id. Results produced on the app's worker threads are reached
 * through await, which idles the main looper and polls until a probe returns non-null. toast
 * builds on await to wait for a newly shown toast.
 */
package cc.beltetec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.beltetec.android.ticket.widget.DateWidgetActivity;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;
import cc.beltetec.android.widget.calendar.DateWidgetDayCell;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The card jobs of MainMenuActivity's grid, each driven as a user does against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

	@Before
	public void setUp() throws Exception {
		StandInServers.start();
		// BaseInfo's fields are static and outlive each test, so they are cleared here; otherwise
		// a login from one test would leave the next test's screens signed in.
		BaseInfo.mToken = null;
		BaseInfo.userID = null;
		BaseInfo.cardID = null;
	}

	@Test
	public void balanceQuery() throws Exception {
		// Set before the screen is built, so its card field is filled from it, as the first assert
		// checks.
		BaseInfo.cardID = "8888000011112222";
		Activity q = fromMenu(0, QuestionActivity.class);
		assertEquals("8888000011112222", text(q, R.id.edit_user_name));
		click(q, R.id.button_chaxun);
		assertEquals("查询成功", toast());
		// Arrays.asList(...).toString() joins the five fields as [a, b, c], so one assert checks
		// all of them in order.
		assertEquals("[520元, 128元, 已开通, 2000, 5克]", Arrays.asList(text(q, R.id.edit_kayue),
				text(q, R.id.edit_zhanghuyue), text(q, R.id.edit_status), text(q, R.id.edit_mtu),
				text(q, R.id.edit_huangjin)).toString());
	}

	@Test
	public void cardToCardTransfer() throws Exception {
		BaseInfo.cardID = "8888000011112222";
		Activity t = fromMenu(1, TranActivity.class);
		assertEquals("8888000011112222", text(t, R.id.edit_zhuanchu));
		type(t, R.id.edit_zhuanru, "8888000033334444");
		type(t, R.id.edit_zaici, "8888000033334444");
		type(t, R.id.edit_jine, "10.5");
		type(t, R.id.edit_password, "123456");
		click(t, R.id.button_zhuan);
		assertEquals("转账成功", toast());
		// Runs the main-looper tasks that fall due within 1.5 s of virtual time; the next assert
		// expects the screen to be finishing by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(t.isFinishing());
	}

	@Test
	public void aboutBackReturnsToMenu() throws Exception {
		Activity about = fromMenu(2, AboutActivity.class);
		click(about, R.id.btn_index);
		assertTrue(about.isFinishing());
	}

	@Test
	public void orderQueryToPayment() throws Exception {
		ZhangDanSearchActivity search = fromMenu(3, ZhangDanSearchActivity.class);
		// This screen asks for a login before its form is used, and signIn completes that login.
		signIn(search);
		// each date row opens the date picker at its date; the 1st of that month, picked there, shows in the row
		int[][] rows = { { R.id.rl_departure_city, R.id.tv_departure_city },
				{ R.id.rl_arrived_at_city, R.id.tv_arrived_at_city } };
		for (int[] row : rows) {
			click(search, row[0]);
			Intent ask = shadowOf(search).getNextStartedActivity();
			Calendar first = Calendar.getInstance();
			first.clear();
			// first is midnight on the 1st of the month the picker was asked for, the same millis
			// DateWidgetDayCell.setData stores, so dayCell can find the cell by exact equality.
			first.set(ask.getIntExtra("YEAR", 0), ask.getIntExtra("MONTH", 0), 1);
			DateWidgetActivity picker = Robolectric.buildActivity(DateWidgetActivity.class, ask).setup().get();
			dayCell(picker.getWindow().getDecorView(), first.getTimeInMillis()).performClick();
			// Hands the picker's result code and intent back to the search screen, which is how
			// the picked date reaches row[1].
			shadowOf(search).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
			// %tF formats a Calendar as yyyy-MM-dd.
			assertEquals(String.format("%tF", first), text(search, row[1]));
		}
		click(search, R.id.rl_departure_dates);
		AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("[全   部, 未支付, 已支付]", Arrays.toString(shadowOf(status).getItems()));
		// Index 1 is the second item in the list checked above.
		shadowOf(status).clickOnItem(1);
		assertEquals("未支付", text(search, R.id.tv_departure_date));

		click(search, R.id.btn_inquires);
		ZhangDanListActivity list = next(search, ZhangDanListActivity.class);
		ListView orders = (ListView) list.findViewById(R.id.listView1);
		assertEquals(2, orders.getAdapter().getCount());
		// Builds row 0 straight from the adapter with a null convertView, so its children can be
		// read and clicked without a layout pass.
		View row = orders.getAdapter().getView(0, null, orders);
		assertEquals("SC10001", ((TextView) row.findViewById(R.id.dingdan)).getText().toString());
		row.findViewById(R.id.rl_check_orders).performClick();

		ZhangDanDetailActivity detail = next(list, ZhangDanDetailActivity.class);
		assertEquals("等待付款", text(detail, R.id.PayMent));
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.linearLayout1)).getChildCount());
		click(detail, R.id.button1);
		PaymentActivity pay = next(detail, PaymentActivity.class);
		assertEquals("[商城, SC10001, 128.00]", Arrays.asList(text(pay, R.id.type_value),
				text(pay, R.id.code_num), text(pay, R.id.jin_e)).toString());
		type(pay, R.id.edit_card, "8888000011112222");
		type(pay, R.id.edit_password, "123456");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.out is swapped for a buffer around the pay click so that the output can be
		// searched. It is restored in finally even if the toast assert fails.
		System.setOut(new PrintStream(log, true));
		try {
			click(pay, R.id.button_pay);
			assertEquals("支付成功", toast());
		} finally {
			System.setOut(out);
		}
		assertFalse(log.toString().contains("8888000011112222")); // the card number is not logged
		// The detail screen stays open and is updated after payment, which is checked through its
		// pay button and order-state text.
		assertEquals(View.GONE, detail.findViewById(R.id.button1).getVisibility());
		assertEquals("已支付", text(detail, R.id.OrderState));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void orderDatesFromTheCalendar() throws Exception {
		// Sets the density used when decoding calendar_item_bg, whose width fixes the tap position
		// below.
		RuntimeEnvironment.setQualifiers("xhdpi");
		Calendar server = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
		server.set(2027, Calendar.FEBRUARY, 25, 12, 0);
		// The app's dates come from this given time rather than the device clock; the finally
		// block sets CtripTime's private static timeFlag to true by reflection, whether or not the
		// test passed.
		CtripTime.calTime(server.getTimeInMillis()); // the device's clock is not the server's
		try {
			Activity query = Robolectric.buildActivity(DingDanIDActivity.class).setup().get();
			assertEquals("20270125|20270225", text(query, R.id.tv_departure_city) + "|" + text(query, R.id.tv_arrived_at_city));
			click(query, R.id.rl_arrived_at_city);
			Intent ask = shadowOf(query).getNextStartedActivity();
			CalendarViewController picker = Robolectric.buildActivity(CalendarViewController.class, ask).setup().get();
			View screen = picker.getWindow().getDecorView();
			// Measures, lays out and draws the whole window at 640×1280, so the height checks and
			// touch coordinates below have real sizes to work on.
			screen.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
			screen.layout(0, 0, 640, 1280);
			screen.draw(new Canvas(Bitmap.createBitmap(640, 1280, Bitmap.Config.ARGB_8888)));
			assertTrue(shown(screen, "选择日期").getHeight() > 0);
			assertTrue(shown(screen, "年").getHeight() > 0); // the year and month above the days
			// the last cell of the grid is the last day of this month or after it
			ViewGroup root = (ViewGroup) shown(screen, "周六").getParent().getParent();
			ScrollView days = (ScrollView) root.getChildAt(root.getChildCount() - 1);
			// Scrolling by the full content height goes past the end; ScrollView clamps the
			// scroll, which leaves the last row at the bottom.
			days.scrollTo(0, days.getChildAt(0).getHeight());
			// 6.5 cell widths is the middle of the seventh column, with the background bitmap's
			// width used as the column width; for example, a 90 px bitmap gives x = 585.
			float x = BitmapFactory.decodeResource(picker.getResources(), R.drawable.calendar_item_bg).getWidth() * 6.5f;
			float y = days.getHeight() - 10;
			// A DOWN and then an UP at the same point go straight to the ScrollView; the result
			// check below expects them to pick a day.
			days.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			days.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			shadowOf(query).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
			// Both strings are yyyyMMdd of equal length, so string order matches date order.
			assertTrue(text(query, R.id.tv_arrived_at_city).compareTo("20270228") >= 0);
		} finally {
			Field skew = CtripTime.class.getDeclaredField("timeFlag");
			skew.setAccessible(true);
			skew.setBoolean(null, true);
		}
	}

	@Test
	public void invoiceQuery() throws Exception {
		Activity f = fromMenu(4, ChaxunFapiaoActivity.class);
		type(f, R.id.editText1, "SC10002");
		click(f, R.id.button1);
		// ProgressDialog extends AlertDialog, so the latest dialog is polled until it is some
		// other kind, which is the result dialog.
		AlertDialog d = await(() -> {
			AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
			return a instanceof ProgressDialog ? null : a;
		});
		assertEquals("未开金额:120.00\r\n已开未递金额:80.00\r\n已递金额:50.00", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the work posted by the button click before the finishing check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(f.isFinishing());
	}

	@Test
	public void loginRememberLoggedInAndLogout() throws Exception {
		LoginActivity login = fromMenu(5, LoginActivity.class);
		// Reads which drawable resource the box's background came from, so the checked state is
		// seen the way the user sees it.
		assertEquals(R.drawable.button_unchecked, look(login, R.id.save_name_confirm_choice));
		click(login, R.id.save_name_text);
		assertEquals(R.drawable.button_checked, look(login, R.id.save_name_confirm_choice));
		assertEquals(R.drawable.button_unchecked, look(login, R.id.save_password_confirm_choice));
		logIn(login);
		// A result code of 1 is what the gated screens receive back through signIn.
		assertEquals(1, shadowOf(login).getResultCode());
		assertEquals("13912345678|8888000011112222", BaseInfo.userID + "|" + BaseInfo.cardID);
		assertFalse(BaseInfo.mToken.isEmpty());
		// The '?' default marks a missing key: passwd was never stored, while savepasswd is stored
		// as an empty string.
		SharedPreferences pref = login.getSharedPreferences(LoginActivity.class.getName(), Context.MODE_PRIVATE);
		// the password box is off, so the password is not kept
		assertEquals("13800000000|?|1|", pref.getString("userid", "?") + "|" + pref.getString("passwd", "?") + "|"
				+ pref.getString("saveuserid", "?") + "|" + pref.getString("savepasswd", "?"));

		// With the login state now set, the same grid entry opens LoginedActivity instead of
		// LoginActivity.
		Activity logined = fromMenu(5, LoginedActivity.class);
		assertEquals("8888000011112222", text(logined, R.id.logined_card_id));
		assertEquals("13912345678", text(logined, R.id.logined_card_id_2));
		click(logined, R.id.button_logout);
		LoginActivity again = next(logined, LoginActivity.class);
		assertTrue(logined.isFinishing());
		// Logout sets the token to null, not to an empty string.
		assertEquals(null, BaseInfo.mToken);
		// The new login screen refills the user name and its checkbox from the preferences written
		// at login.
		assertEquals("13800000000", text(again, R.id.edit_user_name));
		assertEquals(R.drawable.button_checked, look(again, R.id.save_name_confirm_choice));
	}

	@Test
	public void changePaymentPassword() throws Exception {
		Activity select = fromMenu(6, XiugaiSelectActivity.class);
		signIn(select);
		click(select, R.id.button1);
		Activity form = next(select, Xiugaimima_Activity.class);
		// The selection screen finishes once a form opens, so the second half builds it again from
		// the menu.
		assertTrue(select.isFinishing());
		assertEquals("修改登陆密码|13912345678", text(form, R.id.title) + "|" + text(form, R.id.editText4));

		select = fromMenu(6, XiugaiSelectActivity.class);
		click(select, R.id.button2);
		form = next(select, Xiugaimima_Activity.class);
		assertEquals("修改支付密码|8888000011112222", text(form, R.id.title) + "|" + text(form, R.id.editText4));
		// The account field is filled in but disabled, so only the password fields can be edited.
		assertFalse(form.findViewById(R.id.editText4).isEnabled());
		type(form, R.id.editText1, "123456");
		type(form, R.id.editText2, "654321");
		type(form, R.id.editText3, "654321");
		click(form, R.id.button1);
		assertEquals("修改成功", toast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(form.isFinishing());
	}

	@Test
	public void reportCardLost() throws Exception {
		Activity g = fromMenu(7, GuashiActivity.class);
		type(g, R.id.editText1, "8888000011112222");
		type(g, R.id.editText2, "330106199001011234");
		click(g, R.id.button1);
		assertEquals("挂失成功", toast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(g.isFinishing());
	}

	/** Opens the launcher, taps grid entry pos and starts the screen it asks for. */
	static <T extends Activity> T fromMenu(int pos, Class<T> screen) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		GridView grid = (GridView) menu.findViewById(R.id.grid_view);
		// Clicks with a null view and position and id both set to pos; the menu's item listener
		// picks the screen from these.
		grid.performItemClick(null, pos, pos);
		return next(menu, screen);
	}

	/** Starts the screen that from asked for last, which must be of class screen (waits for workers). */
	static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
		// Polled with await because the start may come from a worker's callback rather than during
		// the click itself.
		Intent i = await(() -> shadowOf(from).getNextStartedActivity());
		assertEquals(screen.getName(), i.getComponent().getClassName());
		// setup() runs create, start and resume, so the views exist when it returns.
		return Robolectric.buildActivity(screen, i).setup().get();
	}

	/** Passes the login gate of a screen as a user does, and hands the login screen's result back. */
	static void signIn(Activity gated) throws Exception {
		// Peeked rather than taken, so the login intent stays queued for next; ask is kept so the
		// result can be paired with its request.
		Intent ask = shadowOf(gated).peekNextStartedActivityForResult().intent;
		LoginActivity login = next(gated, LoginActivity.class);
		logIn(login);
		// Only the result code is handed back, with no data intent.
		shadowOf(gated).receiveResult(ask, shadowOf(login).getResultCode(), null);
		assertFalse(gated.isFinishing());
	}

	static void logIn(LoginActivity login) throws Exception {
		type(login, R.id.edit_user_name, "13800000000");
		type(login, R.id.edit_password, "123456");
		click(login, R.id.button_login);
		// Returns true once login is finishing, and null until then, which await treats as not
		// yet.
		await(() -> login.isFinishing() ? true : null);
	}

	/** Waits at most 20 s for the app's worker thread, idling the main looper, until probe gives a value. */
	static <T> T await(Callable<T> probe) throws Exception {
		// 400 rounds of 50 ms make the 20 s limit; the sleep gives worker threads time to run
		// between probes.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T v = probe.call();
			if (v != null) {
				return v;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the worker gave nothing in 20 s");
	}

	/** The text of the next toast that a worker posts. */
	static String toast() throws Exception {
		// The count is taken first, so a toast shown before this call is never returned.
		int n = ShadowToast.shownToastCount();
		return await(() -> ShadowToast.shownToastCount() > n ? ShadowToast.getTextOfLatestToast() : null);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		// performClick returns false when no click listener ran, so a view with no handler fails
		// here.
		assertTrue(a.findViewById(id).performClick());
	}

	static int look(Activity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static View shown(View screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view must match; the text is the assert message so a failure names it.
		assertEquals(text, 1, found.size());
		return found.get(0);
	}

	private static View dayCell(View v, long day) {
		// Searches depth first and returns the first cell whose date matches to the millisecond,
		// or null if none does.
		if (v instanceof DateWidgetDayCell && ((DateWidgetDayCell) v).getDate().getTimeInMillis() == day) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = dayCell(((ViewGroup) v).getChildAt(i), day);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
