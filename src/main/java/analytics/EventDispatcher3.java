/*
 * Turns observed data changes into frames for the FrameDispatcher singleton, with the
 * constructor's eventType choosing which object onChanged expects and how it is converted. Most
 * cases cast the incoming object to their own type, build a frame, wrap it in a DataFrame with a
 * numeric frame type and dispatch it. Error logs become AnalyticsErrorEvent objects instead, and
 * uncaught ones go to the crash module's handler rather than the dispatcher. Several cases send
 * nothing on null or empty input.
 */
package analytics;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Base64;

import compat.IntEnums;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventDispatcher3
    implements DataObserver
{
    /**
     * Chooses the branch in onChanged: values 0 through 12 have their own cases, and any other
     * value treats the object as a time zone string.
     */
    public final int eventType;

    public EventDispatcher3(int i)
    {
        eventType = i;
    }

    @Override
    public final void onChanged(Object obj)
    {
        switch(eventType)
        {
        default:
            // A null time zone becomes an empty value, which ExtraAttribute leaves out of its
            // JSON; the frame is type 7.
            String timeZone = (String)obj;
            FrameDispatcher.getInstance().dispatch(new DataFrame(new ExtraAttribute(timeZone, 0), 7));
            (new StringBuilder("TimeZoneProvider")).append(timeZone);
            return;

        case 0: // '\0'
            StateTransition transition = (StateTransition)obj;
            // Only the codes of the previous and current states are sent, as a type 10 frame.
            FrameDispatcher.getInstance().dispatch(new DataFrame(new TransitionFrame(transition.previous.code, transition.current.code), 10));
            return;

        case 1: // '\001'
            IntWrapper intwrapper = (IntWrapper)obj;
            // ordinalMap is indexed by value minus one, so value must be at least 1 and within the
            // map's length or the lookup throws. Mapped 1 sends a default event, 2 and 3 send a
            // true or false flag frame of type 11, and any other mapping sends nothing.
            switch(EventSwitchMap.ordinalMap[intwrapper.value - 1])
            {
            case 1: // '\001'
                FrameDispatcher.getInstance().dispatch(new DataFrame(new DefaultEvent(), 0));
                break;

            case 2: // '\002'
                FrameDispatcher.getInstance().dispatch(new DataFrame(new FlagFrame(true, 0), 11));
                break;

            case 3: // '\003'
                FrameDispatcher.getInstance().dispatch(new DataFrame(new FlagFrame(false, 0), 11));
                break;
            }
            return;

        case 2: // '\002'
            AppUtils.failIfNotNull(obj);
            com.facebook.internal.p0_2.e(2, "Consent is null, do not send the frame.");
            return;

        case 3: // '\003'
            ModelLoaderLog modelLoaderLog = (ModelLoaderLog)obj;
            AtomicInteger counter = AnalyticsErrorEvent.instanceCount;
            if(modelLoaderLog == null)
            {
                com.facebook.internal.p0_2.e(2, "Error is null, do not send the frame.");
                return;
            }
            // Only the "uncaught" kind keeps its log entries; every other kind, including
            // "native", passes null entries.
            boolean uncaught = "uncaught".equals(modelLoaderLog.kind);
            List entries;
            if(uncaught)
                entries = modelLoaderLog.entries;
            else
                entries = null;
            int errorId;

            // The shared counter is incremented atomically, so each error takes the next value
            // even when errors arrive on several threads.
            errorId = AnalyticsErrorEvent.instanceCount.incrementAndGet();

            Throwable throwable = modelLoaderLog.throwable;
            String stackTrace;
            // A null throwable gives an empty trace. Otherwise each frame is one line, and a cause
            // adds a blank line, "Caused by: " and the cause's own frames; deeper causes are not
            // followed. Example: two frames and a cause with one frame give three frame lines.
            if(throwable == null)
            {
                stackTrace = "";
            } else
            {
                StringBuilder builder = new StringBuilder();
                for(StackTraceElement element : throwable.getStackTrace())
                {
                    builder.append(element);
                    builder.append(Strings.NEWLINE);
                }
                if(throwable.getCause() != null)
                {
                    builder.append(Strings.NEWLINE);
                    builder.append("Caused by: ");
                    for(StackTraceElement element : throwable.getCause().getStackTrace())
                    {
                        builder.append(element);
                        builder.append(Strings.NEWLINE);
                    }
                }
                stackTrace = builder.toString();
            }
            // Uncaught and native errors are type 3, other throwables type 2, the rest type 1
            int errorType;
            if(throwable != null)
            {
                if(uncaught)
                    errorType = 3;
                else
                    errorType = 2;
            } else
            if("native".equals(modelLoaderLog.kind))
                errorType = 3;
            else
                errorType = 1;
            // 2 marks an attached throwable and 0 its absence, independent of errorType.
            int throwableFlag = throwable == null ? 0 : 2;
            char[] chars = TraceBuffer.CHARS;

            AnalyticsErrorEvent analyticsErrorEvent = new AnalyticsErrorEvent(new ErrorFrame(errorId,
                modelLoaderLog.kind,
                modelLoaderLog.timestamp,
                modelLoaderLog.message,
                modelLoaderLog.className,
                stackTrace,
                errorType,
                throwableFlag,
                modelLoaderLog.params,
                modelLoaderLog.extras,
                entries,
                "",
                ""));
            // Uncaught errors skip normal dispatch and go only to the crash module's handler; when
            // that handler is null, nothing is sent.
            if(uncaught)
            {
                CrashHandler handler = ((CrashModule)FrameDispatcher.getInstance().modules.crashModule).handler;
                if(handler != null)
                    handler.handle(analyticsErrorEvent);
            } else
            {
                FrameDispatcher.getInstance().dispatch(analyticsErrorEvent);
            }
            return;

        case 4: // '\004'
            Identifiers identifiers = (Identifiers)obj;
            boolean idsEnabled = identifiers.enabled;
            Map ids = identifiers.values;
            // Identifiers go out as a type 22 frame with the enabled flag only when the map has
            // entries; a null or empty map sends nothing.
            if(ids != null && ids.size() != 0)
            {
                FrameDispatcher.getInstance().dispatch(new DataFrame(new IdentifiersFrame(ids, idsEnabled), 22));
            }
            // idNames maps each identifier type's enum name to its value string.
            HashMap idNames = new HashMap();
            if(ids != null)
            {
                for(Map.Entry entry : (Set<Map.Entry>)ids.entrySet())
                {
                    if(((IdentifierType)entry.getKey()).equals(IdentifierType.AndroidInstallationId))
                    {
                        // The installation id is stored as upper-case hex
                        byte[] bytes = Base64.decode((String)entry.getValue(), 2);
                        StringBuilder hex = new StringBuilder(2 * bytes.length);
                        char[] digits = {
                            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                            'a', 'b', 'c', 'd', 'e', 'f'
                        };
                        // Masking before the shift keeps negative bytes in range: byte -1 gives
                        // 0xf0 shifted to 15 and a low nibble of 15, so "ff", which becomes "FF".
                        for(int m = 0; m < bytes.length; m++)
                        {
                            char c = digits[(byte)((bytes[m] & 0xf0) >> 4)];
                            hex.append(c);
                            char c1 = digits[(byte)(bytes[m] & 0xf)];
                            hex.append(c1);
                        }

                        String hexId = hex.toString().toUpperCase(Locale.getDefault());
                        idNames.put(((IdentifierType)entry.getKey()).name(), hexId);
                    } else
                    {
                        idNames.put(((IdentifierType)entry.getKey()).name(), (String)entry.getValue());
                    }
                }
            }
            (new StringBuilder()).append(ids);
            return;

        case 5: // '\005'
            AppStateEvent appStateEvent = (AppStateEvent)obj;
            // When the type matches 8 and the extras hold "orientation_name", that int is passed
            // to OrientationState.update; without the key nothing orientation-related happens.
            boolean orientationEvent = IntEnums.matches(8, appStateEvent.type);
            Bundle extras = appStateEvent.extras;
            int type = appStateEvent.type;
            if(orientationEvent && extras != null && extras.containsKey("orientation_name"))
            {
                OrientationState.update(extras.getInt("orientation_name"));
                com.facebook.login.q_2.t(type);
            }
            // When the type matches 1, the "launch_options" bundle is walked key by key; each
            // non-null, non-empty key is sent as its own type 16 frame with a one-element list
            // holding the value's string, or "null" for a null value. Example: {"src": 5} sends
            // key "src" with ["5"].
            if(IntEnums.matches(1, type) && extras != null)
            {
                Bundle launchOptions = extras.getBundle("launch_options");
                if(launchOptions != null)
                {
                    launchOptions.toString();
                    for(String key : launchOptions.keySet())
                    {
                        if(key == null)
                            continue;
                        Object value = launchOptions.get(key);
                        String text;
                        if(value != null)
                            text = value.toString();
                        else
                            text = "null";
                        ArrayList values = new ArrayList();
                        values.add(text);
                        if(!key.isEmpty() && values.size() != 0)
                            FrameDispatcher.getInstance().dispatch(new DataFrame(new KeyValueFrame(key, values), 16));
                    }
                }
            }
            return;

        case 6: // '\006'
            StringPair pair = (StringPair)obj;
            String first = pair.first;
            String second = pair.second;
            // && binds tighter than ||, so the pair is sent as a type 2 frame when either string
            // is non-empty. Example: (null, "b") is sent, while two null or empty strings send
            // nothing.
            if(first != null && !first.isEmpty() || second != null && !second.isEmpty())
                FrameDispatcher.getInstance().dispatch(new DataFrame(new KeyValueFrame(first, second), 2));
            return;

        case 7: // '\007'
            LocationState locationState = (LocationState)obj;
            // getClass throws NullPointerException on a null state, so a null object fails here
            // before any frame is built; otherwise the location frame goes out as type 17.
            locationState.getClass();
            LocationFrame locationFrame = new LocationFrame(locationState.trackingEnabled, locationState.gpsAllowed, locationState.location);
            FrameDispatcher.getInstance().dispatch(new DataFrame(locationFrame, 17));
            "LocationProvider".concat(String.valueOf(locationState));
            return;

        case 8: // '\b'
            NetworkState networkState = (NetworkState)obj;
            // The connection type is reduced to its code by IntEnums.code; the operator, SIM,
            // country and signal fields pass through unchanged in a type 3 frame.
            NetworkFrame networkFrame = new NetworkFrame(IntEnums.code(networkState.connectionType), networkState.networkOperatorName, networkState.networkOperator, networkState.simOperatorName, networkState.simOperator, networkState.networkCountryIso, networkState.simCountryIso, networkState.signalLevel);
            FrameDispatcher.getInstance().dispatch(new DataFrame(networkFrame, 3));
            (new StringBuilder("NetworkProvider")).append(networkState);
            return;

        case 9: // '\t'
            AppUtils.failIfNotNull(obj);
            throw null;

        case 10: // '\n'
            ProviderData providerData = (ProviderData)obj;
            // A null provider object is ignored; otherwise it is wrapped in a type 5 frame.
            if(providerData != null)
                FrameDispatcher.getInstance().dispatch(new DataFrame(new ProviderFrame(providerData), 5));
            return;

        case 11: // '\013'
            DebugFlags sessionInfoData = (DebugFlags)obj;
            if(sessionInfoData != null)
            {
                // SessionSetup.ensure runs before the frame is built. The session kind is 3 for an
                // instant app and 1 otherwise, including when instantAppInfo is null, and the
                // frame is type 23.
                SessionSetup.ensure();
                int j;
                InstantAppInfo instantAppInfo = sessionInfoData.instantAppInfo;
                if(instantAppInfo != null && instantAppInfo.instantApp)
                    j = 3;
                else
                    j = 1;
                SessionFrame session = new SessionFrame(sessionInfoData.sessionId, j, sessionInfoData.active, sessionInfoData.count);
                FrameDispatcher.getInstance().dispatch(new DataFrame(session, 23));
            }
            (new StringBuilder("SessionInfoData")).append(sessionInfoData);
            return;

        case 12: // '\f'
            StatePair statePair = (StatePair)obj;
            if(statePair != null)
            {
                // Collects device properties, each passed through DataFrame.wrap, into one type 6
                // map frame; boot time, disk sizes and carrier data are added only when enabled is
                // true.
                HashMap properties = new HashMap();
                boolean enabled = statePair.enabled;
                InstantAppInfo appInfo = statePair.config;
                if(enabled)
                {
                    // Boot time is wall-clock now minus time since boot, in milliseconds: now
                    // 1,700,000 and uptime 200,000 give "1500000".
                    long now = System.currentTimeMillis();
                    long uptime = SystemClock.elapsedRealtime();
                    properties.put("boot.time", DataFrame.wrap(Long.toString(now - uptime)));
                    String rootPath = Environment.getRootDirectory().getAbsolutePath();
                    StatFs internalStats = new StatFs(rootPath);
                    // Sizes are in bytes.
                    properties.put("disk.size.total.internal", DataFrame.wrap(Long.toString(internalStats.getTotalBytes())));
                    properties.put("disk.size.available.internal", DataFrame.wrap(Long.toString(internalStats.getAvailableBytes())));
                    // External storage is measured only for a known non-instant app; a failure is
                    // swallowed, so the two external keys are simply absent.
                    if(appInfo != null && !appInfo.instantApp)
                        try
                        {
                            String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            StatFs externalStats = new StatFs(externalPath);
                            properties.put("disk.size.total.external", DataFrame.wrap(Long.toString(externalStats.getTotalBytes())));
                            properties.put("disk.size.available.external", DataFrame.wrap(Long.toString(externalStats.getAvailableBytes())));
                        }
                        catch(Exception exception)
                        {
                            exception.getMessage();
                        }
                    // The instance is created at most once under the class lock, so concurrent
                    // callers share it before refresh runs.
                    synchronized(DeviceProperties.class)
                    {
                        if(DeviceProperties.instance == null)
                            DeviceProperties.instance = new DeviceProperties(0);
                    }
                    TelephonyManager telephonyManager = (TelephonyManager)com.facebook.internal.k_2.c.getSystemService("phone");
                    // A missing telephony service stores a wrapped null as the carrier name
                    // instead of failing; carrier details below follow the same rule.
                    properties.put("carrier.name", DataFrame.wrap(telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null));
                    DeviceProperties.refresh();
                    TelephonyManager detailsManager = (TelephonyManager)com.facebook.internal.k_2.c.getSystemService("phone");
                    properties.put("carrier.details", DataFrame.wrap(detailsManager != null ? detailsManager.getNetworkOperator() : null));
                }
                // The suffix is ".start" when enabled is true and ".end" otherwise, so the same
                // memory reading is stored as "memory.available.start" or "memory.available.end".
                ActivityManager activityManager = (ActivityManager)com.facebook.internal.k_2.c.getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                HashMap availableMemory = DataFrame.wrap(Long.toString(memoryInfo.availMem));
                Locale locale = Locale.getDefault();
                boolean start = enabled;
                String availableSuffix;
                if(start)
                    availableSuffix = ".start";
                else
                    availableSuffix = ".end";
                properties.put(String.format(locale, "memory.available%s", new Object[] {
                    availableSuffix
                }), availableMemory);
                HashMap totalMemory = DataFrame.wrap(Long.toString(memoryInfo.totalMem));
                Locale totalLocale = Locale.getDefault();
                String totalSuffix;
                if(start)
                    totalSuffix = ".start";
                else
                    totalSuffix = ".end";
                properties.put(String.format(totalLocale, "memory.total%s", new Object[] {
                    totalSuffix
                }), totalMemory);
                boolean charging = false;
                int level = -1;
                int scale = -1;
                try
                {
                    IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    // Registering a null receiver returns the current sticky battery intent
                    // without subscribing; if none is returned, charging stays false and level and
                    // scale stay -1.
                    Intent batteryIntent = com.facebook.internal.k_2.c.registerReceiver(null, batteryFilter);
                    if(batteryIntent != null)
                    {
                        int status = batteryIntent.getIntExtra("status", -1);
                        // Status 2 is charging, 5 is full
                        if(status == 2 || status == 5)
                            charging = true;
                        level = batteryIntent.getIntExtra("level", -1);
                        scale = batteryIntent.getIntExtra("scale", -1);
                    }
                }
                catch(Exception batteryError)
                {
                    "Error getting battery status: ".concat(String.valueOf(batteryError));
                    scale = -1;
                }

                // Remaining charge is the level as a fraction of the scale: level 45 and scale 100
                // give 0.45, stored as "0.45".
                float remaining = (float)level / (float)scale;
                HashMap chargingValue = DataFrame.wrap(Boolean.toString(charging));
                Locale chargingLocale = Locale.getDefault();
                String chargingSuffix;
                if(enabled)
                    chargingSuffix = ".start";
                else
                    chargingSuffix = ".end";
                properties.put(String.format(chargingLocale, "battery.charging%s", new Object[] {
                    chargingSuffix
                }), chargingValue);
                HashMap remainingValue = DataFrame.wrap(Float.toString(remaining));
                Locale remainingLocale = Locale.getDefault();
                String remainingSuffix;
                if(enabled)
                    remainingSuffix = ".start";
                else
                    remainingSuffix = ".end";
                properties.put(String.format(remainingLocale, "battery.remaining%s", new Object[] {
                    remainingSuffix
                }), remainingValue);
                // Only a known instant app adds its name; a null appInfo adds nothing here.
                if(appInfo != null && appInfo.instantApp)
                    properties.put("instantapp.name", DataFrame.wrap(appInfo.name));
                MapFrame mapFrame = new MapFrame(properties, 0);
                DataFrame dataFrame = new DataFrame(mapFrame, 6);
                FrameDispatcher.getInstance().dispatch(dataFrame);
            }
            return;
        }
    }
}
