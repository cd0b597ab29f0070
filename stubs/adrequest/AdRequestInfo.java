/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package adrequest;

/** One ad request: the ad unit it asks. */
public final class AdRequestInfo {
    public final String adUnitId;

    public AdRequestInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
