/*
 * JournalCalendarBean holds one calendar state: a year, a month field named mothon, a selected day
 * and three lists of Integer. It has no logic; the ints default to 0 and the lists to null.
 * toString prints every field, showing each list through its own toString, so a null list prints
 * as null.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class JournalCalendarBean extends BaseBean {

    private int year;
    /**
     * Stored as given; nothing here fixes whether the month counts from 0 or 1 or checks its
     * range.
     */
    private int mothon;
    private int selDay;

    /**
     * Lists of boxed Integer, so elements may be null and unboxing a null element into int throws
     * NullPointerException.
     */
    private List<Integer> day;
    private List<Integer> daysHasThingList;
    private List<Integer> ordersHasThingList;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMothon() {
        return mothon;
    }

    public void setMothon(int mothon) {
        this.mothon = mothon;
    }

    public int getSelDay() {
        return selDay;
    }

    public void setSelDay(int selDay) {
        this.selDay = selDay;
    }

    public List<Integer> getDay() {
        return day;
    }

    public void setDay(List<Integer> day) {
        this.day = day;
    }

    public List<Integer> getDaysHasThingList() {
        return daysHasThingList;
    }

    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        this.daysHasThingList = daysHasThingList;
    }

    public List<Integer> getOrdersHasThingList() {
        return ordersHasThingList;
    }

    public void setOrdersHasThingList(List<Integer> ordersHasThingList) {
        this.ordersHasThingList = ordersHasThingList;
    }

    @Override
    public String toString() {
        return "JournalCalendarBean{" +
                "year=" + year +
                ", mothon=" + mothon +
                ", selDay=" + selDay +
                ", day=" + day +
                ", daysHasThingList=" + daysHasThingList +
                ", ordersHasThingList=" + ordersHasThingList +
                '}';
    }
}
