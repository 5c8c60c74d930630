/*
 * Serializable bean describing one user through twelve fields: the strings identity, nickname,
 * userImage, nurseJobTitles, nurseJobs, monthInfo and signature, and the boxed Integers
 * myAttentionAmount, myBlockAmunt, myFanAmont, score and userLevel. Every field has a plain getter
 * and setter with no validation, and no constructor fills any of them. toString renders all twelve
 * in declaration order.
 */
package com.caldeno.mama.bean;

public class CommunityCenterBean extends BaseBean {

  private String identity;
  /**
   * Boxed Integer fields are null until set. Unboxing one into an int, as in int n = getScore(),
   * throws NullPointerException when the value is null.
   */
  private Integer myAttentionAmount;
  private Integer myBlockAmunt;
  private Integer myFanAmont;
  private String nickname;
  private Integer score;
  private String userImage;
    private String nurseJobTitles;
    private String nurseJobs;
    private Integer userLevel;
    private String monthInfo;
    private String signature;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Integer getMyAttentionAmount() {
        return myAttentionAmount;
    }

    public void setMyAttentionAmount(Integer myAttentionAmount) {
        this.myAttentionAmount = myAttentionAmount;
    }

    public Integer getMyBlockAmunt() {
        return myBlockAmunt;
    }

    public void setMyBlockAmunt(Integer myBlockAmunt) {
        this.myBlockAmunt = myBlockAmunt;
    }

    public Integer getMyFanAmont() {
        return myFanAmont;
    }

    public void setMyFanAmont(Integer myFanAmont) {
        this.myFanAmont = myFanAmont;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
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

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public String getMonthInfo() {
        return monthInfo;
    }

    public void setMonthInfo(String monthInfo) {
        this.monthInfo = monthInfo;
    }

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  /**
   * String fields are wrapped in single quotes and Integer fields are printed bare. So nickname
   * "Ann" with a null score gives nickname='Ann', score=null, and a null nickname prints as
   * nickname='null'.
   */
  @Override
  public String toString() {
    return "CommunityCenterBean{" +
      "identity='" + identity + '\'' +
      ", myAttentionAmount=" + myAttentionAmount +
      ", myBlockAmunt=" + myBlockAmunt +
      ", myFanAmont=" + myFanAmont +
      ", nickname='" + nickname + '\'' +
      ", score=" + score +
      ", userImage='" + userImage + '\'' +
      ", nurseJobTitles='" + nurseJobTitles + '\'' +
      ", nurseJobs='" + nurseJobs + '\'' +
      ", userLevel=" + userLevel +
      ", monthInfo='" + monthInfo + '\'' +
      ", signature='" + signature + '\'' +
      '}';
  }
}
