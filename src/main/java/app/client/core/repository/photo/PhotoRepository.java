package app.client.core.repository.photo;

import javax.inject.Inject;

/**
 * Reaches the problem photos of an appointment on the server.
 */
public class PhotoRepository {

    /**
     * Public: RemovePhotoClickListener and UploadPhotosTask call the endpoints directly.
     */
    public final PhotoApi api;

    @Inject
    public PhotoRepository(PhotoApi api) {
        this.api = api;
    }
}
