/*
 * Binds a news item to the three text views of the news details layout. The constructor finds the
 * views through mapBindings and marks everything dirty; setNewsDetails stores the item, sets a
 * dirty bit and asks for a rebind; executeBindings later takes and clears the bits under the lock
 * and copies title, date and HTML description into the views. The static bind and inflate methods
 * are the entry points, and bind checks the root tag before constructing.
 */
package com.fenlanix.media.videoplatform.databinding;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
public class FragmentNewsDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, so the three
        // text views take 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.news_details_title, 1);
        sViewsWithIds.put(R.id.news_details_date, 2);
        sViewsWithIds.put(R.id.news_details_description, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView newsDetailsDate;
    @NonNull
    public final android.widget.TextView newsDetailsDescription;
    @NonNull
    public final android.widget.TextView newsDetailsTitle;
    // variables
    @Nullable
    private com.fenlanix.media.videoplatform.usecase.newslist.NewsItem mNewsDetails;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentNewsDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsDetailsDate = (android.widget.TextView) bindings[2];
        this.newsDetailsDescription = (android.widget.TextView) bindings[3];
        this.newsDetailsTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh; executeBindings tests the mask 0x3, so it acts
                // on it just as on a new item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID other than BR.newsDetails returns false, telling the caller this layout
        // does not declare it.
        boolean variableSet = true;
        if (BR.newsDetails == variableId) {
            // The cast throws ClassCastException if the object is not a NewsItem; null passes
            // through and clears the views on the next pass.
            setNewsDetails((com.fenlanix.media.videoplatform.usecase.newslist.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsDetails(@Nullable com.fenlanix.media.videoplatform.usecase.newslist.NewsItem NewsDetails) {
        this.mNewsDetails = NewsDetails;
        synchronized(this) {
            // OR keeps a pending full refresh in place: flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsDetails);
        super.requestRebind();
    }
    @Nullable
    public com.fenlanix.media.videoplatform.usecase.newslist.NewsItem getNewsDetails() {
        return mNewsDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside a NewsItem never cause a rebind; only
        // a new setNewsDetails call does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running meanwhile
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsDetailsTitle = null;
        java.lang.String newsDetailsPubDate = null;
        android.text.Spanned newsDetailsHtmlDescription = null;
        com.fenlanix.media.videoplatform.usecase.newslist.NewsItem newsDetails = mNewsDetails;

        // Either bit triggers the reads: 0x1 for a new item or 0x2 for a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three values null, so every text view is set to empty
                // text.
                if (newsDetails != null) {
                    // read newsDetails.title
                    newsDetailsTitle = newsDetails.title;
                    // read newsDetails.pubDate
                    newsDetailsPubDate = newsDetails.pubDate;
                    // read newsDetails.htmlDescription
                    newsDetailsHtmlDescription = newsDetails.getHtmlDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.newsDetailsDate.setText(newsDetailsPubDate);
            // The description is a Spanned, so its markup shows as styled text.
            this.newsDetailsDescription.setText(newsDetailsHtmlDescription);
            this.newsDetailsTitle.setText(newsDetailsTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsDetails
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentNewsDetailsBinding>inflate(inflater, com.fenlanix.media.videoplatform.R.layout.fragment_news_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewsDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets a null tag fail the check instead of throwing
        // NullPointerException.
        if (!"layout/fragment_news_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewsDetailsBinding(bindingComponent, view);
    }
}
