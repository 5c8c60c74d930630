/*
 * Pairs one JournalFamilyBean with a list of JournalMemberBean; both stay null until set, and
 * nothing here checks that the two agree.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class JournalFamilyResult extends BaseBean {
    private JournalFamilyBean familyinfo;
    private List<JournalMemberBean> memberinfo;

    public List<JournalMemberBean> getMemberinfo() {
        return memberinfo;
    }

    public void setMemberinfo(List<JournalMemberBean> memberinfo) {
        this.memberinfo = memberinfo;
    }

    public JournalFamilyBean getFamilyinfo() {
        return familyinfo;
    }

    public void setFamilyinfo(JournalFamilyBean familyinfo) {
        this.familyinfo = familyinfo;
    }
}
