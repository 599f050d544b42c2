/*
 * Five resource ID constants in which backup_rules 2132082688 and backup_rules_s 2132082689 are
 * adjacent, and preferences at 2132082700 is the largest value across these classes.
 */
package com.limelight;

public final class R$xml {
    public static final int backup_rules = 2132082688;
    public static final int backup_rules_s = 2132082689;
    public static final int locales_config = 2132082695;
    public static final int network_security_config = 2132082699;
    public static final int preferences = 2132082700;

    private R$xml() {
    }
}
