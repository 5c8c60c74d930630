/*
 * Holds a message and a list of answer options, each with its own message and a select flag; only
 * the list and each option's flag can be changed after construction.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ApplyForTrial extends BaseBean {
    private String msg;
    private List<AnswerBean> answer;

    public String getMsg() {
        return msg;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    /**
     * Nested option type; select starts false and changes only through setSelect.
     */
    public static class AnswerBean extends BaseBean {
        private String msg;
        private boolean select;

        public String getMsg() {
            return msg;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
