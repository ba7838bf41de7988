/*
 * Builds a RelativeLayout title bar from XML attributes: a centered title text, an optional
 * function button pinned to the right, and an optional logo placed just left of the title. The
 * constructor reads every attribute once from the TitleBar styleable, then creates and adds the
 * child views in order. The button and logo are built only when their background attribute is set,
 * so the button setters assume the button exists. Each child gets a fixed ID so layout rules can
 * point at its siblings.
 */
package cc.beltetec.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.beltetec.android.R;

/**
 * 标题栏
 */
public class TitleBar extends RelativeLayout {
	TextView title;
	/**
	 * Null unless func_btn_res was set; setButtonBg, setButtonText and setButtonTextStyle all
	 * dereference it.
	 */
	Button funcBtn;
	String titleStrId;
	/**
	 * Holds -1 when func_btn_res is absent, which is the flag that skips building the button.
	 */
	int funcBtnResId;  //相应的资源ID
	int funcBtnTxtId;  //相应的资源ID
	int funcBtnTxtStyleId; //相应的资源ID
	/**
	 * Holds -1 when logo_res is absent; then no ImageView is made and logo stays null.
	 */
	int logoResId;    //相应的资源ID   
	ImageView logo;
	
   /**
    * The margins are passed to setMargins, which takes pixels, while TITLE_FONT_HEIGHT is applied
    * as sp.
    */
   final static public int TITLE_BAR_HEIGHT = 72;
   final static public int BUTTON_HEIGHT    = 44;
   final static public int BUTTON_MARGIN_RIGHT = 10;
   final static public int LOGO_MARGIN_RIGHT = 8;
   final static public int TITLE_FONT_HEIGHT    = 20;
	
	/**
	 * These IDs must differ among the bar's children because the logo's LEFT_OF rule finds the
	 * title by TITLE_TEXTVIEW_ID.
	 */
	final  static public int TITLE_TEXTVIEW_ID = 1; //TextView组件标识符
	final  static public int FUNC_BUTTON_ID = 2;   //Button组件标识符
	final   static public int TITLE_LOGO_ID = 3;   //Image组件标识符
    
	public TitleBar(Context context, AttributeSet attrs) {
		super(context,attrs);
		// Being clickable makes the bar consume touches instead of passing them to views beneath
		// it.
		this.setClickable(true);
		this.setGravity(Gravity.CENTER_VERTICAL);
		
		// 按 R.styleable.TitleBar 中的属性下标读取
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
		// Null when the title attribute is missing.
		titleStrId   = a.getString(R.styleable.TitleBar_title);		
		
		System.out.println("$$$$$$$$$$$$$$$$$$$$$$$ titleStrId is "+titleStrId);
		// Any real resource ID here means the button is built below.
		funcBtnResId  = a.getResourceId(R.styleable.TitleBar_func_btn_res, -1);		
		// When the attribute is absent, the literal resource ID is used as the default.
		funcBtnTxtId  = a.getResourceId(R.styleable.TitleBar_func_btn_txt, 2131297094);
		funcBtnTxtStyleId  = a.getResourceId(R.styleable.TitleBar_func_btn_txt_style, 2131361884);
        logoResId     = a.getResourceId(R.styleable.TitleBar_logo_res, -1);	
		// Every value is copied into a field first, because the TypedArray must not be read after
		// recycle.
		a.recycle();
		
		
		//title主体部分
		title = new TextView(context);
		title.setTextColor(Color.BLACK);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP,TITLE_FONT_HEIGHT);
		title.setText(titleStrId);
		title.setGravity(Gravity.CENTER);
		title.setId(TITLE_TEXTVIEW_ID);
		
		// The title takes the width of its text in the middle of the bar, so the logo can sit left
		// of it. The button and logo are added later, so they draw over it where they meet.
		LayoutParams textLayoutParams = new LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// CENTER_IN_PARENT centers the title on both axes whether or not the button or logo exist.
		textLayoutParams.addRule(CENTER_IN_PARENT);
		this.addView(title,textLayoutParams);
		
		
		//FUNCBUTTON部分
		if(funcBtnResId != -1){  //需要显示FuncBtn,并设置相应的资源
			funcBtn = new Button(context);
			//设置背景
			funcBtn.setBackgroundResource(funcBtnResId);  //背景属性
			//设置字样式
			funcBtn.setTextAppearance(getContext(), funcBtnTxtStyleId);
			//设置文字
			funcBtn.setText(funcBtnTxtId);
			//设置按钮的标识
			funcBtn.setId(FUNC_BUTTON_ID);
			//设置位置
			LayoutParams btnLayoutParams = new LayoutParams(
					 android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
					 android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			// Pins the button to the right edge, centered vertically, with a 10 px right margin
			// from the bar's edge.
			btnLayoutParams.addRule(ALIGN_PARENT_RIGHT);
			btnLayoutParams.addRule(CENTER_VERTICAL);
			btnLayoutParams.setMargins(0, 0, BUTTON_MARGIN_RIGHT, 0);
			this.addView(funcBtn, btnLayoutParams);
		}
		
		//LOGO部分
		if(logoResId != -1){
			logo = new ImageView(context);
			logo.setBackgroundResource(logoResId);
			logo.setId(TITLE_LOGO_ID);
			
			LayoutParams logoLayoutParams = new LayoutParams(
					 android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
					 android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			// LEFT_OF ends the logo at the title's left edge, and the 8 px right margin leaves a
			// gap between the two.
			logoLayoutParams.addRule(LEFT_OF, TITLE_TEXTVIEW_ID);
			logoLayoutParams.addRule(CENTER_VERTICAL);
			logoLayoutParams.setMargins(0, 0, LOGO_MARGIN_RIGHT, 0);
			this.addView(logo, logoLayoutParams);
		}
	}
	
	/**
	 * The title view is always created in the constructor, so this works with or without a button
	 * or logo.
	 */
	public void setText(int resId){
		title.setText(resId);
	}
	
	/**
	 * Requires a button: funcBtn is null when func_btn_res was not set, and this call then throws
	 * NullPointerException.
	 */
	public void setButtonBg(int resId){
		funcBtn.setBackgroundResource(resId);
	}
	
	/**
	 * Same precondition as setButtonBg.
	 */
	public void setButtonText(int resId){
		funcBtn.setText(resId);
	}
	
	/**
	 * Same precondition as setButtonBg.
	 */
	public void setButtonTextStyle(int resId){
		funcBtn.setTextAppearance(getContext(), resId);
	}
	
	/**
	 * Returns the ID read from logo_res, or -1 when none was given, unless setLogoResId has
	 * replaced it.
	 */
	public int getLogoResId(){
		return logoResId;
	}
	
	public void setLogoResId(int resId){
		this.logoResId = resId;
	}
	
}
