// Stand-in for the Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built against
// the support library) names; it rests on the AndroidX class of the same role.
package android.support.v4.app;

import android.app.Activity;

/** No activity of this app is one of these; the library only asks for its fragments. */
public class FragmentActivity extends Activity {
    /**
     * A new, empty manager on each call here.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager();
    }
}
