/*
 * Plain static flags: LoadingStartNotifier sets loading to true, and LoadingEndNotifier sets it
 * back to false.
 */
package app.core.context;

public final class LoadingFlags {

  public static boolean cancelled;
  public static boolean loading;
}
