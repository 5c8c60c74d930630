package com.caldeno.mama.util;

/**
 * Labels for a nurse's coded profile fields; the code is the array index.
 */
public class NurseConstants {

    /**
     * Education: 1 primary school, 2 junior high, 3 senior high, 4 university.
     */
    public static final String[] schoolStages = {"", "小学", "初中", "高中", "大学"};

    /**
     * Mandarin proficiency, from none to standard.
     */
    public static final String[] gradeLevels = {"", "一般", "良好", "标准"};
}
