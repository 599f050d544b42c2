/*
 * Processor architecture a game runs on: ARM or X86.
 */
package com.privilin.hmcp.beans;

public enum GameArchitectureType {
    ARM, X86
}
