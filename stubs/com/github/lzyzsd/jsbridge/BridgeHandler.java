package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's BridgeHandler: handles one message sent by the page.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
