package com.caldeno.mama.bean;

/**
 * Declares no members of its own; it has only what BaseBean provides.
 */
public class HotType extends BaseBean {
}
