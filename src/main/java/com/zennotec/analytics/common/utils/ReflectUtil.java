/*
 * Reads a field reflectively, including a private one, by walking up the class hierarchy until the
 * name is found.
 */
package com.zennotec.analytics.common.utils;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**
     * Value of a declared field of clazz (or of one of its superclasses) on target; null when the
     * field does not exist or cannot be read.
     */
    public static Object findField(Class<?> clazz, Object target, String name) {
        Class<?> current = clazz;
        while (current != null) {
            try {
                Field field = current.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Only a missing field moves the search one class up, so a name declared in the
                // parent is found on the second pass. The loop ends after Object, whose superclass
                // is null.
                current = current.getSuperclass();
            } catch (Exception e) {
                // Other failures, such as a target of the wrong type, stop the walk at once.
                LogUtils.printStackTrace(e);
                return null;
            }
        }
        return null;
    }
}
