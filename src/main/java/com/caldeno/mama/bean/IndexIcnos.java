/*
 * IndexIcnos holds twelve image strings in one flat object, each with its own plain getter and
 * setter. No field has a default, so any image not set stays null. toString builds a single line
 * listing all twelve fields in alphabetical order rather than declaration order, with each value
 * wrapped in single quotes. The class is independent of the nested IndexIcnosBean types elsewhere,
 * even where field names match.
 */
package com.caldeno.mama.bean;

public class IndexIcnos extends BaseBean{

    /**
     * Shares this name and two others with HomeTopInfo.IndexIcnosBean, yet the two classes are
     * unrelated and copying between them has to be done field by field.
     */
    private String index_findCRSImage;
    private String index_findSHORT_HLSImage;
    private String index_findYSImage;
    private String index_findYYSImage;
    private String index_jinPaiDingZhiImage;
    private String index_privateOrderImage;
    private String index_quickOrderImage;
    private String index_safeImage;
    /**
     * From here on the names drop the index_ prefix and put an underscore before Image; the
     * accessors keep that spelling, for example getHospitalOrder_Image.
     */
    private String hospitalOrder_Image;
    private String scoreShopping_Image;
    private String shoppingLive_Image;
    private String sign_Image;


    public String getIndex_findCRSImage() {
        return index_findCRSImage;
    }

    public void setIndex_findCRSImage(String index_findCRSImage) {
        this.index_findCRSImage = index_findCRSImage;
    }

    public String getIndex_findSHORT_HLSImage() {
        return index_findSHORT_HLSImage;
    }

    public void setIndex_findSHORT_HLSImage(String index_findSHORT_HLSImage) {
        this.index_findSHORT_HLSImage = index_findSHORT_HLSImage;
    }

    public String getIndex_findYSImage() {
        return index_findYSImage;
    }

    public void setIndex_findYSImage(String index_findYSImage) {
        this.index_findYSImage = index_findYSImage;
    }

    public String getIndex_findYYSImage() {
        return index_findYYSImage;
    }

    public void setIndex_findYYSImage(String index_findYYSImage) {
        this.index_findYYSImage = index_findYYSImage;
    }

    public String getIndex_jinPaiDingZhiImage() {
        return index_jinPaiDingZhiImage;
    }

    public void setIndex_jinPaiDingZhiImage(String index_jinPaiDingZhiImage) {
        this.index_jinPaiDingZhiImage = index_jinPaiDingZhiImage;
    }

    public String getIndex_privateOrderImage() {
        return index_privateOrderImage;
    }

    public void setIndex_privateOrderImage(String index_privateOrderImage) {
        this.index_privateOrderImage = index_privateOrderImage;
    }

    public String getIndex_quickOrderImage() {
        return index_quickOrderImage;
    }

    public void setIndex_quickOrderImage(String index_quickOrderImage) {
        this.index_quickOrderImage = index_quickOrderImage;
    }

    public String getIndex_safeImage() {
        return index_safeImage;
    }

    public void setIndex_safeImage(String index_safeImage) {
        this.index_safeImage = index_safeImage;
    }

    public String getHospitalOrder_Image() {
        return hospitalOrder_Image;
    }

    public void setHospitalOrder_Image(String hospitalOrder_Image) {
        this.hospitalOrder_Image = hospitalOrder_Image;
    }

    public String getScoreShopping_Image() {
        return scoreShopping_Image;
    }

    public void setScoreShopping_Image(String scoreShopping_Image) {
        this.scoreShopping_Image = scoreShopping_Image;
    }

    public String getShoppingLive_Image() {
        return shoppingLive_Image;
    }

    public void setShoppingLive_Image(String shoppingLive_Image) {
        this.shoppingLive_Image = shoppingLive_Image;
    }

    public String getSign_Image() {
        return sign_Image;
    }

    public void setSign_Image(String sign_Image) {
        this.sign_Image = sign_Image;
    }

    /**
     * Prints fields sorted by name: hospitalOrder_Image first, then the eight index_ fields, then
     * scoreShopping_Image, shoppingLive_Image and sign_Image. With only sign_Image set to x, the
     * output ends with sign_Image='x'} and every other value prints as 'null'.
     */
    @Override
    public String toString() {
        // A field added to the class does not show up here on its own; it has to be added to this
        // concatenation by hand in the right place.
        return "IndexIcnos{" +
                "hospitalOrder_Image='" + hospitalOrder_Image + '\'' +
                ", index_findCRSImage='" + index_findCRSImage + '\'' +
                ", index_findSHORT_HLSImage='" + index_findSHORT_HLSImage + '\'' +
                ", index_findYSImage='" + index_findYSImage + '\'' +
                ", index_findYYSImage='" + index_findYYSImage + '\'' +
                ", index_jinPaiDingZhiImage='" + index_jinPaiDingZhiImage + '\'' +
                ", index_privateOrderImage='" + index_privateOrderImage + '\'' +
                ", index_quickOrderImage='" + index_quickOrderImage + '\'' +
                ", index_safeImage='" + index_safeImage + '\'' +
                ", scoreShopping_Image='" + scoreShopping_Image + '\'' +
                ", shoppingLive_Image='" + shoppingLive_Image + '\'' +
                ", sign_Image='" + sign_Image + '\'' +
                '}';
    }


}
