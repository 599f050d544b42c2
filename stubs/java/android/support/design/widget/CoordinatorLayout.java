// Stand-in for the Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built against
// the support library) names; it rests on the AndroidX class of the same role.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Just a FrameLayout here, with no child behaviors.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
