/*
 * Shows one order taken from the shared MyApp record: header fields go into fixed TextViews and
 * each child record becomes an inflated product row. The pay button stays visible only while
 * PayMent equals "等待付款". Clicking it opens PaymentActivity with the order id and amount and
 * registers mHandler with MyApp as the payment callback. When that callback sends message 1 with a
 * new state string, the handler hides the pay button and writes the state into both the shared
 * record and the screen.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ZhangDanDetailActivity extends Activity {
	private TextView orderId   ;
	private TextView orderMoney;
	private Button pay_btn;
	private MyApp myapp;
	/**
	 * Receives payment results. Only what == 1 is handled, and its obj must be a String; any
	 * exception, such as a failed cast, is printed and ignored.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			try
			{
				switch(msg.what){
					case 1:  //返回 当前应该显示的状态！
					{
						String orderstateString = (String)msg.obj;
						pay_btn.setVisibility(View.GONE);
						myapp.getZhangDan().set("OrderState", orderstateString);
						TextView ordeState = (TextView)ZhangDanDetailActivity.this.findViewById(R.id.OrderState);
						ordeState.setText(orderstateString);
						break;
					}
					
				}
			}catch(Exception ex)
			{	
				ex.printStackTrace();		
			}
		}		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhangdan_detail);
		pay_btn = (Button) findViewById(R.id.button1);
		
		myapp = ((MyApp) getApplicationContext());
		ZhangDanRecord user = myapp.getZhangDan();
		// With no current record, nothing is filled in and no listeners are attached, the back
		// button included.
		if(user != null){
			orderId = (TextView) ZhangDanDetailActivity.this.findViewById(R.id.OrderId);
			orderId.setText(user.get("OrderId"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.Receivepeople)).setText(user.get("Receivepeople"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.Ordertime)).setText(user.get("Ordertime"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.OrderState)).setText(user.get("OrderState"));
			
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.receipt)).setText(user.get("receipt"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.PayMent)).setText(user.get("PayMent"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.transFlag)).setText(user.get("transFlag"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.Address)).setText(user.get("Address"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.Tel)).setText(user.get("Tel"));
			((TextView) ZhangDanDetailActivity.this.findViewById(R.id.Mobile)).setText(user.get("Mobile"));
			orderMoney = (TextView) ZhangDanDetailActivity.this.findViewById(R.id.OrderMoney);
			orderMoney.setText(user.get("OrderMoney"));
			
			LinearLayout ly = (LinearLayout)findViewById(R.id.linearLayout1);
			ArrayList<ZhangDanRecord> records = user.getRecords();
			// The null check in the condition covers a record with no children, whose getRecords
			// returns null until add is first called.
			for(int i =0;records != null && i < records.size() ;i++)
			{
				ZhangDanRecord item = records.get(i);
				if(item != null){
					View view;
					LayoutInflater mInflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
					// Inflated without a parent, then appended to the layout in list order.
					view = mInflater.inflate(R.layout.zhangdan_detail_item,null);
					((TextView) view.findViewById(R.id.ProductName)).setText(item.get("ProductName"));
					((TextView) view.findViewById(R.id.ProductPrice)).setText(item.get("ProductPrice"));
					((TextView) view.findViewById(R.id.Num)).setText(item.get("Num"));
					((TextView) view.findViewById(R.id.Sum)).setText(item.get("Sum"));
					ly.addView(view);
				}				
			}		
			
			Button btn_back = (Button)findViewById(R.id.btn_index);
			btn_back.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					finish();					
				}
				
			});
			
			if(user.get("PayMent").equals("等待付款")){
	    		// Marks the shared record with code "1" before payment, the same value sent as the
	    		// code extra below.
	    		user.set("code", "1");
				pay_btn.setOnClickListener(new View.OnClickListener(){
	    			@Override
	    			public void onClick(View v) {
	    				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>> zhangdandetail  支付分支二  错误的");
    					// Reads the record again at click time rather than using the one captured
    					// in onCreate.
    					ZhangDanRecord user = myapp.getZhangDan();
	    				if(user != null){
	    					//设置支付参数 
	    					Intent it = new Intent(ZhangDanDetailActivity.this,PaymentActivity.class);
    						it.putExtra("code", "1");
    						it.putExtra("orderId", user.get("OrderId"));
    						it.putExtra("money", user.get("OrderMoney"));
    						((MyApp) getApplicationContext()).setPaymentHandlerCallback(mHandler);
    						ZhangDanDetailActivity.this.startActivity(it);   					
	    				}
	    			}	
	    		});				
			}else{
				pay_btn.setVisibility(View.GONE);
			}
		}		
	}
}
