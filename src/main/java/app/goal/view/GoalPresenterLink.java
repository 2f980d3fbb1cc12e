package app.goal.view;

/**
 * Marker for the goal screen presenter
 */

public interface GoalPresenterLink {
}
