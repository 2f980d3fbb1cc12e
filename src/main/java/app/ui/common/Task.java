/*
 * Single-method command: execute runs an action that takes no arguments and returns no result.
 */
package app.ui.common;

public interface Task {
    void execute();
}
