package com.zennotec.analytics;

/**
 * 数据上传的联网策略
 */
public interface ISendNetworkType {
  /**
   * 无任何网络
   */
  int TYPE_NONE = 0;

  /**
   * 2G 网络
   */
  int TYPE_2G = 1;

  /**
   * 3G 网络
   */
  int TYPE_3G = 1 << 1;

  /**
   * 4G 网络
   */
  int TYPE_4G = 1 << 2;

  /**
   * WIFI网络
   */
  int TYPE_WIFI = 1 << 3;

  /**
   * 5G网络
   */
  int TYPE_5G = 1 << 4;

  /**
   * 所有网络
   */
  int TYPE_ALL = 0xFF;
}
