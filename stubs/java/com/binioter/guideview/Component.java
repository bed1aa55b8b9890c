// Stand-in for GuideView's Component (com.binioter:guideview is not served; this fork's getView
// also gets the guide): one view shown beside the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    /** The view to show; the stand-in passes 0 for xRadio, which the app's components ignore. */
    View getView(LayoutInflater inflater, int xRadio, Guide guide);

    /** Which side of the target the view goes to (ANCHOR_*). */
    int getAnchor();

    /** How the view lines up with the target along that side (FIT_*). */
    int getFitPosition();

    /** Extra shift in dp. */
    int getXOffset();

    /** Extra shift in dp. */
    int getYOffset();
}
