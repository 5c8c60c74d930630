/*
 * Integer error codes shared by the converter, subscriber and error handler; ERROR_NO_INTERNET is
 * raised locally when offline.
 */
package retrofit2.converter.gson;

public interface ApiErrorCode {
    /**
     * 客户端未登录
     */
    int ERROR_CLIENT_AUTHORIZED = 1;

    /**
     * 用户未登录
     */
    int ERROR_USER_AUTHORIZED = 2;

    /**
     * 请求参数错误
     */
    int ERROR_REQUEST_PARAM = 3;

    /**
     * 参数检验失败
     */
    int ERROR_PARAM_CHECK = 4;

    int ERROR_OTHER = 10;
    int ERROR_NO_INTERNET = 11;
}
