/*
 * Empty marker type for the congratulation view; the presenter casts it to CongratFragment when
 * drawing.
 */
package app.congrat;

public abstract interface CongratulationView {}
