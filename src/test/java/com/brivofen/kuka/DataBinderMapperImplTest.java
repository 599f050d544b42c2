/*
 * Reflects over every R.layout id and keeps each layout for which a generated BindingImpl class
 * exists. Each kept layout is inflated through DataBindingUtil. Mismatches and exceptions are
 * collected first and asserted once at the end, so one run reports every broken layout rather than
 * only the first.
 */
package com.brivofen.kuka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the mapper names inflates into its own BindingImpl: the root tag, the bound views'
 * tags and the view types in each layout fit the slots its Impl casts them to.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutBindsToItsImpl() throws Exception {
        // AppTheme is applied so that theme attributes in the layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            String expected = expectedImpl(field.getName());
            Class<?> impl;
            try {
                impl = Class.forName("com.brivofen.kuka.databinding." + expected);
            } catch (ClassNotFoundException notMapped) {
                // A layout with no class of the derived name is treated as not mapped and is
                // skipped without counting.
                continue;
            }
            layouts++;
            try {
                // A fresh parent supplies layout params without attaching the view; a null binding
                // means the layout produced no binding.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                if (binding == null || binding.getClass() != impl) {
                    failures.add(field.getName() + " -> " + (binding == null ? "null" : binding.getClass().getSimpleName()));
                }
            } catch (RuntimeException e) {
                // Runtime failures, such as a bad tag or a view cast into the wrong slot, are
                // recorded, and the loop moves on.
                failures.add(field.getName() + " -> " + e);
            }
        }
        // Pins the number of mapped layouts, so adding or removing a binding layout means changing
        // this count.
        assertEquals(89, layouts);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static String expectedImpl(String layout) {
        StringBuilder name = new StringBuilder();
        // Example: "item_user_card" splits into item, user and card and becomes
        // ItemUserCardBindingImpl.
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("BindingImpl").toString();
    }
}
