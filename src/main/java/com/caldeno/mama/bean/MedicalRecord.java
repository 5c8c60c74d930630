/*
 * Adds no fields or methods; it is only a distinct subtype of BaseBean.
 */
package com.caldeno.mama.bean;

public class MedicalRecord extends BaseBean{
}
