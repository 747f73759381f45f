package entrypoint;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import push.PushHandler;

/**
 * Entry point of the application component for code that Hilt does not inject (the Huawei push
 * service).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface PushComponent {
    PushHandler getPushHandler();
}
