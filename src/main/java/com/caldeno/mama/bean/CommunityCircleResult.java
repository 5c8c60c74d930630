/*
 * Serializable bean holding a list of Banners, a list of CommunityMotherTops named montherTops and
 * a questionImage string, each null until set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityCircleResult extends BaseBean {
    private List<Banners> banners;
    private List<CommunityMotherTops> montherTops;

    /**
     * There is no toString override, so printing an instance shows only the class name and hash
     * code.
     */
    private String questionImage;

    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    public List<CommunityMotherTops> getMontherTops() {
        return montherTops;
    }

    public void setMontherTops(List<CommunityMotherTops> montherTops) {
        this.montherTops = montherTops;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }
}
