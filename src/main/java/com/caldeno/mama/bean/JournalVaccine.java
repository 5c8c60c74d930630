package com.caldeno.mama.bean;

/**
 * Read-only vaccine entry with id, title and an age string.
 */
public class JournalVaccine extends BaseBean {
    private int id;
    private String title;
    private String agesChild;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAgesChild() {
        return agesChild;
    }
}
