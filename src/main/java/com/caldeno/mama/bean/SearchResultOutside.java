/*
 * Read-only group of search results: a name, a type, a count and the list of SearchResultInner
 * entries.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class SearchResultOutside extends BaseBean {
    private String name;
    private String type;
    /**
     * count is a separate primitive that defaults to 0; it is not computed from infos, so the two
     * can differ.
     */
    private int count;
    private List<SearchResultInner> infos;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public List<SearchResultInner> getInfos() {
        return infos;
    }
}
