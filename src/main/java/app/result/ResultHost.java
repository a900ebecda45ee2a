/*
 * Lets an activity expose the delegate that receives its results.
 */
package app.result;

/**
 * Owns the ResultDelegate that its activity results go to.
 */
public interface ResultHost {
    ResultDelegate getResultDelegate();
}
