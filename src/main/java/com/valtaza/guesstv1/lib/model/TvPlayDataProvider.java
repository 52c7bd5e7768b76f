/*
 * Static accessors for question data. Each one goes through DatabaseHolder to TvPlayDao and picks
 * zwmodel rows by their numeric type. Types 1 to 4 are queried one type at a time. Types 5 to 10
 * share one query for type five and above; its result is cached in a static field and then
 * filtered in memory for each type. Actor questions are repacked into TvGuessActorTvBean.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TvPlayDataProvider {

    /**
     * Values of the zwmodel type column. Types 5 to 10 all fall in the range that
     * findTypeAtLeastFive returns.
     */
    private static final int TYPE_GUESS_TV_TYPE = 1;
    private static final int TYPE_GUESS_IMG_FOR_NAME = 2;
    private static final int TYPE_GUESS_ACTOR_TV = 3;
    private static final int TYPE_GUESS_TV_BY_MUSIC = 4;
    private static final int TYPE_VIDEO_XS = 5;
    private static final int TYPE_VIDEO_MH = 6;
    private static final int TYPE_VIDEO_AQ = 7;
    private static final int TYPE_VIDEO_XY = 8;
    private static final int TYPE_VIDEO_TC = 9;
    private static final int TYPE_VIDEO_GT = 10;

    /**
     * Returns null for a null or empty input, but an empty list when rows exist and none match.
     * For example, rows of types 5, 6, 6 filtered by 6 give the two type-6 rows in their original
     * order.
     */
    private static List<TvPlayBean> filterVideoByType(List<TvPlayBean> list, int type) {
        if (list == null || list.size() == 0) {
            return null;
        }
        List<TvPlayBean> filterList = new ArrayList<>();
        for (TvPlayBean item : list) {
            if (item.getType() == type) {
                filterList.add(item);
            }
        }
        return filterList;
    }

    public static List<TvPlayExplainBean> getAllTvPlayExplainBeans(){
        return DatabaseHolder.getInstance().database.getTvPlayExplainDao().getAll();
    }

    /**
     * optiona is read as the actor name and optionb as the answer. An empty query result gives an
     * empty list.
     */
    public static List<TvGuessActorTvBean> getDataForGuessActorTvs() {
        List<TvPlayBean> list = DatabaseHolder.getInstance().database.getTvPlayDao().findByType(TYPE_GUESS_ACTOR_TV);
        if (list == null) {
            return null;
        }
        List<TvGuessActorTvBean> tvGuessActorTvs = new ArrayList<>();
        for (TvPlayBean item : list) {
            TvGuessActorTvBean tvGuessActorTvBean = new TvGuessActorTvBean();
            tvGuessActorTvBean.title = item.getTitle();
            tvGuessActorTvBean.path = item.getPath();
            tvGuessActorTvBean.actorName = item.getOptiona();
            tvGuessActorTvBean.answer = item.getOptionb();
            tvGuessActorTvs.add(tvGuessActorTvBean);
        }
        return tvGuessActorTvs;
    }

    public static List<TvPlayBean> getDataForGuessImgForName() {
        return DatabaseHolder.getInstance().database.getTvPlayDao().findByType(TYPE_GUESS_IMG_FOR_NAME);
    }

    public static List<TvPlayBean> getDataForGuessTvByMusic() {
        return DatabaseHolder.getInstance().database.getTvPlayDao().findByType(TYPE_GUESS_TV_BY_MUSIC);
    }

    public static List<TvPlayBean> getDataForGuessTvType() {
        return DatabaseHolder.getInstance().database.getTvPlayDao().findByType(TYPE_GUESS_TV_TYPE);
    }

    /**
     * Filled on the first call and kept for the life of the process, so later database changes are
     * not seen. An empty first result is cached too, because only null triggers the query.
     */
    private static List<TvPlayBean> sAllTvPlayForVideos;

    public static List<TvPlayBean> getDataForGuessTvVideo() {
        if (sAllTvPlayForVideos == null) {
            sAllTvPlayForVideos = DatabaseHolder.getInstance().database.getTvPlayDao().findTypeAtLeastFive();
        }
        return sAllTvPlayForVideos;
    }

    /**
     * Every filter call scans the cached list again and builds a new list. Callers can change the
     * returned list without touching the cache, but the beans inside are the same objects.
     */
    public static List<TvPlayBean> getDataForGuessTvVideoXs() {
        return filterVideoByType(getDataForGuessTvVideo(), TYPE_VIDEO_XS);
    }

    public static List<TvPlayBean> getDataForGuessTvVideoMh() {
        return filterVideoByType(getDataForGuessTvVideo(), TYPE_VIDEO_MH);
    }

    public static List<TvPlayBean> getDataForGuessTvVideoAq() {
        return filterVideoByType(getDataForGuessTvVideo(), TYPE_VIDEO_AQ);
    }

    public static List<TvPlayBean> getDataForGuessTvVideoXy() {
        return filterVideoByType(getDataForGuessTvVideo(), TYPE_VIDEO_XY);
    }

    public static List<TvPlayBean> getDataForGuessTvVideoTc() {
        return filterVideoByType(getDataForGuessTvVideo(), TYPE_VIDEO_TC);
    }

    /**
     * If the cache holds no type-10 rows, this returns an empty list rather than null.
     */
    public static List<TvPlayBean> getDataForGuessTvVideoGt() {
        return filterVideoByType(getDataForGuessTvVideo(), TYPE_VIDEO_GT);
    }
}
