/*
 * Holds an enabled switch and a list of filters, each a label that may be tied to a movie.
 */
package app.data;

import java.util.List;

import app.database.Movie;

public final class FilterList {

    public List<Filter> filters;
    public boolean enabled;

    /**
     * A filter starts selected; the one-argument constructor leaves value null, so a label can
     * stand without a movie.
     */
    public static final class Filter {

        public boolean selected = true;
        public Movie value;
        public String label;

        public Filter(String label) {
            this.label = label;
        }

        public Filter(String label, Movie value) {
            this.label = label;
            this.value = value;
        }
    }

    public FilterList(boolean enabled, List<Filter> filters) {
        this.enabled = enabled;
        this.filters = filters;
    }
}
