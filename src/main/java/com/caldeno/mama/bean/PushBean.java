/*
 * Maps one row of the ORMLite table named push: a broadcast message with its main type, user id,
 * group, subtype, page and target ids, title, logo, time, content, related image and text, and a
 * read flag. Apart from the generated integer id and the boolean read flag, every column is a
 * nullable String. The annotated default of each column is the field's own name as literal text.
 * The accessors only read and write fields; nothing here validates or derives a value, so callers
 * fill the row before saving it.
 */
package com.caldeno.mama.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "push")
public class PushBean extends BaseBean {

    private static final long serialVersionUID = 6977L;

    /**
     * ORMLite assigns this key when the row is created and writes it back into the field. Until
     * then it stays null, which is why it is an Integer rather than an int.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * 广播消息的主类型
     */
    @DatabaseField(defaultValue = "messageType", canBeNull = true)
    private String messageType;
    /**
     * 广播消息的用户
     */
    @DatabaseField(defaultValue = "userId", canBeNull = true)
    private String userId;

    /**
     * 广播消息的分组类型
     */
    @DatabaseField(defaultValue = "group", canBeNull = true)
    private String group;
    /**
     * 广播消息的子类型
     */
    @DatabaseField(defaultValue = "type", canBeNull = true)
    private String type;
    /**
     * 社区某一个页面的id
     */
    @DatabaseField(defaultValue = "idStr", canBeNull = true)
    private String idStr;
    /**
     * 关注ID
     */
    @DatabaseField(defaultValue = "logo2Id", canBeNull = true)
    private String logo2Id;
    /**
     * 广播消息的标题
     */
    @DatabaseField(defaultValue = "title", canBeNull = true)
    private String title;
    /**
     * 广播消息的logo
     */
    @DatabaseField(defaultValue = "logo", canBeNull = true)
    private String logo;

    /**
     * 广播消息的创建时间
     */
    @DatabaseField(defaultValue = "createTime", canBeNull = true)
    private String createTime;

    /**
     * 广播消息的内容
     */
    @DatabaseField(defaultValue = "content", canBeNull = true)
    private String content;

    /**
     * 广播消息的供需的图片
     */
    @DatabaseField(defaultValue = "parentImage", canBeNull = true)
    private String parentImage;

    /**
     * 广播消息的供需的内容
     */
    @DatabaseField(defaultValue = "parentInfo", canBeNull = true)
    private String parentInfo;
    /**
     * 点赞传的ID值
     */
    @DatabaseField(defaultValue = "targetIdStr", canBeNull = true)
    private String targetIdStr;
    /**
     * 收藏传的ID值
     */
    @DatabaseField(defaultValue = "targetIdStr1", canBeNull = true)
    private String targetIdStr1;

    /**
     * 是否阅读
     */
    @DatabaseField(defaultValue = "isOpen", canBeNull = true)
    private boolean isOpen;

    /**
     * Static access to the serial number above; it needs no instance and gives the same value for
     * every PushBean.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The getters and setters below pass values straight through with no trimming or null check.
     * Whatever is set is exactly what ORMLite stores for that column.
     */
    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getLogo2Id() {
        return logo2Id;
    }

    public void setLogo2Id(String logo2Id) {
        this.logo2Id = logo2Id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentImage() {
        return parentImage;
    }

    public void setParentImage(String parentImage) {
        this.parentImage = parentImage;
    }

    public String getParentInfo() {
        return parentInfo;
    }

    public void setParentInfo(String parentInfo) {
        this.parentInfo = parentInfo;
    }

    public String getTargetIdStr() {
        return targetIdStr;
    }

    public void setTargetIdStr(String targetIdStr) {
        this.targetIdStr = targetIdStr;
    }

    public String getTargetIdStr1() {
        return targetIdStr1;
    }

    public void setTargetIdStr1(String targetIdStr1) {
        this.targetIdStr1 = targetIdStr1;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The read flag is exposed as isOpen/setOpen, so under JavaBeans naming the property is open,
     * not isOpen. On a new bean it is false until setOpen is called.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Lists every mapped column in declaration order, quoting the text fields and leaving id and
     * isOpen bare. An unset text field therefore prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "PushBean{" +
                "id=" + id +
                ", messageType='" + messageType + '\'' +
                ", userId='" + userId + '\'' +
                ", group='" + group + '\'' +
                ", type='" + type + '\'' +
                ", idStr='" + idStr + '\'' +
                ", logo2Id='" + logo2Id + '\'' +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", createTime='" + createTime + '\'' +
                ", content='" + content + '\'' +
                ", parentImage='" + parentImage + '\'' +
                ", parentInfo='" + parentInfo + '\'' +
                ", targetIdStr='" + targetIdStr + '\'' +
                ", targetIdStr1='" + targetIdStr1 + '\'' +
                ", isOpen=" + isOpen +
                '}';
    }
}
