/*
 * Describes one line of goods in a cart or order, with quantity, price, stock, refund and category
 * fields, plus a static set of generated sample goods. The sample data is built lazily: the first
 * call to getGoodsList or getTypeList runs initData, which fills both static lists at once. Later
 * calls return those same list objects. Sample prices are random, so they differ between runs of
 * the program.
 */
package com.caldeno.mama.bean;

import java.util.ArrayList;

public class ShoppingCartGoods extends BaseBean{
    private Integer count;
    private Integer goodsCartId;
    private Integer goodsId;
    private String goodsImage;
    private String goodsName;
    private String gspInfo;
    private boolean isActivity;
    /**
     * totalPrice and price are kept apart, and nothing here multiplies price by count, so
     * totalPrice is only whatever was set.
     */
    private Float totalPrice;
    private Float price;
    // 当前是否被选中
    protected boolean isChoosed;
    // 退款状态
    private String refundStatus;
    private String refundType;
    // 商品库存
    private Integer useCount;

    private Integer typeId;
    private String typeName;

    public Integer getUseCount() {
        return useCount;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        this.isChoosed = choosed;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getGoodsCartId() {
        return goodsCartId;
    }

    public void setGoodsCartId(Integer goodsCartId) {
        this.goodsCartId = goodsCartId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGspInfo() {
        return gspInfo;
    }

    public void setGspInfo(String gspInfo) {
        this.gspInfo = gspInfo;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return "ShoppingCartGoods{" +
                "count=" + count +
                ", goodsCartId=" + goodsCartId +
                ", goodsId=" + goodsId +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", gspInfo='" + gspInfo + '\'' +
                ", isActivity=" + isActivity +
                ", totalPrice=" + totalPrice +
                ", price=" + price +
                ", isChoosed=" + isChoosed +
                ", refundStatus='" + refundStatus + '\'' +
                ", refundType='" + refundType + '\'' +
                ", useCount=" + useCount +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                '}';
    }

    /**
     * Shared static lists that are null until initData first runs; both getters hand out these
     * same instances, so changes a caller makes are seen by every later caller.
     */
    private static ArrayList<ShoppingCartGoods> goodsList;
    private static ArrayList<ShoppingCartGoods> typeList;
    /**
     * Replaces both lists with new ones, dropping any earlier contents.
     */
    private static void initData(){
        goodsList = new ArrayList<>();
        typeList = new ArrayList<>();

        ShoppingCartGoods b =null;
        // The outer loop makes 14 types (i from 1 to 14) and the inner loop makes 9 goods per type
        // (j from 1 to 9), giving 126 goods in all.
        for( int i = 1; i < 15 ; i++){
            for( int j= 1; j < 10; j++) {
                b = new ShoppingCartGoods();
                // The id encodes type and position: i = 3 and j = 7 give goods id 307 and the same
                // number in the name; j stays below 10, so ids of different types never collide.
                b.setGoodsId(i * 100 + j);
                // Math.random() gives a value in [0, 1), so each price lies in [0, 100) before the
                // cast to float.
                b.setPrice((float) (Math.random() * 100));
                b.setGoodsName("商品" + (i * 100 + j));
                b.setTypeId(i);
                b.setTypeName("种类"+i);
                goodsList.add(b);

            }
            // After the inner loop, b holds the last good built for type i (j = 9), so typeList
            // gets one entry per type, 14 in all; for type 1 that entry is goods 109.
            typeList.add(b);
        }

    }
    public static ArrayList<ShoppingCartGoods> getGoodsList() {
        // Only a null check: if initData already ran through getTypeList, this list is built and
        // is returned as it is.
        if (goodsList == null) {
            initData();
        }
        return goodsList;
    }
    public static ArrayList<ShoppingCartGoods> getTypeList() {
        if (typeList == null) {
            initData();
        }
        return typeList;
    }

}
