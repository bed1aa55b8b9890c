// Stand-in for MagicIndicator's IPagerNavigator (the library is not served): what a MagicIndicator
// shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
