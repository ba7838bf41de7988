package cc.beltetec.android.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Flight;
import cc.beltetec.android.widget.api.BD.Passenger;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the booking jobs rest on: 身份证 numbers, passenger types, phone numbers, order totals. */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

	@Test
	public void idCardNumbers() {
		assertTrue(IdcardUtils.validateCard("11010519491231002X"));
		assertTrue(IdcardUtils.validateCard("11010519491231002x"));
		assertFalse(IdcardUtils.validateCard("110105194912310021")); // check digit
		assertFalse(IdcardUtils.validateCard(withCheck("11010519900230001"))); // no 30 February
		assertFalse(IdcardUtils.validateCard(idCard(0, -1))); // born tomorrow
		assertFalse(IdcardUtils.validateCard("11010519491231002"));
		assertFalse(IdcardUtils.validateCard("1101051949123100X2"));
		assertFalse(IdcardUtils.validateCard(null));
	}

	/** Typing a 身份证 number on the new passenger screen gives the birthday and the passenger type. */
	@Test
	public void birthdayAndPassengerTypeFromIdCard() {
		Activity nb = Robolectric.buildActivity(TicketNewBoardingActivity.class).setup().get();
		String[][] cases = { { idCard(13, 0), "成人" }, { idCard(13, -1), "儿童" }, { idCard(3, 0), "儿童" },
				{ idCard(3, -1), "婴儿" }, { idCard(0, 30), "婴儿" } };
		for (String[] c : cases) {
			((EditText) nb.findViewById(R.id.et_certificate_id)).setText(c[0]);
			assertEquals(c[0], c[1], ((TextView) nb.findViewById(R.id.tv_type)).getText().toString());
			assertEquals(c[0].substring(6, 10) + "-" + c[0].substring(10, 12) + "-" + c[0].substring(12, 14),
					((TextView) nb.findViewById(R.id.tv_birthday)).getText().toString());
		}
	}

	@Test
	public void contactPhone() {
		assertTrue(ClsSecurity.checkPhone("13800138000"));
		assertTrue(ClsSecurity.checkPhone("19912345678"));
		assertFalse(ClsSecurity.checkPhone("12800138000"));
		assertFalse(ClsSecurity.checkPhone("1380013800"));
		assertFalse(ClsSecurity.checkPhone("138001380001"));
		assertFalse(ClsSecurity.checkPhone("1380013800a"));
		assertFalse(ClsSecurity.checkPhone(null));
	}

	/**
	 * The confirm screen's total: an adult pays price, fuel surcharge and airport tax; a child half
	 * the base rounded to 10 plus the child taxes; an infant a tenth of the base. The base is the
	 * price for a full fare (discount "1.…") and the Y-class fare otherwise.
	 */
	@Test
	public void orderTotal() {
		assertEquals("860.00", total("750", "0.55", "A"));
		assertEquals("720.00", total("750", "0.55", "C"));
		assertEquals("136.00", total("750", "0.55", "I"));
		assertEquals("1740.00", total("1630", "1.20", "A"));
		assertEquals("860.00", total("1630", "1.20", "C"));
		assertEquals("164.00", total("1630", "1.20", "I"));
		assertEquals("1716.00", total("750", "0.55", "A", "C", "I"));
	}

	private static String total(String price, String discount, String... types) {
		TicketData t = TicketData.getTicketData();
		t.mFlight = new Flight();
		t.mFlight.mFlight.mAirlineCode = "CZ";
		t.mFlight.mFlight.mDepartAirportCode = "HGH";
		t.mFlight.mFlight.mArriveAirportCode = "CAN";
		t.mFlight.mFlight.yClassPrice = "1360";
		t.mFlight.mTicker.mPriceDiscount = price;
		t.mFlight.mTicker.mDiscount = discount;
		t.mFlight.mTicker.mFees = 60;
		t.mFlight.mTicker.mTaxes = 50;
		t.mFlight.mTicker.mFeesETong = 30;
		t.mFlight.mTicker.mTaxesETong = 10;
		t.mPassengers.clear();
		for (String type : types) {
			Passenger p = new Passenger();
			p.mType = type;
			t.mPassengers.add(p);
		}
		Activity confirm = Robolectric.buildActivity(TicketConfirmOrdersActivity.class).setup().get();
		return ((TextView) confirm.findViewById(R.id.tv_total_amount)).getText().toString();
	}

	/** A valid 身份证 number for someone born the given years and days before today. */
	static String idCard(int years, int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -years);
		c.add(Calendar.DATE, -days);
		return withCheck("330106" + new SimpleDateFormat("yyyyMMdd").format(c.getTime()) + "021");
	}

	private static String withCheck(String first17) {
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (first17.charAt(i) - '0') * weights[i];
		}
		return first17 + "10X98765432".charAt(sum % 11);
	}
}
