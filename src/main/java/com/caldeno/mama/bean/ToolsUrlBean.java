/*
 * ORMLite-mapped row of the tools table describing one tool entry: an owner userId, name, title,
 * msg, image, url, type and two flags. All ten fields carry @DatabaseField, so all are persisted,
 * but only userId, name, type and the selection flag have setters.
 */
package com.caldeno.mama.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tools")
public class ToolsUrlBean extends BaseBean {
    /**
     * Because of generatedId, the database assigns dbId on insert; this class declares no accessor
     * for it, so callers cannot read the row key through it.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    /**
     * userId is writable, so a row can be tagged with an owner before it is saved; as an Integer
     * it can hold null.
     */
    @DatabaseField
    private Integer userId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String title;
    @DatabaseField
    private String msg;
    @DatabaseField
    private String image;
    @DatabaseField
    private String url;
    @DatabaseField
    private String type;
    /**
     * isOpen is persisted but has only a getter, so its value comes from the stored row or from
     * whatever filled the object.
     */
    @DatabaseField
    private boolean isOpen;
    /**
     * A change made through setSelect reaches the table only when the row is created or updated
     * afterwards.
     */
    @DatabaseField
    private boolean isSelect;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
