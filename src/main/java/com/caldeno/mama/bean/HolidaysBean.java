package com.caldeno.mama.bean;

/**
 * Adds nothing to NurseHolidays; a distinct type with the same inherited members.
 */
public class HolidaysBean extends NurseHolidays {
}
