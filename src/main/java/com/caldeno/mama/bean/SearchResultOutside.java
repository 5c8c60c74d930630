package com.caldeno.mama.bean;

import java.util.List;

public class SearchResultOutside extends BaseBean {
    private String name;
    private String type;
    private int count;
    private List<SearchResultInner> infos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SearchResultInner> getInfos() {
        return infos;
    }

    public void setInfos(List<SearchResultInner> infos) {
        this.infos = infos;
    }
}
