package com.zennotec.analytics.autotrack.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on an Activity class to leave it out of auto-tracked AppViewScreen events.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoTrackAnnotationIgnoreAppViewScreen {
}
