/*
 * Builds a nine-cell grid menu of icon and label pairs and opens a different screen for each cell,
 * chosen by the cell's position. Cell 5 picks between two screens by whether BaseInfo.mToken holds
 * a non-empty value. Two static login overloads RSA-encrypt an input string with a fixed public
 * key, Base64 it, and send it as the single property of a SOAP 1.1 call, returning the response
 * object's text. A first Back press asks for confirmation before the activity finishes.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cc.beltetec.android.ticket.TicketMainActivity;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.util.encoders.Base64;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MainMenuActivity extends Activity {
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_view_layout);
	
		//生成动态数组，加入数据
		GridView gridview = (GridView) findViewById(R.id.grid_view);
		
		
		// One map per grid cell; its two keys must match the from-array given to SimpleAdapter
		// below, or the cell shows nothing for that key.
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
	    // ins and names are parallel arrays read by the same index, and the loop runs to
	    // ins.length, so names needs at least as many entries; their order is also the position
	    // order the click switch relies on.
	    int[] ins = {R.drawable.first,R.drawable.second,R.drawable.ceshi,R.drawable.fourth,
	    		R.drawable.fifth,R.drawable.userlogin,R.drawable.seventh,R.drawable.eighth,
	    		R.drawable.ninth};
	    String[] names={"余额查询","卡卡转账","关于我们","订单查询","发票查询","用户登陆","修改密码",
	    		"卡号挂失",	"机票预定"	};	 
	    for(int i=0;i<ins.length;i++)
	    {
	    	HashMap<String, Object> map = new HashMap<String, Object>();
	    	// SimpleAdapter binds an Integer value to an ImageView as a drawable resource id, so
	    	// the id is stored rather than a bitmap.
	    	map.put("main_menu_icon", ins[i]);//添加图像资源的ID
	    	map.put("main_menu_text", names[i]);
	    	lstImageItem.add(map);
	    }
	  //生成适配器的ImageItem <====> 动态数组的元素，两者一一对应
	    SimpleAdapter saImageItems = new SimpleAdapter(this, 
	    												lstImageItem,//数据来源 
	                                                    R.layout.grid_item,//grid_item的XML实现
	                                                    
	                                                    //动态数组与ImageItem对应的子项        
	                                                   new String[] {"main_menu_icon","main_menu_text"}, 
	                                                    
	                                                    //ImageItem的XML文件里面的一个ImageView和一个TextView的ID
	                                                   new int[] {R.id.main_menu_icon,R.id.main_menu_text}
	                                                   );
	    //添加并且显示
	    gridview.setAdapter(saImageItems);
	    //添加消息处理
	    gridview.setOnItemClickListener(new ItemClickListener());  
	}
	 
	/**
	 * Inner, non-static class so it can use MainMenuActivity.this as the Intent context and call
	 * startActivity.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener
	{  
		public void onItemClick(AdapterView<?> parent, View view,
			    int position, long id)
		{  
			// getItemAtPosition returns the same map added to lstImageItem; the label is read only
			// for logging.
			HashMap<String, Object> item=(HashMap<String, Object>) parent.getItemAtPosition(position); 
			System.out.println("you select is "+ position+"  names "+item.get("main_menu_text"));

			// Dispatch is by position, not by label, so reordering ins or names changes which
			// screen a cell opens; position 2, for example, is the third cell and opens
			// AboutActivity.
			switch(position) {
			case 0 : 
				//余额查询
				Intent questionIntent = new Intent(MainMenuActivity.this,QuestionActivity.class);
				startActivity(questionIntent);
				break;
			case 1 : 
				//卡卡转账
				Intent tranIntent = new Intent(MainMenuActivity.this,TranActivity.class);
				startActivity(tranIntent);
				break;
			case 2 : 
				Intent aboutIntent = new Intent(MainMenuActivity.this,AboutActivity.class);
				startActivity(aboutIntent);
				break;
			case 3 : 
				//账单查询页面
				Intent zhangdanIntent = new Intent(MainMenuActivity.this,ZhangDanSearchActivity.class);
				startActivity(zhangdanIntent);
				break;
			case 4 : 
				Intent fapiaoIntent = new Intent(MainMenuActivity.this,ChaxunFapiaoActivity.class);
				startActivity(fapiaoIntent);
				break;
			// A null or empty token leads to LoginActivity; any non-empty token goes straight to
			// LoginedActivity.
			case 5 : 	
				//登录页面
					//已有令牌时进入已登录页面
					if(BaseInfo.mToken!=null&&BaseInfo.mToken.length()>0){
						Intent mainIntent = new Intent(MainMenuActivity.this,LoginedActivity.class);
						startActivity(mainIntent);
					}
					else
					{
						Intent mainIntent = new Intent(MainMenuActivity.this,LoginActivity.class);
						startActivity(mainIntent);
					}
				break;
			case 6: 
				Intent mimaIntent = new Intent(MainMenuActivity.this,XiugaiSelectActivity.class);
				startActivity(mimaIntent);
				break;
			case 7 :
				Intent guashiIntent = new Intent(MainMenuActivity.this,GuashiActivity.class);
				startActivity(guashiIntent);
				break;
			case 8 : 
				Intent flightIntent = new Intent(MainMenuActivity.this,TicketMainActivity.class);
				startActivity(flightIntent);
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
       
	}
	
	


	

	/**
	 * Uses "InData" as the SOAP property name that carries the encrypted input.
	 */
	public static  String  login(String MethodName,String inData) throws Exception{
		System.out.println(">>>>>>>>>>>method:"+MethodName);
		return login(MethodName,inData,"InData");
	}

	/**
	 * Returns "" when the envelope has no response; any failure in encryption, transport or
	 * parsing is rethrown unchanged to the caller.
	 */
	public static  String  login(String MethodName,String inData,String propertyName) throws Exception{
		String result="";
		String NameSpace="http://tempuri.org/";
		String url="http://203.0.113.10:8082/CallCenterService.asmx";
		
		System.out.println(">>>>>>>url: "+url);
		// The SOAP action is the namespace with the method name appended, matching how ASMX
		// services name their actions.
		String soapAction=NameSpace+MethodName;
			try {
			SoapObject request=new SoapObject(NameSpace, MethodName);
			String jiami=jiami(inData);
			System.out.println(">>>>>>>>>>>jiami is "+jiami);
			// The request carries only the Base64 ciphertext, never the plain input.
			request.addProperty(propertyName, jiami);
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
			// Tells ksoap2 to write the request in the namespaced form .NET services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE ht = new HttpTransportSE(url);  				
			ht.call(soapAction,envelope); 
			
			if(envelope.getResponse()!=null) {
			Object obj=envelope.getResponse();
			System.out.println(">>>>>>>>>>>> return obj is : "+obj);
			// A response that is not a SoapObject makes this cast throw, and the catch below
			// rethrows it.
			SoapObject response=(SoapObject)obj;
		    result=response.toString();
		    System.out.println("XXXXXXXXXXXXXXXx  result is "+result);
			}
			}catch(Exception e) {
				e.getMessage();
				throw e;
			}
			return result;
	}
	
	
	
	/**
	 * Encrypts one block with RSA and PKCS#1 v1.5 padding, so the input must fit in a single
	 * block; longer input makes the cipher throw instead of splitting it.
	 */
	private static String jiami(String plainText)throws InvalidCipherTextException {
		
		BigInteger mod=new BigInteger("00BCE044762BF9D48B29103ACB63DC78EAFF8565C41199E4172D76E521DD9C926D99ABF78D4693122BDC3516D4EFD2A733CF4923089B00AB2BE83F5ECFF817373CCCBCA21D0915108BCE9F089D4369F5D5C1E291C2F823E7F74EC78B790E2267F36A0AA94013EA9C90024A70B5FFDCF2EFDD4B630B7A230D267CD75A4447754CD5",16);
		BigInteger  ex=new BigInteger("65537",10);
	
		// false marks these as public-key parameters, which allow encryption only.
		RSAKeyParameters pubParameters = new RSAKeyParameters(false,mod,ex);
		AsymmetricBlockCipher  eng = new RSAEngine();  
		AsymmetricBlockCipher cipher=new PKCS1Encoding(eng);
		// true selects encryption mode for the padded RSA engine.
		cipher.init(true, pubParameters);
		// Uses the platform default charset (UTF-8 on Android), so each Chinese character takes
		// several bytes of the one-block limit.
		byte []ptBytes=plainText.getBytes();
		byte[] rv = cipher.processBlock(ptBytes,0,ptBytes.length);
		// PKCS#1 v1.5 encryption padding is random, so the same input gives different Base64
		// output on every call.
		return new String(Base64.encode(rv));
	} 
	
	/**
	 * Only the first Back event (repeat count 0) opens the dialog, so holding the key does not
	 * stack dialogs; the method returns false in every case.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {     
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { 
        	
        	
        	
        	new AlertDialog.Builder(this)  
            .setTitle("退出")  
            .setMessage("您确认要退出吗？")  
            .setPositiveButton("确认", 
	            new DialogInterface.OnClickListener() {  
	                public void onClick(DialogInterface dialog, int whichButton) {  
	                	MainMenuActivity.this.finish();  
	                }  
	            }            
            )  
            .setNegativeButton("取消", 
	            new DialogInterface.OnClickListener() {  
	                public void onClick(DialogInterface dialog, int whichButton) {  
	                 dialog.dismiss();  
	                }  
	            }  
            )  
            .show(); 
            
	        
	    }  

		return false;         
	}  	 
	
	/**
	 * A single-button notice whose button finishes the activity.
	 */
	private void alertShow(String mess){
		new AlertDialog.Builder(this)  
        .setTitle("提示")  
        .setMessage(mess)           
        .setNegativeButton("确定", 
            new DialogInterface.OnClickListener() {  
                public void onClick(DialogInterface dialog, int whichButton) {  
                	finish();  
                }  
            }  
        )  
        .show();
	}	
	
}
