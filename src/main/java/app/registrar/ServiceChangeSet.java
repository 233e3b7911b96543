/*
 * Packs several small callback roles into one class: the untyped slots added and removed hold
 * whatever the chosen constructor stores, and kind records which use was built. Each method casts
 * the slots to the types it needs, so the constructor decides which methods apply: the TaskQueue
 * one suits complete and onError, the ServiceApi one suits forward, and the mode one builds change
 * sets of two HashSets, or for mode 6 a map whose frozen copy is cached in removed.
 */
package app.registrar;

import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ads.Request;
import app.ads.ChangeCallback;
import app.ads.ChangeRunnable;
import app.ads.ChangeTask;
import app.ads.Dispatcher;
import app.ads.Entry;
import app.ads.Envelope;
import app.ads.ErrorHandler;
import app.ads.EventSink;
import app.ads.Key;
import app.ads.Payload;
import app.ads.ServiceApi;
import app.ads.ServiceRequestCallback;
import app.ads.ServiceSession;
import app.ads.TaskQueue;
import app.completion.ChangeCompletion;
import app.handlers.ChangeHandler;
import app.logging.AdLog;

public final class ServiceChangeSet implements ChangeCompletion, ChangeHandler, ChangeRunnable, ErrorHandler, Dispatcher, ChangeCallback {
    public Object added;
    public Object removed;
    public final int kind;

    public ServiceChangeSet(TaskQueue tq, ChangeTask task) {
        this.kind = 4;
        this.added = task;
        this.removed = tq;
    }
    
    public ServiceChangeSet(ServiceApi api, ServiceRequestCallback servicerequestcallback) {
        this.kind = 2;
        this.added = api;
        this.removed = servicerequestcallback;
    }
    
    @Override
    public final void complete(Object arg) {
        Void void_ = (Void)arg;
        TaskQueue taskqueue = (TaskQueue)removed;
        // Under the queue's lock, clears the running task and puts this task back at the head so
        // it runs next, draining again only when the queue's state is 1.
        synchronized (taskqueue) {
            ((TaskQueue) (((TaskQueue)removed)) ).current = null;
            ((TaskQueue)removed).tasks.addFirst((ChangeTask)added);
            taskqueue = ((TaskQueue)removed);
            if(taskqueue.state == 1) { taskqueue.drain(); }
        }
    }

    @Override
    public final void dispatch(Object arg) {
        switch (kind) {
        
        case 5: {
            EventSink sink = (EventSink) arg;
            Envelope man = (Envelope)added;
            // Kind 5 reports the envelope's key and name together with the stored throwable.
            sink.report((Key) man.key, man.name, (Throwable)removed );
        } return;
        
        case 7: {
            Payload op = (Payload)arg;
        }  return;
        
        default: {
            Payload op = (Payload)arg;
        }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Clears the running task under the same lock as complete, without putting the task back.
        synchronized ((TaskQueue)removed) {
            ((TaskQueue)removed).current = null;
        }
    }
    
    public ServiceChangeSet(int mode) {
        kind = mode;
        // Mode 6 leaves removed null, which getUnmodifiableMap reads as no copy made yet.
        if (kind != 6) {
           added = new HashSet();
           removed = new HashSet();
           return;
        }
        added = new HashMap();
    }
    
    @Override
    public final String toString() {
        switch (kind) {
        case 0:
            StringBuilder sb = new StringBuilder();
            sb.append("added=").append((Set)added)
              .append(", removed sid(s)=").append((Set)removed);
            return sb.toString();
        default:
            return super.toString();
        }
    }

    public ServiceChangeSet(Object added, Object removed, int mode) {
        this.kind = mode;
        this.added = added;
        this.removed = removed;
    }

    @Override
    public final void runTask() {
        ServiceSession session = (ServiceSession) added;
        Entry entry = (Entry) removed;
        session.sink.put(entry);
    }

    @Override
    public final void forward(Request request) {
        try {
            ((ServiceApi) added).invoke(request.getPayload());
        } catch (RemoteException e) {
            // A remote failure is only logged; the caller is not told.
            AdLog.e("", e); 
        }
    }
    
    public final synchronized Map getUnmodifiableMap() {
        // The copy is made once and then cached, so later changes to the added map do not show in
        // the result.
        if ((Map) removed == null) {
           Map amap = (Map)added;
           removed = Collections.unmodifiableMap(new HashMap(amap));
        }
        return (Map) removed;
    }


}
