// Stand-in for MagicIndicator's IPagerIndicator (the library is not served): the mark under the
// selected tab; positions holds each title's bounds in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

public interface IPagerIndicator {

    void onPositionDataProvide(List<Rect> positions);

    void onPageSelected(int position);
}
