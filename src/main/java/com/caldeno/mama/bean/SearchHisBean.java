/*
 * ORMLite-mapped row of the search_history table that stores one searched keyword and its time as
 * text. The setters let callers fill a row before it is saved.
 */
package com.caldeno.mama.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "search_history")
public class SearchHisBean extends BaseBean {
    /**
     * With generatedId the database assigns this key on insert, and this class declares no getter
     * or setter for it.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String key_word;
    @DatabaseField
    private String time;

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
