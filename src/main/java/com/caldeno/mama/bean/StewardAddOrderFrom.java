package com.caldeno.mama.bean;

import java.util.List;

/**
 * Selectable order item at the top of a three-level tree: the item holds ChildrenBeanX groups, and
 * each group holds ChildrenBean options. Each level keeps its own isSelect flag, and nothing here
 * keeps the flags of different levels in step. The item also carries pricing fields, a unit and a
 * mutable number. Callers can replace the lists at the top and middle levels through their
 * setters.
 */
public class StewardAddOrderFrom extends BaseBean {
    private int id;
    private String name;
    private String image;
    private String unit;
    private String pricingManner;
    /**
     * price and firstPrice are doubles while originalPrice is a String, so comparing them needs
     * the string parsed first.
     */
    private double price;
    private double firstPrice;
    private String originalPrice;
    /**
     * number starts at 0 and setNumber accepts any int, including negative values, because nothing
     * here checks a bound.
     */
    private int number;
    /**
     * Setting this flag leaves the flags in children unchanged. For example, after setSelect(true)
     * here every group and option still reads false until the caller updates it.
     */
    private boolean isSelect;
    private List<ChildrenBeanX> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUnit() {
        return unit;
    }

    public String getPricingManner() {
        return pricingManner;
    }

    public double getPrice() {
        return price;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * Replaces the whole list reference; the previous list is dropped, not merged.
     */
    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Middle level of the tree: a named group with its own selection flag and a list of
     * ChildrenBean options.
     */
    public static class ChildrenBeanX extends BaseBean {
        private String name;
        private boolean isSelect;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Replaces this group's option list outright, with no merge or copy.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf level: one option with an Integer id, a name, introduce text, a double price that
         * defaults to 0.0, a unit and its own selection flag.
         */
        public static class ChildrenBean extends BaseBean {
            private Integer id;
            private String name;
            private String introduce;
            private double price;
            private String unit;
            private boolean isSelect;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public double getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
