/*
 * Empty marker type; Resolver only resolves to subtypes of it.
 */
package app.dialog;

public interface Target {
}
