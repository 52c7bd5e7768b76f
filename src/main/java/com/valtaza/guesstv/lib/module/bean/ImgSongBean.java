/*
 * Plain holder with one public title field and no behaviour.
 */
package com.valtaza.guesstv.lib.module.bean;

import androidx.annotation.Keep;

@Keep
public class ImgSongBean {
    public String title;
}
