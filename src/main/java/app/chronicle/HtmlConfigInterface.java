/*
 * Declares the getter and setter that reach a HtmlConfig's list of linked HtmlContent objects.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.content.HtmlContent;
import io.realm.RealmList;

public
interface HtmlConfigInterface {
    RealmList<HtmlContent> realmGet$content();

    void realmSet$content(RealmList<HtmlContent> value);
}
