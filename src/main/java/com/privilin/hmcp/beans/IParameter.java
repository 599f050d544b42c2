package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * Marks the data objects that go, as JSON, into a PostJson's data field.
 */
public interface IParameter extends Serializable {
}
