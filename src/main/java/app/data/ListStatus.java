/*
 * Wraps a movie list whose status the constructor always sets to Success, even for a null or empty
 * list.
 */
package app.data;

import java.util.List;

import app.config.ResultType;
import app.database.Movie;

public final class ListStatus {

    public List<Movie> items;
    public ResultType status;

    public ListStatus(List<Movie> items) {
        this.status = ResultType.Success;
        this.items = items;
    }

}
