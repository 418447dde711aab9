/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its NoValueException, thrown when a single row was asked for and none matched.
 */
package orm;

/**
 * Thrown when a query that must give one row gives none.
 */
public class NoValueException extends RuntimeException {

    /**
     * @param message what was asked for
     */
    public NoValueException(String message) {
        super(message);
    }
}
