/*
 * Immutable holder for one media item's file path, fixed at construction.
 */
package com.valtaza.picselect.bean;

public class MediaBean {

    private final String path;

    public MediaBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
