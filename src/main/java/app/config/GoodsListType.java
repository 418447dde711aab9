package app.config;

/**
 * What a goods image page shows: a category, the goods of a category, or goods without one.
 * Passed between screens in a Bundle, hence serializable (every enum is).
 */
public enum GoodsListType {
    Category,
    CategoryGoods,
    NonCategoryGoods
}
