// Stand-in for PagerBottomTabStrip's NavigationController (the library is not served): keeps the
// selected tab, checks its item and tells the listeners about changes.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
    }

    /** Selects the tab at index; selecting the tab already selected changes nothing. */
    public void setSelect(int index) {
        if (index < 0 || index >= items.size() || index == selected) {
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(index, old);
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }
}
