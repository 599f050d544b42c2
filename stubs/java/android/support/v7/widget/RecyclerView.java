// Stand-in for the Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built against
// the support library) names; it rests on the AndroidX class of the same role.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
