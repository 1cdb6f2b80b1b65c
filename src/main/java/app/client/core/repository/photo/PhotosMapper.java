/*
 * Wraps the server's photo list, unchanged and in its order, in a success Resource.
 * PhotosErrorHandler is its counterpart for failures, with the same result type.
 */
package app.client.core.repository.photo;

import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns the photos the server answers into a successful resource.
 */
public class PhotosMapper implements Function<List<PhotoModel>, Resource<List<PhotoModel>>> {

    public final PhotoRepository repository;

    public PhotosMapper(PhotoRepository repository) {
        this.repository = repository;
    }

    @Override
    public Resource<List<PhotoModel>> apply(List<PhotoModel> photos) {
        return Resource.success(photos);
    }
}
