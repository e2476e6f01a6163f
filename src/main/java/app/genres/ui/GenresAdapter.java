/*
 * Backs a fast-scrolling RecyclerView of genres that mixes genre rows with native ad rows,
 * choosing the row layout from each entry's type field. Genre rows get a rotating stock cover and
 * a background tinted from the palette of the genre's album art, loaded through Glide. Their
 * overflow button is handled by GenresPopupClickListener, and a tap opens GenresDetailsFragment in
 * the activity's fragment container. Ad rows load a native ad once, when their holder is built,
 * from the provider id read through ListenerApp. Until setGenres supplies a list, the count is
 * zero and nothing is shown.
 */
package app.genres.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.utils.MediaUtils;

import androidx.palette.graphics.Palette;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Genres;
import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    public Activity context;
    public List<Genres> genresList;
    /**
     * Read by GenresPopupClickListener to pick what the delete menu item does.
     */
    public String sourceTag;
    public final AdManager adHelper;
    /**
     * Compared case-insensitively in showAd; any value other than the three handled providers
     * loads no ad.
     */
    public final String adProvider;

    /**
     * Stock covers for genre rows; the slot fields below index into this four-element array.
     */
    public int [] coverImages = { R.drawable.genres1, R.drawable.genres2, R.drawable.genres3, R.drawable.genres4 };
    /**
     * Counts bind calls across all rows, so the cover a row gets depends on bind order, not on its
     * position.
     */
    public int slotCounter = 0;
    public int evenSlot = 0;
    public int oddSlot = 1;
    public int lastSlot = 0;


    public GenresAdapter(Activity context, String source_tag) {
        this.context = context;
        this.sourceTag = source_tag;
        adHelper = AdManager .getInstance(this.context);
        adProvider = ListenerApp.getShowPlatformId(this.context);
    }


    @Override
    public int getItemCount() {
        // Stays zero until setGenres has set a list.
        return genresList != null ? this.genresList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks an ad entry and any other type value becomes a genre row (1). RecyclerView
        // only asks for positions below getItemCount, so genresList is non-null here.
        int item_type;
        if(genresList.get(position).type == 2) {
           item_type = 2;
        } else {
            item_type = 1;
        }
        return item_type;
    }

    @Override
    public String getSectionName(int position) {
        if (genresList == null || genresList.size() == 0)
            return "";
        // Fast-scroller label: a leading digit groups under "#", any other first character is used
        // as it is.
        Character c = this.genresList.get(position).title.charAt(0);
        if (java.lang.Character.isDigit(c))
            return "#";
        else
            return Character.toString(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null for a view type other than 1 or 2, but getItemViewType only yields those
        // two.
        RecyclerView.ViewHolder vh = null;
        if(viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_genres, parent, false);
            vh = new GenresAdapter.GenresViewHolder(v);
        }
        else if(viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ad, parent, false);
            vh = new GenresAdapter.AdViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Ad rows need no binding here, because their ad is loaded in AdViewHolder's constructor.
        if (getItemViewType(position) == 1) {
            final GenresAdapter.GenresViewHolder holder = (GenresAdapter.GenresViewHolder) holder1;
            final Genres genres = genresList.get(position);
            holder.genresName.setText(genres.title);
            RoundedImageView artView = holder.artView;
            int [] covers = coverImages;

            // cycle through the covers: even slots on even calls, odd slots on odd calls
            if(slotCounter == 4) {
                slotCounter = 0;
                evenSlot = 0;
                oddSlot = 1;
                lastSlot = 0;
            }
            // Trace from a reset: calls with slotCounter 0 to 3 give lastSlot 0, 1, 2, 3, leaving
            // evenSlot at 4 and oddSlot at 5. The fifth call sees slotCounter 4, resets and starts
            // again at 0, so the index never leaves the array.
            if(slotCounter%2 == 0) {
                lastSlot = evenSlot;
                evenSlot= evenSlot+2;
            } else {
                lastSlot = oddSlot;
                oddSlot = oddSlot+2;
            }

            slotCounter++;
            artView.setImageResource(covers[lastSlot]);

            // The album art only feeds the palette for the background; the visible image stays the
            // stock cover set above.
            com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(MediaUtils.getAlbumArtUri(genres.id).toString());
            // DATA caches the retrieved source data on disk, so a later bind of the same art skips
            // the original fetch.
            builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
            builder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
                    Bitmap bitmap = (Bitmap) resource;
                    // Palette generation runs asynchronously, then GenresPaletteListener tints
                    // this holder's background.
                    new Palette.Builder(bitmap).generate(new GenresPaletteListener(holder));
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    ((GradientDrawable) holder.rootLayout.getBackground().getCurrent()).setColor(app.utils.Helpers.getBackgroundColor(context));
                }
            });

            // A new listener on every bind captures this bind's position, which the popup actions
            // later use.
            holder.popupButton.setOnClickListener(new GenresPopupClickListener(this, holder, position));
        }
    }

    /**
     * The given list becomes the backing list that popup actions later remove entries from; the
     * whole list is then redrawn.
     */
    public void setGenres(List<Genres> genresList) {
        this.genresList = genresList;
        notifyDataSetChanged();
    }

    public class GenresViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView popupButton;
        public TextView genresName;
        public FrameLayout rootLayout;
        public RoundedImageView artView;

        public GenresViewHolder(View itemView) {
            super(itemView);
            genresName = (TextView) itemView.findViewById(R.id.genresName);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.rootLayout);
            popupButton = (ImageView) itemView.findViewById(R.id.popup_menu);
            artView = (RoundedImageView)itemView.findViewById(R.id.backgroundImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Id and title are read at the holder's current adapter position, so the tapped entry
            // is looked up at click time.
            Activity activity = context;
            long id = genresList.get(getAdapterPosition()).id;
            String genresName = genresList.get(getAdapterPosition()).title;

            // The transition name is a fixed prefix plus the position: position 3 gives
            // "transition_genres_art3". It is passed to the details fragment only when transitions
            // are supported.
            Pair pair = new Pair<>(rootLayout, "transition_genres_art" + getAdapterPosition());

            // The cast requires the host to be an AppCompatActivity; any other Activity throws
            // ClassCastException here.
            androidx.fragment.app.FragmentActivity activity1 = (androidx.appcompat.app.AppCompatActivity) activity;
            androidx.fragment.app.FragmentTransaction adNavigate = activity1.getSupportFragmentManager().beginTransaction();
            Fragment fragment;
            if (MediaUtils.isTransitionSupported()) {
                Transition changeTrans = TransitionInflater.from(activity).inflateTransition(R.transition.image_transform);
                fragment = GenresDetailsFragment.newInstance(id, genresName, true, (String) pair.second);
                fragment.setSharedElementEnterTransition(changeTrans);
                fragment.setSharedElementReturnTransition(changeTrans);
            } else {
                adNavigate.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
                fragment = GenresDetailsFragment.newInstance(id, genresName, false, null);
            }
            // The current fragment is hidden, not replaced, and the transaction goes on the back
            // stack, so popping it removes the details fragment and shows the list again.
            adNavigate.hide(activity1.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            adNavigate.add(R.id.fragment_container, fragment);
            adNavigate.addToBackStack((String) null);
            adNavigate.commit();
        }
    }

    /**
     * The ad is loaded once, in the constructor; binding does nothing for ad rows, so a recycled
     * ad holder keeps the ad it first loaded.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adLayout;
        public final CardView adCard;
        public AdViewHolder(View itemView) {
            super(itemView);
            adLayout = (FrameLayout) itemView.findViewById(R.id.adLayout);
            adCard = (CardView) itemView.findViewById(R.id.adcard);
            // Any exception from ad loading is logged and dropped, so the row is still created.
            try {
                showAd(GenresAdapter.this, adCard, adLayout);
            } catch (Exception e) {
                Log.d("Data", "AdViewHolder: ====>" + e.getMessage());
            }
        }
    }


    /**
     * Each provider gets its own ad layout; for an unmatched provider string the call does
     * nothing.
     */
    public static void showAd(GenresAdapter adapter, CardView adCard, FrameLayout adLayout) {
        if (adapter.adProvider.equalsIgnoreCase("admob")) {
            adapter.adHelper.loadAdmobNativeAd(adLayout, adCard, 0, 0, R.layout.ads_genre);
        } else if (adapter.adProvider.equalsIgnoreCase("facebook")) {
            adapter.adHelper.loadFacebookNativeAd(adLayout, adCard, 0, 0, R.layout.ads_genre_facebook);
        } else if (adapter.adProvider.equalsIgnoreCase("appnext")) {
            adapter.adHelper.loadAppnextNativeAd(adLayout, adCard, 0, 0, R.layout.ads_genre_appnext);
        }
    }

    /**
     * Loads the genre's songs and maps them through SongsToIdsFunc into the long[] the popup
     * consumers take. Callers add the scheduling.
     */
    public static rx.Observable loadSongsForGenre(GenresAdapter adapter, long gennreId) {
        return app.utils.Helpers.getGenreSongs(adapter.context, gennreId)
                .map(new SongsToIdsFunc(adapter));
    }
}
