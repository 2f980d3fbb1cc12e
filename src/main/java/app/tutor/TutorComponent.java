/*
 * Marker interface with no methods, implemented by RepositoryHolder.
 */
package app.tutor;

public interface TutorComponent {
}
