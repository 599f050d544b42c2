/*
 * Extends the envelope with a secret key and the list of control entries.
 */
package com.privilin.hmcp.beans;

import java.util.List;

/**
 * X86 multi-control: the users holding control of an instance.
 */
public class ContronResult extends BaseResult {
    public String secretKey;
    public List<ControlInfo> controlInfos;
}
