/*
 * Plain holder for string, int, long and boolean values, with accessors and no logic. Unlike the
 * other fields, isSelected is exposed through the boolean-style isSelected()/setSelected pair.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

public class SourceClassBean {

    private String create_id;
    /**
     * Defaults to 0 when never set.
     */
    private long create_time;
    private String id;
    private String image_addr;
    private String image_name;
    /**
     * Defaults to false, so a new instance starts unselected until setSelected(true) is called.
     */
    private boolean isSelected;
    /**
     * Held as a String, so if compared as text, "10" sorts before "9".
     */
    private String order_num;
    private String organ_id;
    private String parent_id;
    /**
     * The accessors getResouce_name and setResouce_name follow this spelling, so renaming the
     * field means renaming them too.
     */
    private String resouce_name;
    /**
     * Both int counts default to 0 when unset, and nothing here checks them for being negative.
     */
    private int resource_level;
    private int resource_num;
    private String resource_simplename;
    /**
     * No set of allowed values is enforced; any int is accepted.
     */
    private int status;

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_addr() {
        return image_addr;
    }

    public void setImage_addr(String image_addr) {
        this.image_addr = image_addr;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getResouce_name() {
        return resouce_name;
    }

    public void setResouce_name(String resouce_name) {
        this.resouce_name = resouce_name;
    }

    public int getResource_level() {
        return resource_level;
    }

    public void setResource_level(int resource_level) {
        this.resource_level = resource_level;
    }

    public int getResource_num() {
        return resource_num;
    }

    public void setResource_num(int resource_num) {
        this.resource_num = resource_num;
    }

    public String getResource_simplename() {
        return resource_simplename;
    }

    public void setResource_simplename(String resource_simplename) {
        this.resource_simplename = resource_simplename;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Following the boolean-getter convention, bean introspection sees this as a property named
     * selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // The parameter name differs from the field, so plain assignment without this. reaches the
        // field.
        isSelected = selected;
    }
}
