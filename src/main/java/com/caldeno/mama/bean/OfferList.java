/*
 * Wraps a list of Offer items; getList returns that same list, not a copy.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class OfferList extends BaseBean {
    private List<Offer> list;

    public List<Offer> getList() {
        return list;
    }
}
