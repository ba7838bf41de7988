/*
 * Renders every row of a LinearLayoutAdapter as a child of this LinearLayout, with no view
 * recycling, and makes each row a three-state toggle kept in its map's "isAdded" value: 0 shows an
 * empty marker, 1 a selected marker, 2 a delete button. Tapping a row cycles 0 to 1 to 2 to 0 and
 * updates its views in place. Tapping the delete button removes matching entries from
 * ClsCommonDatasMap.list and the shared TicketData passengers, then sends TicketSelectBPActivity a
 * DELETE message carrying the row id. setAdapter must come before bindLinearLayout1, which reads
 * adapter directly.
 */
package cc.beltetec.android.ticket;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.util.ClsCommonDatasMap;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Passenger;

import java.util.HashMap;
import java.util.Iterator;

public class LayoutForListView extends LinearLayout implements OnClickListener{
	
	private LinearLayoutAdapter adapter;
	/**
	 * The shared ticket whose passenger list the delete button edits.
	 */
	private TicketData mTicket = TicketData.getTicketData();
	
	/**
	 * Listener for each whole row view, given by callers; the row content and delete button use
	 * this class instead.
	 */
	private OnClickListener onClickListener = null;
	
	public LayoutForListView(Context context,AttributeSet attributeSet){
		super(context,attributeSet);
	}
	
	
	public LayoutForListView(Context context){
		super(context);
	}
	
	public void bindLinearLayout1(){
		System.out.println(">>>>>>> bindLineLayout1 >>>>>>>>>>>>>>>>>>>");
		// Rebuilds from scratch: old children are dropped, and an empty adapter leaves the layout
		// empty.
		this.removeAllViews();
		
		int count =  adapter.getCount();
		if(count == 0){
			return ;
		}
		
		for(int i=0; i<count;i++){
		   View v = adapter.getView(i, null,null);
		  RelativeLayout rlTemp = (RelativeLayout)v.findViewById(R.id.ll_content);
		   // The position tag lets onClick find this row's map again.
		   rlTemp.setTag(i);
		  ImageView imageView = (ImageView)v.findViewById(R.id.iv_selected);
		   Button addedDel = (Button)v.findViewById(R.id.iv_deleted);
		   addedDel.setOnClickListener(this);
		   // The delete button carries the adapter's id for the row, later matched as a string
		   // against each "mID".
		   addedDel.setTag(adapter.getId(i));
		   // isAdded is read through toString, so an Integer or a String value both parse.
		   int temp = Integer.valueOf(((HashMap<String,Object>)adapter.getItem(i)).get("isAdded").toString());
		   if(temp == 0){
			   imageView.setVisibility(View.VISIBLE);
			   imageView.setBackgroundResource(0);
			   addedDel.setVisibility(View.GONE);
		   }else if (temp == 1){
			   imageView.setVisibility(View.VISIBLE);
			   imageView.setBackgroundResource(R.drawable.btn_label_selected);
			   addedDel.setVisibility(View.GONE);
		   }else if(temp == 2){
			   
			   addedDel.setVisibility(View.VISIBLE);
			   imageView.setVisibility(View.GONE);
		   }
		  
		   rlTemp.setOnClickListener(this);
		   
			//设置每个item的背景图的
		   if(count == 1){
		   	rlTemp.setBackgroundResource(R.drawable.ticker_detiles3);
		   	setViewSize(v);
		   }else{
		   if(i == 0){//first view
			   rlTemp.setBackgroundResource(R.drawable.top_border);
			   setViewSize(v);
		   }else if(i == count - 1){//last view
			   rlTemp.setBackgroundResource(R.drawable.bottom_border);
			   setViewSize(v);
		   }else{
			   rlTemp.setBackgroundResource(R.drawable.middle_border);
			   setViewSize(v);
		   }
		   }
		   v.setOnClickListener(onClickListener);
		   this.addView(v,i);
		}
	}
	
	public void setAdapter(LinearLayoutAdapter adapter) {
		this.adapter = adapter;
		bindLinearLayout1();
	}
	
	public LinearLayoutAdapter getAdpater(){
		return adapter;
	}
	
	public OnClickListener getOnclickListner(){
		return onClickListener;
	}
	
	/**
	 * Only affects views built by the next bindLinearLayout1.
	 */
	public void setOnclickLinstener(OnClickListener onClickListener){
		this.onClickListener= onClickListener;
	}


	public void onClick(View v) {
		
		
			if(v.getId() == R.id.iv_deleted){
		
			
				String selectTag = v.getTag().toString();
			 						
				Object selectId = null;
					for(int i = 0 ; i < ClsCommonDatasMap.list.size() ; i++){
						selectId = ClsCommonDatasMap.list.get(i).get("mID");
							if(null != selectId &&selectTag.equals(selectId.toString())){
							
							ClsCommonDatasMap.list.remove(i);
							Iterator<Passenger> it = mTicket.mPassengers.iterator();
							while (it.hasNext()) {
								Passenger p = it.next();
							 	// Passengers are removed through the iterator, so the walk over
							 	// mTicket.mPassengers can continue.
							 	if(p.mID == Integer.valueOf(selectId.toString())){
							 	
							 		it.remove();
							 	}
							}
							
					}
				}
					
					// The message goes out even when no entry matched the tag.
					Message msg = new Message();
					msg.what = TicketSelectBPActivity.DELETE;
					msg.obj = selectTag;
					TicketSelectBPActivity.mMainHandler.sendMessage(msg);
					
		
		}else{
			
				ImageView imageView = (ImageView)v.findViewById(R.id.iv_selected);
				Button addedDel = (Button)v.findViewById(R.id.iv_deleted);
				// v is the ll_content view itself and findViewById matches a view's own id, so
				// view is v and its tag is the row position.
				RelativeLayout view = (RelativeLayout)v.findViewById(R.id.ll_content);
				int index = Integer.valueOf(view.getTag().toString());
				HashMap<String,Object> itemMap =(HashMap<String,Object>) adapter.getItem(index);
				int temp = Integer.valueOf(itemMap.get("isAdded").toString());
				
				if ( temp == 0 ) {
					imageView.setVisibility(View.VISIBLE);
					imageView.setBackgroundResource(R.drawable.btn_label_selected);
					addedDel.setVisibility(View.GONE);
					itemMap.put("isAdded", 1);
				
				} else if (temp == 1){
					
					addedDel.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
					
					itemMap.put("isAdded", 2);
					
				}else if (temp == 2){
					imageView.setVisibility(View.VISIBLE);
					addedDel.setVisibility(View.GONE);
					imageView.setBackgroundResource(0);
					itemMap.put("isAdded", 0);
				}
		}
	}

	public void setViewSize(View v){
		  v.setLayoutParams(new LinearLayout.LayoutParams(
		  LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		  v.postInvalidate(10, 0, 10, 0);
	}
}
