/*
 * id is the level number and, in GuessImgPresenter.next, the next level's list index.
 */
package com.valtaza.guesstv.lib.module.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 一关：电视剧或演员的名字及其图片
 */
@Keep
public class TvActorBean implements Serializable {
    public int id;
    public String name;
    public String imgName;
}
