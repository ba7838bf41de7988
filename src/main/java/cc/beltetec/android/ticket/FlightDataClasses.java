/*
 * One cabin entry of a flight, filled from XML attributes of the same names through XStream
 * annotations; selectNumber and mLeftNumber have no annotations and are set in code, mLeftNumber
 * by FlightData's sort from the first Seat character.
 */
package cc.beltetec.android.ticket;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

/**
 * 舱位信息
 */
public class FlightDataClasses implements Serializable {
	private static final long serialVersionUID = 1L;
    @XStreamAsAttribute@XStreamAlias("Code")
	public String Code;
    @XStreamAsAttribute@XStreamAlias("Ext")
	public String Ext;
    @XStreamAsAttribute@XStreamAlias("Seat")
	public String Seat;
    @XStreamAsAttribute@XStreamAlias("Price")
	public String Price;
    @XStreamAsAttribute@XStreamAlias("discount")
	public String discount;
	/**
	 * 到票数(选择的票数)
	 */
	public int selectNumber;
	/**
	 * 此舱位剩余张数
	 */
	public int mLeftNumber;
	@Override
	public String toString() {
		return "Code: "+Code+" Ext: "+Ext+" Seat: "+Seat+" Price: "+Price+" discount: "+discount;
	}
	/**
	 * 根据舱位获得舱位名称，如"经济舱Y"
	 * @return
	 */
	public String getCangValue(){
		String s = "";
		// A null or blank Code gives an empty string; otherwise its first letter picks one of
		// three class labels, which precede the whole code.
		if(Code == null || Code.trim().equals("")){
			return s;
		}
		switch (Code.charAt(0)) {
        case 'C':
        case 'J':
        case 'D':
            s =  "公务舱" + Code;
            break;
        case 'F':
        case 'A':
            s =  "头等舱" + Code;
            break;
		default:
			s = "经济舱" + Code;
		}
		return s;
	}
}
