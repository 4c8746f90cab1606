/*
 * Stand-in for the native ad slot of the maker's ad and UI library, which no registry serves.
 * There is no ad network here, so every load reports that it failed.
 */
package gudamuic.bananaone.widget.medium;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gudamuic.bananaone.listener.OnLoadedResponse;

public class NativeAdsLayout extends FrameLayout {
    private OnLoadedResponse response;

    public NativeAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadedResponse(OnLoadedResponse response) {
        this.response = response;
    }

    public void loadAds() {
        if (response != null) {
            response.onFailed();
        }
    }
}
