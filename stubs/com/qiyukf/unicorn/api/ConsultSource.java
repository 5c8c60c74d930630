package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu customer service's ConsultSource: where a chat was opened from and how it is
 * routed.
 */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;
    public long staffId;
    public boolean robotFirst;
    public long faqGroupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
