/*
 * An unchecked exception that carries an int error code and any result object next to its message,
 * so callers can branch on the code.
 */
package retrofit2.converter.gson;

/**
 * A failed envelope (or a local condition such as no connection): the server's code, message and
 * result.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;
    private final Object result;

    public ApiException(int errorCode, String message, Object result) {
        super(message);
        this.errorCode = errorCode;
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getResult() {
        return result;
    }
}
