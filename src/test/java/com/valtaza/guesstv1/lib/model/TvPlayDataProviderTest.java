/*
 * Robolectric tests for TvPlayDataProvider's static getters. They check each mode's rows by type
 * value and expect the video rows to be loaded once into a static cache and split by type. The
 * type-3 rows must map field by field into TvGuessActorTvBean questions, and the explanation beans
 * must carry every field. checkAnswer must accept only the option that content points to. Before
 * each test the DatabaseHolder singleton and the private sAllTvPlayForVideos cache are reset, so
 * lists loaded or changed by one test cannot reach the next.
 */
package com.valtaza.guesstv1.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class TvPlayDataProviderTest {

    @Before
    public void openFresh() throws Exception {
        DatabaseHolder.instance = null;
        // The cache is reset by reflection because it is private and static, and
        // videoRowsAreLoadedOnceAndFiltered empties the cached list; without the reset, any later
        // test would read that emptied list.
        Field cache = TvPlayDataProvider.class.getDeclaredField("sAllTvPlayForVideos");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    private static void assertAllOfType(List<TvPlayBean> rows, int type) {
        // At least three rows are required so that an empty list cannot pass the per-row type
        // check with no rows to check.
        assertTrue(rows.size() >= 3);
        for (TvPlayBean row : rows) assertEquals(type, row.getType());
    }

    @Test
    public void rowsByMode() throws Exception {
        List<TvPlayBean> tvType = TvPlayDataProvider.getDataForGuessTvType();
        assertAllOfType(tvType, 1);
        assertTrue(tvType.size() >= 6);
        assertAllOfType(TvPlayDataProvider.getDataForGuessImgForName(), 2);
        assertAllOfType(TvPlayDataProvider.getDataForGuessTvByMusic(), 4);
        // Each type-1 path is an asset URL; stripping this prefix gives the name AssetManager.open
        // expects, and a non-null decodeStream result shows the file is a readable image.
        String prefix = "file:///android_asset/";
        for (TvPlayBean row : tvType) {
            assertNotNull(row.getOptiond());
            assertTrue(row.getPath().startsWith(prefix));
            assertNotNull(BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets()
                    .open(row.getPath().substring(prefix.length()))));
        }
    }

    @Test
    public void videoRowsAreLoadedOnceAndFiltered() {
        List<TvPlayBean> all = TvPlayDataProvider.getDataForGuessTvVideo();
        // assertSame, not assertEquals: the second call must hand back the same cached list
        // object, which is what lets the removals below change what the type getters see.
        assertSame(all, TvPlayDataProvider.getDataForGuessTvVideo());
        List<Supplier<List<TvPlayBean>>> getters = Arrays.asList(
                TvPlayDataProvider::getDataForGuessTvVideoXs, TvPlayDataProvider::getDataForGuessTvVideoMh,
                TvPlayDataProvider::getDataForGuessTvVideoAq, TvPlayDataProvider::getDataForGuessTvVideoXy,
                TvPlayDataProvider::getDataForGuessTvVideoTc, TvPlayDataProvider::getDataForGuessTvVideoGt);
        int total = 0;
        // Getter i must return rows of type 5 + i, so Xs is type 5 and Gt type 10; the sizes
        // summing to the full count shows the six types split the video rows with none left over.
        for (int i = 0; i < getters.size(); i++) {
            List<TvPlayBean> rows = getters.get(i).get();
            assertAllOfType(rows, 5 + i);
            total += rows.size();
        }
        assertEquals(all.size(), total);
        // no row of a type: a new empty list; no video rows at all: null
        all.removeIf(row -> row.getType() == 9);
        assertTrue(TvPlayDataProvider.getDataForGuessTvVideoTc().isEmpty());
        // After clear the cache is still a list object, but an empty one, and Gt must treat that
        // as no video rows.
        all.clear();
        assertNull(TvPlayDataProvider.getDataForGuessTvVideoGt());
    }

    @Test
    public void actorQuestionsMapTypeThreeRows() {
        // The DAO's type-3 rows are the reference; questions must come in the same order, with
        // optiona as actorName and optionb as answer.
        List<TvPlayBean> rows = DatabaseHolder.getInstance().database.getTvPlayDao().findByType(3);
        List<TvGuessActorTvBean> questions = TvPlayDataProvider.getDataForGuessActorTvs();
        assertEquals(rows.size(), questions.size());
        assertFalse(questions.isEmpty());
        for (int i = 0; i < rows.size(); i++) {
            TvGuessActorTvBean q = questions.get(i);
            assertEquals(rows.get(i).getTitle(), q.title);
            assertEquals(rows.get(i).getPath(), q.path);
            assertEquals(rows.get(i).getOptiona(), q.actorName);
            assertEquals(rows.get(i).getOptionb(), q.answer);
            assertNotNull(q.actorName);
            assertNotNull(q.answer);
        }
    }

    @Test
    public void explanations() {
        List<TvPlayExplainBean> beans = TvPlayDataProvider.getAllTvPlayExplainBeans();
        assertTrue(beans.size() >= 3);
        for (TvPlayExplainBean bean : beans) {
            assertNotNull(bean.getTitle());
            assertNotNull(bean.getImage());
            assertNotNull(bean.getMiaoshu());
            assertNotNull(bean.getType());
            assertNotNull(bean.getContent());
        }
    }

    @Test
    public void checkAnswerIsTrueForTheOptionContentPointsTo() {
        // Indexed by content, so slots 1 to 4 are used and slot 0 is never checked; a content
        // above 4 would throw ArrayIndexOutOfBoundsException.
        boolean[] seen = new boolean[5];
        for (TvPlayBean row : TvPlayDataProvider.getDataForGuessTvType()) {
            String[] options = {row.getOptiona(), row.getOptionb(), row.getOptionc(), row.getOptiond()};
            // Option i is number i + 1, so for a row with content 3 only i = 2 gives true, and
            // optiona, optionb and optiond must all be rejected.
            for (int i = 0; i < 4; i++) {
                assertEquals(i + 1 == row.getContent(), row.checkAnswer(options[i]));
            }
            seen[row.getContent()] = true;
        }
        // Each of the four answer positions must be correct for at least one row.
        assertTrue(seen[1] && seen[2] && seen[3] && seen[4]);
    }
}
