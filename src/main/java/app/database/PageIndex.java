/*
 * Gson-mapped page index: a top-level "data" list of categories, each holding a category name and
 * a "contents" list of entries with a title and a page.
 */
package app.database;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面数据类
 */
public final class PageIndex {
    /**
     * The list starts empty, so getCategories returns an empty list rather than null when the JSON
     * has no "data" key; Category.contents works the same way.
     */
    @SerializedName("data")
    private List<Category> categories = new ArrayList<>();

    public List<Category> getCategories() {
        return categories;
    }

    public static final class Category {
        @SerializedName("category")
        private String category;
        @SerializedName("contents")
        private List<PageEntry> contents = new ArrayList<>();

        public String getCategory() {
            return category;
        }

        public List<PageEntry> getContents() {
            return contents;
        }
    }

    /**
     * Leaf entry; title and page stay null when the JSON omits them.
     */
    public static final class PageEntry {
        @SerializedName("title")
        private String title;
        @SerializedName("page")
        private String page;

        public String getPage() {
            return page;
        }

        public String getTitle() {
            return title;
        }
    }
}
