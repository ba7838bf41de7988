/*
 * Lists eleven certificate types, fills their labels from DataLocal's certificate map, and
 * highlights the type already stored on mTicket.mAddPassenger. Tapping a row records that row's
 * type code and closes the page through TabManager. onCreate must run initView, setIVTVMap and
 * selected in that order, because the maps hold the views that initView finds and selected reads
 * the maps. The current highlight is tracked in view and viewcolor: setBackground1 seeds them and
 * setBackground swaps them on each tap. Row N, text and image views numbered N, and ctypes[N] all
 * line up.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.util.TicketData;

import java.util.HashMap;

/**
 * 证件类型
 */
public class TicketCertificatesActivity extends Activity implements
		View.OnClickListener {
	private TicketData mTicket = TicketData.getTicketData();
	/**
	 * Type code currently chosen. It starts as "sfz", is replaced in selected by the passenger's
	 * stored type, and is written back in pricesFor.
	 */
	String numbers = "sfz";

	/** 证件类型信息 **/
	private HashMap<String, String> mCertificatesMap;

	/**
	 * Image views for rows 0 to 10, used as the highlight backgrounds and keyed by type code in
	 * ivMap.
	 */
	private ImageView iv_identity_card;
	private ImageView iv_passport;
	private ImageView iv_students_card;
	private ImageView iv_soldiers_card;
	private ImageView iv_homecoming_card;
	private ImageView iv_taiwan_compatriots_card;
	private ImageView iv_hong_t_c_card;
	private ImageView iv_International_seaman;
	private ImageView iv_foreigners_P_r_c;
	private ImageView iv_other;
	private ImageView iv_other2;

	/**
	 * Labels for rows 0 to 10; the selected one is recoloured and they are keyed by type code in
	 * tvMap.
	 */
	private TextView tv_identity_card;
	private TextView tv_passport;
	private TextView tv_students_card;
	private TextView tv_soldiers_card;
	private TextView tv_homecoming_card;
	private TextView tv_taiwan_compatriots_card;
	private TextView tv_hong_t_c_card;
	private TextView tv_International_seaman;
	private TextView tv_foreigners_P_r_c;
	private TextView tv_other;
	private TextView tv_other2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ticket_certificates);

		initView();

		// Must follow initView, otherwise the maps would store null view references.
		setIVTVMap();

		// Runs last because it looks up the highlight views in the maps built just above.
		selected();

	}

	/**
	 * 初始化页面操作
	 */
	private void initView() {
		Button btn_N_B_P = (Button) findViewById(R.id.btn_N_B_P);

		RelativeLayout rl_0 = (RelativeLayout) findViewById(R.id.rl_certificates0);
		RelativeLayout rl_1 = (RelativeLayout) findViewById(R.id.rl_certificates1);
		RelativeLayout rl_2 = (RelativeLayout) findViewById(R.id.rl_certificates2);
		RelativeLayout rl_3 = (RelativeLayout) findViewById(R.id.rl_certificates3);
		RelativeLayout rl_4 = (RelativeLayout) findViewById(R.id.rl_certificates4);
		RelativeLayout rl_5 = (RelativeLayout) findViewById(R.id.rl_certificates5);
		RelativeLayout rl_6 = (RelativeLayout) findViewById(R.id.rl_certificates6);
		RelativeLayout rl_7 = (RelativeLayout) findViewById(R.id.rl_certificates7);
		RelativeLayout rl_8 = (RelativeLayout) findViewById(R.id.rl_certificates8);
		RelativeLayout rl_9 = (RelativeLayout) findViewById(R.id.rl_certificates9);
		RelativeLayout rl_10 = (RelativeLayout) findViewById(R.id.rl_certificates10);

		tv_identity_card = (TextView) findViewById(R.id.tv_certificates0);
		tv_passport = (TextView) findViewById(R.id.tv_certificates1);
		tv_students_card = (TextView) findViewById(R.id.tv_certificates2);
		tv_soldiers_card = (TextView) findViewById(R.id.tv_certificates3);
		tv_homecoming_card = (TextView) findViewById(R.id.tv_certificates4);
		tv_taiwan_compatriots_card = (TextView) findViewById(R.id.tv_certificates5);
		tv_hong_t_c_card = (TextView) findViewById(R.id.tv_certificates6);
		tv_International_seaman = (TextView) findViewById(R.id.tv_certificates7);
		tv_foreigners_P_r_c = (TextView) findViewById(R.id.tv_certificates8);
		tv_other = (TextView) findViewById(R.id.tv_certificates9);
		tv_other2 = (TextView) findViewById(R.id.tv_certificates10);

		iv_identity_card = (ImageView) findViewById(R.id.iv_certificates0);
		iv_passport = (ImageView) findViewById(R.id.iv_certificates1);
		iv_students_card = (ImageView) findViewById(R.id.iv_certificates2);
		iv_soldiers_card = (ImageView) findViewById(R.id.iv_certificates3);
		iv_homecoming_card = (ImageView) findViewById(R.id.iv_certificates4);
		iv_taiwan_compatriots_card = (ImageView) findViewById(R.id.iv_certificates5);
		iv_hong_t_c_card = (ImageView) findViewById(R.id.iv_certificates6);
		iv_International_seaman = (ImageView) findViewById(R.id.iv_certificates7);
		iv_foreigners_P_r_c = (ImageView) findViewById(R.id.iv_certificates8);
		iv_other = (ImageView) findViewById(R.id.iv_certificates9);
		iv_other2 = (ImageView) findViewById(R.id.iv_certificates10);

		DataLocal tdata = DataLocal.getDataLocal();
		// The map is keyed by the same type codes as ctypes, and each label shows the text stored
		// under its row's code.
		mCertificatesMap = tdata.getCerticateType(this);

		tv_identity_card.setText(mCertificatesMap.get("sfz"));
		tv_passport.setText(mCertificatesMap.get("hz"));
		tv_students_card.setText(mCertificatesMap.get("jrz"));
		tv_soldiers_card.setText(mCertificatesMap.get("hxz"));
		tv_homecoming_card.setText(mCertificatesMap.get("tbz"));
		tv_taiwan_compatriots_card.setText(mCertificatesMap.get("ratxz"));
		tv_hong_t_c_card.setText(mCertificatesMap.get("xgsfz"));
		tv_International_seaman.setText(mCertificatesMap.get("lxz"));
		tv_foreigners_P_r_c.setText(mCertificatesMap.get("hkb"));
		tv_other.setText(mCertificatesMap.get("cszm"));
		tv_other2.setText(mCertificatesMap.get("gt"));

		btn_N_B_P.setOnClickListener(this);

		// All eleven rows and the back button share this listener, and onClick tells them apart by
		// view id.
		rl_0.setOnClickListener(this);
		rl_1.setOnClickListener(this);
		rl_2.setOnClickListener(this);
		rl_3.setOnClickListener(this);
		rl_4.setOnClickListener(this);
		rl_5.setOnClickListener(this);
		rl_6.setOnClickListener(this);
		rl_7.setOnClickListener(this);
		rl_8.setOnClickListener(this);
		rl_9.setOnClickListener(this);
		rl_10.setOnClickListener(this);

	}

	/**
	 * Order matches the row numbering, so onClick turns rl_certificatesN into ctypes[N], for
	 * example row 1 into "hz".
	 */
	private String[] ctypes = { "sfz", "hz", "jrz", "hxz", "tbz", "ratxz",
			"xgsfz", "lxz", "hkb", "cszm", "gt" };

	/**
	 * The image and text that are currently highlighted. setBackground reads both before replacing
	 * them, so they must already be set by setBackground1 in selected before any tap.
	 */
	private ImageView view = null;
	private TextView viewcolor = null;

	/**
	 * Writes the chosen code to the passenger and closes the page, so every row tap both records
	 * the choice and leaves.
	 */
	private void pricesFor() {
		mTicket.mAddPassenger.certificateType = numbers;
		TabManager tabManager = TabManager.instance();
		tabManager.finishActivity();
	}

	/**
	 * Raw maps from type code to view, and their values are cast back at lookup.
	 */
	HashMap ivMap = new HashMap();
	HashMap tvMap = new HashMap();

	private void setIVTVMap() {

		ivMap.put("sfz", iv_identity_card);
		ivMap.put("hz", iv_passport);
		ivMap.put("jrz", iv_students_card);
		ivMap.put("hxz", iv_soldiers_card);
		ivMap.put("tbz", iv_homecoming_card);
		ivMap.put("ratxz", iv_taiwan_compatriots_card);
		ivMap.put("xgsfz", iv_hong_t_c_card);
		ivMap.put("lxz", iv_International_seaman);
		ivMap.put("hkb", iv_foreigners_P_r_c);
		ivMap.put("cszm", iv_other);
		ivMap.put("gt", iv_other2);

		tvMap.put("sfz", tv_identity_card);
		tvMap.put("hz", tv_passport);
		tvMap.put("jrz", tv_students_card);
		tvMap.put("hxz", tv_soldiers_card);
		tvMap.put("tbz", tv_homecoming_card);
		tvMap.put("ratxz", tv_taiwan_compatriots_card);
		tvMap.put("xgsfz", tv_hong_t_c_card);
		tvMap.put("lxz", tv_International_seaman);
		tvMap.put("hkb", tv_foreigners_P_r_c);
		tvMap.put("cszm", tv_other);
		tvMap.put("gt", tv_other2);
	}

	private void selected() {

		System.out.println(">>>>> this.mTicket is " + this.mTicket);
		System.out.println(">>>>> this.mTicket.mAddPassenger is "
				+ this.mTicket.mAddPassenger);
		System.out
				.println(">>>>> this.mTicket.mAddPassenger.certificateType is "
						+ this.mTicket.mAddPassenger.certificateType);

		// The stored type must be one of the eleven codes. Any other value, including null, gives
		// null views, and setBackground1 then throws NullPointerException.
		numbers = this.mTicket.mAddPassenger.certificateType;

		ImageView iv = (ImageView) ivMap.get(numbers);
		TextView tv = (TextView) tvMap.get(numbers);
		setBackground1(iv, tv);

	}

	/**
	 * Resets the previous image to white and its text to black, then highlights the new pair with
	 * btn_label_selected and opaque ARGB colour 0xff3e5082.
	 */
	private void setBackground(ImageView imageView, TextView textView) {
		view.setBackgroundResource(R.color.white);
		imageView.setBackgroundResource(R.drawable.btn_label_selected);
		view = imageView;

		// 颜色设置
		viewcolor.setTextColor(Color.BLACK);
		textView.setTextColor(0xff3e5082);
		viewcolor = textView;

	}

	/**
	 * Like setBackground but with no previous highlight to clear; used once for the initial
	 * selection.
	 */
	private void setBackground1(ImageView imageView, TextView textView) {

		System.out
				.println(">>>>> $$$$$$  TicketCertificatesActivitiy setBackground1  paramImageView is "
						+ imageView);

		imageView.setBackgroundResource(R.drawable.btn_label_selected);
		view = imageView;

		// 颜色设置
		textView.setTextColor(0xff3e5082);
		viewcolor = textView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// The back button closes the page without changing certificateType.
		case R.id.btn_N_B_P:
			TabManager tabManager = TabManager.instance();
			tabManager.finishActivity();
			break;
		// Each row case highlights its pair, sets numbers to its ctypes entry and calls pricesFor.
		// For example, rl_certificates4 stores "tbz" as the certificate type.
		case R.id.rl_certificates0:
			setBackground(iv_identity_card, tv_identity_card);
			numbers = ctypes[0];
			pricesFor();

			break;
		case R.id.rl_certificates1:

			setBackground(iv_passport, tv_passport);

			numbers = ctypes[1];
			pricesFor();
			break;
		case R.id.rl_certificates2:
			setBackground(iv_students_card, tv_students_card);
			numbers = ctypes[2];
			pricesFor();
			break;
		case R.id.rl_certificates3:
			setBackground(iv_soldiers_card, tv_soldiers_card);
			numbers = ctypes[3];
			pricesFor();
			break;
		case R.id.rl_certificates4:
			setBackground(iv_homecoming_card, tv_homecoming_card);
			numbers = ctypes[4];
			pricesFor();

			break;
		case R.id.rl_certificates5:
			setBackground(iv_taiwan_compatriots_card,
					tv_taiwan_compatriots_card);
			numbers = ctypes[5];
			pricesFor();
			break;
		case R.id.rl_certificates6:
			setBackground(iv_hong_t_c_card, tv_hong_t_c_card);
			numbers = ctypes[6];
			pricesFor();
			break;
		case R.id.rl_certificates7:
			setBackground(iv_International_seaman, tv_International_seaman);
			numbers = ctypes[7];
			pricesFor();
			break;
		case R.id.rl_certificates8:
			setBackground(iv_foreigners_P_r_c, tv_foreigners_P_r_c);
			numbers = ctypes[8];
			pricesFor();
			break;
		case R.id.rl_certificates9:
			setBackground(iv_other, tv_other);
			numbers = ctypes[9];
			pricesFor();

			break;
		case R.id.rl_certificates10:
			setBackground(iv_other2, tv_other2);
			numbers = ctypes[10];
			pricesFor();
			break;
		// Taps from any other view are ignored.
		default:
			break;
		}

	}

}
