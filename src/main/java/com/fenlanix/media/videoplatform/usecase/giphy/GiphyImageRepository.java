package com.fenlanix.media.videoplatform.usecase.giphy;

import io.reactivex.Observable;

import java.util.List;

public interface GiphyImageRepository {
    /**
     * Emits the GIF URLs found for the query; limit caps the service request.
     */
    Observable<List<String>> search(String query, int limit);
}
