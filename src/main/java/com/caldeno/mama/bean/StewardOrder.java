package com.caldeno.mama.bean;

import java.util.List;

/**
 * Full service order with identifiers, primitive type and status codes, times and money amounts as
 * text, a double count, an optional coupon and suit, and two links. Detail data comes in three
 * shapes: one OrderdetailsBean with customer contact data, a single OrderProjectDetails plus a
 * list of the same type, and a list of SuitdetailsBean entries. Every field is read-only at this
 * level, and the nested beans allow only their names and images to be changed.
 */
public class StewardOrder extends BaseBean {
    private int id;
    private String orderCode;
    /**
     * orderType, serviceType and status are primitives that default to 0 when unset, so a 0 cannot
     * be told apart from a missing value.
     */
    private int orderType;
    private int serviceType;
    private int status;
    private String createTime;
    private String serviceTime;
    private String managePhone;
    /**
     * payMoney, shouldPayMoney and allServiceMony are text. For example, adding "12.50" and "3"
     * needs Double.parseDouble on each first, which gives 15.5.
     */
    private String payMoney;
    private String shouldPayMoney;
    private String allServiceMony;
    /**
     * count is a double here, unlike the String count fields in the nested detail beans.
     */
    private double count;
    private OrderCoupon coupon;
    /**
     * suitId is an Integer and null when not supplied, so unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer suitId;
    private String suitName;
    private String suitImage;
    private String url;
    private String shareUrl;
    private OrderdetailsBean orderdetails;
    /**
     * projectdetails holds one entry and orderprojectdetails holds a list of the same type;
     * nothing here links the two, so each is read independently.
     */
    private OrderProjectDetails projectdetails;
    private List<OrderProjectDetails> orderprojectdetails;
    private List<SuitdetailsBean> suitdetails;

    public int getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getManagePhone() {
        return managePhone;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public String getAllServiceMony() {
        return allServiceMony;
    }

    public double getCount() {
        return count;
    }

    public OrderCoupon getCoupon() {
        return coupon;
    }

    public Integer getSuitId() {
        return suitId;
    }

    public String getSuitName() {
        return suitName;
    }

    public String getSuitImage() {
        return suitImage;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public OrderdetailsBean getOrderdetails() {
        return orderdetails;
    }

    public OrderProjectDetails getProjectdetails() {
        return projectdetails;
    }

    public List<OrderProjectDetails> getOrderprojectdetails() {
        return orderprojectdetails;
    }

    public List<SuitdetailsBean> getSuitdetails() {
        return suitdetails;
    }

    /**
     * Customer part of the order: a status description and the user's name, mobile and address,
     * all read-only.
     */
    public static class OrderdetailsBean extends BaseBean {
        private String statusDesc;
        private String userName;
        private String userMobile;
        private String userAdress;

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserAdress() {
            return userAdress;
        }
    }

    /**
     * One project line with an Integer id, a name, an image and a count as text. name and image
     * have setters, so callers can override the supplied values.
     */
    public static class OrderProjectDetails extends BaseBean {
        private Integer id;
        private String name;
        private String image;
        private String count;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * One suit line with name, image, prize and count as strings. name and image are writable,
     * while prize and count are read-only.
     */
    public static class SuitdetailsBean extends BaseBean {
        private String name;
        private String image;
        private String prize;
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrize() {
            return prize;
        }

        public String getCount() {
            return count;
        }
    }
}
