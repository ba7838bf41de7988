/*
 * Lists the orders held in MyApp.getZhangDanList and lets the user open one. ListViewAdapter fills
 * a row for each record and gives each row's check area an ItemClickListener for its position. A
 * click looks up the record again by that position and passes its OrderId, this activity, mHandler
 * and myapp to DingDanIDActivity.getOrderInfo. The "no orders" label is hidden only when the list
 * has entries.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ZhangDanListActivity extends BaseActivity{

	private ListView listview;
	private MyApp myapp;
	private Handler mHandler;
	private ListViewAdapter listViewAdapter;
	
	/**
	 * Alternative handler that reads the order id from the dingdan TextView inside the clicked
	 * view instead of from a list position; the clicked view must contain that child.
	 */
	View.OnClickListener clickListener =new View.OnClickListener(){
		@Override
		public void onClick(View view) {
			System.out.println(">>>>>>>>>>>>>>>>>>>>  onclick start pay");
			BaseActivity activity = ZhangDanListActivity.this;
			View dingdanView= view.findViewById(R.id.dingdan);
			String orderid = ((TextView) dingdanView).getText().toString();
			DingDanIDActivity.getOrderInfo(activity,mHandler,orderid,myapp);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.zhangdan_list);
	Button btn_back = (Button)findViewById(R.id.btn_index);
	btn_back.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			ZhangDanListActivity.this.finish();						
		}			
	});	 
	myapp = (MyApp)getApplicationContext();
	// A null or empty list leaves the "no orders" label visible.
	if (myapp.getZhangDanList() != null && myapp.getZhangDanList().size() > 0) {
		findViewById(R.id.tv_order_no).setVisibility(View.GONE);
	}
	listViewAdapter = new ListViewAdapter(this, myapp.getZhangDanList());
	listview = (ListView)findViewById(R.id.listView1);
	listview.setAdapter(listViewAdapter);
	// Assigned before any click can arrive, since clicks are delivered only after onCreate
	// returns.
	mHandler = new Handler(); 
}

private class ItemClickListener implements View.OnClickListener {
	private int mPosition;
	
	public ItemClickListener(int position) {
		mPosition = position;
	}
	
	@Override
	public void onClick(View v) {
		final BaseActivity activity = ZhangDanListActivity.this;
		// The position is resolved against the app's current list at click time.
		final ZhangDanRecord user = myapp.getZhangDanList().get(mPosition);
		DingDanIDActivity.getOrderInfo(activity,mHandler,user.get("OrderId"),myapp);
	}
	
}
		
class ListViewAdapter extends ArrayAdapter<ZhangDanRecord>{

	private static final int resourceid = R.layout.zhangdan_list_item;
	private ArrayList<ZhangDanRecord> users;
	
	public ListViewAdapter(Context context, ArrayList<ZhangDanRecord> users) {
		super(context, resourceid, users);
		this.users = users;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	 
		View v = convertView;
		if(v==null){
			// Calls the enclosing activity's getSystemService, since this adapter is an inner
			// class.
			LayoutInflater vi = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			v = vi.inflate(resourceid,null);
		}
		ZhangDanRecord user = users.get(position);
		if(user != null){
			TextView tv = null;
			tv = (TextView) v.findViewById( R.id.dingdan);
			tv.setText(user.get("OrderId"));

			tv = (TextView) v.findViewById( R.id.mingzi);
			tv.setText(user.get("Receivepeople"));

			tv = (TextView) v.findViewById( R.id.shijian);
			tv.setText(user.get("Ordertime"));

			tv = (TextView) v.findViewById( R.id.zhuangtai);
			tv.setText(user.get("OrderState"));
			tv = (TextView) v.findViewById( R.id.jine);
			tv.setText(user.get("OrderMoney"));
			
			RelativeLayout rl_check_orders = (RelativeLayout) v.findViewById(R.id.rl_check_orders);
			// Set on every getView call, recycled rows included, so the listener always matches
			// the row's current position.
			rl_check_orders.setOnClickListener(new ItemClickListener(position));
		}
		return v;				
		}
	}
}
