/*
 * Serves as an abstract Activity base that stages dialog content in instance fields and then asks
 * the framework for a managed dialog by id. Each show method writes some of the title, message,
 * button labels, a method name, a content view, or picker values and listeners, then calls
 * showDialog with one of the DIALOG_ ids, which the framework passes to onCreateDialog. All show
 * methods share these fields and nothing resets them, so a call that sets only some of them leaves
 * the rest from earlier calls. The class also builds a five-item options menu, shows an about
 * dialog, hides the soft keyboard on start and checks network state.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseActivity extends Activity {

	public static final int DATA_ERROR = 3;

	/** 处理逻辑错误 */
	public static final int DATA_ERROR_EXCUTE = 4;

	/**
	 * Sent as Message.what by cancelTimerDialog to the handler returned by getHandler.
	 */
	public static final int CANCEL_ATTENTION_DIALOG = 6;

	public static final int SUCCESS = 2;

	/**
	 * Ids handed to showDialog. Activity calls onCreateDialog only the first time an id is shown
	 * and reuses that dialog afterwards until removeDialog is called for the id, so field values
	 * set for a later show do not reach an already built dialog on their own.
	 */
	private static final int DIALOG_SHOW_EXCEPTION = 0x1000;
	/** 显示错误信息 */
	public static final int DIALOG_SHOW_ERRORINFO = 0x1100;
	/** 进入进度条 */
	public static final int DIALOG_PROGRESS = 0x1101;

	public static final int DIALOG_SHOW_INFO = 0x1102;

	public static final int DIALOG_SHOW_INFO_EXCUTE = 0x1103;

	public static final int DIALOG_SHOW_VIEW = 0x1104;

	public static final int DIALOG_CONFIRM_EXCUTE  = 0x1105;

	public static final int DIALOG_CONFIRM_THREAD_EXCUTE = 0x1106;

	public static final int DIALOG_DATE_CHOICE = 0x1107;

	public static final int DIALOG_TIME_CHOICE = 0x1108;

	/**
	 * Also serves as the notification id that cancelNotice removes, kept apart from the DIALOG_
	 * ids, e.g. 0x1112 against DIALOG_SHOW_ERROR_EXCUTE at 0x1110.
	 */
	public static final int NOTICE_FLIGHT_ATTENTION = 0x1112;

	public static final int DIALOG_SHOW_VIEW_DISMISS = 0x1109;

	public static final int DIALOG_SHOW_ERROR_EXCUTE = 0x1110;

	/**
	 * Static, so one value is shared by every instance of every subclass for as long as the
	 * process lives.
	 */
	public static  boolean shakeInquire = false;

	public static  boolean playShakeSound = false;

	/**
	 * Item ids passed to menu.add in onCreateOptionsMenu; a selected item's getItemId returns the
	 * matching value.
	 */
	public static final int MENU_INDEX_ID = 0x100;
	public static final int MENU_NO_INDEX_ID = 0x101;
	// 通信
	public static final int MENU_TEL_ID = 0x700;
	public static final int MENU_FAQ_ID = 0x200;
	public static final int MENU_NO_FAQ_ID = 0x600;
	// 关于
	public static final int MENU_ABOUT_ID = 0x300;
	public static final int MENU_QUIT_ID = 0x500;

	/**
	 * Label pair for the two-button confirm dialogs, set by showConfirmExcute,
	 * showConfirmThreadExcute or the setters.
	 */
	private String confirmDialBtnLeft = "";

	private String confirmDialBtnRight = "";

	/**
	 * Single-button label; the showInfo, showInfoExcute and showErrorExcute variants without a
	 * button argument fill it from R.string.btn_back.
	 */
	private String dialBtn = "";

	private String dialMessage = "";

	private String dialTitle = "";

	/**
	 * A method name kept as text, set by the show methods whose dialog ids end in EXCUTE.
	 */
	private String excuteMethod = "";

	private View dialView;


	/**
	 * Initial picker values, written by showSpecialDatePicker and showSpecialTimePicker just
	 * before their showDialog call.
	 */
	private int year;

	private int month;

	private int day;

	private int  hour;

	private int munite;

	/**
	 * Caller-supplied listeners, stored beside the picker values so the dialog built for the id
	 * can reach them.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener;


	private TimePickerDialog.OnTimeSetListener timeSetListener;


	/**
	 * Created while the activity is constructed, so it binds to that thread's looper; getHandler
	 * exposes it and cancelTimerDialog sends to it.
	 */
	private Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	public String getViewCacheName() {
		return "";
	}

	public void cancelNotice() {
		// Removes the notification posted under NOTICE_FLIGHT_ATTENTION; any exception from the
		// manager is printed and swallowed so the caller continues.
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			notificationManager.cancel(BaseActivity.NOTICE_FLIGHT_ATTENTION);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 创建activityId菜单 */
	public boolean activtyCreateMenu(Menu menu) {
		// Calls Activity's own onCreateOptionsMenu directly, so the five items that this class's
		// override adds are not added on this path.
		return super.onCreateOptionsMenu(menu);
	}

	/** 回调 */
	 public void doSuccess() {
	 };

	public void goTel() {
	}

	/** 获得消息处理器 */
	public final Handler getHandler() {
		return viewHandler;
	}

	public void goFaq() {
	}

	public void goHome() {
	}

	/** 关于 */
	public void goAbout() {
		// Inflates the about layout into a dialog whose only button is the back label; the click
		// listener does nothing itself, and the dialog closes because AlertDialog buttons dismiss
		// it by default.
		LayoutInflater factory = getLayoutInflater();
		View textEntryView = factory.inflate(R.layout.about, null);
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setCustomTitle(null)
				.setPositiveButton(R.string.btn_back, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				return;
			}
		}).create();
		// Zero spacing on all four sides lets the inflated layout fill the dialog body.
		dialog.setView(textEntryView, 0, 0, 0, 0);
		dialog.show();
	}

	public void quit() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	public boolean superOnkeyDown(int keyCode, KeyEvent event) {
		// Reaches Activity's default key handling, which the onKeyDown override below bypasses.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/** 关闭dialog */
	public void dismissProgressDialog() {
		try {
			// dismissDialog throws if no progress dialog was shown for this id, so removeDialog is
			// then skipped and the exception is only printed; on success removeDialog drops the
			// cached instance, so the next showPregressDialog builds a fresh one.
			dismissDialog(DIALOG_PROGRESS);
			removeDialog(DIALOG_PROGRESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 通知取消 */
	public void cancelTimerDialog() {
		// Goes through getHandler, so the message is handled on that handler's thread after its
		// current work, even when this is called from a worker thread.
		Message message = new Message();
		message.what = CANCEL_ATTENTION_DIALOG;
		getHandler().sendMessage(message);

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is set, so subclasses have to call
		// super.onCreate before setContentView or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_SHOW_EXCEPTION:
		case DIALOG_SHOW_ERRORINFO:
		case DIALOG_PROGRESS:
		case DIALOG_SHOW_INFO:
		case DIALOG_SHOW_INFO_EXCUTE:
		case DIALOG_SHOW_VIEW:
		case DIALOG_CONFIRM_EXCUTE:
		case DIALOG_CONFIRM_THREAD_EXCUTE:
		case DIALOG_DATE_CHOICE:
		case DIALOG_TIME_CHOICE:
		case DIALOG_SHOW_VIEW_DISMISS:
		case DIALOG_SHOW_ERROR_EXCUTE:
			break;
		default:
			super.onCreateDialog(id);
			break;
		}
		return null;
	}

	/**
	 * 提示窗
	 * 
	 * @param msgId
	 *            提示内容
	 */
	public void showInfo(int msgId) {
		// Uses R.string.click_inquire as the title, then passes through showInfo(int, int) and
		// showInfo(String, String), which also sets the back label as the button.
		this.showInfo(R.string.click_inquire, msgId);
	}

	/** 显示更新数据 */
	public void showPregressDialog() {
		// Uses the same per-id dialog cache as the other dialogs; dismissProgressDialog both
		// closes and removes it.
		showDialog(DIALOG_PROGRESS);
	}

	/**
	 * 错误
	 * 
	 * @param info
	 *            提示内容
	 */
	public void showError(String info) {
		// Only the message is set; title and button keep whatever an earlier show call left.
		this.dialMessage = info;
		showDialog(DIALOG_SHOW_ERRORINFO);
	}


	/** 带执行方法的提示*/
	public void showInfoExcute(String dialTitle, String dialMessage,String excuteMethod) {
		this.dialTitle = dialTitle;
		this.dialMessage = dialMessage;
		this.excuteMethod = excuteMethod;
		// Same as the four-argument overload but with the back label fixed as the button text.
		this.dialBtn = getResources().getString(R.string.btn_back);
		showDialog(DIALOG_SHOW_INFO_EXCUTE);

	}


	

	/** 带执行方法的提示*/
	public void showInfoExcute(String dialTitle, String dialMessage,String excuteMethod,String dialBtn) {
		this.dialTitle = dialTitle;
		this.dialMessage = dialMessage;
		this.excuteMethod = excuteMethod;
		this.dialBtn = dialBtn;
		showDialog(DIALOG_SHOW_INFO_EXCUTE);

	}
	/**初始时间选择器*/
	public void showSpecialTimePicker(String title,int hour,int munite,TimePickerDialog.OnTimeSetListener timeSetListener) {
		// Stores the start time and listener before showDialog so the dialog for
		// DIALOG_TIME_CHOICE can read them; the title goes into the shared dialTitle.
		this.hour = hour;
		this.munite = munite;
		this .timeSetListener = timeSetListener;
		dialTitle = title;
		showDialog(DIALOG_TIME_CHOICE);
	}

	public void showNowTimePicker(String title,TimePickerDialog.OnTimeSetListener timeSetListener) {
	}

	/**显示特定日期选择器**/
	public void showSpecialDatePicker(String title,int year,int month
			,int day,DatePickerDialog.OnDateSetListener dateSetListener) {
		// Same staging as the time picker, with year, month and day kept for DIALOG_DATE_CHOICE.
		this.year = year;
		this.month = month;
		this.day = day;
		this.dateSetListener=dateSetListener;
		dialTitle = title;
		showDialog(DIALOG_DATE_CHOICE);
	}

	public void showNowDatePicker(String title,DatePickerDialog.OnDateSetListener dateSetListener) {
	}

	/**带确认执行*/
	public void showConfirmExcute(String dialTitle, String dialMessage,String confirmDialBtnLeft,String confirmDialBtnRight,String excuteMethod) {
		// Both confirm variants fill the same five fields and differ only in the dialog id passed
		// to showDialog.
		this.dialTitle = dialTitle;
		this.dialMessage = dialMessage;
		this.confirmDialBtnLeft = confirmDialBtnLeft;
		this.confirmDialBtnRight = confirmDialBtnRight;
		this.excuteMethod = excuteMethod;
		showDialog(DIALOG_CONFIRM_EXCUTE);
	}

	/**带确认执行,左侧按钮进行逻辑开启新线程操作*/
	public void showConfirmThreadExcute(String dialTitle, String dialMessage,String confirmDialBtnLeft,String confirmDialBtnRight,String excuteMethod) {
		this.dialTitle = dialTitle;
		this.dialMessage = dialMessage;
		this.confirmDialBtnLeft = confirmDialBtnLeft;
		this.confirmDialBtnRight = confirmDialBtnRight;
		this.excuteMethod = excuteMethod;
		showDialog(DIALOG_CONFIRM_THREAD_EXCUTE);
	}

	/** 展示上次执行的错误方法*/
	public void showErrorExcute(String excuteMethod) {
		// Title and message keep their values from the previous show call; only the method name
		// and the back label change here.
		this.excuteMethod = excuteMethod;
		this.dialBtn = getResources().getString(R.string.btn_back);
		showDialog(DIALOG_SHOW_ERROR_EXCUTE);
	}

	/**
	 * 提示窗
	 * @param titleId 标题
	 * @param msgId 提示内容
	 */
	public void showInfo(int titleId ,int msgId) {
		// Resolves both resource ids to strings first, so an unknown id throws
		// Resources.NotFoundException before any field changes.
		this.showInfo(getResources().getString(titleId), getResources().getString(msgId));
	}

	/**
	 * 提示窗
	 * @param title 标题
	 * @param msg 提示内容
	 */
	public void showInfo(String title ,String msg) {
		this.dialTitle = title;
		this.dialMessage = msg;
		// Default button text for this two-argument form; the three-argument overload takes it
		// from the caller instead.
		this.dialBtn = getResources().getString(R.string.btn_back);
		showDialog(DIALOG_SHOW_INFO);
	}

	/**
	 * 提示窗
	 * @param title 标题
	 * @param msg 提示内容
	 */
	public void showInfo(String title ,String msg,String btn) {
		this.dialTitle = title;
		this.dialMessage = msg;
		this.dialBtn = btn;
		showDialog(DIALOG_SHOW_INFO);
	}

	/**
	 * 提示窗
	 * @param dialTitle 标题
	 * @param dialView 内容
	 */
	public void showViewDismiss(String dialTitle, View dialView) {
		// Stores the view for DIALOG_SHOW_VIEW_DISMISS; showView below differs only in using
		// DIALOG_SHOW_VIEW.
		this.dialTitle = dialTitle;
		this.dialView = dialView;
		showDialog(DIALOG_SHOW_VIEW_DISMISS);
	}

	/**
	 * 提示窗
	 * @param dialTitle 标题
	 * @param dialView 内容
	 */
	public void showView(String dialTitle, View dialView) {
		this.dialTitle = dialTitle;
		this.dialView = dialView;
		showDialog(DIALOG_SHOW_VIEW);
	}

	/**
	 * These setters change one staged field without showing anything, for adjusting content before
	 * a later show call.
	 */
	public void setConfirmDialBtnLeft(String confirmDialBtnLeft) {
		this.confirmDialBtnLeft = confirmDialBtnLeft;
	}

	public void setConfirmDialBtnRight(String confirmDialBtnRight) {
		this.confirmDialBtnRight = confirmDialBtnRight;
	}

	public void setDialBtn(String dialBtn) {
		this.dialBtn = dialBtn;
	}

	public void setDialMessage(String dialMessage) {
		this.dialMessage = dialMessage;
	}

	public void setDialTitle(String dialTitle) {
		this.dialTitle = dialTitle;
	}

	public void setDialView(View dialView) {
		this.dialView = dialView;
	}

	public void setExcuteMethod(String excuteMethod) {
		this.excuteMethod = excuteMethod;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
			// Adds five items in this order: main enquiry, FAQ, telephone, about and quit, each
			// with its own icon; the super result, true by default in Activity, lets the menu be
			// displayed.
			menu.add(Menu.NONE, MENU_INDEX_ID, Menu.NONE, R.string.button_main_enquery).setIcon(R.drawable.indexmenu);
			menu.add(Menu.NONE, MENU_FAQ_ID, Menu.NONE, R.string.button_faq).setIcon(R.drawable.faqmenu);
			// 通信
			menu.add(Menu.NONE, MENU_TEL_ID, Menu.NONE, R.string.button_tel).setIcon(R.drawable.telnummenu);
			menu.add(Menu.NONE, MENU_ABOUT_ID, Menu.NONE, R.string.button_about).setIcon(R.drawable.aboutmenu);
			menu.add(Menu.NONE, MENU_QUIT_ID, Menu.NONE, R.string.button_quit).setIcon(R.drawable.quitmenu);

		return super.onCreateOptionsMenu(menu);
	}

	public boolean isNetAvailable() {
		ConnectivityManager conn = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which maps to false;
		// otherwise a second call reads that network's isAvailable flag.
		if (conn.getActiveNetworkInfo() != null) {
			return conn.getActiveNetworkInfo().isAvailable();
		} else {
			return false;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only on creation, so coming back to the activity also applies
		// the hidden keyboard state.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

	}

	private static final int CWJ_HEAP_SIZE = 6* 1024* 1024 ;


}
