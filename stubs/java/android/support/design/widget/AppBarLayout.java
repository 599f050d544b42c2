// Stand-in for the Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built against
// the support library) names; it rests on the AndroidX class of the same role.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Always 0 here; the real class sums its scrollable children's ranges.
     */
    public int getTotalScrollRange() {
        return 0;
    }
}
