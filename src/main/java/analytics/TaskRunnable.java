/*
 * Runs one command chosen by an integer code, casting the owner and payload to the types that code
 * expects. The commands write events and frame counters to a record file, buffer and replay events
 * when a flush arrives, pair timed analytics start and end events before passing them through drop
 * buckets, store config and activity state, and read locale, time zone, location and carrier
 * details for DataListener callbacks. Several commands schedule more work on other components. Any
 * code not listed by a case, for example on a DataProvider, spawns one code-21 task per listener,
 * and each of those hands this task's payload to its listener.
 */
package analytics;

import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.codec.DelegatingHolder;
import app.util.AppUtils;

import common.StateUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Holds a command code together with the object the command acts on and its payload. {@link #run()} performs the command selected by the code.
 */
public final class TaskRunnable extends AbstractTask
{
    /**
     * Class constructor implementation.
     *
     * @param type An integer designating the command that the <b>TaskRunnable</b> performs.
     * @param owner The object the command acts on.
     * @param payload The argument of the command, often a listener or an event.
     */
    public TaskRunnable(int type, Object owner, Object payload)
    {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }
    
    /**
     * Each case trusts that owner and payload hold the types its code expects; any other types
     * throw ClassCastException at the first cast. The switch falls through nowhere, because every
     * case ends in break or a throw.
     */
    @ Override
    public final void run()
    {
        switch (type)
        {
            case 0:
            {
                // Code 0: the key is removed from client.keys in every case, but NetworkInterface
                // is disabled only while the client has a non-null current value.
                AnalyticsClient client = (AnalyticsClient) this.owner;
                
                if (client.current != null)
                {
                    NetworkInterface.setEnabled (false);
                }
                
                client.keys.remove ((String) this.payload);
                
                break;
            }
            case 1:
            {
                // Code 1: the writer opens a new file and records a frame counter only while no
                // file is active; otherwise that step is skipped and the event is written to the
                // active file.
                boolean cacheFull = RecordFileWriter.activeFile != null ? true : false;
                
                if (! cacheFull)
                {
                    FrameRecorder session = (FrameRecorder) this.owner;
                    
                    // activeFile is read again here, so the writer is reset before opening only if
                    // a file became active after the first read.
                    boolean full = RecordFileWriter.activeFile != null
                        ? true
                        : false;
                    RecordFileWriter writer = session.writer;
                    
                    if (full)
                    {
                        writer.reset ();
                    }
                    
                    // open returns true only on success, and only then is the counter record
                    // written. The counter is one more than the value read under "frame.counter",
                    // starting from 1 when that read gives its 0L default. The new value is stored
                    // back under the same key and written as record type 15.
                    if (writer.open (StoragePaths.getFramesDirectory (), "currentFile") == true)
                    {
                        RecordFileWriter currentWriter = ((FrameRecorder) this.owner).writer;
                        long counter = com.bumptech.glide.f.e (0L, "frame.counter") + 1L;
                        com.bumptech.glide.f.b (counter, "frame.counter"); // persist frame counter
                        
                        FrameCounter value = new FrameCounter (counter);
                        currentWriter.write (new TypedRecord (value, 15), null);
                    }
                }
                
                // A FLUSH_FRAME event moves the recorder into state 3 and is written with a
                // DelegatingHolder that carries code 11 and this task. All other events are
                // written with no holder.
                if (((TimedEvent) this.payload).toEvent ().equals (EventType.FLUSH_FRAME) == true)
                {
                    ((FrameRecorder) this.owner).state = 3;
                    ((TimedEvent) this.payload).toJsonString ();
                    ((FrameRecorder) this.owner).writer.write ((TimedEvent) this.payload, new DelegatingHolder (11, this));
                }
                
                else
                {
                    EventType eventType = ((TimedEvent) this.payload).toEvent ();
                    Objects.toString (eventType);
                    ((TimedEvent) this.payload).toJsonString ();
                    
                    ((FrameRecorder) this.owner).writer.write ((TimedEvent) this.payload, null);
                    
                    // hasNewEvents is raised for analytics events whose frame category is not 7,
                    // and for every analytics error or user property event. Any other event type
                    // leaves the flag as it was.
                    if (eventType == EventType.ANALYTICS_EVENT)
                    {
                        if (((AnalyticsFrame) ((TimedEvent) this.payload).frame).category != 7)
                        {
                            ((FrameRecorder) this.owner).hasNewEvents = true;
                        }
                    }
                    
                    else if ((eventType == EventType.ANALYTICS_ERROR) || (eventType == EventType.USER_PROPERTY))
                    {
                        ((FrameRecorder) this.owner).hasNewEvents = true;
                    }
                }
                
                break;
            }
            case 2:
            {
                // Code 2: each event is emitted at once. It is then kept as the latest of its
                // type, or appended to its type's list, but only for types already present as keys
                // in latestEvents or eventLists. Types absent from both maps are never buffered.
                ResultDecorator decorator = (ResultDecorator) this.owner;
                TimedEvent event = (TimedEvent) this.payload;
                decorator.emit (event);
                
                EventType eventType = event.toEvent ();
                List <TimedEvent> list = new ArrayList<> ();
                
                if (decorator.latestEvents.containsKey (eventType))
                {
                    decorator.latestEvents.put (eventType, event);
                }
                
                if (decorator.eventLists.containsKey (eventType))
                {
                    // A key that maps to null gets a new list holding this event, stored back
                    // under that key. An existing list is appended to in place.
                    if (decorator.eventLists.get (eventType) != null)
                    {
                        list = decorator.eventLists.get (eventType);
                    }
                    
                    list.add (event);
                    decorator.eventLists.put (eventType, list);
                }
                
                // On a flush, every non-null latest event is emitted again, followed by every
                // buffered list entry in list order. The buffers are not cleared here, so a later
                // flush replays them again.
                if (EventType.FLUSH_FRAME.equals (event.toEvent ()))
                {
                    for (Map.Entry <EventType, TimedEvent> timedEvent : decorator.latestEvents.entrySet ())
                    {
                        TimedEvent value = timedEvent.getValue ();
                        
                        if (value != null)
                        {
                            decorator.emit (value);
                        }
                    }
                    
                    for (Map.Entry <EventType,List<TimedEvent>> eventMap : decorator.eventLists.entrySet ())
                    {
                        List<TimedEvent> eventList = eventMap.getValue ();
                        
                        if ((eventList != null) && (! (eventList.size () == 0)))
                        {
                            for (int index = 0; index < eventList.size (); index ++)
                            {
                                decorator.emit (eventList.get (index));
                            }
                        }
                    }
                }
                
                break;
            }
            case 3:
            {
                // Code 3: getClass() throws NullPointerException when settings is null, so the
                // record is submitted only once settings exists. The payload string is wrapped as
                // a KeyedValue with 1 and queued as record type 8.
                AnalyticsCore.getInstance ().settings.getClass ();
                
                TypedRecord outerTask = new TypedRecord (new KeyedValue ((String) this.payload, 1), 8);
                TaskQueue.getInstance ().submit (outerTask);
                
                break;
            }
            case 4:
            {
                // Code 4: the new config is stored on the parent component before
                // notifyConfigChanged runs. The session controller then runs a ListenerTask with
                // code 1 asynchronously for the component's config listener.
                ConfigState config = (ConfigState) this.payload;
                boolean metered = config.enabled;
                
                ConfigListener controller = (ConfigListener) this.owner;
                controller.parent.configState = config;
                ApplicationComponent.notifyConfigChanged (controller.parent);
                
                ApplicationComponent component = controller.parent;
                SessionController sessionController = component.sessionController;
                ConfigListener base = component.configListener;
                sessionController.getClass ();
                
                sessionController.runAsync (new ListenerTask (sessionController, base, 1));
                
                break;
            }
            case 5:
            {
                ActivityListener controller = (ActivityListener) this.owner;
                
                // Code 5: the activity name is captured once. After it is set, later activity
                // events do nothing. The name is taken from the "activity_name" extra only when
                // StateUtils.matches returns true for the event state and 1.
                if (((SessionController) controller.parent).activityName == null)
                {
                    ActivityEvent message = (ActivityEvent) this.payload;
                    
                    if (StateUtils.matches (message.state, 1))
                    {
                        ((SessionController) controller.parent).activityName = message.extras.getString ("activity_name");
                        SessionController.notifyActivityChanged ((SessionController) controller.parent);
                        SessionController session = (SessionController) controller.parent;
                        
                        // getClass() throws NullPointerException when the session has no activity
                        // provider, which stops the task before runAsync.
                        ActivityProvider provider = session.activityProvider;
                        ActivityListener base = session.activityListener;
                        provider.getClass ();
                        
                        provider.runAsync (new ListenerTask (provider, base, 1));
                    }
                }
                
                break;
            }
            case 6:
            {
                DataListener listener = (DataListener) this.payload;
                // Code 6: sends the default locale's language and country codes, such as "en" and
                // "US", to the listener. The country code is an empty string when the locale has
                // none.
                String lang = Locale.getDefault ().getLanguage ();
                String country = Locale.getDefault ().getCountry ();
                
                listener.onData (new LocaleInfo (lang, country));
                
                break;
            }

            case 7:
            {
                LocationProvider provider = (LocationProvider) this.owner;
                // Code 7: a null last-known location keeps the previously cached
                // provider.location, so the listener may receive an older fix or null.
                Location lastLocation = provider.getLastKnownLocation ();
                
                if (lastLocation != null)
                {
                    provider.location = lastLocation;
                }
                
                DataListener listener = (DataListener) this.payload;
                boolean enabled = provider.enabled;
                boolean granted = provider.permissionGranted;
                Location location = provider.location;
                
                listener.onData (new LocationInfo (enabled, granted, location));
                
                break;
            }
            case 8:
            {
                // Code 8: gathers operator names and codes, network type and signal dBm, and marks
                // the provider as changed only when one of these differs from its stored value.
                // The payload may be null, in which case the stored dBm is reused.
                CarrierProvider state = (CarrierProvider) this.owner;
                SignalStrength value = (SignalStrength) this.payload;
                state.getClass ();
                
                // The system service looked up under the name "phone" is cast to TelephonyManager.
                TelephonyManager telephonyManager = (TelephonyManager) com.facebook.internal.k_2.c.getSystemService ("phone");
                String networkName = telephonyManager.getNetworkOperatorName ();
                String networkCode = telephonyManager.getNetworkOperator ();
                String carrierCode = telephonyManager.getSimOperator ();
                String carrierName = telephonyManager.getSimOperatorName ();
                String carrierId = "";
                
                // The SIM carrier id name is read only on API 28 and above. It stays an empty
                // string when that call is missing at runtime or returns null.
                if (Build.VERSION.SDK_INT >= 28)
                {
                    try
                    {
                        CharSequence temp = telephonyManager.getSimCarrierIdName ();
                        
                        if (temp != null)
                        {
                            carrierId = temp.toString ();
                        }
                    }
                    
                    catch (NoSuchMethodError ignored)
                    {
                    }
                }
                
                int networkType = 0;
                
                try
                {
                    // On API 24 and above the data network type is read when the call given this
                    // permission name returns true. Otherwise the deprecated getNetworkType is
                    // used, but only below API 30. On API 30 and above, if that call returns
                    // false, and whenever a SecurityException is thrown, the type stays 0 and
                    // becomes the string "0".
                    if ((Build.VERSION.SDK_INT >= 24) && (com.bumptech.glide.e_2.a ("android.permission.READ_PHONE_STATE")))
                    {
                        // requires the READ_PHONE_STATE permission.
                        networkType = telephonyManager.getDataNetworkType ();
                    }
                    
                    else if (Build.VERSION.SDK_INT < 30)
                    {
                        //noinspection deprecation
                        networkType = telephonyManager.getNetworkType ();
                    }
                }
                
                catch (SecurityException ignored)
                {
                }
                
                String network = Integer.toString (networkType);
                // Integer.MAX_VALUE is Android's marker for an unavailable reading. Each fallback
                // below runs only while the reading still equals it.
                int signalStrength = Integer.MAX_VALUE;
                
                if (value == null)
                {
                    signalStrength = state.signalDbm;
                }
                
                else
                {
                    boolean found = false;
                    
                    if (Build.VERSION.SDK_INT >= 29)
                    {
                        try
                        {
                            // On API 29 and above the first cell signal strength with a real dBm
                            // value wins. If none has one, found stays false and the reflective
                            // path runs.
                            for (CellSignalStrength signalStrengthObj : value.getCellSignalStrengths ())
                            {
                                signalStrength = signalStrengthObj.getDbm ();
                                
                                if (signalStrength != Integer.MAX_VALUE)
                                {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        
                        catch (NoSuchMethodError ignored)
                        {
                        }
                    }
                    
                    if (! found)
                    {
                        // getDbm is a hidden method in the API
                        try
                        {
                            signalStrength = (Integer) value.getClass ().getMethod ("getDbm").invoke (value);
                        }
                        
                        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored1)
                        {
                            // The GSM fallback tries LTE, then TD-SCDMA, then WCDMA through
                            // getHiddenDbm, and finally the GSM ASU value.
                            if (value.isGsm ())
                            {
                                signalStrength = CarrierProvider.getHiddenDbm (value, "getLteDbm", "rsrp", 9);
                                
                                if (signalStrength == Integer.MAX_VALUE)
                                {
                                    signalStrength = CarrierProvider.getHiddenDbm (value, "getTdScdmaDbm", "mTdscdma", 14);
                                    int level = 0;
                                    
                                    // TD-SCDMA dBm maps to a level: -49 to -25 gives 4, -73 to -50
                                    // gives 3, -97 to -74 gives 2, and -110 to -98 gives 1.
                                    // Readings above -25, below -110 or unavailable give 0. The
                                    // level only decides whether WCDMA is tried next, so -115 is
                                    // dropped in favour of WCDMA.
                                    if ((signalStrength > - 25) || (signalStrength == Integer.MAX_VALUE))
                                    {
                                    }
                                    
                                    else if (signalStrength >= - 49)
                                    {
                                        level = 4;
                                    }
                                    
                                    else if (signalStrength >= - 73)
                                    {
                                        level = 3;
                                    }
                                    
                                    else if (signalStrength >= - 97)
                                    {
                                        level = 2;
                                    }
                                    
                                    else if (signalStrength >= - 110)
                                    {
                                        level = 1;
                                    }
                                    
                                    if (level == 0)
                                    {
                                        signalStrength = CarrierProvider.getHiddenDbm (value, "getWcdmaDbm", "mWcdma", 17);
                                        
                                        if (signalStrength == Integer.MAX_VALUE)
                                        {
                                            int value1 = value.getGsmSignalStrength ();
                                            // ASU 99 means unknown and yields -1, which is kept as
                                            // is. Any other ASU value is converted with 2 * asu -
                                            // 113, so ASU 20 becomes -73 dBm.
                                            signalStrength = value1 == 99 ? - 1 : value1;
                                            
                                            if (signalStrength != - 1)
                                            {
                                                signalStrength = 2 * signalStrength - 113;
                                            }
                                        }
                                    }
                                }
                            }
                            
                            else
                            {
                                int cdmaDbm = value.getCdmaDbm ();
                                int evdoDbm = value.getEvdoDbm ();
                                // -120 is treated as no reading. With CDMA -120 and EVDO -85 the
                                // result is -85. With CDMA -90 and EVDO -80 both are valid, so the
                                // weaker value, -90, is taken.
                                signalStrength = evdoDbm == - 120 ? cdmaDbm : (cdmaDbm == - 120 ? evdoDbm : Math.min (cdmaDbm, evdoDbm));
                            }
                        }
                    }
                }
                
                // TextUtils.equals treats two nulls as equal, so fields that stay null do not
                // count as a change. Any single difference copies all seven values and sets
                // changed.
                if (!TextUtils.equals (state.networkOperatorName, networkName)
                    || !TextUtils.equals (state.networkOperator, networkCode)
                    || !TextUtils.equals (state.simOperator, carrierCode)
                    || !TextUtils.equals (state.simCarrierIdName, carrierId)
                    || !TextUtils.equals (state.simOperatorName, carrierName)
                    || !TextUtils.equals (state.networkType, network)
                    || (state.signalDbm != signalStrength))
                {
                    state.changed = true;
                    state.networkOperatorName = networkName;
                    state.networkOperator = networkCode;
                    state.simOperator = carrierCode;
                    state.simCarrierIdName = carrierId;
                    state.simOperatorName = carrierName;
                    state.networkType = network;
                    state.signalDbm = signalStrength;
                }
                
                // The code-3 ProviderTask is scheduled after every reading, whether or not
                // anything changed.
                state.runAsync (new ProviderTask (state, 3));
                
                break;
            }
            case 9:
            {
                // Code 9: each element of the payload list is passed to AppUtils.failIfNotNull.
                List items = (List) this.payload;
                
                for (Object listener : items)
                {
                    AppUtils.failIfNotNull (listener);
                }
                
                break;
            }
            case 10:
            {
                StatusEvent attributes = (StatusEvent) this.payload;
                // Code 10: publishes whether StateUtils.matches gives true for the event state and
                // 1, paired with the parent's current config state.
                boolean status = StateUtils.matches (attributes.state, 1);
                
                StatePair pair;
                ConfigStateListener service = (ConfigStateListener) this.owner;
                
                if (status)
                {
                    ConfigState state = service.parent.configState;
                    pair = new StatePair (true, state);
                }
                
                else
                {
                    ConfigState state = service.parent.configState;
                    pair = new StatePair (false, state);
                }
                
                DataProvider component = service.parent;
                
                component.publish (pair);
                
                break;
            }
            case 11:
            {
                ((ConfigStateListener) this.owner).parent.configState = (ConfigState) this.payload;
                break;
            }
            case 12:
            {
                ((DataListener) this.payload).onData (TimeZone.getDefault ().getID ());
                break;
            }
            case 13:
            {
                // Code 13 performs no work.
                break;
            }
            case 14:
            {
                NetworkInterface client = (NetworkInterface) this.owner;
                
                // Code 14: the whole payload list is appended to the client queue before
                // processing starts, so processQueue sees these items together with any already
                // queued.
                client.queue.addAll ((List) this.payload);
                client.processQueue ();
                
                break;
            }
            case 15:
            {
                // Code 15 passes the owner to AppUtils.failIfNotNull, then throws.
                Object owner = this.owner;
                AppUtils.failIfNotNull (owner);
                throw null;
            }
            case 16:
            {
                ((EventConsumer) this.owner).consume ((TimedEvent) this.payload);
                break;
            }
            case 17:
            {
                // Code 17: builds the list of events to forward. A timed start is stored and
                // forwarded, a timed end is matched to a stored start and forwarded, a flush
                // trigger first closes every pending start, and every other event is forwarded
                // alone.
                RequestBuilder builder = (RequestBuilder) this.owner;
                TimedEvent event = (TimedEvent) this.payload;
                
                List<TimedEvent> events;
                boolean isAnal = event.toEvent ().equals (EventType.ANALYTICS_EVENT);
                FrameBase frame = event.frame;
                
                // The cast to AnalyticsFrame happens only after isAnal is true, because && stops
                // early for other event types.
                if (isAnal && ((AnalyticsFrame) frame).timed)
                {
                    events = new ArrayList<> ();
                    
                    AnalyticsFrame timed = (AnalyticsFrame) frame;
                    List<TimedEvent> startEventList;
                    String key = timed.name;
                    
                    // The stored list is changed in place, so removing a matched start below also
                    // removes it from builder.startEvents.
                    startEventList = builder.startEvents.get (key);
                    
                    if (timed.start)
                    {
                        if (startEventList == null)
                        {
                            startEventList = new ArrayList<> ();
                        }
                        
                        startEventList.add (event);
                        builder.startEvents.put (key, startEventList);
                        events.add (event);
                    }
                    
                    else
                    {
                        // An end event with no pending start of the same name is reported as
                        // dropped and never forwarded, because events stays empty.
                        if ((startEventList != null) && ! startEventList.isEmpty ())
                        {
                            // Match the end event to its start event, by correlation id when there is one
                            TimedEvent startTimedEvent = null;
                            String timedEventCorrelationId = timed.correlationId;
                            
                            if (timedEventCorrelationId != null)
                            {
                                for (int index = 0; index < startEventList.size (); index ++)
                                {
                                    String startTimedEventCorrelationId = ((AnalyticsFrame) startEventList.get (index).frame).correlationId;
                                    
                                    if (timedEventCorrelationId.equals (startTimedEventCorrelationId))
                                    {
                                        startTimedEvent = startEventList.remove (index);
                                        break;
                                    }
                                }
                            }
                            
                            // Without a correlation id, or with no matching id, the oldest pending
                            // start (index 0) is paired with the end.
                            if (startTimedEvent == null)
                            {
                                startTimedEvent = startEventList.remove (0);
                            }
                            
                            AnalyticsFrame startTimed = (AnalyticsFrame) startTimedEvent.frame;
                            
                            timed.sequence = startTimed.sequence;
                            // The end event takes the start's sequence, and its duration is the
                            // timestamp difference. A start at 1000 and an end at 1500 give a
                            // duration of 500.
                            timed.duration = timed.timestamp - startTimed.timestamp;
                            
                            Map <String,String> endParamMap = timed.parameters;
                            Map <String,String> startParamMap = startTimed.parameters;
                            
                            if ((startParamMap != null) && (endParamMap != null))
                            {
                                boolean paramLimitExceededOnStartEvent = startTimed.extraParameters.get (com.bumptech.glide.c_2.o ("fl.parameter.limit.exceeded")) != null;
                                
                                // When the start event already carried the limit-exceeded marker,
                                // the end copies the start's extra parameters and drops all of its
                                // own parameters.
                                if (paramLimitExceededOnStartEvent)
                                {
                                    timed.extraParameters.putAll (startTimed.extraParameters);
                                    endParamMap.clear ();
                                }
                                
                                else
                                {
                                    if (! startParamMap.isEmpty ())
                                    {
                                        // The start's parameters fill only the keys the end lacks,
                                        // so the end's own values win on any shared key.
                                        for (Map.Entry <String,String> entry : startParamMap.entrySet ())
                                        {
                                            if (!endParamMap.containsKey (entry.getKey ()))
                                            {
                                                String key1 = (String) entry.getKey ();
                                                endParamMap.put (key1, (String) entry.getValue ());
                                            }
                                        }
                                    }
                                    
                                    // If the merged map holds more than 10 entries, for example
                                    // 12, the count "12" is recorded as an extra parameter and the
                                    // end's parameters are replaced by the start's alone.
                                    if (endParamMap.size () > 10)
                                    {
                                        timed.extraParameters.put (com.bumptech.glide.c_2.o ("fl.parameter.limit.exceeded.on.endevent"), com.bumptech.glide.c_2.o (String.valueOf (endParamMap.size ())));
                                        
                                        endParamMap.clear ();
                                        endParamMap.putAll (startParamMap);
                                    }
                                }
                            }
                            
                            events.add (event);
                        }
                        
                        else
                        {
                            RequestBuilder.reportDropped (EventBucket.DROPPED, event);
                        }
                    }
                }
                
                else if (RequestBuilder.isFlushTrigger (event))
                {
                    builder.getClass ();
                    events = new ArrayList<> ();
                    
                    // A flush trigger creates one implicit end event for every pending start under
                    // every name. Each gets the start's name, sequence, parameters, extras and
                    // correlation id, the current wall-clock and elapsed-realtime times, and a
                    // duration measured from the start's timestamp to now. The trigger itself is
                    // forwarded last.
                    Iterator<Map.Entry<String,List<TimedEvent>>> iterator = builder.startEvents.entrySet ().iterator ();
                    
                    while (iterator.hasNext ())
                    {
                        List<TimedEvent> startEventList = iterator.next ().getValue ();
                        
                        for (TimedEvent startTimedEvent : startEventList)
                        {
                            AnalyticsFrame startTimed = (AnalyticsFrame) startTimedEvent.frame;
                            
                            String name = startTimed.name;
                            int sequence = startTimed.sequence;
                            String id = startTimed.correlationId;
                            long timestamp = System.currentTimeMillis ();
                            long c = timestamp - startTimed.timestamp;
                            
                            Map <String,String> stringObjectMap = startTimed.parameters;
                            Map <String,String> map = startTimed.extraParameters;
                            
                            AnalyticsFrame implicitEndEvent = new AnalyticsFrame (
                                name,
                                sequence,
                                2,
                                stringObjectMap,
                                map,
                                true,
                                false,
                                id,
                                timestamp,
                                SystemClock.elapsedRealtime (),
                                c
                            );
                            
                            events.add (new AnalyticsEvent (implicitEndEvent));
                        }
                    }
                    
                    events.add (event);
                }
                
                else
                {
                    events = new ArrayList<> ();
                    events.add (event);
                }
                
                // Buckets are offered each event in order. The first bucket whose policy is not
                // DO_NOT_DROP stops the loop and has the drop reported. Any pending event a bucket
                // returns before that point is enqueued ahead of the entry, and the entry is
                // enqueued only if no bucket dropped it.
                for (TimedEvent entry : events)
                {
                    // Offer the event to each bucket until one of them drops it
                    boolean dropped = false;
                    
                    for (EventBucket bucket : builder.buckets)
                    {
                        DropResult response = bucket.offer (entry);
                        
                        if (!response.policy.equals (DropPolicy.DO_NOT_DROP))
                        {
                            dropped = true;
                            RequestBuilder.reportDropped (response, entry);
                            break;
                        }
                        
                        TimedEvent driverEvent = (TimedEvent) response.pendingEvent;
                        
                        if (driverEvent != null)
                        {
                            builder.enqueue (driverEvent);
                        }
                    }
                    
                    if (!dropped)
                    {
                        entry.toJsonString ();
                        builder.enqueue (entry);
                    }
                    
                    else
                    {
                        Objects.toString (entry.toEvent ());
                        entry.toJsonString ();
                    }
                }
                
                // After a flush trigger, every bucket is cleared and all pending starts are
                // forgotten. The implicit ends created above are therefore the only record of
                // those starts.
                if (RequestBuilder.isFlushTrigger (event))
                {
                    Iterator<EventBucket> iterator = builder.buckets.iterator ();
                    
                    while (iterator.hasNext ())
                    {
                        iterator.next ().clear ();
                    }
                    
                    builder.startEvents.clear ();
                }
                
                break;
            }
            case 18:
            {
                // Code 18: the writer's lock is held for the whole write. The finally block
                // releases it even if writeEvent throws, so later writes do not block forever.
                RecordFileWriter writer = (RecordFileWriter) this.owner;
                
                writer.lock.lock ();
                
                try
                {
                    RecordFileWriter.writeEvent (writer, (TimedEvent) this.payload);
                }
                
                finally
                {
                    writer.lock.unlock ();
                }
                
                break;
            }
            case 19:
            {
                // Code 19: on API 29 and above the observer is built from a File, and older
                // versions get the directory path as a string. Both then watch the same watch
                // directory with the payload listener.
                if (Build.VERSION.SDK_INT >= 29)
                {
                    FileWatcher watcherHolder = (FileWatcher) this.owner;
                    File filePath = new File (StoragePaths.getWatchDirectory ());
                    
                    FileEventListener listener = (FileEventListener) this.payload;
                    watcherHolder.observer = new DirectoryObserver (filePath, listener);
                }
                
                else
                {
                    FileWatcher watcherHolder = (FileWatcher) this.owner;
                    String filePath = StoragePaths.getWatchDirectory ();
                    
                    FileEventListener listener = (FileEventListener) this.payload;
                    watcherHolder.observer = new DirectoryObserver (filePath, listener);
                }
                
                ((FileWatcher) this.owner).observer.startWatching (); // Start watching the directory
                
                break;
            }
            case 20:
            {
                // Code 20: only files that still exist are reported, by absolute path. If none
                // exist the callback receives an empty list, and no call is made when the callback
                // is null.
                List<File> files = (List<File>) this.payload;
                files.size ();
                List<String> paths = new ArrayList<> ();
                
                for (File file : files)
                {
                    if (file.exists ())
                    {
                        paths.add (file.getAbsolutePath ());
                    }
                }
                
                Marker marker = ((FileWatcher) this.owner).callback;
                
                if (marker != null)
                {
                    ((NetworkInterface) marker).onFilesFound (paths);
                }
                
                break;
            }
            default:
            {
                // Covers every code without a case, including negatives and values above 21. Each
                // listener gets its own code-21 task whose owner is this task, and runAsync
                // schedules them.
                DataProvider component = (DataProvider) this.owner;
                
                for (DataListener listener : component.listeners)
                {
                    component.runAsync (new TaskRunnable (21, this, listener));
                }
                
                break;
            }
            case 21:
            {
                ((DataListener) this.payload).onData (((TaskRunnable) this.owner).payload);
                break;
            }
        }
    }
    
    /**
     * An integer value representing the command to be performed by the <b>TaskRunnable</b>.
     */
    public final int type;
    
    /* The object the command acts on. */
    public final Object owner;
    
    /* The argument of the command, often a listener or an event. */
    public final Object payload;
}
