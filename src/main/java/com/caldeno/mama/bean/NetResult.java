/*
 * Read-only response envelope holding a success flag, a numeric code, a message and an untyped
 * result payload.
 */
package com.caldeno.mama.bean;

public class NetResult extends BaseBean {
    private boolean success;
    private int code;
    private String message;
    /**
     * Typed as Object, so callers must cast it to the shape they expect.
     */
    private Object result;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
