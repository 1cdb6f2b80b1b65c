/*
 * Each method hands its request to MainApi and passes the answer through wrap. Wrap turns the
 * answer into a success Resource and any failure into an error Resource, and runs the call on the
 * io scheduler.
 */
package com.selsator.caremetelemedicine.data.main;

import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.SaveDeviceModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reaches the sign-in, device and push token endpoints; each answer arrives as a Resource, a
 * failure as an error Resource with its message.
 */
public class MainRepository {

    public final MainApi api;

    @Inject
    public MainRepository(MainApi api) {
        this.api = api;
    }

    public Flowable<Resource<MemberModel>> signIn(MemberModel member) {
        return wrap(api.signIn(member));
    }

    public Flowable<Resource<SaveDeviceModel>> saveDevice(SaveDeviceModel device) {
        return wrap(api.saveDevice(device));
    }

    public Flowable<Resource<MemberModel>> saveFirebaseId(String userAppId, String firebaseId) {
        // The body holds only the two fields the push token endpoint reads; every other field of
        // the MemberModel keeps its default.
        MemberModel member = new MemberModel();
        member.setUserAppID(userAppId);
        member.setFirebaseID(firebaseId);
        return wrap(api.saveFirebaseId(member));
    }

    private static <T> Flowable<Resource<T>> wrap(Flowable<T> answer) {
        // Unlike DoctorRepository, the error text is the throwable's own message, not the server's
        // error body.
        return answer.map(Resource::success)
                .onErrorReturn(e -> Resource.<T>error(e.getMessage(), null))
                .subscribeOn(Schedulers.io());
    }
}
