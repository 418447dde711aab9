package app.database;

import app.model.SyncStatus.ContentItem;

public final class Movie {
  public long dictionaryUpdateDate;

  public int id;

  public String movieFileName;

  public long movieUpdateDate;

  public long movieUpdateDateBefore;

  public String xPosition;

  public long yPosition;

  public int zPosition;

  public boolean contentDownloadable;

  public int xRotate;

  public int yRotate;

  public int zRotate;

  public int trigger;

  public int endFrame;

  public boolean loop;

  public boolean sound;

  public int contentsType;

  public String chromakeyColor;

  public int size;

  public int yRotate2;

  public int zRotate2;

  public long publishStartDatetime;

  public int outFrame;

  public boolean downloadUrlForApp;

  public double fadeIn;

  public double delay;

  public long updateTime;

  /**
   * Every field keeps its Java default: 0, false or null.
   */
  public Movie() {
  }

  /**
   * Copies the item's values. id, movieUpdateDateBefore and updateTime are never set here, so they
   * stay 0 unless the caller assigns them.
   */
  public Movie(ContentItem item) {
    xPosition = item.getXPosition();
    dictionaryUpdateDate = item.getDictionaryUpdateDate();
    contentsType = item.getContentsType();
    movieFileName = item.getMovieFileName();
    movieUpdateDate = item.getMovieUpdateDate();
    endFrame = item.getEndFrame();
    yRotate = item.getYRotate();
    zRotate = item.getZRotate();
    xRotate = item.getXRotate();
    yRotate2 = item.getYRotate2();
    zRotate2 = item.getZRotate2();
    delay = item.getDelay();
    fadeIn = item.getFadeIn();
    loop = item.isLoop();
    trigger = item.getTrigger();
    zPosition = item.getZPosition();
    outFrame = item.getOutFrame();
    size = item.getSize();
    chromakeyColor = item.getChromakeyColor();
    downloadUrlForApp = item.getDownloadUrlForApp();
    sound = item.isSound();
    publishStartDatetime = item.getPublishStartDatetime();
    yPosition = item.getYPosition();
    contentDownloadable = item.isContentDownloadable();
  }
}
