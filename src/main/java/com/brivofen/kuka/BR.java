/*
 * Constant int ids for binding variables; _all is 0, and viewModel and viewmodel are separate ids,
 * 3 and 4.
 */
package com.brivofen.kuka;

/**
 * Ids of the data-binding variables, as DataBinderMapperImpl's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int info = 1;

  public static final int isShowSuccess = 2;

  public static final int viewModel = 3;

  public static final int viewmodel = 4;
}
