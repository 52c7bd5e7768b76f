/*
 * Room entity whose fields map to the jiedu columns of the same names, the names
 * TvPlayExplainDaoImpl looks up; every column but id is text and may hold null.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of jiedu: an explanation of a show, with its picture, short description and text.
 */
@Keep
@Entity(tableName = "jiedu")
public class TvPlayExplainBean {
    /**
     * Generated by Room on insert when id is 0; read back with getInt.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String image;
    private String miaoshu;
    private String title;
    /**
     * Text here, unlike the int type of TvPlayBean.
     */
    private String type;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
