/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.caldeno.mama.bean;

public class ProductParams extends BaseBean {
}
