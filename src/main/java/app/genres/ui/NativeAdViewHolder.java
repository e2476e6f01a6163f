package app.genres.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;

import app.ads.AdManager;

/**
 * The native-ad row (item type 2) of the song, album and artist lists: the ad of the network the
 * remote config chose, in that network's layout, as GenresAdapter shows it in the genre list.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public NativeAdViewHolder(ViewGroup parent, int admobLayout, int facebookLayout, int appnextLayout) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ad, parent, false));
        FrameLayout adLayout = (FrameLayout) itemView.findViewById(R.id.adLayout);
        CardView adCard = (CardView) itemView.findViewById(R.id.adcard);
        AdManager adManager = AdManager.getInstance(parent.getContext());
        String adProvider = ListenerApp.getShowPlatformId(parent.getContext());
        if (adProvider.equalsIgnoreCase("admob")) {
            adManager.loadAdmobNativeAd(adLayout, adCard, 0, 0, admobLayout);
        } else if (adProvider.equalsIgnoreCase("facebook")) {
            adManager.loadFacebookNativeAd(adLayout, adCard, 0, 0, facebookLayout);
        } else if (adProvider.equalsIgnoreCase("appnext")) {
            adManager.loadAppnextNativeAd(adLayout, adCard, 0, 0, appnextLayout);
        }
    }
}
