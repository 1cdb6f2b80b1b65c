/*
 * Converts a photo load failure into an error Resource with null data. The text comes from
 * DoctorRepository.errorMessage, the helper the screen's upload and remove paths also use.
 */
package app.client.core.repository.photo;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns a failed photo load into an error resource carrying the server's message.
 */
public class PhotosErrorHandler implements Function<Throwable, Resource<List<PhotoModel>>> {

    public final PhotoRepository repository;

    public PhotosErrorHandler(PhotoRepository repository) {
        this.repository = repository;
    }

    @Override
    public Resource<List<PhotoModel>> apply(Throwable error) {
        // The repository field is not consulted; only the throwable shapes the result.
        return Resource.error(DoctorRepository.errorMessage(error), null);
    }
}
