/*
 * Holds a mutable selected flag for an item, false by default.
 */
package com.brivofen.kuka.function.widget;

public class SelectableItem {
    public boolean isSelected;
}
