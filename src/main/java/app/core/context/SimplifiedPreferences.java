package app.core.context;

/**
 * Settings store with an editor in the manner of SharedPreferences. The language put into an
 * editor is saved by commit through LocaleManager, into the user's config.
 */
public final class SimplifiedPreferences {

  public final Editor edit() {
    return new Editor();
  }

  public static final class Editor {

    public String language;

    public final Editor putLanguage(String language) {
      this.language = language;
      return this;
    }

    /**
     * Saves what was put, at once; true when done.
     */
    public final boolean commit() {
      if (this.language != null) {
        LocaleManager.INSTANCE.saveLanguage(this.language);
      }
      return true;
    }
  }
}
