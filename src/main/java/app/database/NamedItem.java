/*
 * Serializable value holder with an id and four text fields. The one-argument constructor sets
 * subTitle and description to empty strings and leaves link null; the no-argument constructor
 * leaves every text field null.
 */
package app.database;

import java.io.Serializable;

public final class NamedItem implements Serializable {
  public long id;
  public String title;
  public String subTitle;
  public String description;
  public String link;

  public NamedItem() {
    super();
  }

  public NamedItem(String title) {
    subTitle = "";
    description = "";
    this.title = title;
  }

  public NamedItem(long id, String title, String subTitle, String description, String link) {
    this.id = id;
    this.title = title;
    this.subTitle = subTitle;
    this.description = description;
    this.link = link;
  }
}
