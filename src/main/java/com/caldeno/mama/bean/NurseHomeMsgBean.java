/*
 * Read-only holder for one message detail string.
 */
package com.caldeno.mama.bean;

public class NurseHomeMsgBean extends BaseBean {
    private String messageInfoDetails;

    public String getMessageInfoDetails() {
        return messageInfoDetails;
    }
}
