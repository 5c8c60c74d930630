/*
 * IntegralChildren holds one entry and can nest further entries of the same type through
 * scoreDataRule, so the data forms a tree of any depth. Most fields are plain Strings, ints and
 * booleans, while seven are typed Object, so their contents are not fixed here and readers must
 * check and cast them. There is no logic, validation or default beyond Java's own: ints are 0,
 * booleans false and references null, so an unset entry cannot be told apart from one whose values
 * really are 0 or false.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class IntegralChildren extends BaseBean {

    /**
     * 如果为true，则是可以分享的
     */
    private boolean isShare;
    private String complete_type;
    private String score_type;
    /**
     * Self-referential: each element is itself an IntegralChildren that may hold its own
     * scoreDataRule, so code walking the tree must recurse and treat a null list as a leaf, since
     * iterating it would throw.
     */
    private List<IntegralChildren> scoreDataRule;//子类
    /**
     * Stored as a String, while the update time next to it is typed Object; no date format is
     * enforced here.
     */
    private String createTime;
    /**
     * Typed Object, as are updateTime, updateUser, more1 to more3, int11 and int22; any value can
     * be stored, so a reader must check its type before casting.
     */
    private Object createUser;
    private Object updateTime;
    private Object updateUser;
    private boolean unescapeHtml;
    private int id;
    private Object more1;
    private Object more2;
    private Object more3;
    /**
     * Typed Object, not int; reading a number from it needs an instanceof check and a cast.
     */
    private Object int11;
    private Object int22;
    //排序
    private int sorting;
    private String title;
    private int score;
    private String type;
    //组ID
    private int groupid;
    //操作类型
    private String operationType;
    private String groupname;

    //父id标识
    private int parenttag;
    private boolean idKey;

    /**
     * The boolean accessors drop the is from the setter name: isShare pairs with setShare, not
     * setIsShare.
     */
    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getComplete_type() {
        return complete_type;
    }

    public void setComplete_type(String complete_type) {
        this.complete_type = complete_type;
    }

    public String getScore_type() {
        return score_type;
    }

    public void setScore_type(String score_type) {
        this.score_type = score_type;
    }

    public List<IntegralChildren> getScoreDataRule() {
        return scoreDataRule;
    }

    public void setScoreDataRule(List<IntegralChildren> scoreDataRule) {
        this.scoreDataRule = scoreDataRule;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public boolean isUnescapeHtml() {
        return unescapeHtml;
    }

    public void setUnescapeHtml(boolean unescapeHtml) {
        this.unescapeHtml = unescapeHtml;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getMore1() {
        return more1;
    }

    public void setMore1(Object more1) {
        this.more1 = more1;
    }

    public Object getMore2() {
        return more2;
    }

    public void setMore2(Object more2) {
        this.more2 = more2;
    }

    public Object getMore3() {
        return more3;
    }

    public void setMore3(Object more3) {
        this.more3 = more3;
    }

    public Object getInt11() {
        return int11;
    }

    public void setInt11(Object int11) {
        this.int11 = int11;
    }

    public Object getInt22() {
        return int22;
    }

    public void setInt22(Object int22) {
        this.int22 = int22;
    }

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public int getParenttag() {
        return parenttag;
    }

    public void setParenttag(int parenttag) {
        this.parenttag = parenttag;
    }

    public boolean isIdKey() {
        return idKey;
    }

    public void setIdKey(boolean idKey) {
        this.idKey = idKey;
    }
}
