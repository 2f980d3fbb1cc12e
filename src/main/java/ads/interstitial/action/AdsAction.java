package ads.interstitial.action;

public abstract class AdsAction {

    /**
     * Built once per instance. toString calls it on every invocation.
     */
    public final kotlin.jvm.functions.Function0<String> tagProvider = new AdsActionTagProvider(this);

    /**
     * @return true if something performed
     * or false if nothing happened.
     */
    public abstract boolean tryShow();

    @Override
    public String toString() {
        return tagProvider.invoke();
    }
}
