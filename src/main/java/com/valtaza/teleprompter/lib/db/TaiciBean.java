/*
 * Plain data record for one saved script: id, title, content and creation time, with equality and
 * hashing based on id alone.
 */
package com.valtaza.teleprompter.lib.db;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * 一条台词：数据库中的一行，按行id判断相同。
 */
@Keep
public class TaiciBean extends BaseBean {
    /**
     * Filled in from the insert result; a freshly made bean holds 0 until it is saved.
     */
    private long id;
    private String title;
    private String content;
    /**
     * Stored in create_time and used as the first sort key when listing.
     */
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaiciBean that = (TaiciBean) o;
        // Only id is compared: two unsaved beans (both 0) are equal whatever their text, and an
        // edited copy equals the stored row.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone, consistent with equals.
        return Long.hashCode(id);
    }
}
