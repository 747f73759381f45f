/*
 * Receives HMS push callbacks and passes message data maps and new tokens to the PushHandler. The
 * handler is taken from the application's PushComponent on every call. A null message, a null data
 * map or a null token is dropped after the superclass callback runs.
 */
package yoga.face.fitness.hms;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import dependencies.Components;

import push.PushHandler;

import java.util.Map;

import entrypoint.PushComponent;

/**
 * HMS receiver that forwards RemoteMessage/token callbacks to the shared
 * [PushHandler].
 */
public final class HmsPushService extends HmsMessageService {


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // The handler is resolved through the application context on each callback rather than
        // cached.
        PushHandler pushHandler = Components.get(this.getApplicationContext(), PushComponent.class).getPushHandler();
        Map<String, String> payload;
        if (message == null) {
            payload = null;
        } else {
            payload = message.getDataOfMap();
        }
        // Messages without a data map never reach the handler.
        if (payload == null) {
            return;
        }
        pushHandler.handleMessage(payload);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        PushHandler pushHandler = Components.get(this.getApplicationContext(), PushComponent.class).getPushHandler();
        if (token == null) {
            return;
        }
        pushHandler.handleToken(token);
    }
}
