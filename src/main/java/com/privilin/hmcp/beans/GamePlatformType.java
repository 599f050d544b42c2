/*
 * Platform a game runs on: Android or X86.
 */
package com.privilin.hmcp.beans;

public enum GamePlatformType {
    ANDROID, X86
}
