// Stand-in for com.lz.ad.expand's IFullData (com.lz.ad.expand.data): an entry with a text and an
// expanded text.
package com.lz.ad.expand.data;

public interface IFullData {
    String getContent();

    String getExpandContent();

    int getId();
}
