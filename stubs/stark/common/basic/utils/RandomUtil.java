/* Stand-in for the stark framework's RandomUtil (not served): the given items together with a number
 * of other items drawn at random from a list, shuffled. */
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RandomUtil {
  /** The fixed items and up to count items of list that are not among them, in random order. */
  @SafeVarargs
  public static <T> List<T> randomGetItems(List<T> list, int count, T... fixedItems) {
    return pick(list, count, Arrays.asList(fixedItems));
  }

  public static <T> List<T> randomGetItems(List<T> list, T item, int count) {
    return pick(list, count, Collections.singletonList(item));
  }

  private static <T> List<T> pick(List<T> list, int count, List<T> fixed) {
    List<T> pool = new ArrayList<>(list);
    pool.removeAll(fixed);
    Collections.shuffle(pool);
    List<T> result = new ArrayList<>(pool.subList(0, Math.max(0, Math.min(count, pool.size()))));
    result.addAll(fixed);
    Collections.shuffle(result);
    return result;
  }
}
