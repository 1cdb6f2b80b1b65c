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
        return api.signIn(member)
                .map(Resource::success)
                .onErrorReturn(e -> Resource.<MemberModel>error(e.getMessage(), null))
                .subscribeOn(Schedulers.io());
    }

    public Flowable<Resource<SaveDeviceModel>> saveDevice(SaveDeviceModel device) {
        return api.saveDevice(device)
                .map(Resource::success)
                .onErrorReturn(e -> Resource.<SaveDeviceModel>error(e.getMessage(), null))
                .subscribeOn(Schedulers.io());
    }

    public Flowable<Resource<MemberModel>> saveFirebaseId(String userAppId, String firebaseId) {
        MemberModel member = new MemberModel();
        member.setUserAppID(userAppId);
        member.setFirebaseID(firebaseId);
        return api.saveFirebaseId(member)
                .map(Resource::success)
                .onErrorReturn(e -> Resource.<MemberModel>error(e.getMessage(), null))
                .subscribeOn(Schedulers.io());
    }
}
