package com.caldeno.mama.bean;

import java.util.List;

public class StewardOrder extends BaseBean {
    private int id;
    private String orderCode;
    private int orderType;
    private int serviceType;
    private int status;
    private String createTime;
    private String serviceTime;
    private String managePhone;
    private String payMoney;
    private String shouldPayMoney;
    private String allServiceMony;
    private double count;
    private OrderCoupon coupon;
    private Integer suitId;
    private String suitName;
    private String suitImage;
    private String url;
    private String shareUrl;
    private OrderdetailsBean orderdetails;
    private OrderProjectDetails projectdetails;
    private List<OrderProjectDetails> orderprojectdetails;
    private List<SuitdetailsBean> suitdetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getManagePhone() {
        return managePhone;
    }

    public void setManagePhone(String managePhone) {
        this.managePhone = managePhone;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    public String getAllServiceMony() {
        return allServiceMony;
    }

    public void setAllServiceMony(String allServiceMony) {
        this.allServiceMony = allServiceMony;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public OrderCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(OrderCoupon coupon) {
        this.coupon = coupon;
    }

    public Integer getSuitId() {
        return suitId;
    }

    public void setSuitId(Integer suitId) {
        this.suitId = suitId;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public String getSuitImage() {
        return suitImage;
    }

    public void setSuitImage(String suitImage) {
        this.suitImage = suitImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public OrderdetailsBean getOrderdetails() {
        return orderdetails;
    }

    public void setOrderdetails(OrderdetailsBean orderdetails) {
        this.orderdetails = orderdetails;
    }

    public OrderProjectDetails getProjectdetails() {
        return projectdetails;
    }

    public void setProjectdetails(OrderProjectDetails projectdetails) {
        this.projectdetails = projectdetails;
    }

    public List<OrderProjectDetails> getOrderprojectdetails() {
        return orderprojectdetails;
    }

    public void setOrderprojectdetails(List<OrderProjectDetails> orderprojectdetails) {
        this.orderprojectdetails = orderprojectdetails;
    }

    public List<SuitdetailsBean> getSuitdetails() {
        return suitdetails;
    }

    public void setSuitdetails(List<SuitdetailsBean> suitdetails) {
        this.suitdetails = suitdetails;
    }

    public static class OrderdetailsBean extends BaseBean {
        private String statusDesc;
        private String userName;
        private String userMobile;
        private String userAdress;

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserAdress() {
            return userAdress;
        }

        public void setUserAdress(String userAdress) {
            this.userAdress = userAdress;
        }
    }

    public static class OrderProjectDetails extends BaseBean {
        private Integer id;
        private String name;
        private String image;
        private String count;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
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

        public void setCount(String count) {
            this.count = count;
        }
    }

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

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
