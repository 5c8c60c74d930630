/*
 * Empty class that carries a lint annotation suppressing InlinedApi and NewApi warnings.
 */
package com.gl;

import android.annotation.SuppressLint;

@SuppressLint({"InlinedApi", "NewApi"})
public class NewApiSuppressB {
}
