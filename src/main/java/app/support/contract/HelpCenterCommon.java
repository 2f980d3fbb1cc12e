/*
 * Empty marker type that HelpCenterPresenterImpl implements.
 */
package app.support.contract;

public interface HelpCenterCommon {

}
