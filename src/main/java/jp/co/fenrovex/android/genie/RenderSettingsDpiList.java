/*
 * Holds the seven DPI values, 72 through 1200, that RenderSettings accepts.
 */
package jp.co.fenrovex.android.genie;

import java.util.ArrayList;

public class RenderSettingsDpiList extends ArrayList<Integer> {
	public RenderSettingsDpiList() {
		super(7);
		add(72); add(80); add(96); add(150); add(300); add(600); add(1200);
	}
}
