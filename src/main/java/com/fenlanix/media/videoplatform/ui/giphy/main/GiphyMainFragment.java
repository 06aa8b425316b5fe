/*
 * Shows one GIF for a search query in a pager tab, loads another on swipe and offers three share
 * buttons. Dependencies are injected in onAttach and views are bound in onCreateView. The GIF list
 * is fetched only when the pager calls onFragmentSelected, and a call that arrives before
 * attachment is held in a flag until onAttach has injected the view model. The list is fetched on
 * the io scheduler and handed to GiphyMainViewManager on the main thread. The resulting Disposable
 * is shared by deselection and onDestroy, so either one can cancel the request.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.common.lifecycle.FragmentPagerLifecycle;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIModule;
import com.fenlanix.media.videoplatform.ui.giphy.main.view.GiphyMainViewManager;
import com.fenlanix.media.videoplatform.ui.giphy.main.vm.GiphyMainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GiphyMainFragment extends Fragment implements FragmentPagerLifecycle {
    private static final String TAG = GiphyMainFragment.class.getName();

    /**
     * Bundle key under which newInstance stores the query that onFragmentSelected reads back.
     */
    private static final String ARG_FILTER = "giphy.search.query";
    private static final String GIPHY = "giphy";

    // Manager for states, and views
    @Inject
    GiphyMainViewModel giphyMainViewModel;

    @Inject
    GiphyMainViewManager giphyMainManager;

    @BindView(R.id.mainGifImage)
    ImageView mainGifImageView;

    @BindView(R.id.gif_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.gif_whatsapp_share_image)
    ImageView whatsAppShareImageView;

    @BindView(R.id.gif_twitter_block_share_image)
    ImageView twitterShareImageView;

    @BindView(R.id.gif_fb_block_share_image)
    ImageView facebookShareImageView;

    private Unbinder unbinder;
    private Disposable disposable;

    // Set when selection was requested before the fragment was attached
    private boolean fragmentSelectRequested;

    /**
     * Refilled from the arguments on each selection and passed to the view model as the search
     * query.
     */
    private String gifSearchQuery;

    public static GiphyMainFragment newInstance(String query) {

        GiphyMainFragment fragment = new GiphyMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILTER, query);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, so onCreate runs once while
        // onAttach runs again for each new host and repeats the injection.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gif_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A swipe asks the manager for the next GIF without fetching the list again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            giphyMainManager.loadNextGif(mainGifImageView, swipeRefreshLayout);
        });

        whatsAppShareImageView.setOnClickListener(view -> giphyMainManager.shareOnWhatsApp());

        twitterShareImageView.setOnClickListener(view -> giphyMainManager.shareOnTwitter());

        facebookShareImageView.setOnClickListener(view -> giphyMainManager.shareOnFacebook());

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection only happens under a ContentListActivity host; under any other host the
        // injected fields stay unset.
        if (context instanceof ContentListActivity) {
            ((VideoApplication) getActivity().getApplication()).getAppComponent()
                    .plus(new GifListUIModule(this)).inject(this);

            // Has this Fragment been requested by the Activity previously?
            if (fragmentSelectRequested) {
                // Replays a selection that arrived before attachment. For example, the pager
                // selects this tab while getActivity is null, the flag is set, and here the load
                // runs once the view model is injected and the flag is cleared.
                onFragmentSelected();
                fragmentSelectRequested = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A request still in flight must not reach the unbound views.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onFragmentSelected() {
        // With no host yet, the request is only recorded for onAttach to replay.
        if (getActivity() == null) {
            fragmentSelectRequested = true;
        } else {
            gifSearchQuery = getArguments().getString(ARG_FILTER);
            Log.i(GIPHY, "[onFragmentselected] Loading GIFs ...");
            Log.i("Hasosa", "Getting fragment with query = " + gifSearchQuery);
            // Each selection replaces the stored Disposable with the new subscription, which is
            // the one that deselection or onDestroy will cancel.
            disposable = giphyMainViewModel.retrieveGiphyImageList(gifSearchQuery)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(gifUrlList -> {
                                Log.i(GIPHY, "[Success] loadNextGif() for " + gifSearchQuery);
                                giphyMainManager.loadNextGif(gifUrlList, mainGifImageView, swipeRefreshLayout);
                            },
                            throwable -> {
                                Log.i(GIPHY, "[Fail] An error happens ...");
                                Toast.makeText(getContext(), getString(R.string.gif_error), Toast.LENGTH_LONG).show();
                            });
        }
    }

    @Override
    public void onFragmentDeselected() {
        // Disposing disposable will dispose any processing request by the background thread.
        // If Disposable it is not disposed, even after jump to a new fragment, the background
        // thread still in progress because it referenced by this fragment and GiphyMainManager object.
        Log.i(GIPHY, "[onFragmentDeselected] Trying Disposing disposables for " + gifSearchQuery);
        // Stays null until a first selection has subscribed, in which case there is nothing to
        // cancel.
        if (disposable != null) {
            Log.i(GIPHY, "[onFragmentDeselected] Disposing disposables ...");
            disposable.dispose();
        }
    }
}
