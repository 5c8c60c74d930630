/*
 * Wraps a single JournalRecordBean named details, null until setDetails is called.
 */
package com.caldeno.mama.bean;

public class JournalRecordOnlyBean extends BaseBean{

    private JournalRecordBean details;

    public JournalRecordBean getDetails() {
        return details;
    }

    public void setDetails(JournalRecordBean details) {
        this.details = details;
    }
}
