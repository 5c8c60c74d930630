/*
 * Carries one post as private fields: block details, author details, counters, images, vote
 * options and a list of replies, each behind a getter and setter with no checks. Replies nest two
 * deep, since question1ReplyDtos holds CommunityRepliesOutside objects that each carry their own
 * list of CommunityRepliesInside. Setters store the passed reference as is, so a list is shared
 * with whoever built it. toString prints every field except isHtml.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityPost extends BaseBean{

    /**
     * Ids and counts are boxed Integer, so a value never set reads back as null rather than 0, and
     * unboxing such a getter result into an int throws NullPointerException.
     */
    private Integer blockId;
    private String blockLogo;
    private String blockFrom;
    /**
     * createTime and showTime are kept as plain strings; nothing here parses them or checks a
     * format.
     */
    private String createTime;
    /**
     * chooseProjectId is a separate Integer; nothing here ties it to an entry in voteProject.
     */
    private Integer chooseProjectId;
    private String content;
    private Integer id;
    /**
     * imagesArrays holds plain strings while imageObjs holds CommunityPostImages objects; each is
     * set on its own and nothing keeps the two in step.
     */
    private List<String> imagesArrays;
    /**
     * Primitive flags start false when no setter is called. Their accessors isAttention and
     * setAttention drop the is prefix, so JavaBeans-style tools see the property as attention.
     */
    private boolean isAttention;
    private boolean isUserAttention;
    private String monthInfo;
    /**
     * replyCountAmount is stored as given and is not derived from the size of question1ReplyDtos.
     */
    private Integer replyCountAmount;
    private Integer scannerAmount;
    private String showTime;
    private String title;
    private String type;
    private Integer upAmount;
    private String upDownAction;
    private Integer userId;
    private String userImage;
    private String userNickname;
    private Integer voteAmunt;
    private List<CommunityVoteProject> voteProject;
    private List<CommunityPostImages> imageObjs;
    private List<CommunityRepliesOutside> question1ReplyDtos;
    /**
     * typeLableObjs is a list, while suffixLableObj below is a single ImageLengthBean.
     */
    private List<ImageLengthBean> typeLableObjs;
    private ImageLengthBean suffixLableObj;
    private Integer userLevel;
    private String nurseJobTitles;
    private String nurseJobs;
    /**
     * Boxed Boolean, so unlike isAttention it can be null, and getAnonymity returns that null as
     * is.
     */
    private Boolean isAnonymity;     //是否匿名
    /**
     * The only field given a starting value, so it reads false until setHtml is called; because
     * the setter takes a Boolean, passing null replaces that default with null.
     */
    private Boolean isHtml=false;

    /**
     * Named getHtml rather than isHtml, so bean tools see the property html; the same holds for
     * getAnonymity below.
     */
    public Boolean getHtml() {
        return isHtml;
    }

    public void setHtml(Boolean html) {
        isHtml = html;
    }

    public String getBlockFrom() {
        return blockFrom;
    }

    public void setBlockFrom(String blockFrom) {
        this.blockFrom = blockFrom;
    }

    public Integer getChooseProjectId() {
        return chooseProjectId;
    }

    public void setChooseProjectId(Integer chooseProjectId) {
        this.chooseProjectId = chooseProjectId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<String> getImagesArrays() {
        return imagesArrays;
    }

    public void setImagesArrays(List<String> imagesArrays) {
        this.imagesArrays = imagesArrays;
    }

    public String getMonthInfo() {
        return monthInfo;
    }

    public void setMonthInfo(String monthInfo) {
        this.monthInfo = monthInfo;
    }

    public Integer getReplyCountAmount() {
        return replyCountAmount;
    }

    public void setReplyCountAmount(Integer replyCountAmount) {
        this.replyCountAmount = replyCountAmount;
    }

    public Integer getScannerAmount() {
        return scannerAmount;
    }

    public void setScannerAmount(Integer scannerAmount) {
        this.scannerAmount = scannerAmount;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getUpAmount() {
        return upAmount;
    }

    public void setUpAmount(Integer upAmount) {
        this.upAmount = upAmount;
    }

    public String getUpDownAction() {
        return upDownAction;
    }

    public void setUpDownAction(String upDownAction) {
        this.upDownAction = upDownAction;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public Integer getVoteAmunt() {
        return voteAmunt;
    }

    public void setVoteAmunt(Integer voteAmunt) {
        this.voteAmunt = voteAmunt;
    }

    public List<CommunityVoteProject> getVoteProject() {
        return voteProject;
    }

    public void setVoteProject(List<CommunityVoteProject> voteProject) {
        this.voteProject = voteProject;
    }

    public List<CommunityPostImages> getImageObjs() {
        return imageObjs;
    }

    public void setImageObjs(List<CommunityPostImages> imageObjs) {
        this.imageObjs = imageObjs;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public void setBlockId(Integer blockId) {
        this.blockId = blockId;
    }

    public String getBlockLogo() {
        return blockLogo;
    }

    public void setBlockLogo(String blockLogo) {
        this.blockLogo = blockLogo;
    }

    /**
     * Returns the primitive field, so it never yields null.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isUserAttention() {
        return isUserAttention;
    }

    public void setUserAttention(boolean userAttention) {
        isUserAttention = userAttention;
    }

    public List<CommunityRepliesOutside> getQuestion1ReplyDtos() {
        return question1ReplyDtos;
    }

    public void setQuestion1ReplyDtos(List<CommunityRepliesOutside> question1ReplyDtos) {
        this.question1ReplyDtos = question1ReplyDtos;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<ImageLengthBean> getTypeLableObjs() {
        return typeLableObjs;
    }

    public void setTypeLableObjs(List<ImageLengthBean> typeLableObjs) {
        this.typeLableObjs = typeLableObjs;
    }

    public ImageLengthBean getSuffixLableObj() {
        return suffixLableObj;
    }

    public void setSuffixLableObj(ImageLengthBean suffixLableObj) {
        this.suffixLableObj = suffixLableObj;
    }

    public String getNurseJobTitles() {
        return nurseJobTitles;
    }

    public void setNurseJobTitles(String nurseJobTitles) {
        this.nurseJobTitles = nurseJobTitles;
    }

    public String getNurseJobs() {
        return nurseJobs;
    }

    public void setNurseJobs(String nurseJobs) {
        this.nurseJobs = nurseJobs;
    }

    /**
     * Returns null when setAnonymity was never called or was given null, so a caller testing it in
     * an if needs a null check first.
     */
    public Boolean getAnonymity() {
        return isAnonymity;
    }

    public void setAnonymity(Boolean anonymity) {
        isAnonymity = anonymity;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers, flags and lists are not, so a null
        // title prints as title='null' and a null id as id=null. isHtml is not part of the output.
        return "CommunityPost{" +
                "blockId=" + blockId +
                ", blockLogo='" + blockLogo + '\'' +
                ", blockFrom='" + blockFrom + '\'' +
                ", createTime='" + createTime + '\'' +
                ", chooseProjectId=" + chooseProjectId +
                ", content='" + content + '\'' +
                ", id=" + id +
                ", imagesArrays=" + imagesArrays +
                ", isAttention=" + isAttention +
                ", isUserAttention=" + isUserAttention +
                ", monthInfo='" + monthInfo + '\'' +
                ", replyCountAmount=" + replyCountAmount +
                ", scannerAmount=" + scannerAmount +
                ", showTime='" + showTime + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", upAmount=" + upAmount +
                ", upDownAction='" + upDownAction + '\'' +
                ", userId=" + userId +
                ", userImage='" + userImage + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", voteAmunt=" + voteAmunt +
                ", voteProject=" + voteProject +
                ", imageObjs=" + imageObjs +
                ", question1ReplyDtos=" + question1ReplyDtos +
                ", typeLableObjs=" + typeLableObjs +
                ", suffixLableObj=" + suffixLableObj +
                ", userLevel=" + userLevel +
                ", nurseJobTitles='" + nurseJobTitles + '\'' +
                ", nurseJobs='" + nurseJobs + '\'' +
                ", isAnonymity=" + isAnonymity +
                '}';
    }
}
