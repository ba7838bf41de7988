/*
 * Screen for entering one new boarding passenger into the shared TicketData object
 * `mAddPassenger`, covering name, certificate type, certificate ID, birthday and passenger type.
 * Text watchers check the name as it is typed. For the "sfz" certificate type they read the
 * birthday and the A/C/I passenger type from the ID digits; for other types the birthday comes
 * from a date picker limited to today or earlier. `submit` validates the fields. With the toggle
 * on, it sends the passenger through TicketManager and gets the result in `onDownloadCallback`.
 * With the toggle off, it gives the passenger a negative local ID, appends it to
 * `mAddTimpPassengers` and posts ADD to TicketFillInOrderActivity's handler. Picking a certificate
 * type saves the fields and switches the tab, and `onResume` refills the views from the shared
 * passenger.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.manager.TicketManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Passenger;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import cn.perun.BaseApis.ClsLog;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TicketNewBoardingActivity extends Activity implements
		View.OnClickListener, ICallBack {
	private static final String TAG = "TicketNewBoardingActivity";
	InputMethodManager imm;
	private CancelListener mlistener;
	private ProgressDialog o_PDialog;

	private EditText et_passenger_name, et_certificate_id;
	private TextView tv_certificate_type, tv_birthday, tv_type;
	private Button tb_on_off;
	private RelativeLayout ll_birthday;

	private View mDateWidget;
	private DatePicker mDpDate;
	private TextView mTxtDate;

	private HashMap<String, String> mPassengerType;

	/**
	 * Message codes for `mMainHandler`; `hint` carries the text the handled message shows.
	 */
	private static final int HINT2 = 1;
	private static final int HINT3 = 2;
	private String hint = "";
	/**
	 * State of the on/off button: true sends the passenger to the server on submit, false keeps it
	 * only in the local list.
	 */
	private boolean isOn = false;
	/**
	 * Certificate type seen on the last `initData`, starting at "sfz"; a mismatch with the
	 * passenger's type means it was changed on the certificates tab.
	 */
	private String certificateType = "sfz";
	private HashMap<String, String> mCertificatesMap;
	/**
	 * Date the picker opens on and the last accepted birthday; reset to now when the certificate
	 * type changes.
	 */
	private Calendar mLastCalendar = Calendar.getInstance();
	/**
	 * Accepts a picked date only if it is not after today; `cal` is the same object as
	 * `mLastCalendar`, so a rejected pick rolls the picker back to the last accepted date.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			Calendar cal = mLastCalendar;
			/**
			 * @date 限制时间
			 */
			if (justTimeFormat(year, monthOfYear, dayOfMonth)) {
				cal.set(year, monthOfYear, dayOfMonth);
				mLastCalendar.set(year, monthOfYear, dayOfMonth);

				// Writes the date into `tv_birthday` and recomputes the passenger type from it.
				setDateValues(mLastCalendar);
			} else {
				Log.i(TAG, "timeformat false!!");
				view.updateDate(cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH), cal.get(Calendar.DATE)); // 显示上一次修改的结果
			}

		}
	};

	/**
	 * Shows the server message held in `hint`; HINT3 also registers a click listener that opens
	 * login through ClsCommonWork, while HINT2 and any other code show only the dialog.
	 */
	private Handler mMainHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HINT3:
				ClsCommonWork.buildTwoButtonDialog(hint,
						TicketNewBoardingActivity.this);
				ClsCommonWork
						.setDialogClickListener(new ClsCommonWork.DialogClickListener() {
							@Override
							public void onDialogClickListener() {

								ClsCommonWork.intoLoginActivity(
										TicketNewBoardingActivity.this, 1);
							}
						});
				break;
			default:
				ClsCommonWork.buildTwoButtonDialog(hint,
						TicketNewBoardingActivity.this);
				break;
			}
		}
	};
	/**
	 * Shared ticket state; the passenger being edited and the local passenger list live here, so
	 * other activities see the same objects.
	 */
	private TicketData mTicket = TicketData.getTicketData();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ticket_new_boarding);
		initView();

	}

	private void initView() {
		// Attached to the progress dialog as its cancel listener; its `mIsCancel` flag is reset
		// before each request.
		mlistener = new CancelListener(TicketNewBoardingActivity.this);
		mCertificatesMap = DataLocal.getDataLocal().getCerticateType(this);
		mPassengerType = DataLocal.getDataLocal().getPassengerType(this);

		// Each creation starts a blank passenger; `saveData` keeps typed values in it so
		// `initData` can refill the views after the certificates tab returns.
		mTicket.mAddPassenger = new Passenger();

		Button btn_complete = (Button) this.findViewById(R.id.btn_complete);
		Button btn_select = (Button) this.findViewById(R.id.btn_select);
		et_passenger_name = (EditText) this.findViewById(R.id.et_passenger_name);
		et_passenger_name.addTextChangedListener(mTextWatcher);
		et_certificate_id = (EditText) this.findViewById(R.id.et_certificate_id);
		tv_certificate_type = (TextView) this.findViewById(R.id.tv_certificate_type);
		tv_birthday = (TextView) this.findViewById(R.id.tv_birthday);
		tv_type = (TextView) this.findViewById(R.id.tv_type);
		tb_on_off = (Button) this.findViewById(R.id.tb_on_off);
		RelativeLayout ll_certificate_type = (RelativeLayout) this
				.findViewById(R.id.ll_certificate_type);
		ll_birthday = (RelativeLayout) this.findViewById(R.id.ll_birthday);

		ll_birthday.setOnClickListener(TicketNewBoardingActivity.this);
		btn_complete.setOnClickListener(this);
		btn_select.setOnClickListener(this);
		ll_certificate_type.setOnClickListener(this);
		tb_on_off.setOnClickListener(this);

		// On the IME Done action, re-checks an "sfz" ID and clears the birthday if invalid;
		// returning false leaves the default editor handling in place.
		et_certificate_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				System.out.println(">>>>>>> et_certificate_id oneditorAction");
				ClsLog.I(TAG, "onEditorAction == " + actionId);
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (!isBlank(mTicket.mAddPassenger.mCertificateID)) {
						if (mTicket.mAddPassenger.certificateType
								.equals("sfz")) {
							if (!checkCertificateID()) { // 校验身份证号
								tv_birthday.setText("");
								buildTwoButtonDialog("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u5408\u6cd5");
							}
						}
					}
				}
				return false;
			}
		});
		
		// Same ID check as the Done action, run when the ID field loses focus.
		et_certificate_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				System.out.println(">>>>>>>> et_certificate_id onFocusChange .....");
				if(!hasFocus){
					if (!isBlank(mTicket.mAddPassenger.mCertificateID)) {
						if (mTicket.mAddPassenger.certificateType
								.equals("sfz")) {
							if (!checkCertificateID()) { // 校验身份证号
								tv_birthday.setText("");
								buildTwoButtonDialog("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u5408\u6cd5");
							}
						}
					}
				}
				}
		});
		
		// Every edit of the ID re-derives the birthday and passenger type through
		// `justCertificateID`.
		et_certificate_id.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				justCertificateID(s);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		TabManager tabManager = TabManager.instance();
		switch (v.getId()) {
		case R.id.btn_select:
			// Closes this tab's activity; unknown view ids do the same.
			tabManager.finishActivity();
			break;
		case R.id.btn_complete:
			submit();
			break;
		case R.id.ll_certificate_type:
			// Fields are saved first, because switching tabs leaves this screen and `initData`
			// restores from the passenger on return.
			saveData();
			tabManager.setTabSpac(tabManager.getCurPosition(),
					tabManager.getTabSpac("certificates",
							TicketCertificatesActivity.class));
			tabManager.startTabActivity(tabManager.getCurPosition());
			break;
		case R.id.ll_birthday:
			calender2();
			break;
		case R.id.tb_on_off:
			// Flips `isOn` and swaps the drawable so the button shows the new state.
			if (isOn) {
				isOn = false;
				tb_on_off.setBackgroundResource(R.drawable.off);
			} else {
				isOn = true;
				tb_on_off.setBackgroundResource(R.drawable.on);
			}
			break;
		default:
			tabManager.finishActivity();
			break;
		}
	}

	/**
	 * Validates in order: name, then ID, then for "sfz" the ID checksum and birthday, for other
	 * types only the birthday. The first failure shows a dialog and stops. Both passing branches
	 * save the fields and then either send the request or store the passenger locally.
	 */
	private void submit() {

		System.out.println(">>>>> submit ....");
		String passengerName = et_passenger_name.getText().toString();
		String certificateId = et_certificate_id.getText().toString();
		String birthday = tv_birthday.getText().toString();

		if (isBlank(passengerName)) {
			buildTwoButtonDialog("\u8bf7\u8f93\u5165\u767b\u673a\u4eba\u59d3\u540d");
		} else if (isBlank(certificateId)) {
			buildTwoButtonDialog("\u8bf7\u8f93\u5165\u8bc1\u4ef6\u53f7");
		} else if (mTicket.mAddPassenger.certificateType.equals("sfz")) {
			if (!checkCertificateID()) { // 校验身份证号
				tv_birthday.setText("");
				buildTwoButtonDialog("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u5408\u6cd5");
			} else if (isBlank(birthday)) {
				buildTwoButtonDialog("\u8bf7\u9009\u62e9\u751f\u65e5");
			} else { // 身份证校验合法的流程，与不需要校验证件合法流程相同
				saveData();
				if (isOn == true) {
					netTicketAddPassenger();
				} else {
					// A local passenger gets the next negative ID, and TicketFillInOrderActivity
					// is told through its ADD message.
					mTicket.mAddPassenger.mID = getID();
					TicketFillInOrderActivity.mMainHandler.sendMessageDelayed(
							TicketFillInOrderActivity.mMainHandler
									.obtainMessage(TicketFillInOrderActivity.ADD),
							0);
					mTicket.mAddTimpPassengers.add(mTicket.mAddPassenger);

				}
			}
		} else if (isBlank(birthday)) {
			buildTwoButtonDialog("\u8bf7\u9009\u62e9\u751f\u65e5");
		} else {
			saveData();
			if (isOn == true) {
				netTicketAddPassenger();
			} else {
				mTicket.mAddPassenger.mID = getID();
				TicketFillInOrderActivity.mMainHandler.sendMessageDelayed(
						TicketFillInOrderActivity.mMainHandler
								.obtainMessage(TicketFillInOrderActivity.ADD),
						0);
				mTicket.mAddTimpPassengers.add(mTicket.mAddPassenger);

			}
		}
	}

	/**
	 * Counts down from the last local passenger's ID: empty list gives -2, and a list ending in -3
	 * gives -4. Only the last element is consulted.
	 */
	private int getID() {
		int i = mTicket.mAddTimpPassengers.size();
		if (i > 0) {
			return mTicket.mAddTimpPassengers.get(i - 1).mID - 1;
		} else {
			return -2;
		}
	}

	/**
	 * True for null, empty or whitespace-only text.
	 */
	private boolean isBlank(String str) {
		if (str == null || str.trim().length() <= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copies the three views into the passenger; an empty view becomes "" rather than null.
	 */
	private void saveData() {
		mTicket.mAddPassenger.mName = et_passenger_name.getText().toString();
		mTicket.mAddPassenger.mCertificateID = et_certificate_id.getText()
				.toString();
		mTicket.mAddPassenger.mBirthday = tv_birthday.getText().toString();

	}

	@Override
	protected void onResume() {
		// `initData` runs on every resume, including the return from the certificates tab.
		ClsLog.I(TAG, "onResume");
		initData();
		super.onResume();
	}

	/**
	 * Refills the views from the shared passenger. When the certificate type has changed, it
	 * clears the ID and birthday, resets the passenger type to "A" and resets the calendar to now,
	 * because a birthday taken from the old ID no longer applies.
	 */
	private void initData() {
		if (mTicket.mAddPassenger.mName != null) {
			et_passenger_name.setText(mTicket.mAddPassenger.mName);
		}
		tv_certificate_type.setText(mCertificatesMap
				.get(mTicket.mAddPassenger.certificateType));
		if (!certificateType.equals(mTicket.mAddPassenger.certificateType)) { // 证件类别发生了变化
			certificateType = mTicket.mAddPassenger.certificateType;
			mTicket.mAddPassenger.mCertificateID = null;

			et_certificate_id.setText("");
			mTicket.mAddPassenger.mBirthday = null;
			tv_birthday.setText("");
			mTicket.mAddPassenger.mType = "A";
			mLastCalendar = Calendar.getInstance();
		}
		// Null after a type change, so the field stays empty.
		if (mTicket.mAddPassenger.mCertificateID != null) {
			et_certificate_id.setText(mTicket.mAddPassenger.mCertificateID);
		}
		if (mTicket.mAddPassenger.mBirthday != null) {
			tv_birthday.setText(mTicket.mAddPassenger.mBirthday);
		}
		// Birthday row is enabled only for non-"sfz" types.
		changeBirthdayBG();
		// Label text is looked up from the code ("A", "C" or "I") in the passenger-type map.
		tv_type.setText(mPassengerType.get(mTicket.mAddPassenger.mType));
	}

	private void changeBirthdayBG() {
		if (mTicket == null || mTicket.mAddPassenger == null
				|| mTicket.mAddPassenger.certificateType == null) {
			return;
		}
		if (!mTicket.mAddPassenger.certificateType.equals("sfz")) {
			ll_birthday.setBackgroundResource(R.drawable.middle_border_key);
			ll_birthday.setEnabled(true);
		} else {
			ll_birthday.setEnabled(false);
			ll_birthday.setBackgroundResource(R.drawable.bg_tab_view2_default);
		}
	}

	/**
	 * Does nothing when `mlistener` reports no network. Any earlier progress dialog is dismissed
	 * before a new cancelable one is shown. The result arrives in `onDownloadCallback`.
	 */
	private void netTicketAddPassenger() {
		if (mlistener.isNetWork()) {

			mlistener.mIsCancel = false;
			if (o_PDialog != null) {
				o_PDialog.dismiss();
			}
			o_PDialog= ProgressDialog.show(TicketNewBoardingActivity.this,
					null, "\u5904\u7406\u4e2d...", true, true);
			o_PDialog.setOnCancelListener(mlistener);

			TicketManager manager = new TicketManager(
					TicketNewBoardingActivity.this);
			manager.setOnCallback(this);
			manager.reqTicketAddPassenger(mTicket.mAddPassenger);
		}

	}

	/**
	 * Name watcher: `beforeTextChanged` stores the text reference in `temp`, and
	 * `afterTextChanged` validates `String.valueOf(temp)` and undoes the last typed character on
	 * failure.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {
		private CharSequence temp;// 监听前的文本
		private int editStart;// 光标开始位置
		private int editEnd;// 光标结束位置

		private int preEditStart;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			ClsLog.I(TAG, "beforeTextChanged::para ==" + s);
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			ClsLog.I(TAG, "onTextChanged::para ==" + s);

		}

		@Override
		public void afterTextChanged(Editable s) {
			/** 得到光标开始和结束位置，输入不合法时删除刚输入的字符 */
			editStart = et_passenger_name.getSelectionStart();
			editEnd = et_passenger_name.getSelectionEnd();
			boolean restore = false;
			/* 2.判断"/"字符 */
			String nameStr = String.valueOf(temp);
			
			// Checks run in order: a second '/', any digit or listed special character, then more
			// than 20 GBK bytes. The first failing check sets `restore`.
			int Length = nameStr.length();

			if(!justNameFormat(nameStr)){
				Toast.makeText(TicketNewBoardingActivity.this ,"\u767b\u673a\u4eba\u59d3\u540d\u4e2d\u4e0d\u80fd\u540c\u65f6\u51fa\u73b0\u4e24\u4e2a\"/\"\u5b57\u7b26", Toast.LENGTH_SHORT).show();
			    restore = true;
			}
			else if(Length>0 &&(isHasNumeric(nameStr)|| isHasSpecialCharacter(nameStr))){
				Toast.makeText(TicketNewBoardingActivity.this ,"\u767b\u673a\u4eba\u59d3\u540d\u683c\u5f0f\u4e0d\u6b63\u786e(\u4ec5\u9650\u4e2d\u6587\u3001\u82f1\u6587\u548c\u53cd\u659c\u6760/),\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc720(\u4e2d\u6587\u4e0d\u80fd\u8d85\u8fc710\u4e2a)!", Toast.LENGTH_SHORT).show();
				restore = true;
			}
			else if( getCharCount(nameStr)>20  ){
				buildTwoButtonDialog("\u767b\u673a\u4eba\u59d3\u540d\u683c\u5f0f\u4e0d\u6b63\u786e(\u4ec5\u9650\u4e2d\u6587\u3001\u82f1\u6587\u548c\u53cd\u659c\u6760/),\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc720(\u4e2d\u6587\u4e0d\u80fd\u8d85\u8fc710\u4e2a)!");
				restore = true;
			}
			
			// Removes the one character before the cursor, then writes the text back and puts the
			// cursor back at the same position. setText calls back here with the cursor at 0, where
			// there is nothing before it to remove.
			if (restore && editStart > 0) {
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				et_passenger_name.setText(s);
				et_passenger_name.setSelection(tempSelection);
			}
		}
	};

	@Override
	public void onDownloadCallback(int requset, int resultCode, Object obj) {
		// The progress dialog is dismissed before either result path runs.
		if (o_PDialog != null) {
			o_PDialog.dismiss();
		}

		if (mlistener.mIsCancel) {
		}
		// Result code 0 is the error path: `obj`'s text is turned into a message by `workError`
		// and shown through HINT2.
		if (resultCode == 0) {

			hint = ClsCommonWork.workError(obj.toString(),
					TicketNewBoardingActivity.this);
			mMainHandler.sendMessageDelayed(
					mMainHandler.obtainMessage(HINT2), 0);
		} else {
			System.out.println("");
			// On other codes `obj` is read as a ResultInfo, and its status is mapped to a string
			// by `getStatusContent`. "1" is success, and request 19 then posts ADD to the order
			// screen. Any other string is itself the message shown.
			ResultInfo result = (ResultInfo) obj;
			String code = ClsCommonWork.getStatusContent(result.mStatus,
					TicketNewBoardingActivity.this);
			if (code.equals("1")) {
				switch (requset) {
				case 19:
					TicketFillInOrderActivity.mMainHandler.sendMessageDelayed(
							TicketFillInOrderActivity.mMainHandler
									.obtainMessage(TicketFillInOrderActivity.ADD),
							0);
					break;

				default:
					break;
				}

			} else {
				// A failed status opens a dialog; in the logged-out state that dialog offers to go
				// to login.
				if (ClsCommonWork.isLogout) {
					hint = code;
					mMainHandler.sendMessageDelayed(
							mMainHandler.obtainMessage(HINT3), 0);
				} else {
					hint = code;
					mMainHandler.sendMessageDelayed(
							mMainHandler.obtainMessage(HINT2), 0);
				}
			}
		}
	}

	/**
	 * Shows an alert with the given text and one button whose handler does nothing, so a tap only
	 * dismisses it; callers ignore the returned Dialog.
	 */
	private Dialog buildTwoButtonDialog(String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle("\u63d0\u793a");
		builder.setMessage(title);
		builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();
		return builder.create();
	}
	
	/**
	 * Expects a 1–12 month. Age is the year difference, minus one if this year's birthday is still
	 * ahead. For example, years apart 10, born month 6 day 11, today month 6 day 10 gives 9.
	 * Unparsable input yields 0.
	 */
	private int getAge(String year, String month, String day) {
		int age = 0;
		try {
			Calendar today = Calendar.getInstance();
			int thisYear = today.get(Calendar.YEAR);
			int thisMonth = today.get(Calendar.MONTH) + 1;
			int thisDay = today.get(Calendar.DAY_OF_MONTH);
			age = thisYear - Integer.valueOf(year).intValue();
			if (Integer.valueOf(month).intValue() < thisMonth)
				return age;
			if (Integer.valueOf(month).intValue() == thisMonth
					&& Integer.valueOf(day).intValue() <= thisDay) {
				return age;
			}
			age = age - 1;
		} catch (Exception e) {
			e.printStackTrace();
			age = 0;
		}

		return age;
	}

	/**
	 * Over 12 gives "A", 3–12 gives "C", and 0–2 gives "I". For example, 13 is A, 12 is C and 2 is
	 * I. A negative age also falls to "I".
	 */
	private void getAgeType(int age) {
		if (age > 12) {
			mTicket.mAddPassenger.mType = "A";
			tv_type.setText("\u6210\u4eba");
		} else if (age > 2) {
			mTicket.mAddPassenger.mType = "C";
			tv_type.setText("\u513f\u7ae5");
		} else {
			mTicket.mAddPassenger.mType = "I";
			tv_type.setText("\u5a74\u513f");
		}
		System.out.println(">>>>> $$$$$$$  TicketNewBoardingActivity  getAgeType "
				+ "paramInt " + age + " mtype " + mTicket.mAddPassenger.mType 
				+ "  age type " + mPassengerType.get("A"));
	
	}
	
	  /**
	   * Opens the system date picker at the last accepted date; `dateSetListener` handles the
	   * result.
	   */
	  private void calender2() {
		  Calendar calendar = this.mLastCalendar;
		  
		     new DatePickerDialog(this, this.dateSetListener,
		       calendar.get(Calendar.YEAR), calendar
		         .get(Calendar.MONTH), calendar
		         .get(Calendar.DAY_OF_MONTH))
		     
		       .show();
		   }

	/**
	 * Only an 18-character ID can pass, checked by `IdcardUtils.validateCard`; null or any other
	 * length gives false.
	 */
	private boolean checkCertificateID() {
		boolean result = false;
		if (mTicket.mAddPassenger.mCertificateID != null
				&& mTicket.mAddPassenger.mCertificateID.length() == 18) {
			result = IdcardUtils.validateCard(
					mTicket.mAddPassenger.mCertificateID);
		}
		return result;
	}
	
	/**
	 * Runs only for "sfz", and stores the text as the ID on every keystroke. An 18-character ID is
	 * validated, then its birthday is read. Lengths 15 to 17 read the birthday without validation,
	 * and shorter text clears it. The birthday row is disabled because the ID supplies the date.
	 */
	private void justCertificateID(CharSequence para){
		System.out.println(">>>>>>>> justcertificateid ...... ");
		if (mTicket == null || mTicket.mAddPassenger == null
				|| mTicket.mAddPassenger.certificateType == null) {
			return;
		}
		if (mTicket.mAddPassenger.certificateType.equals("sfz")) {
			ll_birthday.setEnabled(false);
			mTicket.mAddPassenger.mCertificateID = para.toString();
			if (para.length() != 18) {
				if (para.length() >= 15) {
					cardTo18(para.toString());
				} else {
					tv_birthday.setText("");
				}
			} else {
				mTicket.mAddPassenger.mCertificateID = para.toString();
				if (checkCertificateID()) {
					cardTo18(para.toString());
				} else {
					buildTwoButtonDialog("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u5408\u6cd5");
				}
			}
		}
	}
	
	/**
	 * Reads an eight-digit year-month-day from characters 6 to 13, shows it as yyyy-MM-dd and sets
	 * the passenger type from the resulting age.
	 */
	private void cardTo18(String id) {
		String birthday_year = id.substring(6, 14);
		String get_year = birthday_year.substring(0, 4);
		String get_month = birthday_year.substring(4, 6);
		String get_day = birthday_year.substring(6, 8);
		tv_birthday.setText(get_year + "-" + get_month + "-" + get_day);
		getAgeType(getAge(get_year, get_month, get_day));
	}

	/**
	 * Reads a six-digit year-month-day from characters 6 to 11 and prefixes the two-digit year
	 * with "19" before computing age.
	 */
	private void cardTo15(String id) {
		String birthday_year = id.substring(6, 12);
		String get_year = birthday_year.substring(0, 2);
		String year = "19" + get_year;
		String month = birthday_year.substring(2, 4);
		String day = birthday_year.substring(4, 6);
		tv_birthday.setText(year + "-" + month + "-" + day);
		getAgeType(getAge(year, month, day));
	}

	/**
	 * False only when the name ends in '/' and an earlier '/' exists. For example, "ab/c/" has its
	 * first '/' at index 2, before the last index 4.
	 */
	private boolean justNameFormat(String name) {

		boolean booValue = true;
		// 以/结尾时，首次出现的/须在最后一位，否则说明已出现两个/
		if(!isBlank(name)){
			if(name.charAt(name.length()-1) == '/'){
				Log.e(TAG, "/");
				if(name.indexOf("/") < name.length()-1){
					booValue = false ;
				}
			}
			
		}
		return booValue;
	}

	/**
	 * Month is 0-based like Calendar.MONTH; the date is rejected if its year, month or day is
	 * later than today's.
	 */
	private boolean justTimeFormat(int year, int monthOfYear, int dayOfMonth) {
		Calendar now = Calendar.getInstance();
		// 所选日期不能晚于今天
		if (year > now.get(Calendar.YEAR)) {
			return false;
		}
		if (year == now.get(Calendar.YEAR)
				&& monthOfYear > now.get(Calendar.MONTH)) {
			return false;
		}
		if (year == now.get(Calendar.YEAR)
				&& monthOfYear == now.get(Calendar.MONTH)
				&& dayOfMonth > now.get(Calendar.DATE)) {
			return false;
		}
		return true;
	}
	
	/**
	 * True if any ASCII digit occurs anywhere in the text.
	 */
	public static boolean isHasNumeric(String cardNumber){
		return Pattern.compile("[0-9]+").matcher(cardNumber).find();
	}

	/**
	 * 判断字符串是否仅含单字节字符：String转化为byte数组的长度等于原String的长度
	 */
	public static boolean isEnglish(String cardNumber) {
		return cardNumber.getBytes().length == cardNumber.length();
	}
	
	/**
	 * 判断字符串是否含有特殊字符
	*/
	 public static  boolean  isHasSpecialCharacter(String nameStr){
	       
		 // One character class of ASCII symbols plus the escaped non-ASCII characters listed; a
		 // single match anywhere makes the result true.
		 String regEx="[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]";
		 					
		Matcher m = Pattern.compile(regEx).matcher(nameStr);
		       return m.find();
	   }
	 
	 /**
	  * Counts length in GBK bytes, where a Chinese character takes two bytes and ASCII one. The
	  * 20-byte limit therefore allows 20 Latin or 10 Chinese characters. If GBK is unavailable,
	  * the result is 0.
	  */
	 public static int getCharCount(String len){
		 
		 int result=0;
		 try {
			byte[] tempTexts = len.getBytes("GBK");
			result = tempTexts.length;
		} catch (UnsupportedEncodingException e) {
			
		}
		 return result;
	 }

	
	/**
	 * Discards any earlier widget and inflates a fresh one each call.
	 */
	private View getDateWidgetView() {
		mDateWidget = null;
		initDateWidget();
		return mDateWidget;
	}

	/**
	 * Inflates the date layout, sets its label to `mLastCalendar` as yyyy-MM-dd and initialises
	 * the picker to the same date with a change listener that does nothing.
	 */
	private void initDateWidget() {
		mDateWidget = LayoutInflater.from(TicketNewBoardingActivity.this)
				.inflate(R.layout.datepicker, null);
		mDpDate = (DatePicker) mDateWidget.findViewById(R.id.date_picker);
		mTxtDate = (TextView) mDateWidget.findViewById(R.id.date_show);
		Calendar c = mLastCalendar;
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DATE));
		setDateShow(c);

		mDpDate.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

					}
				});
	}

	private void setDateShow(Calendar c) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String s = df.format(c.getTime());
		mTxtDate.setText(s);
	}

	/**
	 * Shows the date as yyyy-MM-dd and reclassifies the passenger from that birthday.
	 */
	private void setDateValues(Calendar cal) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String date = df.format(cal.getTime());
		tv_birthday.setText(date);
		// Calendar的月份从0开始，getAge需要1-12的月份
		getAgeType(getAge(cal.get(Calendar.YEAR)+"", (cal.get(Calendar.MONTH) + 1)+"", cal.get(Calendar.DATE)+""));

	}

	/**
	 * Copies the inline picker's date into `mLastCalendar`, then applies it like a dialog pick,
	 * but without the not-after-today check.
	 */
	private void setSeletedDate() {
		int year = mDpDate.getYear();
		int month = mDpDate.getMonth();
		int day = mDpDate.getDayOfMonth();
		mLastCalendar.set(year, month, day);
		setDateValues(mLastCalendar);
	}
}
