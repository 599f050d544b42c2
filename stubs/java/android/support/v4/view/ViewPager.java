// Stand-in for the Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built against
// the support library) names; it rests on the AndroidX class of the same role.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
