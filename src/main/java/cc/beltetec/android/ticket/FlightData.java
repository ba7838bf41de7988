package cc.beltetec.android.ticket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 航班信息
 */

public class FlightData implements Comparator{

	public String FlightNo;
	public String Aircraft;
	public String BoardPoint;
	public String BoardPointAT;
	public String OffPoint;
	public String OffPointAT;
	public String DepartureDate;
	public String DepartureTime;
	public String ArrivalDate;
	public String ArrivalTime;
	public String YClassPrice;
	public String Carrier;
	public String Meal;
	public String ETicket;
	public String LinkLevel;
//	航空全程
	public String TPM;
//	平均准点率
	public String ASR;
	public String AirportTax;
	public String FuelSurTax;
//	经停
	public String ViaPort;
//	共享航班
	public String ShareFlight;
//	共享航空
	public String ShareCarrier;
//	儿童燃油税
	public String ChildFuelSurTax;
//	儿童机场税
	public String ChildAirportTax;
	
	/**
	 * Cleaned and sorted lazily on the first getMinClasses or getAllClasses call, guarded by sort.
	 * Entries added later are not filtered or re-sorted.
	 */
	private List<FlightDataClasses> Classes = new ArrayList<FlightDataClasses>();

	//是已根据价格排已排序
	private boolean sort = false;

	/**
	 * 获得最低价格舱位
	 * @return
	 */
	public FlightDataClasses getMinClasses(){
		if(!sort){
			sort();
		}
		// Null when no cabin survived filtering.
		return Classes.size() == 0 ? null : Classes.get(0);
	}
	
	public List getAllClasses() {
		if(!sort){
			sort();
		}
		// Returns the live list, not a copy.
		return Classes;
	}
	
	/**
	 * 按照价格排序
	 */
	private void sort() {
		//去掉nonsense数据
		for(Iterator<FlightDataClasses> it = Classes.iterator(); it.hasNext();){

			// Cabins without a price, discount or seat are dropped. The first seat char gives the
			// remaining count: 'A' gives 10, '1'..'9' gives that digit (so '5' gives 5), and
			// anything else is removed.
			FlightDataClasses c = it.next();
			if(c.Price == null || c.Price.trim().equals("") || c.discount == null || c.discount.trim().equals("")){
				it.remove();
				System.out.println(">>>>> remove "+c);
				continue;
			}
			if(c.Seat == null || c.Seat.trim().length() <= 0){
				it.remove();
				System.out.println(">>>>> remove "+c);
				continue;
			}
			char firstChar = c.Seat.charAt(0);
			if(firstChar < '1' || firstChar > '9'){
				if(firstChar == 'A'){
					c.mLeftNumber = 10;
				}else{
					it.remove();
					System.out.println(">>>>> remove "+c);
				}
			}else{
				c.mLeftNumber = firstChar - '0';
			}
		}
		Collections.sort(Classes, this);
		sort = true;
	}

	/**
	 * int cmp(x,y) <0, x<y; =0, x等于y; >0, x>y.
	 * @param object1
	 * @param object2
	 * @return
	 */
	public int compare(Object object1, Object object2) {
		// Prices are truncated to int before comparing, so 99.5 and 99.9 rank equal. The order is
		// ascending, cheapest first.
		int x = (int)Float.parseFloat(((FlightDataClasses)object1).Price);
		int y = (int)Float.parseFloat(((FlightDataClasses)object2).Price);
		return x - y;
	}

}
