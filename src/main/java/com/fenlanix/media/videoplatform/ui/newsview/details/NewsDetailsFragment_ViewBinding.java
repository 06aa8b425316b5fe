/*
 * ButterKnife binding for NewsDetailsFragment: the constructor finds both image views in the view
 * tree and assigns them to the fragment's fields, throwing if an id is missing. unbind clears
 * those fields.
 */
package com.fenlanix.media.videoplatform.ui.newsview.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.media.videoplatform.R;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
    private NewsDetailsFragment target;

    public NewsDetailsFragment_ViewBinding(NewsDetailsFragment target, View source) {
        this.target = target;

        target.previewImage = Utils.findRequiredViewAsType(source, R.id.news_thumbnail_details_preview_image, "field 'previewImage'", ImageView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.news_Details_back, "field 'backButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsDetailsFragment target = this.target;
        // A second unbind call throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewImage = null;
        target.backButton = null;
    }
}
