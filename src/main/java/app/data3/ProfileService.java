/*
 * Declares disposable profile operations covering membership, the profile image per user ID,
 * profile update from a string, address validation, account deletion, completeness and display
 * name. Each is delivered as a Single.
 */
package app.data3;

import app.config.ResultType;
import app.data.ProductsList;
import app.data.SelectionState;
import app.database.InformationEntity;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * 用户档案相关接口
 */
public interface ProfileService extends Disposable {
    Single<SelectionState> getMembership();
    Single<ProductsList> getProfileImage(String userId);
    Single<ResultType> updateProfile(String information);
    /**
     * Validates against a whole InformationEntity rather than a single field, emitting a Boolean.
     */
    Single<Boolean> validateAddress(InformationEntity profileData);
    /**
     * Requires the caller's access token to be passed in explicitly.
     */
    Single<ResultType> deleteAccount(String accessToken);
    Single<Boolean> isProfileComplete();
    Single<String> getDisplayName();
}
