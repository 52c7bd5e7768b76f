/*
 * Room entity for one game row; fields map to columns of the same names, since none are renamed,
 * and Room reaches the private fields through the getters and setters. checkAnswer turns content
 * into one of the four option fields and compares it with the given text.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of zwmodel. type selects the game mode (5 and up are video rows); for a question row
 * content is the number of the right option, 1 for optiona up to 4 for optiond.
 */
@Keep
@Entity(tableName = "zwmodel")
public class TvPlayBean {
    /**
     * Room assigns the key on insert while id is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int type;
    private String title;
    private String path;
    private String optiona;
    private String optionb;
    private String optionc;
    private String optiond;
    /**
     * Integer rather than int so a SQL NULL in this column stays null instead of becoming 0.
     */
    private Integer content;
    private String typename;

    /**
     * True when option is the option that content points to.
     */
    public boolean checkAnswer(String option) {
        String answer = null;
        // Needed because switching on a null Integer throws NullPointerException when it is
        // unboxed.
        if (content != null) {
            switch (content) {
                case 1:
                    answer = optiona;
                    break;
                case 2:
                    answer = optionb;
                    break;
                case 3:
                    answer = optionc;
                    break;
                case 4:
                    answer = optiond;
                    break;
            }
        }
        // With content 2 and optionb X, checking X gives true and Y false; a null content, a value
        // outside 1 to 4 or a null option field all give false.
        return answer != null && answer.equals(option);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOptiona() {
        return optiona;
    }

    public void setOptiona(String optiona) {
        this.optiona = optiona;
    }

    public String getOptionb() {
        return optionb;
    }

    public void setOptionb(String optionb) {
        this.optionb = optionb;
    }

    public String getOptionc() {
        return optionc;
    }

    public void setOptionc(String optionc) {
        this.optionc = optionc;
    }

    public String getOptiond() {
        return optiond;
    }

    public void setOptiond(String optiond) {
        this.optiond = optiond;
    }

    public Integer getContent() {
        return content;
    }

    public void setContent(Integer content) {
        this.content = content;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
