/* Stand-in for the stark framework's content item (not served): one resource of a tag's list as
 * the content server answers it. */
package stark.common.bean;

import java.util.List;

public class StkResBean {
  private String name;
  private String desc;
  private String url;
  private String thumbUrl;
  private List<String> tagNameList;

  public String getName() {
    return name;
  }

  public String getDesc() {
    return desc;
  }

  public String getUrl() {
    return url;
  }

  public String getThumbUrl() {
    return thumbUrl;
  }

  public List<String> getTagNameList() {
    return tagNameList;
  }
}
