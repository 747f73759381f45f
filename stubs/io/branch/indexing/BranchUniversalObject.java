// Stand-in for the Branch SDK (io.branch.sdk.android:library): BranchUniversalObject, the content
// a link points at. There is no Branch key or server here: a link is the content's canonical URL
// (made locally, so it is reported at once), and nothing is listed on Google Search.
package io.branch.indexing;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    public enum CONTENT_INDEX_MODE {
        PUBLIC, PRIVATE
    }

    private String canonicalUrl;

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        return this;
    }

    public BranchUniversalObject setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        return this;
    }

    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE indexMode) {
        return this;
    }

    public BranchUniversalObject setLocalIndexMode(CONTENT_INDEX_MODE localIndexMode) {
        return this;
    }

    /** Nothing to list without Google App Indexing; the content stays as it is. */
    public void listOnGoogleSearch(Context context) {
    }

    /** Reports the canonical URL as the link, or an error when the content has none. */
    public void generateShortUrl(Context context, LinkProperties linkProperties, Branch.BranchLinkCreateListener callback) {
        if (callback == null) {
            return;
        }
        if (canonicalUrl != null) {
            callback.onLinkCreate(canonicalUrl, null);
        } else {
            callback.onLinkCreate(null, new BranchError("Trouble creating a URL. Check network connectivity."));
        }
    }
}
