/*
 * Holds a manual that Gson parses from JSON. The manual is a "data" array of sections, each with a
 * "category" string and a "contents" array of pages, and each page has a "title" and a "pages"
 * array of strings. The getters return the stored lists themselves, so changes made through them
 * alter this object.
 */
package app.database;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ManualData {
   @SerializedName("data")
   private List<ManualData.ManualSection> sections = new ArrayList<>();

   public final List<ManualData.ManualSection> getSections() {
      return this.sections;
   }

   public static final class ManualPage {
      @SerializedName("pages")
      private ArrayList<String> pageList = new ArrayList<>();
      @SerializedName("title")
      private String title;

      public final ArrayList<String> getPageList() {
         return this.pageList;
      }

      public final String getTitle() {
         return this.title;
      }
   }

   public static final class ManualSection {
      @SerializedName("category")
      private String category;
      @SerializedName("contents")
      private List<ManualData.ManualPage> contents = new ArrayList<>();

      public final String getCategory() {
         return this.category;
      }

      public final List<ManualData.ManualPage> getContents() {
         return this.contents;
      }
   }
}
