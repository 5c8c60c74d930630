/*
 * Gathers the data of one detail view: base and job records, level info, packages, certificates,
 * comments, orders, skills, a score breakdown, counts, exam grades, a study list, a video
 * reference and some text. Every field is a plain property with a getter and setter, and nothing
 * is computed, so counts such as orderCommentAmunt are kept apart from the sizes of the lists
 * beside them. Boxed and object fields start null, while the two booleans and the two int grades
 * start false and 0.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NurseDetails extends BaseBean {
    /**
     * Shares its element type with payTaoCans below, but the two are separate lists, so an entry
     * added to one does not appear in the other.
     */
    private List<TaoCan> baseTaoCans; //包含的套餐
    private List<Certificate> certificates;//证书
    private boolean collection;//是否收藏
    /**
     * The field keeps the is prefix, but its accessors isJoinCandidate and setJoinCandidate are
     * read by JavaBeans introspection as a property named joinCandidate; a mapper that goes by
     * accessors uses that name, while one that goes by fields uses isJoinCandidate.
     */
    private boolean isJoinCandidate;//是否进入海选
    private List<String> messages; //列表推荐消息
    private NurseJobLevelInfo nurseJobLevelInfo;
    private Integer forumPostAmount;//发布文章
    private Integer mediaAmount;//视频
    private List<Skill> nurseJobServiceInfos;//服务
    private NurseBaseBean nursebase; //对象 基础信息
    private NurseJobBean nursejob; //对象 工作信息
    /**
     * A separate count, not derived from ordercomments, so the two need not match.
     */
    private Integer orderCommentAmunt; //订单评论总量
    private List<OrderComments> ordercomments; //评论
    private List<Order> orders;//订单
    private List<TaoCan> payTaoCans;//计费单位
    private List<Skill> qsmmEnsureDtos; // 轻松妈妈保障
    /**
     * Three boxed counters declared on one line; each starts null, and unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer scannerAmount, postAllAmount, userId; // 扫描数，文章总数，用户id
    private List<Skill> skyiies;
    private String wenXinTiShi; // 温馨提示
    private NurseDetailsScore personalSkill;

    /**
     * Primitive, unlike the boxed counts above, so an unset grade reads 0 and cannot be told apart
     * from a real score of 0.
     */
    private int writtenGrade;  // 笔试分数
    private int handsGrade;    // 实操分数
    private List<String> studyList;
    private String video;

    /**
     * Declared explicitly; it leaves every object field null and the primitives at false or 0.
     */
    public NurseDetails() {
    }

    /**
     * Returns the score object as stored, or null if none was set; read its fields only after a
     * null check.
     */
    public NurseDetailsScore getPersonalSkill() {
        return personalSkill;
    }

    public void setPersonalSkill(NurseDetailsScore personalSkill) {
        this.personalSkill = personalSkill;
    }

    public String getWenXinTiShi() {
        return wenXinTiShi;
    }

    public void setWenXinTiShi(String wenXinTiShi) {
        this.wenXinTiShi = wenXinTiShi;
    }

    public List<Certificate> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<Certificate> certificates) {
        this.certificates = certificates;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public Integer getForumPostAmount() {
        return forumPostAmount;
    }

    public void setForumPostAmount(Integer forumPostAmount) {
        this.forumPostAmount = forumPostAmount;
    }

    public Integer getMediaAmount() {
        return mediaAmount;
    }

    public void setMediaAmount(Integer mediaAmount) {
        this.mediaAmount = mediaAmount;
    }

    public NurseBaseBean getNursebase() {
        return nursebase;
    }

    public void setNursebase(NurseBaseBean nursebase) {
        this.nursebase = nursebase;
    }

    public NurseJobBean getNursejob() {
        return nursejob;
    }

    public void setNursejob(NurseJobBean nursejob) {
        this.nursejob = nursejob;
    }

    public Integer getOrderCommentAmunt() {
        return orderCommentAmunt;
    }

    public void setOrderCommentAmunt(Integer orderCommentAmunt) {
        this.orderCommentAmunt = orderCommentAmunt;
    }

    public List<OrderComments> getOrdercomments() {
        return ordercomments;
    }

    public void setOrdercomments(List<OrderComments> ordercomments) {
        this.ordercomments = ordercomments;
    }

    /**
     * Returns the stored list itself, so sorting or filtering it in place changes what this bean
     * holds.
     */
    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public List<Skill> getQsmmEnsureDtos() {
        return qsmmEnsureDtos;
    }

    public void setQsmmEnsureDtos(List<Skill> qsmmEnsureDtos) {
        this.qsmmEnsureDtos = qsmmEnsureDtos;
    }

    public Integer getScannerAmount() {
        return scannerAmount;
    }

    public void setScannerAmount(Integer scannerAmount) {
        this.scannerAmount = scannerAmount;
    }

    public List<TaoCan> getBaseTaoCans() {
        return baseTaoCans;
    }

    public void setBaseTaoCans(List<TaoCan> baseTaoCans) {
        this.baseTaoCans = baseTaoCans;
    }

    public List<TaoCan> getPayTaoCans() {
        return payTaoCans;
    }

    public void setPayTaoCans(List<TaoCan> payTaoCans) {
        this.payTaoCans = payTaoCans;
    }

    public List<Skill> getNurseJobServiceInfos() {
        return nurseJobServiceInfos;
    }

    public void setNurseJobServiceInfos(List<Skill> nurseJobServiceInfos) {
        this.nurseJobServiceInfos = nurseJobServiceInfos;
    }

    public List<Skill> getSkyiies() {
        return skyiies;
    }

    public void setSkyiies(List<Skill> skyiies) {
        this.skyiies = skyiies;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public NurseJobLevelInfo getNurseJobLevelInfo() {
        return nurseJobLevelInfo;
    }

    public void setNurseJobLevelInfo(NurseJobLevelInfo nurseJobLevelInfo) {
        this.nurseJobLevelInfo = nurseJobLevelInfo;
    }

    public Integer getPostAllAmount() {
        return postAllAmount;
    }

    public void setPostAllAmount(Integer postAllAmount) {
        this.postAllAmount = postAllAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public boolean isJoinCandidate() {
        return isJoinCandidate;
    }

    /**
     * Assigns through the bare field name because the parameter is called joinCandidate, so no
     * this. is needed to tell the two apart.
     */
    public void setJoinCandidate(boolean joinCandidate) {
        isJoinCandidate = joinCandidate;
    }

    public int getWrittenGrade() {
        return writtenGrade;
    }

    public void setWrittenGrade(int writtenGrade) {
        this.writtenGrade = writtenGrade;
    }

    public int getHandsGrade() {
        return handsGrade;
    }

    public void setHandsGrade(int handsGrade) {
        this.handsGrade = handsGrade;
    }

    public List<String> getStudyList() {
        return studyList;
    }

    public void setStudyList(List<String> studyList) {
        this.studyList = studyList;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Only wenXinTiShi is quoted; video, though also a String, prints bare, and nested beans and
     * lists print through their own toString.
     */
    @Override
    public String toString() {
        return "NurseDetails{" +
                "baseTaoCans=" + baseTaoCans +
                ", certificates=" + certificates +
                ", collection=" + collection +
                ", isJoinCandidate=" + isJoinCandidate +
                ", messages=" + messages +
                ", nurseJobLevelInfo=" + nurseJobLevelInfo +
                ", forumPostAmount=" + forumPostAmount +
                ", mediaAmount=" + mediaAmount +
                ", nurseJobServiceInfos=" + nurseJobServiceInfos +
                ", nursebase=" + nursebase +
                ", nursejob=" + nursejob +
                ", orderCommentAmunt=" + orderCommentAmunt +
                ", ordercomments=" + ordercomments +
                ", orders=" + orders +
                ", payTaoCans=" + payTaoCans +
                ", qsmmEnsureDtos=" + qsmmEnsureDtos +
                ", scannerAmount=" + scannerAmount +
                ", skyiies=" + skyiies +
                ", wenXinTiShi='" + wenXinTiShi + '\'' +
                ", postAllAmount=" + postAllAmount +
                ", userId=" + userId +
                ", writtenGrade=" + writtenGrade +
                ", handsGrade=" + handsGrade +
                ", studyList=" + studyList +
                ", video=" + video +
                '}';
    }
}
