/*
 * Serializable base type that every bean class shown alongside it extends.
 */
package com.caldeno.mama.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
    private static final long serialVersionUID = 59231L;
}
