/*
 * Receives session callbacks over Binder and turns them into analytics events on the
 * AnalyticsTracker held by the listener's SessionHolderImpl. Each session callback unwraps the
 * session binder back to a local Session and ignores it unless it matches the wrapper's
 * sessionClass and a callback is set. It then updates or creates the tracker's sessionData, builds
 * an event from it and reports it with a per-callback number. Several callbacks also persist the
 * tracker and either post or cancel its idleTask on the tracker's handler, and three hand off to
 * AnalyticsTracker.reportSessionEnd.
 */
package cast.session;

import android.content.SharedPreferences;
import android.os.Parcel;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import internal.AnalyticsEvent;
import internal.AnalyticsTracker;
import internal.ApplicationAnalyticsSession;
import internal.BaseStub;
import internal.EventDetails;
import internal.EventFactory;
import internal.ParcelUtils;
import castutil.Logger;
import remote.LocalObject;
import remote.RemoteObject;
import tracking.SessionHolderImpl;

public abstract class SessionManagerListenerStub extends BaseStub implements SessionManagerListener {
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    /**
     * Every branch casts this to ListenerWrapper, and the session branches cast its callback to
     * SessionHolderImpl and the session to CastSession. Any other concrete type fails with
     * ClassCastException instead of being skipped.
     */
    @Override
    public final boolean onTransact(int i2, Parcel parcel, Parcel parcel2) {
        Session session;
        switch (i2) {
            case 1:
                // Code 1 replies with the wrapper's callback wrapped as a LocalObject and written
                // as a strong interface, so the caller gets a binder for it. It returns at once
                // and skips the shared reply at the end.
                SessionHolder holder = ((ListenerWrapper) this).callback;
                LocalObject wrapper = new LocalObject<>(holder);
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, wrapper);
                return true;
            case 2:
                // The pattern repeated in every session branch is unwrap, type check, then act.
                // Class.isInstance returns false for null, so a binder that unwraps to no session
                // is ignored without any error.
                RemoteObject u1 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                ListenerWrapper listenerWrapper = (ListenerWrapper) this;
                Session session2 = (Session) LocalObject.unwrap(u1);
                if (listenerWrapper.sessionClass.isInstance(session2) && listenerWrapper.callback != null) {
                    session = (Session) listenerWrapper.sessionClass.cast(session2);
                    SessionHolderImpl sessionHolderImpl = (SessionHolderImpl) listenerWrapper.callback;
                    CastSession castSession = (CastSession) session;
                    // An existing sessionData only produces a warning. createSessionData still
                    // runs and replaces it, so the earlier session's data is not reported here.
                    if (((AnalyticsTracker) sessionHolderImpl.tracker).sessionData != null) {
                        Logger logger = AnalyticsTracker.LOG;
                        logger.warn("Start a session while there's already an active session. Create a new one.");
                    }
                    ((AnalyticsTracker) sessionHolderImpl.tracker).createSessionData(castSession);
                    AnalyticsTracker sessionHolder = (AnalyticsTracker) sessionHolderImpl.tracker;
                    // The event is built from the sessionData that createSessionData just produced
                    // and is reported under 78.
                    AnalyticsEvent b = sessionHolder.eventFactory.createEvent(sessionHolder.sessionData);
                    ((AnalyticsTracker) sessionHolderImpl.tracker).reporter.report(b, 78);
                }
                break;
            case 3:
                RemoteObject u12 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                String readString = parcel.readString();
                ListenerWrapper listenerWrapper2 = (ListenerWrapper) this;
                Session session3 = (Session) LocalObject.unwrap(u12);
                if (listenerWrapper2.sessionClass.isInstance(session3) && listenerWrapper2.callback != null) {
                    CastSession castSession3 = (CastSession) listenerWrapper2.sessionClass.cast(session3);
                    SessionHolderImpl sessionHolderImpl3 = (SessionHolderImpl) listenerWrapper2.callback;
                    AnalyticsTracker tracker3 = (AnalyticsTracker) sessionHolderImpl3.tracker;
                    Logger logger3 = AnalyticsTracker.LOG;
                    tracker3.updateSessionData(castSession3);
                    AnalyticsTracker updatedTracker3 = (AnalyticsTracker) sessionHolderImpl3.tracker;
                    ApplicationAnalyticsSession sessionData3 = updatedTracker3.sessionData;
                    // The receiver session id from the request is stored after updateSessionData
                    // has run, so the event built next already carries it.
                    sessionData3.receiverSessionId = readString;
                    AnalyticsEvent event3 = updatedTracker3.eventFactory.createEvent(sessionData3);
                    ((AnalyticsTracker) sessionHolderImpl3.tracker).reporter.report(event3, 79);
                    // The tracker is persisted before the idle task is posted. postDelayed takes
                    // milliseconds, so 300000 schedules idleTask five minutes later on the
                    // tracker's handler.
                    AnalyticsTracker.persist((AnalyticsTracker) sessionHolderImpl3.tracker);
                    AnalyticsTracker scheduledTracker3 = (AnalyticsTracker) sessionHolderImpl3.tracker;
                    scheduledTracker3.handler.postDelayed(scheduledTracker3.idleTask, 300000L);
                }
                break;
            case 4:
                RemoteObject u13 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ListenerWrapper listenerWrapper3 = (ListenerWrapper) this;
                Session session4 = (Session) LocalObject.unwrap(u13);
                if (listenerWrapper3.sessionClass.isInstance(session4) && listenerWrapper3.callback != null) {
                    // Codes 4, 6 and 9 take the same path: the int from the request goes unchanged
                    // to reportSessionEnd together with the cast session.
                    AnalyticsTracker.reportSessionEnd((AnalyticsTracker) ((SessionHolderImpl) listenerWrapper3.callback).tracker, (CastSession) listenerWrapper3.sessionClass.cast(session4), readInt);
                }
                break;
            case 5:
                RemoteObject u14 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                ListenerWrapper listenerWrapper4 = (ListenerWrapper) this;
                Session session5 = (Session) LocalObject.unwrap(u14);
                // The cast still runs here, so a session that matches sessionClass but is not a
                // CastSession throws even though nothing else is done.
                if (listenerWrapper4.sessionClass.isInstance(session5) && listenerWrapper4.callback != null) {
                    // no analytics event is sent for this callback
                    CastSession castSession5 = (CastSession) listenerWrapper4.sessionClass.cast(session5);
                }
                break;
            case 6:
                RemoteObject u15 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                int readInt2 = parcel.readInt();
                ListenerWrapper listenerWrapper5 = (ListenerWrapper) this;
                Session session6 = (Session) LocalObject.unwrap(u15);
                if (listenerWrapper5.sessionClass.isInstance(session6) && listenerWrapper5.callback != null) {
                    AnalyticsTracker.reportSessionEnd((AnalyticsTracker) ((SessionHolderImpl) listenerWrapper5.callback).tracker, (CastSession) listenerWrapper5.sessionClass.cast(session6), readInt2);
                }
                break;
            case 7:
                RemoteObject u16 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                String readString2 = parcel.readString();
                ListenerWrapper listenerWrapper6 = (ListenerWrapper) this;
                Session session7 = (Session) LocalObject.unwrap(u16);
                if (listenerWrapper6.sessionClass.isInstance(session7) && listenerWrapper6.callback != null) {
                    CastSession castSession7 = (CastSession) listenerWrapper6.sessionClass.cast(session7);
                    SessionHolderImpl sessionHolderImpl7 = (SessionHolderImpl) listenerWrapper6.callback;
                    AnalyticsTracker tracker7 = (AnalyticsTracker) sessionHolderImpl7.tracker;
                    SharedPreferences preferences = tracker7.preferences;
                    // If the current sessionData is valid for the incoming id, it is kept as it is
                    // and no restore from preferences is attempted.
                    if (tracker7.isSessionValid(readString2)) {
                        AnalyticsTracker.LOG.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
                    } else {
                        Logger sessionLogger = ApplicationAnalyticsSession.LOG;
                        ApplicationAnalyticsSession restored = null;
                        // restore the stored session only if every key is present
                        if (preferences != null) {
                            // The candidate is filled one key at a time, with each key checked
                            // before it is read. For example, stored application_id,
                            // receiver_metrics_id, analytics_session_id and event_sequence_number
                            // without receiver_session_id leave restored null and discard the
                            // partly filled candidate.
                            ApplicationAnalyticsSession candidate = new ApplicationAnalyticsSession();
                            if (preferences.contains("application_id")) {
                                candidate.applicationId = preferences.getString("application_id", "");
                                if (preferences.contains("receiver_metrics_id")) {
                                    candidate.receiverMetricsId = preferences.getString("receiver_metrics_id", "");
                                    if (preferences.contains("analytics_session_id")) {
                                        candidate.analyticsSessionId = preferences.getLong("analytics_session_id", 0L);
                                        if (preferences.contains("event_sequence_number")) {
                                            candidate.eventSequenceNumber = preferences.getInt("event_sequence_number", 0);
                                            if (preferences.contains("receiver_session_id")) {
                                                candidate.receiverSessionId = preferences.getString("receiver_session_id", "");
                                                restored = candidate;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // sessionData is overwritten even with null, so a failed restore also
                        // drops the session the tracker held before.
                        tracker7.sessionData = restored;
                        if (tracker7.isSessionValid(readString2)) {
                            AnalyticsTracker.LOG.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
                            // A restored session with analytics_session_id 41 moves the static
                            // counter to 42, one past the stored id.
                            ApplicationAnalyticsSession.sessionIdCounter = tracker7.sessionData.analyticsSessionId + 1L;
                        } else {
                            AnalyticsTracker.LOG.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                            // A fresh session bumps the shared counter by one and gets a newly
                            // created application id and the incoming receiver session id. Its
                            // other fields keep whatever the ApplicationAnalyticsSession
                            // constructor sets.
                            ApplicationAnalyticsSession created = new ApplicationAnalyticsSession();
                            ApplicationAnalyticsSession.sessionIdCounter += 1L;
                            tracker7.sessionData = created;
                            created.applicationId = AnalyticsTracker.createApplicationId();
                            tracker7.sessionData.receiverSessionId = readString2;
                        }
                    }
                    AnalyticsTracker eventTracker7 = (AnalyticsTracker) sessionHolderImpl7.tracker;
                    AnalyticsEvent.Builder builder7 = eventTracker7.eventFactory.createEventBuilder(eventTracker7.sessionData);
                    // Whichever path set sessionData, the code 7 event always has the flag forced
                    // true and its details code set to 10 before it is built and reported under
                    // 83.
                    EventFactory.setFlag(builder7, true);
                    EventDetails.Builder details7 = EventDetails.newBuilder(builder7.getDetails());
                    details7.setCode(10);
                    builder7.setDetails(details7);
                    AnalyticsEvent event7 = (AnalyticsEvent) builder7.build();
                    ((AnalyticsTracker) sessionHolderImpl7.tracker).reporter.report(event7, 83);
                }
                break;
            case 8:
                RemoteObject u17 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                int i3 = ParcelUtils.initMarker;
                // Any nonzero int counts as true, so both 1 and -1 produce a true flag.
                boolean z = parcel.readInt() != 0;
                ListenerWrapper listenerWrapper7 = (ListenerWrapper) this;
                Session session8 = (Session) LocalObject.unwrap(u17);
                if (listenerWrapper7.sessionClass.isInstance(session8) && listenerWrapper7.callback != null) {
                    CastSession castSession8 = (CastSession) listenerWrapper7.sessionClass.cast(session8);
                    SessionHolderImpl sessionHolderImpl8 = (SessionHolderImpl) listenerWrapper7.callback;
                    AnalyticsTracker tracker8 = (AnalyticsTracker) sessionHolderImpl8.tracker;
                    Logger logger8 = AnalyticsTracker.LOG;
                    tracker8.updateSessionData(castSession8);
                    AnalyticsTracker eventTracker8 = (AnalyticsTracker) sessionHolderImpl8.tracker;
                    AnalyticsEvent.Builder builder8 = eventTracker8.eventFactory.createEventBuilder(eventTracker8.sessionData);
                    // Unlike code 7, the flag comes from the request. The event is reported under
                    // 84, then the tracker is persisted and idleTask is posted again with the same
                    // five-minute delay.
                    EventFactory.setFlag(builder8, z);
                    AnalyticsEvent event8 = (AnalyticsEvent) builder8.build();
                    ((AnalyticsTracker) sessionHolderImpl8.tracker).reporter.report(event8, 84);
                    AnalyticsTracker.persist((AnalyticsTracker) sessionHolderImpl8.tracker);
                    AnalyticsTracker scheduledTracker8 = (AnalyticsTracker) sessionHolderImpl8.tracker;
                    scheduledTracker8.handler.postDelayed(scheduledTracker8.idleTask, 300000L);
                }
                break;
            case 9:
                RemoteObject u18 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                int readInt3 = parcel.readInt();
                ListenerWrapper listenerWrapper8 = (ListenerWrapper) this;
                Session session9 = (Session) LocalObject.unwrap(u18);
                if (listenerWrapper8.sessionClass.isInstance(session9) && listenerWrapper8.callback != null) {
                    AnalyticsTracker.reportSessionEnd((AnalyticsTracker) ((SessionHolderImpl) listenerWrapper8.callback).tracker, (CastSession) listenerWrapper8.sessionClass.cast(session9), readInt3);
                }
                break;
            case 10:
                RemoteObject u19 = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                int readInt4 = parcel.readInt();
                ListenerWrapper listenerWrapper9 = (ListenerWrapper) this;
                Session session10 = (Session) LocalObject.unwrap(u19);
                if (listenerWrapper9.sessionClass.isInstance(session10) && listenerWrapper9.callback != null) {
                    CastSession castSession2 = (CastSession) listenerWrapper9.sessionClass.cast(session10);
                    SessionHolderImpl sessionHolderImpl2 = (SessionHolderImpl) listenerWrapper9.callback;
                    AnalyticsTracker tracker10 = (AnalyticsTracker) sessionHolderImpl2.tracker;
                    Logger logger10 = AnalyticsTracker.LOG;
                    tracker10.updateSessionData(castSession2);
                    AnalyticsTracker sessionHolder2 = (AnalyticsTracker) sessionHolderImpl2.tracker;
                    EventFactory metrics = sessionHolder2.eventFactory;
                    AnalyticsEvent.Builder codedBuilder = metrics.createEventBuilder(sessionHolder2.sessionData);
                    EventDetails.Builder codedBuilder2 = EventDetails.newBuilder(codedBuilder.getDetails());
                    // unmapped codes are offset by 10000
                    if (metrics.codeMap == null || !metrics.codeMap.containsKey(readInt4)) {
                        readInt4 += 10000;
                    } else {
                        readInt4 = metrics.codeMap.get(readInt4).intValue();
                    }
                    // The code set here is the mapped or offset value. With codeMap holding 2
                    // mapped to 15, an incoming 2 becomes 15 while 7 becomes 10007, and a null
                    // codeMap sends every code down the offset path.
                    codedBuilder2.setCode(readInt4);
                    codedBuilder.setDetails(codedBuilder2);
                    AnalyticsEvent b2 = (AnalyticsEvent) codedBuilder.build();
                    ((AnalyticsTracker) sessionHolderImpl2.tracker).reporter.report(b2, 82);
                    AnalyticsTracker.persist((AnalyticsTracker) sessionHolderImpl2.tracker);
                    AnalyticsTracker sessionHolder3 = (AnalyticsTracker) sessionHolderImpl2.tracker;
                    // After reporting under 82 and persisting, this branch cancels any pending
                    // idleTask instead of posting one, as codes 3 and 8 do.
                    sessionHolder3.handler.removeCallbacks(sessionHolder3.idleTask);
                }
                break;
            case 11:
                // Code 11 answers with a fixed int and returns before the shared reply below.
                parcel2.writeNoException();
                parcel2.writeInt(12451009);
                return true;
            default:
                return false;
        }
        // Shared reply for codes 2 to 10, written even when the session was ignored because of a
        // type mismatch or a missing callback.
        parcel2.writeNoException();
        return true;
    }
}
