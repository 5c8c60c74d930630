/*
 * Models a selectable date period with a date, a display name and a list of days. Each day has its
 * own selection, bookable-order, blank-padding and hide values. The isSelect flags at both levels
 * are plain booleans that are set and read back; nothing here keeps a period's flag in step with
 * its days' flags.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class StewardAddOrderTime extends BaseBean {
    private boolean isSelect;//由于新的提交日期模型中在年月份下有日期列表，所以加入该属性方便在回填时有选中样式
    private String date;
    private String showName;
    private List<DatesBean> dates;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public List<DatesBean> getDates() {
        return dates;
    }

    public void setDates(List<DatesBean> dates) {
        this.dates = dates;
    }

    /**
     * A static nested class, so days can be created without an outer StewardAddOrderTime; unlike
     * the outer type it does not extend BaseBean.
     */
    public static class DatesBean {
        private boolean isSelect;//由于新的提交日期模型中在年月份下有日期列表，所以加入该属性方便在回填时有选中样式
        private int eOrder; // 当前日期可预约订单
        private int emptyIdentifier;//由于日期选择从第一个日开始所以有的月份需要加入空白日期
        private String date;
        /**
         * A plain int with no listed codes, stored and returned as given.
         */
        private int hide;
        private String showDate;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * geteOrder and getEOrder, and seteOrder and setEOrder, all use the single eOrder field,
         * so both spellings always agree.
         */
        public int geteOrder() {
            return eOrder;
        }

        public void seteOrder(int eOrder) {
            this.eOrder = eOrder;
        }

        public int getEmptyIdentifier() {
            return emptyIdentifier;
        }

        public void setEmptyIdentifier(int emptyIdentifier) {
            this.emptyIdentifier = emptyIdentifier;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getEOrder() {
            return eOrder;
        }

        public void setEOrder(int EOrder) {
            this.eOrder = EOrder;
        }

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public String getShowDate() {
            return showDate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }
    }
}
