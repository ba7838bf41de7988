/*
 * Checks under Robolectric the rules the flight search relies on. It covers the DateWidgetActivity
 * grid against its weekday header over thirteen months, and that days before today cannot be
 * picked. It covers the four sort orders and the airline filter that a screening result applies to
 * the flight list, and FlightData's choice of cheapest cabin. It reuses FlightSearchTest's static
 * helpers to collect views, run a search, list flight numbers and hand results back to the tab
 * child.
 */
package cc.beltetec.android.ticket;

import static cc.beltetec.android.ticket.FlightSearchTest.deliver;
import static cc.beltetec.android.ticket.FlightSearchTest.flights;
import static cc.beltetec.android.ticket.FlightSearchTest.search;
import static cc.beltetec.android.ticket.FlightSearchTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.widget.DateWidgetActivity;
import cc.beltetec.android.widget.calendar.DateWidgetDayCell;
import cc.beltetec.android.widget.calendar.DateWidgetDayHeader;
import cc.beltetec.android.widget.calendar.SymbolButton;
import cc.beltetec.ticket.thrift.FlightClass;
import cc.beltetec.ticket.thrift.FlightData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

/** The rules the flight search rests on: the calendar's days and the flight list's orders and filter. */
@RunWith(RobolectricTestRunner.class)
public class FlightRulesTest {

	/**
	 * Runs FlightSearchTest's reset both before and after each test, so TicketData's singleton and
	 * BaseInfo.mToken left by one test never reach the next.
	 */
	@Before
	@After
	public void reset() throws Exception {
		new FlightSearchTest().reset();
	}

	/**
	 * One comparable int per calendar day, ignoring the time of day; day of year never exceeds 366
	 * < 400, so keys order as days do, e.g. day 2 of year Y gives Y*400+2, below every day of year
	 * Y+1.
	 */
	static int key(Calendar day) {
		return day.get(Calendar.YEAR) * 400 + day.get(Calendar.DAY_OF_YEAR);
	}

	@Test
	public void calendarHeaderMatchesGridOverAYearAndPastDaysCannotBePicked() {
		Intent intent = new Intent().putExtra("leftbtn", "航班查询").putExtra("title", "出发日期");
		DateWidgetActivity calendar = Robolectric.buildActivity(DateWidgetActivity.class, intent).setup().get();
		View root = calendar.getWindow().getDecorView();
		// views walks the tree depth-first, so cells come in grid order, header holds the weekday
		// labels by column, and arrows index 0 steps back a month and index 1 forward.
		List<DateWidgetDayCell> cells = views(root, DateWidgetDayCell.class, new ArrayList<DateWidgetDayCell>());
		List<DateWidgetDayHeader> header = views(root, DateWidgetDayHeader.class, new ArrayList<DateWidgetDayHeader>());
		List<SymbolButton> arrows = views(root, SymbolButton.class, new ArrayList<SymbolButton>());
		Calendar month = Calendar.getInstance();
		// The expected month starts on its first day, so key(month) matches exactly the grid cell
		// of that month's first day.
		month.set(Calendar.DAY_OF_MONTH, 1);
		// Thirteen passes, this month and twelve after, each advancing the expected month and
		// clicking the calendar forward together.
		for (int m = 0; m < 13; m++, month.add(Calendar.MONTH, 1), arrows.get(1).performClick()) {
			int firstOfMonth = -1;
			for (int i = 0; i < 42; i++) {
				Calendar d = (Calendar) cells.get(0).getDate().clone();
				d.add(Calendar.DATE, i);
				// Each of the 42 cells (six weeks) must hold the day i days after cell 0, so the
				// grid has no gaps or repeats across month ends.
				assertEquals(d.getTimeInMillis(), cells.get(i).getDate().getTimeInMillis());
				// Column i % 7's header label must name the same weekday as every cell under it.
				assertEquals((int) ReflectionHelpers.getField(header.get(i % 7), "mWeekDay"), d.get(Calendar.DAY_OF_WEEK));
				firstOfMonth = key(d) == key(month) ? i : firstOfMonth;
			}
			// The month's first day must fall in the top row, and the whole month must fit; e.g. a
			// 31-day month starting at index 6 ends at index 36, inside 42.
			assertTrue(firstOfMonth >= 0 && firstOfMonth < 7);
			assertTrue(firstOfMonth + month.getActualMaximum(Calendar.DAY_OF_MONTH) <= 42);
		}
		// From thirteen months ahead, fifteen steps back aims two months before this one, so the
		// two forward clicks below reach days before today.
		for (int m = 0; m < 15; m++) {
			arrows.get(0).performClick();
		}
		int today = key(Calendar.getInstance());
		for (int m = 0; m < 2; m++) {
			// the month before, then this month
			arrows.get(1).performClick();
			for (DateWidgetDayCell cell : cells) {
				if (key(cell.getDate()) < today) {
					// Taps every past cell, including the greyed cells of neighbouring months;
					// none of them may close the calendar.
					cell.performClick();
				}
			}
		}
		assertFalse(calendar.isFinishing());
		for (DateWidgetDayCell cell : cells) {
			if (key(cell.getDate()) == today) {
				cell.performClick();
				// Stops at the first match so only one tap reaches the calendar.
				break;
			}
		}
		assertTrue(calendar.isFinishing());
		// The result's date extra must be today in the yyyy-MM-dd form that FlightSearchTest.day
		// produces.
		assertEquals(FlightSearchTest.day(System.currentTimeMillis()), shadowOf(calendar).getResultIntent().getStringExtra("date"));
	}

