/*
 * Holds the seven DPI values, 72 through 1200, that PrintSize accepts.
 */
package jp.co.fenrovex.android.genie;

import java.util.ArrayList;

public class PrintSizeDpiList extends ArrayList<Integer> {
	public PrintSizeDpiList(){
		super(7);
		add(72);
		add(80);
		add(96);
		add(150);
		add(300);
		add(600);
		add(1200);
	}
}
