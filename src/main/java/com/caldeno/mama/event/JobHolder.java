/*
 * Wraps a single NurseJobAndMobile.JobsBean reference, fixed at construction and read back through
 * getJob.
 */
package com.caldeno.mama.event;

import com.caldeno.mama.bean.NurseJobAndMobile;

public class JobHolder {
    private NurseJobAndMobile.JobsBean job;

    public JobHolder(NurseJobAndMobile.JobsBean job) {
        this.job = job;
    }

    public NurseJobAndMobile.JobsBean getJob() {
        return job;
    }
}
