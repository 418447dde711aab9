/*
 * Keeps the injected settings repository and registers it in the inherited composite, so disposing
 * this holder disposes the repository too.
 */
package app.data2;

import app.data3.SettingsRepository;

import javax.inject.Inject;

public final class ProfileInjector extends DisposableHolder {
    public SettingsRepository profileRepo;

    @Inject
    public ProfileInjector(SettingsRepository profileRepo) {
        this.profileRepo = profileRepo;

        disposables.add(profileRepo);
    }
}
