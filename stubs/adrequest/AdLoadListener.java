/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package adrequest;

public interface AdLoadListener {
    void onAdLoaded();
}
