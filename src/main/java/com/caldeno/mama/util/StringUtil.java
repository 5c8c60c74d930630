package com.caldeno.mama.util;

/**
 * Same checks as StringUtils, under the name some screens import.
 */
public class StringUtil extends StringUtils {
}
