/*
 * Shows one NewsItem on a details screen. newInstance stores the item as a serializable argument.
 * onCreateView reads it back, binds it to the data-binding layout, loads its preview image with
 * Picasso into a ButterKnife-bound view, and wires the back button to the host activity. The
 * unbinder created in onCreateView is released in onDestroy.
 */
package com.fenlanix.media.videoplatform.ui.newsview.details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.databinding.FragmentNewsDetailsBinding;
import com.fenlanix.media.videoplatform.ui.newsview.list.NewsListFragment;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsItem;
import com.squareup.picasso.Picasso;

public class NewsDetailsFragment extends Fragment {
    private static final String TAG = NewsListFragment.class.getName();
    /**
     * Bundle key written by newInstance and read in onCreateView; both must use it for the item to
     * round-trip.
     */
    private static final String ARG_FILTER = "news.details.param";

    /**
     * Unbinder for the interested views
     */
    private Unbinder unbinder;

    /**
     * Back Button
     */
    @BindView(R.id.news_Details_back)
    ImageView backButton;

    /**
     * News Item Preview Image
     */
    @BindView(R.id.news_thumbnail_details_preview_image)
    ImageView previewImage;

    /**
     * Set from the arguments on each onCreateView, not from savedInstanceState.
     */
    private NewsItem newsItem;

    /**
     * Create new instance of the Fragment
     *
     * @param newsContentItem Newscontent
     * @return Fragment
     */
    public static NewsDetailsFragment newInstance(final NewsItem newsContentItem) {

        NewsDetailsFragment fragment = new NewsDetailsFragment();
        Bundle args = new Bundle();

        //Set Extra Fragment Arguments
        args.putSerializable(ARG_FILTER, newsContentItem);

        // Arguments are kept when the framework re-creates the fragment, which constructor
        // parameters would not be, so the item is read back from here.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With the instance retained, onCreate is not run again on a configuration change, but
     * onCreateView still rebuilds the view each time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set Retained
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Picasso.with(getActivity()).setIndicatorsEnabled(false);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentNewsDetailsBinding fragmentNewsDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_details, container, false);
        View rootView = fragmentNewsDetailsBinding.getRoot();

        //get Arguments
        Bundle arguments = getArguments();

        //Bind ButterKnife
        unbinder = ButterKnife.bind(this, rootView);

        // Needs a fragment built by newInstance; without arguments getArguments() returns null and
        // this line throws.
        newsItem = (NewsItem)arguments.getSerializable(ARG_FILTER);

        fragmentNewsDetailsBinding.setNewsDetails(newsItem);

        // Load errors are caught and printed so a failed image does not stop the view from being
        // built. The same drawable serves as placeholder and as error image.
        try {
            Picasso
                    .with(getContext())
                    .load(newsItem.getPreviewImage())
                    .placeholder(R.drawable.ic_news_black)
                    .error(R.drawable.ic_news_black)
                    .into(previewImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("DetailsDebug","URL = "+ newsItem.getPreviewImage());

        //Set the back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the back action to the host activity rather than popping the fragment
                // manager directly.
                NewsDetailsFragment.this.getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null if onCreateView never ran. Unbinding here rather than in onDestroyView keeps the
        // bound views referenced until the fragment itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
