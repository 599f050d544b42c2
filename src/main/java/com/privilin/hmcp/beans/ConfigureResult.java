/*
 * SaaS configuration answer: the no-input toast text and time, and the available resolutions.
 */
package com.privilin.hmcp.beans;

import java.util.List;

public class ConfigureResult extends BaseResult {
    public String toastNoInput;
    public int toastNoInputTime;
    public List<ResolutionInfo> resolutionInfo;
}
