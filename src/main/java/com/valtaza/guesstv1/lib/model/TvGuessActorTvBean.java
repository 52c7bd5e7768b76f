/*
 * Plain holder for one actor question: its title, media path, actor name and answer text.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class TvGuessActorTvBean extends SelBean {
    public String title;
    public String path;
    public String actorName;
    public String answer;
}
