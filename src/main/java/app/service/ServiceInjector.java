package app.service;

import com.pelvinex.service.FcmReceiverService;

/**
 * Member injection of the app's services; the service-level component implements it and
 * BaseMessagingService calls it when the service is created.
 */
public interface ServiceInjector {
    void injectFcmReceiverService(FcmReceiverService service);
}
