// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the thumbnail loader Matisse's own
// grid would use; the system picker used here draws its own.
package com.zhihu.matisse.engine;

/**
 * It declares none of Matisse's image-loading methods.
 */
public interface ImageEngine {
}
