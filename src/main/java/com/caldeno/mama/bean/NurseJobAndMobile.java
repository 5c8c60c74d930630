/*
 * Wraps a name with a list of jobs, each job pairing a name with an Integer nurse job id that may
 * be null.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NurseJobAndMobile extends BaseBean {
    private String nuresName;
    /**
     * getJobs returns this same list instance, so edits made through it change this bean.
     */
    private List<JobsBean> jobs;

    public String getNuresName() {
        return nuresName;
    }

    public List<JobsBean> getJobs() {
        return jobs;
    }

    public static class JobsBean extends BaseBean {
        private String jobName;
        private Integer nurseJobId;

        public String getJobName() {
            return jobName;
        }

        public Integer getNurseJobId() {
            return nurseJobId;
        }
    }
}
