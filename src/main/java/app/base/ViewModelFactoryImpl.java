/*
 * Holds one ViewModelSwitchingProvider per numeric id, 0 through 25, each pointing back at this
 * factory and the singleton module. Two helpers build image and media loaders from the application
 * context. All providers are created eagerly in the constructor. Ids 7 and 21 are stored only in
 * wrapped form, under yogaRepositoryProvider and volumeControllerProvider. Every other id N sits
 * in viewModelProviderN, with id 0 in viewModelProvider.
 */
package app.base;

import android.content.Context;

import app.media.ImageLoaderFactory;
import app.media.MediaSourceBuilder;

public final class ViewModelFactoryImpl extends ViewModelFactoryBase {
    public final AppComponentImpl singletonModule;
    /**
     * The field suffix equals the provider id; there is no viewModelProvider7 or
     * viewModelProvider21 because those ids live in the wrapped fields.
     */
    public ViewModelSwitchingProvider viewModelProvider;
    public ViewModelSwitchingProvider viewModelProvider1;
    public ViewModelSwitchingProvider viewModelProvider2;
    public ViewModelSwitchingProvider viewModelProvider3;
    public ViewModelSwitchingProvider viewModelProvider4;
    public ViewModelSwitchingProvider viewModelProvider5;
    public r9.b yogaRepositoryProvider;
    public ViewModelSwitchingProvider viewModelProvider6;
    public ViewModelSwitchingProvider viewModelProvider8;
    public ViewModelSwitchingProvider viewModelProvider9;
    public ViewModelSwitchingProvider viewModelProvider10;
    public ViewModelSwitchingProvider viewModelProvider11;
    public ViewModelSwitchingProvider viewModelProvider12;
    public ViewModelSwitchingProvider viewModelProvider13;
    public ViewModelSwitchingProvider viewModelProvider14;
    public ViewModelSwitchingProvider viewModelProvider15;
    public ViewModelSwitchingProvider viewModelProvider16;
    public ViewModelSwitchingProvider viewModelProvider17;
    public ViewModelSwitchingProvider viewModelProvider18;
    public ViewModelSwitchingProvider viewModelProvider19;
    public r9.b volumeControllerProvider;
    public ViewModelSwitchingProvider viewModelProvider20;
    public ViewModelSwitchingProvider viewModelProvider22;
    public ViewModelSwitchingProvider viewModelProvider23;
    public ViewModelSwitchingProvider viewModelProvider24;
    public ViewModelSwitchingProvider viewModelProvider25;

    public ViewModelFactoryImpl(final AppComponentImpl singletonModule, final ActivityRetainedComponent activityRetainedComponent) {
        this.singletonModule = singletonModule;
        // Each provider receives this while fields assigned later in the constructor are still
        // null, so a provider that read this factory's fields from its own constructor would find
        // them unset.
        this.viewModelProvider = new ViewModelSwitchingProvider(singletonModule, this, 0);
        this.viewModelProvider1 = new ViewModelSwitchingProvider(singletonModule, this, 1);
        this.viewModelProvider2 = new ViewModelSwitchingProvider(singletonModule, this, 2);
        this.viewModelProvider3 = new ViewModelSwitchingProvider(singletonModule, this, 3);
        this.viewModelProvider4 = new ViewModelSwitchingProvider(singletonModule, this, 4);
        this.viewModelProvider5 = new ViewModelSwitchingProvider(singletonModule, this, 5);
        // Id 7 is built before id 6 and held in a local so it can be checked and wrapped before
        // assignment.
        r9.b provider7 = new ViewModelSwitchingProvider(singletonModule, this, 7);
        Object marker = r9.c_2.c;
        // Wraps the provider in r9.c_2 unless it is already r9.c_2 or r9.a_2.
        this.yogaRepositoryProvider = !(provider7 instanceof r9.c_2) && !(provider7 instanceof r9.a_2) ? new r9.c_2(provider7) : provider7;
        this.viewModelProvider6 = new ViewModelSwitchingProvider(singletonModule, this, 6);
        this.viewModelProvider8 = new ViewModelSwitchingProvider(singletonModule, this, 8);
        this.viewModelProvider9 = new ViewModelSwitchingProvider(singletonModule, this, 9);
        this.viewModelProvider10 = new ViewModelSwitchingProvider(singletonModule, this, 10);
        this.viewModelProvider11 = new ViewModelSwitchingProvider(singletonModule, this, 11);
        this.viewModelProvider12 = new ViewModelSwitchingProvider(singletonModule, this, 12);
        this.viewModelProvider13 = new ViewModelSwitchingProvider(singletonModule, this, 13);
        this.viewModelProvider14 = new ViewModelSwitchingProvider(singletonModule, this, 14);
        this.viewModelProvider15 = new ViewModelSwitchingProvider(singletonModule, this, 15);
        this.viewModelProvider16 = new ViewModelSwitchingProvider(singletonModule, this, 16);
        this.viewModelProvider17 = new ViewModelSwitchingProvider(singletonModule, this, 17);
        this.viewModelProvider18 = new ViewModelSwitchingProvider(singletonModule, this, 18);
        this.viewModelProvider19 = new ViewModelSwitchingProvider(singletonModule, this, 19);
        // Id 21 goes through r9.a_2.a rather than the r9.c_2 path used for id 7, and it is created
        // before id 20.
        this.volumeControllerProvider = r9.a_2.a(new ViewModelSwitchingProvider(singletonModule, this, 21));
        this.viewModelProvider20 = new ViewModelSwitchingProvider(singletonModule, this, 20);
        this.viewModelProvider22 = new ViewModelSwitchingProvider(singletonModule, this, 22);
        this.viewModelProvider23 = new ViewModelSwitchingProvider(singletonModule, this, 23);
        this.viewModelProvider24 = new ViewModelSwitchingProvider(singletonModule, this, 24);
        // The ids in use run from 0 to 25, with no gaps and none repeated.
        this.viewModelProvider25 = new ViewModelSwitchingProvider(singletonModule, this, 25);
    }

    /**
     * Builds a new ImageLoaderFactory on each call from the application context held by the
     * singleton module. That context is first passed to com.bumptech.glide.d_2.k, whose result is
     * ignored.
     */
    public final ImageLoaderFactory newMediaAdapter() {
        Context application = singletonModule.applicationContextModule.a;
        com.bumptech.glide.d_2.k(application);
        return new ImageLoaderFactory(application);
    }

    /**
     * Same context handling as newMediaAdapter; a new builder is created on every call.
     */
    public final MediaSourceBuilder newMediaLoader() {
        Context application = singletonModule.applicationContextModule.a;
        com.bumptech.glide.d_2.k(application);
        return new MediaSourceBuilder(application);
    }
}
