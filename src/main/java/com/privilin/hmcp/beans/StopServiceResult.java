/*
 * Envelope-only answer with no fields of its own.
 */
package com.privilin.hmcp.beans;

public class StopServiceResult extends BaseResult {
}
