/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.brivofen.kuka.data.source;

public interface DBDataSource {

}