	@Test
	public void flightListSortsInFourOrdersAndFiltersByAirline() throws Exception {
		TicketMainActivity main = TicketHost.open();
		TicketInformationActivity info = search(main, 6);
		// Expected flight numbers per sort_method 0 to 3; orders 0 and 1 are exact reverses of
		// each other, as are 2 and 3.
		String[] orders = { "MU5327 MF8361 CZ3542 HU7805 ZH9571 CA1837", "CA1837 ZH9571 HU7805 CZ3542 MF8361 MU5327",
				"CZ3542 CA1837 MU5327 ZH9571 MF8361 HU7805", "HU7805 MF8361 ZH9571 MU5327 CA1837 CZ3542" };
		for (int sort = 0; sort < 4; sort++) {
			screen(main, info, null, sort);
			assertEquals(orders[sort], flights(info));
		}
		// An airline extra of CA with sort 1 must leave only the one CA flight.
		screen(main, info, "CA", 1);
		assertEquals("CA1837", flights(info));
		// A later result without an airline must show all six again, in order 3, so the filter
		// does not persist between screenings.
		screen(main, info, null, 3);
		assertEquals(orders[3], flights(info));
	}

	@Test
	public void cheapestCabinLeavesOutOneWithoutDiscountAndCountsSeatsLeft() {
		// H is cheapest at 700 but has a null discount, so the minimum must skip it and pick L at
		// 750 over K at 880.
		FlightData flight = new FlightData().setClasses(new ArrayList<FlightClass>(Arrays.asList(
				new FlightClass("K", "9", "880", "0.65"), new FlightClass("H", "A", "700", null),
				new FlightClass("L", "1", "750", "0.55"))));
		assertEquals("L", flight.getMinClasses().code);
		// The seat-count string "1" of the chosen cabin must read as the int 1.
		assertEquals(1, flight.getMinClasses().mLeftNumber);
		assertEquals(9, flight.getAllClasses().get(1).mLeftNumber);
	}

	/** Opens the screening screen from the list and hands back its choice as its 完成 does. */
	static void screen(TicketMainActivity main, TicketInformationActivity info, String airline, int sort) {
		// Tapping the screening button makes main record an activity started for a result; its
		// request code is needed to route the reply.
		info.findViewById(R.id.btn_ticket_screening).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		Intent choice = new Intent().putExtra("sort_method", sort);
		// The airline extra is added only when given, so a null airline delivers a result with no
		// filter.
		deliver(main, asked, Activity.RESULT_OK, airline == null ? choice : choice.putExtra("airline", airline));
	}
}
