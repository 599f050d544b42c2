/*
 * An empty final class whose only member is a public no-argument constructor.
 */
package com.brivofen.kuka.data.bean;

public final class AppLibraryVO$$ExternalSyntheticBackport0
{

    public AppLibraryVO$$ExternalSyntheticBackport0()
    {
    }
}
