/*
 * Drives the ticket module's flight search under Robolectric the way a user would, screen by
 * screen. It goes through the search form in TicketMainActivity's tab, the city list, the
 * calendar, and the flight list with its cabins and day buttons. It then covers the screening
 * screen, the details screen, and booking with sign-in. A screen started for a result is built
 * separately from the intent that main recorded; its result is then passed back with deliver,
 * which calls main's dispatchActivityResult for the current tab child. Steps that wait on the
 * network are awaited by waitUntil, which polls a condition while running the main looper.
 */
package cc.beltetec.android.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.ComponentCaller;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.beltetec.android.LoginActivity;
import cc.beltetec.android.R;
import cc.beltetec.android.StandInServers;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.ticket.widget.CityListActivity;
import cc.beltetec.android.ticket.widget.DateWidgetActivity;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;
import cc.beltetec.android.widget.calendar.DateWidgetDayCell;
import cc.beltetec.android.widget.calendar.SymbolButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The flight search of the ticket module, screen by screen, against the flight stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

	/**
	 * One day in milliseconds, used to form the expected date a given number of days from today.
	 */
	static final long DAY = 86400000L;

	@Before
	@After
	public void reset() throws Exception {
		// Restarts StandInServers so each test talks to a fresh server.
		StandInServers.start();
		// Clears TicketData's static instance so the next getTicketData builds a new one, dropping
		// cities, dates and airline codes an earlier test set.
		ReflectionHelpers.setStaticField(TicketData.class, "instance", null);
		// Clears the sign-in token; the booking test expects a signed-out start, so that
		// reservation opens LoginActivity.
		BaseInfo.mToken = null;
	}

	/**
	 * The ticket screens are tab children held by main's LocalActivityManager; the current one is
	 * the screen on show.
	 */
	static Activity current(TicketMainActivity main) {
		return main.getLocalActivityManager().getCurrentActivity();
	}

	static String text(Object root, int id) {
		// Activity and View share no type with findViewById, so both are accepted; the id must
		// name a TextView or the cast throws.
		View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	/**
	 * Formats in the default time zone, the same yyyy-MM-dd the screens show at the start of their
	 * date texts.
	 */
	static String day(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	/** Hands a screen's result to the tab child that asked for it, as ActivityThread does. */
	static void deliver(TicketMainActivity main, IntentForResult asked, int code, Intent data) {
		// Calls the Activity method reflectively with the current child's id as target, so the
		// result reaches the tab child that asked rather than main itself; the null
		// ComponentCaller and reason string fill out that method's parameters.
		ReflectionHelpers.callInstanceMethod(main, "dispatchActivityResult",
				from(String.class, main.getLocalActivityManager().getCurrentId()), from(int.class, asked.requestCode),
				from(int.class, code), from(Intent.class, data), from(ComponentCaller.class, null), from(String.class, "ACTIVITY_RESULT"));
	}

	static void deliver(TicketMainActivity main, IntentForResult asked, Activity done) {
		// Reads the code and intent Robolectric recorded from the finished screen's setResult.
		deliver(main, asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	static void waitUntil(Callable<Boolean> done) throws Exception {
		// Up to 400 rounds of 50 ms (about 20 s), each running the main looper so results posted
		// from background work reach the views; the assert after the loop fails the test if the
		// condition never held.
		for (int i = 0; i < 400 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	/** Taps 查询 on the form and waits until the flight list of what the form holds shows. */
	static TicketInformationActivity search(TicketMainActivity main, final int flights) throws Exception {
		// Taps 查询 on the current form.
		current(main).findViewById(R.id.btn_inquires).performClick();
		// The flight list becomes the current tab child at once, before its data has arrived.
		final TicketInformationActivity info = (TicketInformationActivity) current(main);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// With flights expected, waits until TicketData holds airline codes; with none,
				// waits until the latest dialog is no longer the loading ProgressDialog, i.e. a
				// message has replaced it.
				return flights > 0 ? TicketData.getTicketData().mAirlineCodeMap.size() > 0
						: !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
			}
		});
		assertEquals(flights, info.getListView().getCount());
		return info;
	}

	/** Taps 前一天 or 后一天 and waits for the list of the day that many days from today. */
	static void turn(TicketInformationActivity info, int button, final int days) throws Exception {
		// Waits on the date text rather than the list: e.g. days 2 waits for today plus 2*DAY;
		// days * DAY is computed as long, so it cannot overflow.
		final TextView date = (TextView) info.findViewById(R.id.tv_date);
		info.findViewById(button).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return date.getText().toString().startsWith(day(System.currentTimeMillis() + days * DAY));
			}
		});
	}

	static View row(ListView list, int position) {
		// Asks the adapter for a fresh row with no recycled view, so the row reflects the
		// adapter's current state even when the ListView has not laid out its children.
		return list.getAdapter().getView(position, null, list);
	}

	static String flights(TicketInformationActivity info) {
		StringBuilder s = new StringBuilder();
		// Joins each row's flight number, the text between the first '(' and ')': "南方航空(CZ3542)
		// 321" gives CZ3542.
		for (int i = 0; i < info.getListView().getCount(); i++) {
			String a = text(row(info.getListView(), i), R.id.tv_aviation);
			s.append(a.substring(a.indexOf('(') + 1, a.indexOf(')'))).append(' ');
		}
		return s.toString().trim();
	}

	static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
		// Preorder walk: each parent is added before its children, so results follow layout order.
		if (type.isInstance(root)) {
			into.add(type.cast(root));
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			views(((ViewGroup) root).getChildAt(i), type, into);
		}
		return into;
	}

	@Test
	public void searchFormShowsDefaultsAndRefusesTheSameCity() {
		TicketMainActivity main = TicketHost.open();
		Activity form = current(main);
		assertEquals("杭州", text(form, R.id.tv_departure_city));
		assertEquals("广州", text(form, R.id.tv_arrived_at_city));
		// The form opens on 杭州 to 广州, departing tomorrow with the 明天 label.
		assertEquals(day(System.currentTimeMillis() + DAY) + " 明天", text(form, R.id.tv_departure_date));

		form.findViewById(R.id.rl_arrived_at_city).performClick();
		// Choosing HGH as arrival makes both cities 杭州.
		deliver(main, shadowOf(main).getNextStartedActivityForResult(), Activity.RESULT_OK,
				new Intent().putExtra("citycode", "HGH"));
		assertEquals("杭州", text(form, R.id.tv_arrived_at_city));
		// With equal cities, 查询 shows the alert and the form stays current instead of opening the
		// list.
		form.findViewById(R.id.btn_inquires).performClick();
		assertEquals("出发城市和到达城市不能相同",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertSame(form, current(main));
	}

	@Test
	public void cityListPicksJumpsSwapsAndSearches() {
		TicketMainActivity main = TicketHost.open();
		Activity form = current(main);
		form.findViewById(R.id.rl_departure_city).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		// The city list is built from the intent main recorded; setup runs it through create,
		// start and resume.
		ActivityController<CityListActivity> controller = Robolectric.buildActivity(CityListActivity.class, asked.intent).setup();
		CityListActivity cities = controller.get();
		ListView list = cities.getListView();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View r = row(list, i);
			// Rows are either city rows (tvCity) or section titles (tvCityTitle); the joined
			// string fixes the list order: chosen cities first, then all cities under their
			// letters.
			rows.append(text(r, r.findViewById(R.id.tvCity) != null ? R.id.tvCity : R.id.tvCityTitle)).append('|');
		}
		assertEquals("已选城市|出发城市：杭州|到达城市：广州|全部城市|B|北京|C|成都|重庆|G|广州|H|杭州|K|昆明|N|南京|S|上海|深圳|W|武汉|X|厦门|西安|",
				rows.toString());

		ListView index = (ListView) cities.findViewById(R.id.indexList);
		assertEquals("H", text(row(index, 4), R.id.tvCityId));
		// Index entry 4 is H, and tapping it must scroll the list so the H title, position 11, is
		// first visible.
		index.performItemClick(null, 4, 4);
		// Runs the posted scroll so the floating letter header updates before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(11, list.getFirstVisiblePosition());
		assertEquals("H", text(cities, R.id.citylist_hot_city));
		// Scrolling to position 5, 北京, must switch the floating header to B.
		list.setSelectionFromTop(5, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("B", text(cities, R.id.citylist_hot_city));

		// Tapping 北京 closes the list with code PEK, and delivering it puts 北京 on the form.
		list.performItemClick(null, 5, 5);
		assertTrue(cities.isFinishing());
		assertEquals("PEK", shadowOf(cities).getResultIntent().getStringExtra("citycode"));
		deliver(main, asked, cities);
		assertEquals("北京", text(form, R.id.tv_departure_city));

		form.findViewById(R.id.rl_departure_city).performClick();
		asked = shadowOf(main).getNextStartedActivityForResult();
		controller = Robolectric.buildActivity(CityListActivity.class, asked.intent).setup();
		cities = controller.get();
		// The right title button swaps the chosen cities inside the open list: departure now reads
		// 广州, and the list stays open.
		cities.findViewById(R.id.title_btn_right).performClick();
		assertEquals("出发城市：广州", text(row(cities.getListView(), 1), R.id.tvCity));
		assertFalse(cities.isFinishing());

		// The search intent must resolve to CityListActivity, so the activity accepts
		// ACTION_SEARCH.
		Intent query = new Intent(Intent.ACTION_SEARCH).setPackage(cities.getPackageName())
				.putExtra(SearchManager.QUERY, "Sh");
		assertEquals(CityListActivity.class.getName(),
				cities.getPackageManager().resolveActivity(query, 0).activityInfo.name);
		((ListView) cities.findViewById(R.id.indexList)).performItemClick(null, 0, 0);
		// The same query gives 6 rows in the list already open, with 深圳 last, but 3 in a freshly
		// started list.
		controller.newIntent(query);
		list = cities.getListView();
		assertEquals(6, list.getCount());
		assertEquals("深圳", text(row(list, 5), R.id.tvCity));
		assertEquals(3, Robolectric.buildActivity(CityListActivity.class, query).setup().get().getListView().getCount());
		// The left button closes the list with result code 1, and the form then takes the swapped
		// pair, 广州 to 北京.
		cities.findViewById(R.id.title_btn_left).performClick();
		assertEquals(1, shadowOf(cities).getResultCode());
		deliver(main, asked, cities);
		assertEquals("广州", text(form, R.id.tv_departure_city));
		assertEquals("北京", text(form, R.id.tv_arrived_at_city));

		form.findViewById(R.id.rl_arrived_at_city).performClick();
		asked = shadowOf(main).getNextStartedActivityForResult();
		cities = Robolectric.buildActivity(CityListActivity.class, asked.intent).setup().get();
		// Swapping again from the arrival side restores 北京 to 广州, so the swap works from either
		// city.
		cities.findViewById(R.id.title_btn_right).performClick();
		cities.findViewById(R.id.title_btn_left).performClick();
		deliver(main, asked, cities);
		assertEquals("北京", text(form, R.id.tv_departure_city));
		assertEquals("广州", text(form, R.id.tv_arrived_at_city));
	}

	@Test
	public void calendarTurnsMonthsAndReturnsTheTappedDay() {
		TicketMainActivity main = TicketHost.open();
		Activity form = current(main);
		form.findViewById(R.id.rl_departure_dates).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		// The calendar is built from the intent the form recorded.
		DateWidgetActivity calendar = Robolectric.buildActivity(DateWidgetActivity.class, asked.intent).setup().get();
		View root = calendar.getWindow().getDecorView();
		List<DateWidgetDayCell> cells = views(root, DateWidgetDayCell.class, new ArrayList<DateWidgetDayCell>());
		assertEquals(42, cells.size());
		Calendar month = Calendar.getInstance();
		TextView header = null;
		for (TextView t : views(root, TextView.class, new ArrayList<TextView>())) {
			// The month header is the last TextView whose text ends with 月.
			header = t.getText().toString().endsWith("月") ? t : header;
		}
		assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", header.getText().toString());

		List<SymbolButton> arrows = views(root, SymbolButton.class, new ArrayList<SymbolButton>());
		arrows.get(0).performClick();
		// Cell 20 is in the third row; since the month's first day lies in the top row, it falls
		// on day 14 to 21 of last month, so it is past and must not close the calendar.
		cells.get(20).performClick();
		assertFalse(calendar.isFinishing());
		// Two forward steps go through this month to next month.
		arrows.get(1).performClick();
		arrows.get(1).performClick();
		month.add(Calendar.MONTH, 1);
		assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", header.getText().toString());
		// Cell 20 again lands on day 14 to 21 of the shown month, now in the future, so it can be
		// picked.
		DateWidgetDayCell picked = cells.get(20);
		assertEquals(month.get(Calendar.MONTH), picked.getDate().get(Calendar.MONTH));
		picked.performClick();
		assertTrue(calendar.isFinishing());
		Intent result = shadowOf(calendar).getResultIntent();
		String date = new SimpleDateFormat("yyyy-MM-dd").format(picked.getDate().getTime());
		// The result carries both the yyyy-MM-dd string and the day's millis.
		assertEquals(date, result.getStringExtra("date"));
		assertEquals(picked.getDate().getTimeInMillis(), result.getLongExtra("timeMillis", 0));
		deliver(main, asked, calendar);
		// The form appends 周 and a weekday character; DAY_OF_WEEK runs 1 to 7 from Sunday, so 1
		// picks index 0, 日.
		assertEquals(date + " 周" + "日一二三四五六".charAt(picked.getDate().get(Calendar.DAY_OF_WEEK) - 1), text(form, R.id.tv_departure_date));
	}

	@Test
	public void flightListShowsFlightsCabinsAndOtherDays() throws Exception {
		TicketMainActivity main = TicketHost.open();
		TicketInformationActivity info = search(main, 6);
		ListView list = info.getListView();
		View first = row(list, 0);
		// The first row of the default order is CZ3542 at its cheapest cabin, ￥750 for L.
		assertEquals("南方航空(CZ3542) 321", text(first, R.id.tv_aviation));
		assertEquals("07:25 杭州萧山国际机场", text(first, R.id.tv_d_date_airport));
		assertEquals("09:45 广州白云国际机场", text(first, R.id.tv_a_date_airport));
		assertEquals("￥750", text(first, R.id.tv_price));
		assertEquals("经济舱L", text(first, R.id.tv_cang));
		// Cabin prices stay hidden until the row is tapped.
		assertEquals(View.GONE, first.findViewById(R.id.price_item_layout).getVisibility());
		list.performItemClick(null, 0, 0);
		// The row is rebuilt after the tap because only a fresh view from the adapter shows the
		// expanded state.
		LinearLayout cabins = (LinearLayout) row(list, 0).findViewById(R.id.price_item_layout);
		assertEquals(View.VISIBLE, cabins.getVisibility());
		StringBuilder prices = new StringBuilder();
		// Collects only the tv_price texts of the expanded cabins, in layout order.
		for (TextView t : views(cabins, TextView.class, new ArrayList<TextView>())) {
			prices.append(t.getId() == R.id.tv_price ? t.getText() + " " : "");
		}
		assertEquals("￥1020 ￥1360 ￥2450 ", prices.toString());

		// From tomorrow (+1) forward to +2, then back to +1 and to today; the list must keep all
		// six flights.
		turn(info, R.id.ll_after, 2);
		turn(info, R.id.ll_before, 1);
		turn(info, R.id.ll_before, 0);
		assertEquals(6, list.getCount());
		String port = System.getProperty("flight.port");
		// Port 1 leaves the next query unanswered.
		System.setProperty("flight.port", "1"); // no answer: the hint shows and the day stays
		try {
			info.findViewById(R.id.ll_after).performClick();
			waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
				}
			});
		} finally {
			// Restored in finally so later steps and tests reach the server even if the wait
			// fails.
			System.setProperty("flight.port", port);
		}
		// After the failure the hint shows and the date stays on today.
		assertEquals("登录错误，请稍后再试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(text(info, R.id.tv_date).startsWith(day(System.currentTimeMillis())));
		// Today is the earliest day, so stepping back is refused with a message.
		info.findViewById(R.id.ll_before).performClick();
		assertEquals("无法查更早的日期", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// search taps 查询 on whatever screen is current, so this button must bring the form back
		// first.
		info.findViewById(R.id.btn_ticket_scheduled).performClick();
		// Sets the arrival code directly in TicketData; the route to PEK returns no flights, so
		// search waits for the no-flights message.
		TicketData.getTicketData().mArrivedCode = "PEK";
		search(main, 0);
		assertEquals("没有获取到航班信息，请稍后再试!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void screeningListsAirlinesAndFiltersTheList() throws Exception {
		TicketMainActivity main = TicketHost.open();
		TicketInformationActivity info = search(main, 6);
		info.findViewById(R.id.btn_ticket_screening).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		// The screening screen is built from the recorded intent and lists one row per airline in
		// the results.
		TicketScreeningActivity screening = Robolectric.buildActivity(TicketScreeningActivity.class, asked.intent).setup().get();
		LinearLayout airlines = (LinearLayout) screening.findViewById(R.id.airline_list);
		List<String> names = new ArrayList<String>();
		View mu = null;
		for (int i = 0; i < airlines.getChildCount(); i++) {
			names.add(text(airlines.getChildAt(i), R.id.tv_airline_name));
			mu = names.get(i).equals("东方航空") ? airlines.getChildAt(i) : mu;
		}
		// Sorted so only the set of names is checked, not their display order.
		java.util.Collections.sort(names);
		assertEquals("[东方航空, 中国国航, 南方航空, 厦门航空, 海南航空, 深圳航空]", names.toString());
		// Picks 东方航空 and the fourth sort row, which yields sort_method 3 on 完成.
		mu.performClick();
		screening.findViewById(R.id.rl_ticke_screening4).performClick();
		screening.findViewById(R.id.btn_ticket_complete).performClick();
		assertEquals("MU", shadowOf(screening).getResultIntent().getStringExtra("airline"));
		assertEquals(3, shadowOf(screening).getResultIntent().getIntExtra("sort_method", -1));
		deliver(main, asked, screening);
		// The list then keeps only the MU flight.
		assertEquals("MU5327", flights(info));
	}

	@Test
	public void priceCellOpensDetailsAndBookingSignsInFirst() throws Exception {
		TicketMainActivity main = TicketHost.open();
		TicketInformationActivity info = search(main, 6);
		ListView list = info.getListView();
		list.performItemClick(null, 0, 0);
		LinearLayout cabins = (LinearLayout) row(list, 0).findViewById(R.id.price_item_layout);
		((ViewGroup) cabins.getChildAt(0)).getChildAt(2).performClick();
		Activity details = current(main);
		assertTrue(details instanceof TicketDetailsActivity);
		// Expected text of the details screen, with the date and weekday taken from TicketData.
		assertEquals("杭州 广州 " + TicketData.getTicketData().mDepartDate + " " + TicketData.getTicketData().mWeek
				+ " 杭州萧山国际机场 广州白云国际机场 07:25 09:45 南方航空 321 ￥2450  (头等舱F) ￥60 ￥50",
				text(details, R.id.tv_departure_city) + " " + text(details, R.id.tv_arrived_city) + " "
				+ text(details, R.id.tv_date_week) + " " + text(details, R.id.tv_departure_airport) + " "
				+ text(details, R.id.tv_arrived_airport) + " " + text(details, R.id.tv_departure_date) + " "
				+ text(details, R.id.tv_arrived_date) + " " + text(details, R.id.tv_aviation) + " "
				+ text(details, R.id.tv_model) + " " + text(details, R.id.tv_price) + " " + text(details, R.id.tv_cang)
				+ " " + text(details, R.id.tv_fees) + " " + text(details, R.id.tv_taxes));

		// With no token, reservation first starts LoginActivity for a result.
		details.findViewById(R.id.btn_reservation).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
		((EditText) login.findViewById(R.id.edit_user_name)).setText("8888000011112222");
		((EditText) login.findViewById(R.id.edit_password)).setText("123456");
		login.findViewById(R.id.button_login).performClick();
		// Sign-in answers over the network, so the test waits until the login screen closes.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// Delivering the login result moves main on to the order form.
		deliver(main, asked, login);
		assertTrue(current(main) instanceof TicketFillInOrderActivity);

		// Finishing the order form returns to the details screen.
		TabManager.instance().finishActivity();
		assertSame(details, current(main));
		details.findViewById(R.id.btn_reservation).performClick();
		// Signed in now, a second reservation starts no login and opens the order form directly.
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		assertTrue(current(main) instanceof TicketFillInOrderActivity);
	}
}
