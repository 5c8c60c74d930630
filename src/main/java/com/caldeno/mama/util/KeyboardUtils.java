/*
 * Thin static calls on the InputMethodManager. showSoftInput and hideKeyboard both toggle, so each
 * one flips whatever state the keyboard is in. Only hideSoftInput hides outright, using the view's
 * window token.
 */
package com.caldeno.mama.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Opens the keyboard for the view that has focus.
     */
    public static void showSoftInput(Context context) {
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideSoftInput(Context context, View view) {
        // A view that isn't attached has a null window token, and then nothing is hidden.
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Toggles the keyboard: hides it if it shows, else brings it up. The article's "write a
     * comment" bar calls this, and the window's new height then opens its comment box.
     */
    public static void hideKeyboard(Activity activity) {
        imm(activity).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
