/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.brivofen.kuka.data.bean;

public class OrderPayInfo {

}
