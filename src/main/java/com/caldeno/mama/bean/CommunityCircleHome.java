/*
 * Serializable bean bundling a list of Banners, a list of CommunityPost and four strings:
 * questionImage, takeCareImage, takeCareImage_url and daRenLaMa_url. Accessors store and return
 * values directly, and toString prints every field.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityCircleHome extends BaseBean {

    /**
     * Both lists are null until set; toString then prints banners=null rather than failing.
     */
    private List<Banners> banners;
    private List<CommunityPost> posts;
    private String questionImage;
    private String takeCareImage;
    private String takeCareImage_url;
    private String daRenLaMa_url;

    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    public List<CommunityPost> getPosts() {
        return posts;
    }

    public void setPosts(List<CommunityPost> posts) {
        this.posts = posts;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public String getTakeCareImage() {
        return takeCareImage;
    }

    public void setTakeCareImage(String takeCareImage) {
        this.takeCareImage = takeCareImage;
    }

    public String getTakeCareImage_url() {
        return takeCareImage_url;
    }

    public void setTakeCareImage_url(String takeCareImage_url) {
        this.takeCareImage_url = takeCareImage_url;
    }

    public String getDaRenLaMa_url() {
        return daRenLaMa_url;
    }

    public void setDaRenLaMa_url(String daRenLaMa_url) {
        this.daRenLaMa_url = daRenLaMa_url;
    }

    /**
     * Lists print through their own toString, so a standard list shows as posts=[a, b] with each
     * element's own text. Strings are single-quoted.
     */
    @Override
    public String toString() {
        return "CommunityCircleHome{" +
                "banners=" + banners +
                ", posts=" + posts +
                ", questionImage='" + questionImage + '\'' +
                ", takeCareImage='" + takeCareImage + '\'' +
                ", takeCareImage_url='" + takeCareImage_url + '\'' +
                ", daRenLaMa_url='" + daRenLaMa_url + '\'' +
                '}';
    }
}
