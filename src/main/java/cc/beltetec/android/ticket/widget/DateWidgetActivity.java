/*
 * Shows a month calendar grid where the user picks a date, then returns the pick to the caller and
 * closes. onCreate splits the screen width into seven columns, builds a view tree of a button bar,
 * month title with arrows, weekday header and a six-row grid of day cells, then reads the starting
 * date and options from the launching Intent. calStartDate is shared state: the month setters pin
 * it to the first cell of the grid, and updateCalendar walks 42 consecutive days from it to refill
 * the cells. A day tap stores the date in calSelected and immediately finishes with RESULT_OK and
 * the date, week name and milliseconds as extras.
 */
package cc.beltetec.android.ticket.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.util.DateTool;
import cc.beltetec.android.widget.calendar.DateWidgetDayCell;
import cc.beltetec.android.widget.calendar.DateWidgetDayHeader;
import cc.beltetec.android.widget.calendar.DayStyle;
import cc.beltetec.android.widget.calendar.SymbolButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateWidgetActivity extends Activity implements View.OnClickListener {
    private static final float iDayHeaderHeight = 30;
    /**
     * Static, so every instance shares it; onCreate sets it to the screen width divided by 7
     * before any cell is built.
     */
    private static float iDayCellSize = 0;
    private Calendar calCalendar = Calendar.getInstance();
    private Calendar calSelected = Calendar.getInstance();
    private Calendar calStartDate = Calendar.getInstance();
    private Calendar calToday = Calendar.getInstance();
    private ArrayList<DateWidgetDayCell> days = new ArrayList<DateWidgetDayCell>();
    private int iFirstDayOfWeek = Calendar.MONDAY;
    private int iMonthViewCurrentMonth = 0;
    private int iMonthViewCurrentYear = 0;
    private boolean isTodayBeforeChoose = false;
    private LinearLayout layContent = null;
    /**
     * Shared by all 42 cells; a tap on an allowed day ends the activity at once through
     * updateControlsState.
     */
    private DateWidgetDayCell.OnItemClick mOnDayCellClick = new DateWidgetDayCell.OnItemClick() {

    	@Override
    	public void OnClick(DateWidgetDayCell item) {
    		// days before today cannot be picked unless explicitly allowed
    		if(isTodayBefore(item.getDate().getTimeInMillis())) return;	  
	        calSelected.setTimeInMillis(item.getDate().getTimeInMillis());
	        item.setSelected(true);

	        updateCalendar();
	        updateControlsState();
    	}
    };

    private TextView txtToday = null;
    private void UpdateCurrentMonthDisplay(){
		// Calendar months are zero-based, so MONTH 0 is shown as 1.
		String str = new StringBuilder(iMonthViewCurrentYear + "").toString() + "年" + (iMonthViewCurrentMonth + 1) + "月";
		txtToday.setText(str);   
    }

    /**
     * Reads the month and year from calStartDate before moving it, so the two fields name the
     * shown month while calStartDate ends on the grid's first cell.
     */
    private void UpdateStartDateForMonth(){
    	iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
    	iMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);
		int iDay = 0;
		calStartDate.get(Calendar.DAY_OF_MONTH);
		int maxdayofthemonth = 31;
		switch (iMonthViewCurrentMonth){
		case 1:case 3:case 5:case 7:case 10:
			maxdayofthemonth = 30;
			break;
		case 2:
			maxdayofthemonth = 28;
			break;
		default:
			break;	
		}	
		GregorianCalendar c = new GregorianCalendar();
		if(c.isLeapYear(iMonthViewCurrentYear)&&iMonthViewCurrentMonth==2)
			maxdayofthemonth=29;
		System.out.println(">>>>>> current year :"+ iMonthViewCurrentYear+ " month:"+iMonthViewCurrentMonth+" maxday " +maxdayofthemonth);
        // Pinning to the 1st makes the rewind below start from the first day of the shown month.
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
		
        UpdateCurrentMonthDisplay();
        
        // move back to the first day of the week containing the 1st
    	iDay = calStartDate.get(Calendar.DAY_OF_WEEK); 
    	if(iDay>1)
    		calStartDate.add(Calendar.DAY_OF_MONTH, 0 - iDay + 1);
    	System.out.println(">>>>>>>>>>>>>>>> DateWidgetActivity  calStartDate   "+ calStartDate.toString()); 
    }

    private LinearLayout createLayout(int iOrientation){
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(iOrientation);
        return layout;
    }
    private TextView createTextView(String szText, int iWidth, int iHeight){
        TextView textView = new TextView(this);
        textView.setText(szText);
        textView.setLayoutParams(new LinearLayout.LayoutParams(iWidth, iHeight));
        return textView;
    }
   
    /**
     * Six rows of seven give 42 cells, enough for any month once the start is rewound to a week's
     * first day; days is cleared so it holds only this grid's cells in order.
     */
    private void generateCalendar(LinearLayout layout){
        days.clear();	
        layout.setBackgroundResource(R.drawable.topbar);
        int i = 0;
        while(i<6){
            layout.addView(generateCalendarRow());
            i++;
        }
    }

    private View generateCalendarHeader(){
        LinearLayout header = createLayout(LinearLayout.HORIZONTAL);
        // The -1 arguments leave the bottom-less margins alone; the cast in setMargin works
        // because createLayout gives LinearLayout params.
        setMargin(header, 10, 5, -1, -1);
        for (int i = 0; i < 7; i++) {
            DateWidgetDayHeader dayHeader = new DateWidgetDayHeader(this, iDayCellSize, 28.0F);
            dayHeader.setData(DayStyle.getWeekDay(i, iFirstDayOfWeek));
            header.addView(dayHeader);
        }
        return header;
    }
    private int[] columnWidths = new int[7];
    /**
     * Cells are appended to days in row order, which is the order updateCalendar fills them with
     * consecutive dates.
     */
    private View generateCalendarRow(){
        LinearLayout row = createLayout(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 7; i ++){
            // Uses the per-column widths from onCreate, so the row adds up to the full screen
            // width.
            float pixelWidth = columnWidths[i];
            DateWidgetDayCell dayCell = new DateWidgetDayCell(this, pixelWidth, iDayCellSize);
            dayCell.setItemClick(mOnDayCellClick);
            days.add(dayCell);
            row.addView(dayCell);
        }

        return row;
    }

    /**
     * Builds the whole tree top-down; layContent is kept so updateCalendar can invalidate the grid
     * after refilling.
     */
    private View generateContentView(){
        LinearLayout content = createLayout(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View buttonBar = inflater.inflate(R.layout.calendar_btn, null);
        content.addView(buttonBar);
        content.setPadding(0, 0, 0, 0);
        LinearLayout title = createLayout(LinearLayout.VERTICAL);    
        generateTitleView(title);
        content.addView(title);
        layContent = createLayout(LinearLayout.VERTICAL);
        generateCalendar(layContent);
        content.addView(layContent);
        TextView filler = new TextView(this);
        filler.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        // This view fills the space left below the grid.
        filler.setBackgroundColor(Color.WHITE);
        content.addView(filler);
        
        return content;
    }

    private void generateTitleView(LinearLayout linearLayout){
    	linearLayout.setBackgroundResource(R.drawable.topbar);
    	LinearLayout buttons = createLayout(LinearLayout.HORIZONTAL);
        generateTopButtons(buttons);
        linearLayout.addView(buttons);
        linearLayout.addView(generateCalendarHeader()); 
    }

    /**
     * txtToday is created here and must exist before UpdateCurrentMonthDisplay runs, which
     * onCreate ensures by building the views before getCalendarStartDate.
     */
    private void generateTopButtons(LinearLayout linearLayout){
        txtToday = createTextView("", LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtToday.setBackgroundResource(android.R.color.transparent);
		txtToday.setTextColor(android.graphics.Color.BLACK);//设置字的颜色	
		txtToday.setTextSize(24);

        SymbolButton btnPrevious = new SymbolButton(this, SymbolButton.symbol.arrowLeft );
        btnPrevious.setBackgroundResource(R.drawable.calendar_previous);
        SymbolButton btnNext = new SymbolButton(this, SymbolButton.symbol.arrowRight);
        btnNext.setBackgroundResource(R.drawable.calendar_next);
        
        btnPrevious.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            setPrevViewItem();
          }
        });
 
        btnNext.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            setNextViewItem();
          }
        });
        
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(btnPrevious);
        linearLayout.addView(txtToday);
        linearLayout.addView(btnNext);
    }

    /**
     * calToday is refreshed from the clock on each call; the grid starts from calSelected, or from
     * now when calSelected holds zero milliseconds.
     */
    private Calendar getCalendarStartDate(){
        calToday.setTimeInMillis(System.currentTimeMillis());
        calToday.setFirstDayOfWeek(iFirstDayOfWeek);
        
        if (calSelected.getTimeInMillis() == 0){
            calStartDate.setTimeInMillis(System.currentTimeMillis());
            calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
        }else{
            calStartDate.setTimeInMillis(calSelected.getTimeInMillis());
            calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
        }
        UpdateStartDateForMonth();
        
        return calStartDate;
    }
    
    /**
     * Needs setContentView first so findViewById finds the button and title; expects extras
     * "leftbtn" and "title".
     */
    private void initView() {
        Button btnBack = (Button) findViewById(R.id.btn_return_key);
        btnBack.setOnClickListener(this);
        Intent intent = getIntent();
    	TextView tvTitle = (TextView) findViewById(R.id.tv_title);

        btnBack.setText(intent.getExtras().getString("leftbtn"));    
        tvTitle.setText(intent.getExtras().getString("title")); 
        
        int Year = getIntent().getIntExtra("YEAR", -1);
        int Month = getIntent().getIntExtra("MONTH", -1);
        int Day = getIntent().getIntExtra("DAY_OF_MONTH", -1);
        // -1 is the missing-extra marker, so a preset date is applied only when all three of YEAR,
        // MONTH and DAY_OF_MONTH are supplied.
        if ((Year != -1) && (Month != -1) && (Day != -1)) {
        	calSelected.set(Year, Month, Day);
        }       	                    
        isTodayBeforeChoose  = intent.getBooleanExtra("today_before_choose",false);
    }

    /**
     * True when t is more than 24 hours before now and past days are not allowed; a cell at
     * today's midnight is later than now minus 24 hours, so today stays pickable while yesterday
     * is blocked.
     */
    private boolean isTodayBefore(long t) {  	
    	long today = System.currentTimeMillis() - 24 * 60 * 60 * 1000;   
    	if (t < today && !isTodayBeforeChoose) {
    			return true;
    	}
    	return false;
    }


    /**
     * A value of -1 leaves that margin unchanged.
     */
    private void setMargin(LinearLayout layout, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
        if (topMargin != -1)
          params.topMargin = topMargin;
        if (bottomMargin != -1)
          params.bottomMargin = bottomMargin;
        if (leftMargin != -1)
          params.leftMargin = leftMargin;
        if (rightMargin != -1)
          params.rightMargin = rightMargin;
        layout.setLayoutParams(params);  	
    }
    
	/**
	 * Advances one month, wrapping December (11) to January (0) of the next year.
	 */
	private void setNextViewItem(){
		iMonthViewCurrentMonth++;
		if(iMonthViewCurrentMonth >=12){
	    	iMonthViewCurrentMonth = 0;
	    	iMonthViewCurrentYear++;
	    }

	    // Setting the day to 1 before changing the month keeps a day such as the 31st from rolling
	    // into the following month.
	    calStartDate.set(Calendar.DAY_OF_MONTH, 1);
    	calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
    	calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
    	UpdateStartDateForMonth();
	    updateCalendar();
	}

	  /**
	   * Steps back one month, wrapping January to December of the previous year, with the same
	   * day-first ordering as setNextViewItem.
	   */
	  private void setPrevViewItem(){
		    iMonthViewCurrentMonth--;
		    if(iMonthViewCurrentMonth <= -1){
		    	iMonthViewCurrentMonth = 11;
		    	iMonthViewCurrentYear--;
		    }
		    calStartDate.set(Calendar.DAY_OF_MONTH, 1);
	    	calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
	    	calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
	    	UpdateStartDateForMonth();
	    	updateCalendar();
	  }
	  
	  private void setViewMargin(View view, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
	    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
	    if (topMargin != -1)
	      params.topMargin = topMargin;
	    if (bottomMargin != -1)
	      params.bottomMargin = bottomMargin;
	    if (leftMargin != -1)
	      params.leftMargin = leftMargin;
	    if (rightMargin != -1)
	      params.rightMargin = rightMargin;
	    view.setLayoutParams(params);
	  }

    /**
     * Fills the cells with consecutive days from calStartDate, marking today as focused, flagging
     * blocked past days and marking the cell equal to calSelected; returns today's cell, or null
     * when today is not in the 42 days.
     */
    private DateWidgetDayCell updateCalendar(){
    	DateWidgetDayCell todayCell = null;
    	
    	boolean hasSelection = false;
    	if (calSelected.getTimeInMillis() != 0){
    		hasSelection = true;
    	}
        // Walks a copy so calStartDate stays on the grid's first day for later refreshes.
        calCalendar.setTimeInMillis(calStartDate.getTimeInMillis());
       
    	int selectedYear = calSelected.get(Calendar.YEAR);
        int selectedMonth = calSelected.get(Calendar.MONTH);
        int selectedDay = calSelected.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < days.size(); i++) {
        	int year = calCalendar.get(Calendar.YEAR);
        	int month = calCalendar.get(Calendar.MONTH);
        	int dayOfMonth = calCalendar.get(Calendar.DAY_OF_MONTH); 
        	
        	boolean focus = false;
            DateWidgetDayCell widgetDayCell = days.get(i);
            if ((calToday.get(Calendar.YEAR) == year)
            	&& (calToday.get(Calendar.MONTH) == month)
            	&& (calToday.get(Calendar.DAY_OF_MONTH) == dayOfMonth)) {
            	focus = true;
            	todayCell = widgetDayCell;
            }
            boolean before = isTodayBefore(calCalendar.getTime().getTime());
            
            // The shown month is passed along with each date, since the grid also holds days of
            // the neighbouring months.
            widgetDayCell.setData(year, month, dayOfMonth, focus, before, iMonthViewCurrentMonth);

            boolean sel = false;
            if (hasSelection && (selectedDay == dayOfMonth) && (selectedMonth == month) && (selectedYear == year)) {
            	sel = true;
            }
            
            widgetDayCell.setSelected(sel);
            calCalendar.add(Calendar.DATE, 1);
        }
        layContent.invalidate();
        return todayCell;
    }

    /**
     * Sends the selected date back as formatted date, week name and epoch milliseconds, then
     * closes the activity.
     */
    private void updateControlsState(){
    	String date = DateTool.getDate(calSelected.getTime());
    	String week = DateTool.getWeek(calSelected.getTime(),this);
        Intent intent=new Intent();           
        intent.putExtra("date", date);
        intent.putExtra("week", week);
        intent.putExtra("timeMillis", calSelected.getTime().getTime());    
        setResult(RESULT_OK, intent);       
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_return_key:
        	finish();
        	break;
        }
    }

  @Override  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    iFirstDayOfWeek = Calendar.MONDAY;

    DisplayMetrics dm = new DisplayMetrics(); 
    
    getWindowManager().getDefaultDisplay().getMetrics(dm);	
    // Column widths use cumulative rounding: for 720 pixels, column 0 gets 720/7 = 102, column 1
    // gets 1440/7 - 102 = 103, and so on, with the last column taking what is left (720 - 617 =
    // 103), so the widths always add up to the full width.
    widthPixels = dm.widthPixels;
    // split the screen width into 7 columns, the last one takes the remainder
    int i = 0,usedWidth = 0,count = 7;
    while(i!=count-1){
    	columnWidths[i]=(widthPixels*(i+1)/count-usedWidth);
    	usedWidth+=columnWidths[i];
    	i++;
    }
    columnWidths[6]=widthPixels-usedWidth;
    
    // Integer division; this size is the cell height and the header cell width.
    iDayCellSize = dm.widthPixels / 7;
    // Widths and cell size must be set before this, because building the grid reads them.
    setContentView(generateContentView());
  	initView();
    
    // Runs after initView so calSelected already holds any date passed in the Intent.
    calStartDate = getCalendarStartDate();
   
    DateWidgetDayCell todayCell = updateCalendar();
    if (todayCell != null){
    	todayCell.requestFocus();
    }
  	
  }
 
  private int widthPixels;
  @Override
  public void onStart() {
    super.onStart();
  }
 
}
