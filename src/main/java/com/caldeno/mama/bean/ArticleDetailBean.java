/*
 * Carries an article's title, value with its type strings, the subject it belongs to, and three
 * boolean flags. Only eUserUp can be changed by callers.
 */
package com.caldeno.mama.bean;

public class ArticleDetailBean extends BaseBean {
    private String title;
    private String value;
    private String valueType;
    private String detailsType;
    private int subjectId;
    private String subjectName;
    private String subjectLogo;
    /**
     * Primitive booleans default to false, so flags that were never assigned all read false.
     */
    private boolean eUserUp;
    private boolean eUserCollection;
    private boolean eUserSubscribe;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public String getDetailsType() {
        return detailsType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectLogo() {
        return subjectLogo;
    }

    /**
     * Accessors use a capital E after is/set while the field begins with a lower-case e; code that
     * pairs accessors to fields by name must use these exact spellings.
     */
    public boolean isEUserUp() {
        return eUserUp;
    }

    public void setEUserUp(boolean eUserUp) {
        this.eUserUp = eUserUp;
    }

    public boolean isEUserCollection() {
        return eUserCollection;
    }

    public boolean isEUserSubscribe() {
        return eUserSubscribe;
    }
}
