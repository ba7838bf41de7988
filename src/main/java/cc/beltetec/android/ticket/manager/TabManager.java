/*
 * Keeps one stack of TabSpac entries per tab and shows a tab's top entry. It starts that entry
 * through the host ActivityGroup's LocalActivityManager and places its window's decor view in the
 * content FrameLayout. instance() hands out one shared object. setTabHost, setContent and
 * initTabSpac must run before entries are added or shown, because setTabSpac and startTabActivity
 * index the map that initTabSpac fills. finishActivity destroys the current activity, pops the
 * current tab's stack and shows the new top.
 */
package cc.beltetec.android.ticket.manager;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cc.beltetec.android.ticket.TicketMainActivity;

import cn.perun.BaseApis.ClsLog;

import java.util.ArrayList;
import java.util.HashMap;

public class TabManager {
	/**
	 * Stays -1 until startTabActivity shows a tab; finishActivity needs a real position here.
	 */
	private int mCurPosition = -1;
	private HashMap<Integer, ArrayList<TabSpac>> mTabSpac = new HashMap<Integer, ArrayList<TabSpac>>();
	private LocalActivityManager mLocalActivityManager;
	private Context mTabHost;
	private static final String TAG = "TabManager";
	private FrameLayout mContent;
	private static TabManager mTabMgr;
	/**
	 * Shared counter appended to every TabSpac tag; as a double it prints with a decimal, so tag
	 * "search" becomes "search0.0", then "search1.0".
	 */
	private static double mId = 0;
	private TicketMainActivity mTicketMainActivity;
	private View getContentView(String id, Intent intent) {
		if (this.mLocalActivityManager == null)
			throw new IllegalStateException("Did you forget to call 'public void setup(LocalActivityManager activityGroup)'?");
		Window window = this.mLocalActivityManager.startActivity(id, intent);
		View view = window.getDecorView();
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			view.setFocusableInTouchMode(true);
			((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
		return view;
	}

	public static TabManager instance() {

		if (mTabMgr == null) mTabMgr = new TabManager();

		return mTabMgr;
	}

	private void startActivity(String id, Intent intent) {
		
		if (mContent != null)
			this.mContent.removeAllViews();
		if (mContent == null)
			ClsLog.I(TAG, "content is null");
		
		System.out.println(">>>>> TabManager startactivity paramString " + id + " intent " + intent);
		
		View view = getContentView(id, intent);
		if(view == null)
			ClsLog.I(TAG, "view is null");
		
		// The view added comes from a second getContentView call with the same id and intent.
		this.mContent.addView(this.getContentView(id, intent));
	}

	public void finishActivity() {
		this.mLocalActivityManager.destroyActivity(this.mLocalActivityManager.getCurrentId(), true);
		ArrayList<TabSpac> stack = this.mTabSpac.get(this.mCurPosition);
		if (stack.size() == 0)
			return;
		// Pops the top entry: a stack [A0, B1] leaves [A0], and startTabActivity then shows A0. If
		// the stack becomes empty, the content stays cleared.
		stack.remove(-1 + stack.size());
		if (this.mContent != null)
			this.mContent.removeAllViews();
		System.out.println(">>>>> TabManager finishActivity " + mCurPosition);
		startTabActivity(mCurPosition);
	}

	public int getCurPosition() {
		return this.mCurPosition;
	}

	public TabSpac getTabSpac(String tag, Class cls) {
		// The intent uses mTabHost as its context, so setTabHost must run first.
		return new TabSpac(tag, new Intent(this.mTabHost, cls));
	}

	public TicketMainActivity getTicketMainActivity() {
		return this.mTicketMainActivity;
	}

	public void initTabSpac(int size) {
		// Resets the tag counter and gives each tab 0 to size-1 an empty stack; keys outside that
		// range make setTabSpac and startTabActivity throw.
		mId = 0;
		for(int i = 0; i < size; i++) {
			mTabSpac.put(i, new ArrayList<TabSpac>());
		}
	}

	public void setContent(FrameLayout content) {
		this.mContent = content;
	}

	public void setTabHost(Context context) {
		this.mTabHost = context;
		// The context must be an ActivityGroup, or the cast throws ClassCastException.
		this.mLocalActivityManager = ((ActivityGroup) this.mTabHost).getLocalActivityManager();
	}

	public void setTabSpac(int key, TabSpac value) {
		this.mTabSpac.get(key).add(value);
	}

	public void setTabSpac(int key, String tag, Intent intent) {
		this.mTabSpac.get(key).add(new TabSpac(tag, intent));
	}

	public void setTicketMainActivity(TicketMainActivity activity) {
		this.mTicketMainActivity = activity;
	}

	public void startTabActivity(int key) {
		ArrayList<TabSpac> stack = this.mTabSpac.get(key);
		if (stack.size() == 0)
			return;
		TabSpac tabSpac = stack.get(-1 + stack.size());
		this.mCurPosition = key;
		startActivity(tabSpac.mTag, tabSpac.mIntent);
	}

	public class TabSpac {
		public String mTag;
		public Intent mIntent;

		public TabSpac(String tag, Intent intent) {
			// the running counter keeps each activity id unique
			this.mTag = (tag + mId);
			mId += 1;
			this.mIntent = intent;
		}

		public Intent getIntent() {
			return this.mIntent;
		}
	}
}
