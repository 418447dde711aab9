/*
 * Serializable row of goods-category image data, built from a ConcertConfig.GoodsCategory or left
 * empty by the no-argument constructor.
 */
package app.database;

import app.model.ConcertConfig;

import java.io.Serializable;

/**
 * 商品图片的信息
 */
public final class GoodsImageInfo implements Serializable {

    public long id;
    public String goodsCategoryId;
    public String imageFileName;
    public boolean isDeleted;
    public long sortOrder;
    public String imageUrl;
    public String thumbnailName;

    /**
     * Copies the category's values across, with imageUrl taking the category name and sortOrder
     * the image update date; id stays 0 and isDeleted starts false.
     */
    public GoodsImageInfo(ConcertConfig.GoodsCategory category) {
        this.goodsCategoryId = category.getGoodsCategoryId();
        this.imageFileName = category.getImageFileName();
        this.sortOrder = category.getImageUpdateDate();
        this.imageUrl = category.getName();
        this.thumbnailName = category.localImagePath;
        this.isDeleted = false;
    }

    public GoodsImageInfo() {
    }

}
