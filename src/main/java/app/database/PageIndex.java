package app.database;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面数据类
 */
public final class PageIndex {
    /**
     * Starts empty, and getCategories returns this same list rather than a copy.
     */
    @g4.b_2("data")
    private List<Category> categories = new ArrayList<>();

    public List<Category> getCategories() {
        return categories;
    }

    public static final class Category {
        @g4.b_2("category")
        private String category;
        /**
         * Starts empty; getContents hands back this same list.
         */
        @g4.b_2("contents")
        private List<PageEntry> contents = new ArrayList<>();

        public String getCategory() {
            return category;
        }

        public List<PageEntry> getContents() {
            return contents;
        }
    }

    /**
     * Both title and page stay null until set.
     */
    public static final class PageEntry {
        @g4.b_2("title")
        private String title;
        @g4.b_2("page")
        private String page;

        public String getPage() {
            return page;
        }

        public String getTitle() {
            return title;
        }
    }
}
