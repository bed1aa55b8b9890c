/*
 * Holds the five band heights, 16 through 256, that RenderSettings accepts.
 */
package jp.co.fenrovex.android.genie;

import java.util.ArrayList;

public class RenderSettingsBandHeightList extends ArrayList<Integer> {
	public RenderSettingsBandHeightList() {
		super(5);
		add(16); add(32); add(64); add(128); add(256);
	}
}
