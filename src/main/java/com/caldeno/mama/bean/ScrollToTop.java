/*
 * No fields; the constructor does nothing, so instances carry only their type.
 */
package com.caldeno.mama.bean;

public class ScrollToTop extends BaseBean {

    public ScrollToTop() {
    }
}
