/*
 * Maps two XML resource names to integer resource IDs.
 */
package com.brivofen.mylibrary;

public final class R$xml {
    public static final int backup_rules = 2132082688;
    public static final int data_extraction_rules = 2132082691;

    /**
     * Private constructor blocks instantiation of this constants-only class.
     */
    private R$xml() {
    }
}
