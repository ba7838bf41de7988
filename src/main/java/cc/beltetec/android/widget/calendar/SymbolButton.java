/*
 * A plain Button whose label is picked from the enum, so any value other than arrowLeft gets the
 * next-month label.
 */
package cc.beltetec.android.widget.calendar;

import android.content.Context;
import android.widget.Button;

/**
 * 日历的翻月按钮：arrowLeft为上月，arrowRight为下月
 */
public class SymbolButton extends Button {

	public enum symbol {
		arrowLeft, arrowRight
	}

	public SymbolButton(Context context, symbol s) {
		super(context);
		setText(s == symbol.arrowLeft ? "‹ 上月" : "下月 ›");
	}
}
