// Stand-in for the MoPub Facebook Audience Network mediation adapter's configuration class; the
// app only names it when it sets up mediation.
package com.mopub.mobileads;

public class FacebookAdapterConfiguration {
}
