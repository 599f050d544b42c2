/*
 * Empty final class in the widgets package that declares no fields, methods or behavior.
 */
package com.privilin.hmcp.widgets;

public final class TouchUtil$$ExternalSyntheticApiModelOutline1 {}
