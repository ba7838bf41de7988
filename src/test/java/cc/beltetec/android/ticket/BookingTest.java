/*
 * Walks the ticket module's booking screens under Robolectric against the servers that
 * StandInServers starts: search, flight list, details, order form, passengers, contact,
 * confirmation, order creation, payment and the orders tab. The screens run inside the
 * TicketMainActivity kept in main, and current reads the shown one from its LocalActivityManager,
 * so openOrderForm or TicketHost.open must set main before current or result is used. Replies
 * arrive on other threads, so steps poll with waitUntil. Failure cases point ticketservice.url at
 * a closed port and restore it in finally.
 */
package cc.beltetec.android.ticket;

import static cc.beltetec.android.ticket.FlightSearchTest.text;
import static cc.beltetec.android.ticket.FlightSearchTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cc.beltetec.android.LoginActivity;
import cc.beltetec.android.PaymentActivity;
import cc.beltetec.android.R;
import cc.beltetec.android.StandInServers;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The booking jobs of the ticket module, driven through its screens against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	/**
	 * These numbers have valid check digits for people born 30 and 8 years before today, so the
	 * new passenger screen types them as adult and child.
	 */
	private static final String ADULT = BookingRulesTest.idCard(30, 0);
	private static final String CHILD = BookingRulesTest.idCard(8, 0);

	private TicketMainActivity main;

	@Before
	public void setUp() throws Exception {
		// Each test signs in for itself, starting from a null token.
		StandInServers.start();
		BaseInfo.mToken = null;
	}

	@Test
	public void orderForm() throws Exception {
		logIn(null);
		TicketFillInOrderActivity form = openOrderForm();
		assertEquals("[添加登机人]", names(form).toString());
		// The refusals come in this order: no passenger, a child with no adult, then no contact.
		next(form, "请添加登机人");
		addPassenger("乙", CHILD, false);
		next(form, "儿童和婴儿不能单独订票");
		addPassenger("甲", ADULT, false);
		next(form, "请填写联系人");

		// Registers the provider under the contacts authority so the picked data URI resolves to
		// its single row.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		click(form, R.id.ll_directories);
		// The picker is started through the host main, not through the form.
		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("vnd.android.cursor.item/phone_v2", pick.intent.getType());
		result(pick, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, 7)));
		assertEquals("张三", text(form, R.id.et_name));
		assertEquals("13800138000", text(form, R.id.et_Phone));
		((EditText) form.findViewById(R.id.et_Phone)).setText("1380013800");
		// Ten digits are refused; the eleven-digit number is put back for the remaining steps.
		next(form, "请正确填写联系方式");
		((EditText) form.findViewById(R.id.et_Phone)).setText("13800138000");

		// The first row is the child; its two taps take it off the list, which leaves one adult,
		// so the form goes through with a count of one.
		View child = row(form, 0);
		click(child, R.id.ll_content);
		click(child, R.id.btn_selected);
		assertEquals("[甲, 添加登机人]", names(form).toString());
		click(form, R.id.btn_the_next_step);
		assertEquals("共 1 人", text(current(), R.id.tv_total));
	}

	@Test
	public void savedPassengers() throws Exception {
		logIn(null);
		TicketFillInOrderActivity form = openOrderForm();
		// This passenger is added without saving, so the saved list starts empty and 完成 leaves the
		// passenger on the form.
		addPassenger("丙", ADULT, false);
		TicketSelectBPActivity bp = selectBP(form);
		assertEquals("[]", names(bp).toString());
		click(bp, R.id.btn_complete);
		assertEquals("[丙, 添加登机人]", names(form).toString());
		// The save switch is on for these two, so the select screen lists them.
		addPassenger("甲", ADULT, true);
		addPassenger("乙", CHILD, true);

		bp = selectBP(form);
		assertEquals("[甲, 乙]", names(bp).toString());
		click(row(bp, 0), R.id.ll_content);
		assertNotNull(row(bp, 0).findViewById(R.id.iv_selected).getBackground());
		click(bp, R.id.btn_complete);
		// The ticked saved passenger is placed ahead of the unsaved one.
		assertEquals("[甲, 丙, 添加登机人]", names(form).toString());

		bp = selectBP(form); // 甲 is ticked: a further tap offers delete
		View first = row(bp, 0);
		assertNotNull(first.findViewById(R.id.iv_selected).getBackground());
		click(first, R.id.ll_content);
		// A second tap on a ticked row shows its delete icon; the delete finishes asynchronously,
		// so the list is polled.
		assertEquals(View.VISIBLE, first.findViewById(R.id.iv_deleted).getVisibility());
		click(first, R.id.iv_deleted);
		// An effectively final copy of bp for the lambda.
		TicketSelectBPActivity shown = bp;
		waitUntil(() -> "[乙]".equals(names(shown).toString()));
		click(bp, R.id.btn_complete);
		// The deleted passenger also leaves the form.
		assertEquals("[丙, 添加登机人]", names(form).toString());

		String server = System.getProperty("ticketservice.url");
		// Nothing listens on port 1, so loading the saved list fails with the error alert; finally
		// restores the address for later steps.
		System.setProperty("ticketservice.url", "http://127.0.0.1:1/service/TicketService.asmx");
		try { // the list does not load: 完成 keeps the chosen passengers
			ViewGroup rows = (ViewGroup) form.findViewById(R.id.ll_list);
			click(rows.getChildAt(rows.getChildCount() - 1), R.id.ll_content);
			waitUntil(() -> "登录错误，请稍后再试".equals(message()));
		} finally {
			System.setProperty("ticketservice.url", server);
		}
		// 完成 on the screen that failed to load leaves the form unchanged.
		click(current(), R.id.btn_complete);
		assertEquals("[丙, 添加登机人]", names(form).toString());
	}

	@Test
	public void newPassenger() throws Exception {
		logIn(null);
		TicketFillInOrderActivity form = openOrderForm();
		click(selectBP(form), R.id.rl_new);
		TicketNewBoardingActivity nb = (TicketNewBoardingActivity) current();
		click(nb, R.id.btn_complete);
		// An empty name is refused first.
		assertEquals("请输入登机人姓名", message());
		EditText name = (EditText) nb.findViewById(R.id.et_passenger_name);
		name.setText("李");
		name.setSelection(1);
		// A digit appended after the name is rejected with a toast and removed from the field.
		name.getText().append("4");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登机人姓名格式不正确"));
		assertEquals("李", name.getText().toString());
		click(nb, R.id.btn_complete);
		assertEquals("请输入证件号", message());
		// Replaces the last character with one that differs, 2 if it is 1 and 1 otherwise, so the
		// check digit is wrong.
		type(nb, R.id.et_certificate_id, ADULT.substring(0, 17) + (ADULT.endsWith("1") ? "2" : "1"));
		assertEquals("身份证号不合法", message());
		type(nb, R.id.et_certificate_id, ADULT);
		assertEquals(ADULT.substring(6, 10) + "-" + ADULT.substring(10, 12) + "-" + ADULT.substring(12, 14),
				text(nb, R.id.tv_birthday));
		assertEquals("成人", text(nb, R.id.tv_type));
		// Turns the save switch on, so this passenger is also stored and appears in the select
		// list later.
		click(nb, R.id.tb_on_off);
		click(nb, R.id.btn_complete);
		waitUntil(() -> current() == form);
		assertEquals("[李, 添加登机人]", names(form).toString());

		TicketSelectBPActivity bp = selectBP(form);
		assertEquals("[李]", names(bp).toString());
		click(bp, R.id.rl_new);
		nb = (TicketNewBoardingActivity) current();
		type(nb, R.id.et_passenger_name, "王56"); // pasted over the field, then typed again
		type(nb, R.id.et_passenger_name, "王");
		assertEquals("王", text(nb, R.id.et_passenger_name));
		click(nb, R.id.ll_certificate_type);
		Activity types = current();
		List<String> shownTypes = new ArrayList<String>();
		// The eleven type labels are found by the resource names tv_certificates0 to
		// tv_certificates10.
		for (int i = 0; i < 11; i++) {
			shownTypes.add(text(types, types.getResources().getIdentifier("tv_certificates" + i, "id",
					types.getPackageName())));
		}
		assertEquals("[身份证, 护照, 军人证, 回乡证, 台胞证, 港澳通行证, 香港身份证, 旅行证, 户口本, 出生证明, 其他]",
				shownTypes.toString());
		// Choosing the second type returns to the same new passenger screen with the passport
		// label.
		click(types, R.id.rl_certificates1);
		assertEquals(nb, current());
		assertEquals("护照", text(nb, R.id.tv_certificate_type));
		type(nb, R.id.et_certificate_id, "E12345678");
		// With a non-ID certificate the birthday comes from the date picker; month 4 shows as 05
		// because picker months start at 0, and eight years back makes a child.
		click(nb, R.id.ll_birthday);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		int year = Calendar.getInstance().get(Calendar.YEAR) - 8;
		date.updateDate(year, 4, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(year + "-05-01", text(nb, R.id.tv_birthday));
		assertEquals("儿童", text(nb, R.id.tv_type));
		click(nb, R.id.btn_complete);
		assertEquals(form, current());
		assertEquals("[李, 王, 添加登机人]", names(form).toString());
		// The second passenger was added with the switch off, so only the first is in the saved
		// list.
		assertEquals("[李]", names(selectBP(form)).toString());
	}

	@Test
	public void confirmAndSubmit() throws Exception {
		logIn(null);
		// The total is 860.00 for the adult, 750 + 50 + 60, plus 710.00 for the child.
		TicketConfirmOrdersActivity confirm = confirmOrder(ADULT, CHILD); // the first flight: CZ3542, L class
		assertEquals("杭州-广州|南方航空CZ3542|07:25|杭州萧山国际机场|09:45|广州白云国际机场|￥750|￥50|￥60|￥0|￥30|张三|"
				+ "13800138000|共 2 人|1570.00", texts(confirm, R.id.tv_voyage, R.id.tv_flights, R.id.tv_up_date,
				R.id.tv_up_airport, R.id.tv_darrived_date, R.id.tv_darrived_airport, R.id.tv_price1,
				R.id.tv_machine_price, R.id.tv_oil_price, R.id.tv_machine_price_etong, R.id.tv_oil_price_etong,
				R.id.tv_contact_name, R.id.tv_contact_phone, R.id.tv_total, R.id.tv_total_amount));
		assertEquals("[甲, 乙]", names(confirm).toString());
		// Submitting creates the order and starts the payment screen with code 2, an id beginning
		// with T, and the total as money.
		Intent pay = submit(confirm);
		assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("2", pay.getStringExtra("code"));
		assertTrue(pay.getStringExtra("orderId").startsWith("T"));
		assertEquals("1570.00", pay.getStringExtra("money"));
	}

	@Test
	public void payTicketOrder() throws Exception {
		logIn(null);
		TicketConfirmOrdersActivity confirm = confirmOrder(ADULT);
		// The payment screen is built from the intent that the confirm screen started.
		PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, submit(confirm)).setup().get();
		assertEquals("机票|860.00", texts(pay, R.id.type_value, R.id.jin_e));
		String server = System.getProperty("ticketservice.url");
		System.setProperty("ticketservice.url", "http://127.0.0.1:1/service/TicketService.asmx");
		try {
			pay(pay, "123456", "登录错误，请稍后再试"); // no answer
		} finally {
			System.setProperty("ticketservice.url", server);
		}
		pay(pay, "000000", "卡密码错误");
		// Standard output is captured during the successful payment so the log can be searched for
		// the card number.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			pay(pay, "123456", "支付成功");
		} finally {
			System.setOut(out);
		}
		assertFalse(log.toString().contains("8888000011112222")); // the card number is not logged
		// After payment, the confirm screen hides its pay button.
		assertEquals(View.GONE, confirm.findViewById(R.id.btn_pay_soon).getVisibility());
	}

	@Test
	public void ordersTab() throws Exception {
		main = TicketHost.open();
		click(main, R.id.btn_bar_management);
		// The orders tab asks for sign-in with a request for result; the same start can also be
		// read as the next started activity.
		IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		LoginActivity login = logIn(gate.intent);
		// Handing the login result back through main opens the orders list, which is empty at
		// first.
		result(gate, shadowOf(login).getResultCode(), null);
		TicketOMActivity om = (TicketOMActivity) current();
		waitUntil(() -> "三个月内无订单".equals(text(om, R.id.tv_order_no)));
		assertEquals(View.VISIBLE, om.findViewById(R.id.tv_order_no).getVisibility());

		Intent payIntent = submit(confirmOrder(ADULT));
		click(main, R.id.btn_bar_management);
		TicketOMActivity orders = (TicketOMActivity) current();
		// The list's adapter is set only after the server answers.
		waitUntil(() -> orders.getListView().getAdapter() != null);
		assertEquals(1, orders.getListView().getAdapter().getCount());
		View row = orders.getListView().getAdapter().getView(0, null, orders.getListView());
		// The row shows the order id, route, airline and flight number, departure and arrival with
		// terminals on TicketData's depart date, the price and the state.
		String id = payIntent.getStringExtra("orderId"), day = TicketData.getTicketData().mDepartDate;
		assertEquals(id + "|杭州 - 广州|CZ|3542|" + day + " 07:25 杭州萧山国际机场T3|" + day
				+ " 09:45 广州白云国际机场T2|￥860.00元|等待支付", texts(row, R.id.tv_the_order_number, R.id.tv_trip,
				R.id.tv_flight_information, R.id.tv_flight_flight, R.id.tv_take_off_date, R.id.tv_arrived_date,
				R.id.tv_price, R.id.tv_check_orders));
		assertTrue(text(row, R.id.tv_date).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		// The details screen's pay button starts payment through main; paying updates the state
		// shown on the details screen and hides its button.
		click(row, R.id.rl_check_orders);
		TicketCheckOrdersActivity check = (TicketCheckOrdersActivity) current();
		assertEquals(id + "|等待支付|杭州-广州|CZ 3542|张三|￥860.00", texts(check, R.id.tv_the_order_number,
				R.id.tv_order_state, R.id.tv_voyage, R.id.tv_flights, R.id.tv_contact_name, R.id.tv_total_amount));
		assertEquals("甲", text(((ViewGroup) check.findViewById(R.id.ll_passenagers)).getChildAt(0), R.id.psg_name));
		click(check, R.id.btn_pay_soon);
		Intent again = shadowOf(main).getNextStartedActivity();
		PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, again).setup().get();
		pay(pay, "123456", "支付成功");
		assertEquals("出票成功", text(check, R.id.tv_order_state));
		assertEquals(View.GONE, check.findViewById(R.id.btn_pay_soon).getVisibility());

		submit(confirmOrder(ADULT)); // a second order; the list reloads as on coming back from sign-in
		// Calls the list's onActivityResult directly, as on a return from sign-in, so that it
		// reloads.
		ReflectionHelpers.callInstanceMethod(orders, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 1),
				ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(Intent.class, null));
		// Waits up to 400 × 50 ms, that is 20 seconds, until the reply has posted work to the main
		// looper.
		for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(50);
		}
		Thread.sleep(500); // the answer is in: rows drawn now still see the shown orders
		assertEquals(1, orders.getListView().getAdapter().getCount());
		idle();
		// The adapter holds both orders only after that posted work runs.
		assertEquals(2, orders.getListView().getAdapter().getCount());
	}

	/** The phone's contacts as the picker's result URI reads them. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { "display_name", "data1" });
			c.addRow(new Object[] { "张三", "13800138000" });
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	// --- the steps a user takes ---

	private static LoginActivity logIn(Intent intent) throws Exception {
		// A null intent opens login directly; the gate's intent is passed when sign-in was
		// requested for result.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		type(login, R.id.edit_user_name, "13912345678");
		type(login, R.id.edit_password, "pw");
		click(login, R.id.button_login);
		// Sign-in is done once the token is set and the login screen has finished itself.
		waitUntil(() -> BaseInfo.mToken != null && login.isFinishing());
		return login;
	}

	/** Search form → flight list → the first flight's lowest price → details → 预订. */
	private TicketFillInOrderActivity openOrderForm() throws Exception {
		main = TicketHost.open();
		// The search screen is current right after TicketHost.open; the list it opens fills from
		// the server.
		click(current(), R.id.btn_inquires);
		TicketInformationActivity list = (TicketInformationActivity) current();
		waitUntil(() -> list.getListView().getAdapter().getCount() > 0);
		ListView lv = list.getListView();
		// Taps the ding button on the first flight's row, built straight from the adapter.
		click(lv.getAdapter().getView(0, null, lv), R.id.ding);
		click(current(), R.id.btn_reservation);
		return (TicketFillInOrderActivity) current();
	}

	/** The form's 添加登机人 row, once the saved passengers (request 18) have loaded. */
	private TicketSelectBPActivity selectBP(TicketFillInOrderActivity form) throws Exception {
		ViewGroup rows = (ViewGroup) form.findViewById(R.id.ll_list);
		// The add row is the last child of ll_list.
		click(rows.getChildAt(rows.getChildCount() - 1), R.id.ll_content);
		TicketSelectBPActivity bp = (TicketSelectBPActivity) current();
		// Waits until the latest dialog is no longer showing, which marks the saved list as
		// loaded.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		return bp;
	}

	/** From the order form: 添加登机人 → 新登机人 → name, 身份证 number, save switch → 完成. */
	private void addPassenger(String name, String idCard, boolean save) throws Exception {
		Activity form = current();
		click(selectBP((TicketFillInOrderActivity) form), R.id.rl_new);
		Activity nb = current();
		type(nb, R.id.et_passenger_name, name);
		type(nb, R.id.et_certificate_id, idCard);
		if (save) {
			click(nb, R.id.tb_on_off);
		}
		click(nb, R.id.btn_complete);
		// The form may not come back at once, so its return is polled.
		waitUntil(() -> current() == form);
	}

	private TicketConfirmOrdersActivity confirmOrder(String... idCards) throws Exception {
		TicketFillInOrderActivity form = openOrderForm();
		// The first passenger is named 甲 and every later one 乙.
		String name = "甲";
		for (String id : idCards) {
			addPassenger(name, id, false);
			name = "乙";
		}
		type(form, R.id.et_name, "张三");
		type(form, R.id.et_Phone, "13800138000");
		click(form, R.id.btn_the_next_step);
		return (TicketConfirmOrdersActivity) current();
	}

	/** 立即付款: the order is created (request 13) and the payment screen is started for it. */
	private Intent submit(TicketConfirmOrdersActivity confirm) throws Exception {
		click(confirm, R.id.btn_pay_soon);
		// Main starts the payment screen once the order request answers; peeking waits without
		// taking the intent, and the next line removes it from the queue.
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		return shadowOf(main).getNextStartedActivity();
	}

	private static void pay(PaymentActivity pay, String password, String answer) throws Exception {
		type(pay, R.id.edit_card, "8888000011112222");
		type(pay, R.id.edit_password, password);
		click(pay, R.id.button_pay);
		// Polls until the latest alert carries the expected answer.
		waitUntil(() -> answer.equals(message()));
	}

	private static void click(Activity screen, int id) {
		click(screen.getWindow().getDecorView(), id);
	}

	private static void click(View view, int id) {
		view.findViewById(id).performClick();
		// Runs posted work so the click's effects are visible before the next read.
		idle();
	}

	private void next(TicketFillInOrderActivity form, String refusal) {
		// Tapping next must show the refusal and keep the form current.
		click(form, R.id.btn_the_next_step);
		assertEquals(refusal, message());
		assertEquals(form, current());
	}

	/** A result for the current screen reaches it through its group, under the screen's id, as on Android. */
	private void result(IntentForResult request, int code, Intent data) {
		FlightSearchTest.deliver(main, request, code, data);
		idle();
	}

	// --- reading the screen ---

	private Activity current() {
		// Pending screen switches run first, so the group's current screen is up to date.
		idle();
		return main.getLocalActivityManager().getCurrentActivity();
	}

	private static View row(Activity screen, int i) {
		return ((ViewGroup) screen.findViewById(R.id.ll_list)).getChildAt(i);
	}

	private static List<String> names(Activity screen) {
		ViewGroup rows = (ViewGroup) screen.findViewById(R.id.ll_list);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			names.add(text(rows.getChildAt(i), R.id.tv_name));
		}
		return names;
	}

	private static String texts(Activity screen, int... ids) {
		return texts(screen.getWindow().getDecorView(), ids);
	}

	private static String texts(View view, int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			// Values are joined with a bar, with none before the first.
			s.append(s.length() > 0 ? "|" : "").append(text(view, id));
		}
		return s.toString();
	}

	/**
	 * Sets the text without idling, unlike click.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null until an alert exists, so waitUntil can keep polling through the early
		// checks.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

}
