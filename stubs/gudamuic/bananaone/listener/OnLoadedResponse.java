/*
 * Stand-in for the ad listener of the maker's ad and UI library, which no registry serves.
 */
package gudamuic.bananaone.listener;

public interface OnLoadedResponse {
    void onLoaded();

    void onFailed();
}
