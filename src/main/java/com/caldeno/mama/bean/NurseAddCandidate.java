/*
 * ORMLite table mapping whose single column is an Integer id that the library generates on insert
 * and that stays null before it.
 */
package com.caldeno.mama.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class NurseAddCandidate extends BaseBean {
    @DatabaseField(generatedId = true)
    private Integer id;
}
