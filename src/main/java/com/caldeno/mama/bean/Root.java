/*
 * Response wrapper holding a success flag, a message and a result typed only as Object.
 */
package com.caldeno.mama.bean;

public class Root extends BaseBean {
    private boolean isSuccess;
    private String message;
    /**
     * Callers must cast or convert result to the bean they expect.
     */
    private Object result;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
