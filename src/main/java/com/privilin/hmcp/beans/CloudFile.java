/*
 * Serializable description of a file: its name, path and size.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class CloudFile implements Serializable {
    public String name;
    public String path;
    public long size;
}
