/*
 * Smallest Robolectric check: the application starts and R.string.app_name resolves to "kuka" from
 * the merged resources.
 */
package com.brivofen.kuka;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("kuka", context.getString(R.string.app_name));
    }
}
