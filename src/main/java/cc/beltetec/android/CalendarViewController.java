/*
 * Activity that lets the user pick a day from a scrolling month grid and returns it to its caller.
 * onCreate sizes everything from the screen density and builds the title, the year-month label and
 * a week header that starts on Sunday. It then puts a CalendarView inside a ScrollView whose touch
 * handler turns a short tap into content coordinates. CalendarView draws the months from five
 * months back up to the current one, seven cells per row, and onDraw records the top-left date in
 * startCalendar, which setSelectPosition needs to map a tapped cell to a date. returnDate sends
 * that date back as YEAR, MONTH and DAY_OF_MONTH extras and finishes.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarViewController extends Activity{

	/**
	 * Intent extra key for the kind of date being picked; onCreate reads it into selectType,
	 * falling back to SELECT_FLIGHT_DEPART_DATE, and only TRAIN_INQUIRE_DATE changes what this
	 * class does.
	 */
	public static final String SELECT_DATE_TYPE = "select_date_type";
	// 代表飞机起飞日期
	public static final int SELECT_FLIGHT_DEPART_DATE = 256;
	// 代表飞机到达日期
	public static final int SELECT_FLIGHT_ARRIVE_DATE = 257;
	// 代表酒店入住时间
	public static final int SELECT_HOTEL_CHECKIN_DATE = 258;
	// 代表酒店离店时间
	public static final int SELECT_HOTEL_CHECKOUT_DATE = 259;
	// 代表飞机列表页
	public static final int LIST_FLIGHT_DEPART_DATE = 260;
	// 代表飞机列表页
	public static final int LIST_FLIGHT_RETURN_DATE = 261;
	public static final int FOCUS_FLIGHT_DATE = 262;
	public static final int ADD_FLIGHT_LINE_DATE = 263;
	public static final int ADD_FLIGHT_ID_DATE = 264;
	
	//代表火车查票
	public static final int TRAIN_INQUIRE_DATE = 265;
	private static final int MAX_OFFSET = 10;

	private Calendar departCalendar;

	/**
	 * Today's date in the CtripTime.TIMEZONE_CN zone, filled in onCreate; currentMonth is 0-based
	 * as Calendar.MONTH returns it, so January is 0.
	 */
	private int cYear;
	private int currentMonth;
	private int today;
	private int enableYear;
	private int enableMonth;
	private int enableDay;

	/**
	 * Default pixel sizes, replaced in onCreate by the density-specific values before CalendarView
	 * is built; titleHeight and scrollHeight start at 0.
	 */
	private int titleHeight;
	private int titleWidth = 280;
	private int textSize = 20;
	private int scrollHeight;

	private String label_year;
	private String label_month;

	private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	private LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Set only for TRAIN_INQUIRE_DATE; drawCalendarCell then draws the selectedDay highlight only
	 * on dates after it.
	 */
	private Calendar lastDay;

	private CalendarView calendarView;

	private TextView dateinfo;
	private int cHeight = 520;
	private Handler handler = new Handler();
	private boolean isRunning = false;
	/**
	 * Year, month and unwrapped month that refreshTitle shows; onCreate starts them at the current
	 * month, and tMonth keeps values above 12 for the next year.
	 */
	private int yearText;
	private int monthText;
	private int tMonth;

	private View.OnClickListener nextListener = new View.OnClickListener() {
		public void onClick(View v) {
		}
	};

	/**
	 * Set by doSuccess; drawCalendarCell draws the tapped-cell highlight only while this is true.
	 */
	private boolean isSelectedDate = false;

	/**
	 * Highlighted date with a 1-based month, which drawCalendarCell matches against the cursor's
	 * month + 1.
	 */
	private int selectedYear;

	private int selectedMonth;

	private int selectedDay;
	/**
	 * Touch-down point recorded by the ScrollView's onTouchEvent and compared with the touch-up
	 * point to tell a tap from a scroll.
	 */
	private float startX;
	private float startY;
	private TextView titleName;
	private int width;
	private int height;
	/**
	 * Date passed in by the caller under the same YEAR, MONTH and DAY_OF_MONTH keys returnDate
	 * writes, -1 when absent; month is 0-based, and drawCalendarCell compares only month and day.
	 */
	int selectYear;
	int selectMonth;
	int selectDayOfMonth;
	private int selectType;


	private Runnable updateRunnable = new Runnable() {
		public void run() {

		}
	};
	/**
	 * Cell height, set from the cell bitmap in the CalendarView constructor; refreshTitle divides
	 * by it, so it must only run after that view is built.
	 */
	private int bmHeight;
	private int vOffset = 45;
	private ScrollView scrollView;

	/**
	 * Only an empty or null date does anything here: the highlighted date becomes today, with the
	 * month made 1-based; any other string leaves the fields unchanged.
	 */
	private void getSelectedDate(String date) {
		if (StringUtil.emptyOrNull(date)) {
			selectedYear = cYear;
			selectedMonth = (1 + currentMonth);
			selectedDay = today;
		}
	}

	private void refreshTitle() {
		int scrollY = this.scrollView.getScrollY();
		// pageY is a third of the number of whole rows that fit in the viewport; monthOffset adds
		// the rows scrolled past.
		int pageY = (this.scrollView.getMeasuredHeight() / bmHeight) / 3 ;
		int monthOffset = pageY + (scrollY / bmHeight);
		// Every four rows count as one month. Example: bmHeight 60 and viewport 540 give pageY 3;
		// scrollY 600 adds 10 rows, monthOffset 13, 13 / 4 = 3, so with currentMonth 10 monthText
		// becomes 14.
		monthText = currentMonth + 1 + monthOffset / 4;
		// Past December the year steps up only once, since the check needs yearText still equal to
		// cYear.
		if (monthText > 12 && yearText == cYear)
			yearText++;
		// The title never goes past six months after the current month; with currentMonth 10 the
		// cap is 16.
		if(monthText > (currentMonth + 6)){
			monthText = currentMonth + 6;
		}
		tMonth = monthText;
		// Wraps back into 1 to 12 for display, so 14 is shown as 2月.
		if(monthText > 12){
			monthText  -= 12;
		}
		dateinfo.setText(yearText + "年" + (monthText) + "月");
		
		
	}
	
	public void updateTitle() {
		System.out.println(">>>>> updateTitle");
	}

	/**
	 * 更新标题
	 */
	private void updateTitleView() {
	     
	}

	/**
	 * Marks a date as selected and ends the activity; unlike returnDate it sets no result Intent.
	 */
	public void doSuccess() {
		this.isSelectedDate = true;
		this.isRunning = false;
		finish();
	}

	/**
	 * MONTH is Calendar.MONTH and so 0-based; the keys match those onCreate reads, so a returned
	 * date can be passed back in to be highlighted.
	 */
	private void returnDate(Calendar selCalendar) {

		Intent retIntent = new Intent();
		retIntent.putExtra("YEAR", selCalendar.get(Calendar.YEAR));
		retIntent.putExtra("MONTH", selCalendar.get(Calendar.MONTH));
		retIntent.putExtra("DAY_OF_MONTH", selCalendar.get(Calendar.DAY_OF_MONTH));
		setResult(RESULT_OK, retIntent);
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		int density = metrics.densityDpi;

		selectYear = getIntent().getIntExtra("YEAR", -1);
		selectMonth = getIntent().getIntExtra("MONTH", -1);
		selectDayOfMonth = getIntent().getIntExtra("DAY_OF_MONTH", -1);
		// Only these densities (120, 160, 240 and above) are matched, the sizes for 240 growing in
		// step above it. Any other density keeps the field initializers and leaves titleHeight and
		// scrollHeight at 0.
		if (density == 160) {
			textSize = 20;
			titleWidth = 200;
			titleHeight = 50;
			vOffset = 28;
			cHeight = 320;
			scrollHeight = 180;
		}
		// Scales the 240 dpi sizes by density / 240, multiplying first to keep integer precision;
		// at 320 dpi textSize is 25 * 320 / 240 = 33 and cHeight 754.
		if (density >= 240) {
			textSize = 25 * density / 240;
			titleWidth = 280 * density / 240;
			titleHeight = 75 * density / 240;
			vOffset = 44 * density / 240;
			cHeight = 566 * density / 240;
			scrollHeight = 280 * density / 240;
		}
		if (density == 120) {
			textSize = 15;
			titleWidth = 160;
			titleHeight = 32;
			vOffset = 20;
			cHeight = 205;
			scrollHeight = 146;
		}

		label_year = "年";
		label_month = "月";

		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout titleLayout = new LinearLayout(this);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setGravity(Gravity.CENTER);
		this.titleName = new TextView(this);
		this.titleName.setTextColor(Color.BLACK);
		this.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
		this.titleName.setGravity(Gravity.CENTER);
		this.titleName.setText("选择日期");
		titleLayout.addView(this.titleName);
		rootLayout.addView(titleLayout, LinearLayout.LayoutParams.FILL_PARENT,
				titleHeight);

		LinearLayout dateinfoLayout = new LinearLayout(this);
		dateinfoLayout.setOrientation(LinearLayout.HORIZONTAL);
		dateinfoLayout.setGravity(Gravity.CENTER);
		this.dateinfo = new TextView(this);
		this.dateinfo.setTextColor(Color.BLACK);
		this.dateinfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
		this.dateinfo.setGravity(Gravity.CENTER);
		dateinfoLayout.addView(this.dateinfo);
		rootLayout.addView(dateinfoLayout, params);

		// Labels start at Sunday, matching column 0 of the calendar grid, whose rows begin on
		// Sunday; the weekend columns are orange, the rest white.
		String[] week = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		LinearLayout weekLayout = new LinearLayout(this);
		weekLayout.setOrientation(LinearLayout.HORIZONTAL);
		weekLayout.setGravity(Gravity.CENTER_VERTICAL);

		TextView weekInfo = new TextView(this);
		weekInfo.setTextColor(Color.rgb(255, 192, 0));
		weekInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		weekInfo.setText(week[0]);
		weekInfo.setGravity(Gravity.CENTER);
		weekLayout.addView(weekInfo, width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView weeks2 = new TextView(this);
		weeks2.setTextColor(Color.WHITE);
		weeks2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		weeks2.setText(week[1]);
		weeks2.setGravity(Gravity.CENTER);
		weekLayout.addView(weeks2, width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView weeks3 = new TextView(this);
		weeks3.setTextColor(Color.WHITE);
		weeks3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		weeks3.setText(week[2]);
		weeks3.setGravity(Gravity.CENTER);
		weekLayout.addView(weeks3, width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView weeks4 = new TextView(this);
		weeks4.setTextColor(Color.WHITE);
		weeks4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		weeks4.setText(week[3]);
		weeks4.setGravity(Gravity.CENTER);

		weekLayout.addView(weeks4, width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView weeks5 = new TextView(this);
		weeks5.setTextColor(Color.WHITE);
		weeks5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		weeks5.setText(week[4]);
		weeks5.setGravity(Gravity.CENTER);

		weekLayout.addView(weeks5, width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView weeks6 = new TextView(this);
		weeks6.setTextColor(Color.WHITE);
		weeks6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		weeks6.setText(week[5]);
		weeks6.setGravity(Gravity.CENTER);

		weekLayout.addView(weeks6, width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView weeks7 = new TextView(this);
		weeks7.setTextColor(Color.rgb(255, 192, 0));
		weeks7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		weeks7.setText(week[6]);
		weeks7.setGravity(Gravity.CENTER);
		weekLayout.addView(weeks7, width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

		rootLayout.addView(weekLayout, params);

		
		
		
		Calendar currentCal = Calendar.getInstance(TimeZone.getTimeZone(CtripTime.TIMEZONE_CN));
		today = currentCal.get(Calendar.DAY_OF_MONTH);
		currentMonth = currentCal.get(Calendar.MONTH);
		cYear = currentCal.get(Calendar.YEAR);
		
		yearText = cYear;
		monthText = currentMonth + 1;
		tMonth = monthText;
		
		int year = currentCal.get(Calendar.YEAR);
		dateinfo.setText(year + label_year + (currentMonth + 1) + label_month);
		// Built only now because its constructor copies textSize into its paints, so the density
		// block above must run first.
		this.calendarView = new CalendarView(this);
		
		// Subclassed to spot taps: a press and release within 10 px on both axes selects a cell,
		// and the event still goes to super so scrolling keeps working.
		this.scrollView = new ScrollView(this){
			public boolean onTouchEvent(MotionEvent event){
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					 startX = event.getX();
					 startY = event.getY();
				}
				if(event.getAction() == MotionEvent.ACTION_UP){
					float endX = event.getX();
					float endY = event.getY();
					if( Math.abs(endX -startX) < 10 && Math.abs(endY - startY) < 10){
						//处理选中
						int scrollY = CalendarViewController.this.scrollView.getScrollY();
						calendarView.setSelectPosition(endX ,scrollY + endY );
					}
					
				}
				return super.onTouchEvent(event);
			}
		};
		
		// Full width and wrapped height, so the calendar's own
		// onMeasure sets the scrollable height.
		this.scrollView.addView(this.calendarView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rootLayout.addView(this.scrollView, LinearLayout.LayoutParams.FILL_PARENT, this.cHeight);

		this.selectType = getIntent().getIntExtra(SELECT_DATE_TYPE,
				SELECT_FLIGHT_DEPART_DATE);
		// For train queries the threshold is today at 00:00:01 plus eight days; if today is the
		// 10th, cells from the 19th pass the after check, since the 18th's cell sits at midnight.
		if (this.selectType == TRAIN_INQUIRE_DATE) {
			this.lastDay = CtripTime.getCurrentCalendar();
			this.lastDay.set(Calendar.HOUR_OF_DAY, 0);
			this.lastDay.set(Calendar.MINUTE, 0);
			this.lastDay.set(Calendar.SECOND, 1);
			this.lastDay.add(Calendar.DATE,  8);
		}
		
		enableMonth = currentMonth;
		enableYear = cYear;
		enableDay = today;
		updateTitleView();
		setContentView(rootLayout);
		updateTitle();
	}

	public void searchAnotherDayFlights() {
	}

	/**
	 * Draws the whole multi-month grid on one canvas, one bitmap per cell, stepping a shared
	 * cursor Calendar a day at a time.
	 */
	class CalendarView extends View {
		Bitmap cellBgBitmap;
		Bitmap cellBgAltBitmap;
		Bitmap todayBitmap;
		Paint textPaint = new Paint();
		Paint dimPaint;
		Paint labelPaint;
		Paint selectedTextPaint;
		Bitmap selectBitmap;
		int bmWidth;
		int rowCount;
		/**
		 * Date of the cell being drawn; onDraw resets it and advances it one day per cell, and
		 * drawCalendarCell reads it.
		 */
		Calendar cursor;
		/**
		 * Sunday-based weekday index of the first shown month's first day, 0 for Sunday; it counts
		 * the leading cells from the month before.
		 */
		int pos;
		/**
		 * Total days in the six months counted; rowCount starts as its whole weeks.
		 */
		int size;

		/**
		 * Date in the top-left cell, set by onDraw; setSelectPosition counts days from it, so a
		 * tap is only mapped after a draw.
		 */
		private Calendar startCalendar;
		int selectCol;
		int selectRow;

		public CalendarView(Context context) {
			super(context);

			this.textPaint.setAntiAlias(true);
			this.textPaint.setColor(Color.BLACK);
			this.textPaint.setTextSize(textSize);

			this.dimPaint = new Paint();
			this.dimPaint.setAntiAlias(true);
			this.dimPaint.setColor(-1432774247);
			this.dimPaint.setTextSize(textSize);

			this.labelPaint = new Paint();
			this.labelPaint.setAntiAlias(true);
			this.labelPaint.setColor(-15701577);
			this.labelPaint.setTextSize(textSize);

			this.selectedTextPaint = new Paint();
			this.selectedTextPaint.setAntiAlias(true);
			this.selectedTextPaint.setColor(Color.WHITE);
			this.selectedTextPaint.setTextSize(textSize);

			cellBgBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.calendar_item_bg);
			cellBgAltBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.calendar_item_bg2);
			todayBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.calendar_item_bg_selected);
			selectBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.cell_selected_bg);
			bmWidth = cellBgBitmap.getWidth();
			bmHeight = cellBgBitmap.getHeight();
			// Counts the days of the months onDraw shows: the five before the current month and the
			// current one. Example: 31+30+31+30+31+31 = 184 days, which is 184 / 7 = 26 full rows.
			for (int i = 0; i < 6; i++) {
				Calendar monthCalendar = CtripTime.getCurrentCalendar();
				monthCalendar.add(Calendar.MONTH, i - 5);
				this.size = (this.size + monthCalendar
						.getActualMaximum(Calendar.DATE));
			}
			this.rowCount = (this.size / 7);
			System.out.println(">>>>>>rowCount is :" + rowCount);
			this.cursor = CtripTime.getCurrentCalendar();
			this.cursor.add(Calendar.MONTH, -5);
			this.cursor.set(this.cursor.get(Calendar.YEAR),
					this.cursor.get(Calendar.MONTH), 1, 0, 0, 0);
			// DAY_OF_WEEK has Sunday as 1, so the first row starts with pos days of
			// the month before. They and the days left over from the full rows fill more rows.
			this.pos = (-1 + this.cursor.get(Calendar.DAY_OF_WEEK));
			// Adds rows for the leading cells plus leftover days, rounded up. Example: pos 3 and
			// size 184 give 3 + 2 = 5, (5 + 6) / 7 = 1, so 26 rows become 27.
			if (this.pos + this.size % 7 != 0) {
				this.rowCount = ((this.pos + this.size % 7 + 6) / 7 + this.rowCount);
			}
		}

		/**
		 * Draws the cell at column col, row row for the cursor's date: first its background, then
		 * the day label, then any selection overlays on top.
		 */
		private void drawCalendarCell(Canvas canvas, int row, int col,
				Bitmap cellBitMap) {
			int year = cursor.get(Calendar.YEAR);
			int day = cursor.get(Calendar.DATE);
			int month = cursor.get(Calendar.MONTH);

			// The first of each month shows its month number instead, such as 3月 for day 1 of
			// month index 2.
			String dayStr = "" + day;
			if (day == 1) {
				dayStr = (1 + month) + label_month;
			}
			Bitmap bg;
			float dayStrWidth = this.textPaint.measureText(dayStr);
			int cellDateWidth = bmWidth;
			// Centres the label in the cell: with bmWidth 68 and text 22 px wide, offsetX is 23.
			int offsetX = (cellDateWidth - (int) dayStrWidth) / 2;
			int offsetY = vOffset;
			// The caller's date takes precedence over today's background, and both replace the
			// alternating month background.
			if (month == selectMonth && day == selectDayOfMonth) {
				bg = selectBitmap;
				canvas.drawBitmap(bg, bmWidth * col, bmHeight * row,
						this.textPaint);
			}else if (month == currentMonth && day == today) {
				bg = todayBitmap;
				canvas.drawBitmap(bg, bmWidth * col, bmHeight * row,
					this.textPaint);
			} else {
				canvas.drawBitmap(cellBitMap, bmWidth * col, bmHeight * row,
						this.textPaint);
			}
			canvas.
			drawText(dayStr, bmWidth * col + offsetX, bmHeight * row + offsetY,
					this.labelPaint);
			
			// Compares with month + 1 because selectedMonth is 1-based; selectBitmap and white
			// text are drawn over the label already there.
			if ((selectedYear == year) && (selectedMonth == month + 1)
					&& (selectedDay == day)) {
				if ((selectType != TRAIN_INQUIRE_DATE)
						|| (cursor.after(lastDay))) {
					canvas.drawBitmap(selectBitmap, col * bmWidth, row
							* bmHeight, this.selectedTextPaint);
					canvas.drawText(dayStr, col * bmWidth + offsetX, row
							* bmHeight + offsetY, this.selectedTextPaint);
				}
			}
			//判断是否选中该日期
			if(row == this.selectRow && this.selectCol == col&& isSelectedDate ){
				if((year > cYear) || (month > currentMonth) || (month == currentMonth && day >= today)){
					if(cursor.compareTo(departCalendar) >= 0){
						canvas.drawBitmap(selectBitmap, col * bmWidth, row* bmHeight, this.textPaint);
						canvas.drawText(dayStr, col * bmWidth + offsetX, row* bmHeight + offsetY, this.selectedTextPaint);
						Log.e("selectType", "==" + selectType);
					}
				}
			}
		}

		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			this.cursor = CtripTime.getCurrentCalendar();
			// 从5个月前开始显示
			this.cursor.add(Calendar.MONTH, -5);
			this.cursor.set(this.cursor.get(Calendar.YEAR),
					this.cursor.get(Calendar.MONTH), 1, 0, 0, 0);

			// DAY_OF_WEEK runs from 1 (Sunday) to 7, so moving back dayOfWeek - 1 days lands on the Sunday
			// that starts the first row.
			int dayOfWeek = this.cursor.get(Calendar.DAY_OF_WEEK);
			System.out.println(">>>>>>> week day is "+dayOfWeek);
			Bitmap vAlternatedCellBg = cellBgBitmap;
			// DAY_OF_WEEK is never 0, so this runs on every draw: leading days from the month
			// before get cellBgAltBitmap and the first shown month gets cellBgBitmap, unless that
			// month starts on Sunday, when it keeps cellBgAltBitmap.
			if (dayOfWeek != 0) {
				this.cursor.add(Calendar.DATE, 1 - dayOfWeek);

				if (vAlternatedCellBg == this.cellBgBitmap) {
					vAlternatedCellBg = cellBgAltBitmap;
				} else {
					vAlternatedCellBg = cellBgBitmap;
				}
			}
			this.startCalendar = CtripTime.getCurrentCalendar();
			System.out.println(">>>>>>>>> this.c.YEAR: "+this.cursor.get(Calendar.YEAR));
			System.out.println(">>>>>>>>> this.c.MONTH: "+this.cursor.get(Calendar.MONTH));
			System.out.println(">>>>>>>>> this.c.DAY_OF_MONTH: "+this.cursor.get(Calendar.DAY_OF_MONTH));
			
			this.startCalendar.set(this.cursor.get(Calendar.YEAR), this.cursor.get(Calendar.MONTH), this.cursor.get(Calendar.DAY_OF_MONTH));
			System.out.println(">>>>>>>>> this.startCalendar.YEAR: "+this.startCalendar.get(Calendar.YEAR));
			System.out.println(">>>>>>>>> this.startCalendar.MONTH: "+this.startCalendar.get(Calendar.MONTH));
			System.out.println(">>>>>>>>> this.startCalendar.DAY_OF_MONTH: "+this.startCalendar.get(Calendar.DAY_OF_MONTH));
			
			int mm = this.cursor.get(Calendar.MONTH);
			int yy = this.cursor.get(Calendar.YEAR);
			for (int r = 0; r < this.rowCount; r++) {
				int yyy,mmm;
				for (int c = 0; c < 7; c++) {
					drawCalendarCell(canvas, r, c, vAlternatedCellBg);
					// The cursor moves only after the cell is drawn, so drawCalendarCell always
					// sees the current cell's date.
					this.cursor.add(Calendar.DATE, 1);
					yyy = this.cursor.get(Calendar.YEAR);
					mmm = this.cursor.get(Calendar.MONTH);
					
					// Flips the background at each month boundary so neighbouring months
					// alternate; the new month's first cell gets the new background.
					if (yyy != yy || mmm != mm) {
						if (vAlternatedCellBg == cellBgBitmap) {
							vAlternatedCellBg = cellBgAltBitmap;
						} else {
							vAlternatedCellBg = cellBgBitmap;
						}
					}
					
					mm = mmm;
					yy = yyy; 
					
				}
			}
		}

		/**
		 * Height fits every row plus 5 px; 27 rows of 60 px give 1625, which the ScrollView
		 * scrolls through.
		 */
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			setMeasuredDimension(width, this.rowCount * bmHeight + 5);
		}

		/**
		 * Takes content coordinates from the ScrollView. Example: bmWidth 68, bmHeight 60, x 150
		 * and y 700 give column 2 and row 11, so the date is 11 * 7 + 2 = 79 days after
		 * startCalendar.
		 */
		public void setSelectPosition(float x, float y) {
			selectCol = (int) (x / bmWidth);
			selectRow = (int) (y / bmHeight);
			System.out.println("selectCol: " + selectCol + "  selectRow: "
					+ selectRow);
			
			System.out.println(">>>>>>>>> this.startCalendar.YEAR: "+this.startCalendar.get(Calendar.YEAR));
			System.out.println(">>>>>>>>> this.startCalendar.MONTH: "+this.startCalendar.get(Calendar.MONTH));
			System.out.println(">>>>>>>>> this.startCalendar.DAY_OF_MONTH: "+this.startCalendar.get(Calendar.DAY_OF_MONTH));
			
			Calendar cc = CtripTime.getCurrentCalendar();
			cc.set(this.startCalendar.get(Calendar.YEAR), this.startCalendar.get(Calendar.MONTH), this.startCalendar.get(Calendar.DAY_OF_MONTH));
			cc.add(Calendar.DAY_OF_MONTH, selectRow * 7 + selectCol);
			System.out.println(">>>>>>>>> cc.YEAR: "+cc.get(Calendar.YEAR));
			System.out.println(">>>>>>>>> cc.MONTH: "+cc.get(Calendar.MONTH));
			System.out.println(">>>>>>>>> cc.DAY_OF_MONTH: "+cc.get(Calendar.DAY_OF_MONTH));
			
			// returnDate finishes the activity, so a tap ends the picker at once.
			returnDate(cc);
			invalidate();
		}
	}

	/**
	 * Returning false keeps the options menu from being shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
}
