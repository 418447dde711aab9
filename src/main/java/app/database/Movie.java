/*
 * Mutable record for one movie content entry, with public fields that column classes such as
 * MovieFileNameProperty read directly. It is created empty or filled from a ContentItem. The
 * Before timestamps sit beside their current counterparts, updateTime and movieUpdateDate, so the
 * two values can be kept side by side.
 */
package app.database;

import app.model.SyncStatus.ContentItem;

public final class Movie {
  /**
   * Set from ContentItem.getDownloadUrlForApp in the copying constructor.
   */
  public String url;

  /**
   * Set from ContentItem.getDictionaryUpdateDate in the copying constructor.
   */
  public long updateTime;

  public long updateTimeBefore;

  public int id;

  public String movieFileName;

  public long movieUpdateDate;

  public long movieUpdateDateBefore;

  public int xPosition;

  public int yPosition;

  public int zPosition;

  public boolean isContentDownloadable;

  public int xRotate;

  public int yRotate;

  public int zRotate;

  public int trigger;

  public int endFrame;

  public boolean loop;

  public boolean sound;

  public int contentsType;

  public String chromaKeyColor;

  public boolean chromaKey;

  public int size;

  public long startDateTime;

  public long endDateTime;

  public int outFrame;

  /**
   * Set from ContentItem.getFadeIn.
   */
  public double fateIn;

  public double delay;

  public Movie() {
  }

  /**
   * Copies the item's values. id, movieUpdateDateBefore and updateTimeBefore are never set here, so
   * they stay 0 unless the caller assigns them.
   */
  public Movie(ContentItem item) {
    xPosition = item.getXPosition();
    updateTime = item.getDictionaryUpdateDate();
    contentsType = item.getContentsType();
    movieFileName = item.getMovieFileName();
    movieUpdateDate = item.getMovieUpdateDate();
    endFrame = item.getEndFrame();
    yRotate = item.getYRotate();
    zRotate = item.getZRotate();
    xRotate = item.getXRotate();
    delay = item.getDelay();
    fateIn = item.getFadeIn();
    loop = item.isLoop();
    trigger = item.getTrigger();
    zPosition = item.getZPosition();
    outFrame = item.getOutFrame();
    size = item.getSize();
    chromaKeyColor = item.getChromakeyColor();
    chromaKey = item.isChromakey();
    url = item.getDownloadUrlForApp();
    sound = item.isSound();
    startDateTime = item.getPublishStartDatetime();
    endDateTime = item.getPublishEndDatetime();
    yPosition = item.getYPosition();
    isContentDownloadable = item.isContentDownloadable();
  }
}
