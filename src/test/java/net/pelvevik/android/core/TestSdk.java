package net.pelvevik.android.core;

import android.app.Application;

import app.service.ClockSync;
import app.service.CloudLogin;

import java.util.HashMap;

/** Builds the SDK core as PelveVik joins it, for tests outside its package; no server, no database. */
public final class TestSdk {

    public static SdkManager manager(Application application) {
        SettingsStore settings = new SettingsStore();
        CloudLogin login = new CloudLogin(application, "token", "secret");
        return new SdkManager(null, new HashMap<>(), null,
                new KinesisUploader(application, "app", login, settings), settings, application,
                new ClockSync(), new WorkScheduler(application));
    }
}
