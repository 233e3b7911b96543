/*
 * In the collapsing role, the first request for a cache key is recorded and sent to the network.
 * Later requests with that key are parked, and resendRequest moves the next waiter onto the
 * request queue. In the builder role, the three setters must run before build, which rejects any
 * unset value. In the launch role, accept joins an application and stores the task as the
 * session's pending launch.
 */
package app.cast.media;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.aead.AesEaxParameters;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import app.ads.CacheWorker;
import app.ads.DebugLog;
import app.ads.QueuedRequest;
import castinternal.ApplicationClient;
import castinternal.DeviceControllerService;
import delivery.ResponsePoster;

/**
 * One class serves three roles chosen by constructor: an AES-EAX parameter builder, a launch-result
 * handler for a cast session, and a collapser of requests that share a cache key. The four untyped
 * fields hold different values in each role, and each method casts them to the types its role
 * expects.
 */
public final class RequestCollapser implements RemoteCall {
    /**
     * In the collapsing role, this maps each in-flight cache key to its waiting requests. A key
     * present with a null value means one request is in flight and none are waiting.
     */
    public Object pendingRequests;
    /**
     * Holds the CacheWorker in the collapsing role, the IV size in the builder role, and the
     * application id in the launch role.
     */
    public Object networkThread;
    /**
     * Holds the queue for resent requests in the collapsing role, the tag size in the builder
     * role, and the session id in the launch role.
     */
    public Object requestQueue;
    /**
     * Holds the ResponsePoster in the collapsing role, the AES-EAX variant in the builder role,
     * and null in the launch role.
     */
    public Object variant;

    /**
     * Only the builder role starts here. Because the variant is preset, build needs just the key,
     * IV and tag sizes.
     */
    public RequestCollapser() {
        pendingRequests = null;
        networkThread = null;
        requestQueue = null;
        variant = AesEaxParameters.Variant.NO_PREFIX;
    }

    public RequestCollapser(CastConnection session, String applicationId, String sessionId) {
        this.pendingRequests = session;
        this.networkThread = applicationId;
        this.requestQueue = sessionId;
        this.variant = null;
    }

    public RequestCollapser(CacheWorker networkThread, BlockingQueue requestQueue, ResponsePoster variant) {
        this.pendingRequests = new HashMap<String, List<QueuedRequest>>();
        this.variant = variant;
        this.networkThread = networkThread;
        this.requestQueue = requestQueue;
    }

    /**
     * Sets the size of keys which will be used for AES encryption and decryption, in bytes.
     *
     * @param keySize the size of keys which will be used for AES encryption and decryption, in
     *     bytes.
     */
    public RequestCollapser setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are"
                                    + " supported",
                            keySize));
        }
        // The size is stored boxed in the untyped field, and build reads it back through an
        // Integer cast.
        this.pendingRequests = keySize;
        return this;
    }

    /**
     * Sets the size of initialization vectors (IVs) which will be used for AES encryption and
     * decryption, in bytes.
     *
     * @param ivSize the size of IVs which will be used for AES encryption and decryption, in bytes.
     */
    public RequestCollapser setIvSize(int ivSize) throws GeneralSecurityException {
        if (ivSize != 12 && ivSize != 16) {
            throw new GeneralSecurityException(
                    String.format(
                            "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                            ivSize));
        }
        this.networkThread = ivSize;
        return this;
    }

    /** Uses 16-byte tags when encrypting or decrypting. */
    public RequestCollapser useTagSize16() {
        this.requestQueue = 16;
        return this;
    }

    public AesEaxParameters build() throws GeneralSecurityException {
        // Each check casts first, so an object made by another constructor fails with
        // ClassCastException before any message here.
        if ((Integer) this.pendingRequests == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((Integer) this.networkThread == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if ((AesEaxParameters.Variant) this.variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if ((Integer) this.requestQueue == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return AesEaxParameters.builder()
                .setKeySizeBytes((int) this.pendingRequests)
                .setIvSizeBytes((int) this.networkThread)
                .setTagSizeBytes((int) this.requestQueue)
                .setVariant((AesEaxParameters.Variant) this.variant)
                .build();
    }

    public synchronized boolean holdIfInFlight(QueuedRequest request) {
        String cacheKey = request.getCacheKey();
        // The test uses containsKey rather than get, because an in-flight key with no waiters maps
        // to null.
        if (((Map) pendingRequests).containsKey(cacheKey)) {
            List<QueuedRequest> waitingRequests =
                    (List<QueuedRequest>) ((Map) pendingRequests).get(cacheKey);
            // The first waiter finds null and starts a new list.
            if (waitingRequests == null) {
                waitingRequests = new ArrayList<>();
            }

            request.addMarker("waiting-for-response");
            waitingRequests.add(request);
            ((Map) pendingRequests).put(cacheKey, waitingRequests);
            if (DebugLog.enabled) {
                DebugLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        } else {
            ((Map) pendingRequests).put(cacheKey, null);
            synchronized (request.lock) {
                request.completionListener = this;
            }
            if (DebugLog.enabled) {
                DebugLog.verbose("new request, sending to network %s", cacheKey);
            }
            // Returning false tells the caller to send this request to the network now; a held
            // request returns true.
            return false;
        }
    }

    public synchronized void resendRequest(QueuedRequest request) {
        String cacheKey = request.getCacheKey();
        // Removing the key ends its in-flight mark. With no waiters the key stays removed, so the
        // next request for it is sent fresh.
        List<QueuedRequest> waitingRequests = (List<QueuedRequest>) ((Map) pendingRequests).remove(cacheKey);
        if (waitingRequests != null && !waitingRequests.isEmpty()) {
            if (DebugLog.enabled) {
                DebugLog.debug("%d waiting requests for cacheKey=%s; resend to network",
                        waitingRequests.size(), cacheKey);
            }

            // With waiters [B, C], B becomes the new in-flight request and the key is stored again
            // with [C]. With only B, the key is stored with an empty list, which still counts as
            // in flight.
            QueuedRequest nextRequestInFlight = waitingRequests.remove(0);
            ((Map) pendingRequests).put(cacheKey, waitingRequests);
            synchronized (nextRequestInFlight.lock) {
                nextRequestInFlight.completionListener = this;
            }

            try {
                ((BlockingQueue) requestQueue).put(nextRequestInFlight);
            } catch (InterruptedException e) {
                DebugLog.error("Couldn't add request to queue. %s", e.toString());
                // Restores the interrupt flag, then stops the worker by setting quit before
                // interrupting it.
                Thread.currentThread().interrupt();
                CacheWorker worker = (CacheWorker) networkThread;
                worker.quit = true;
                worker.interrupt();
            }
        }
    }

    @Override
    public void accept(Object client, Object result) throws RemoteException {
        CastConnection session = (CastConnection) pendingRequests;
        String applicationId = (String) networkThread;
        String sessionId = (String) requestQueue;
        ApplicationClient appClient = (ApplicationClient) client;
        TaskCompletionSource launchResult = (TaskCompletionSource) result;

        session.checkConnected();

        DeviceControllerService api = (DeviceControllerService) appClient.getService();
        api.joinApplication(applicationId, sessionId, null);

        synchronized (session.launchLock) {
            // Any pending launch fails with code 2002 before the new task replaces it, so at most
            // one launch result is held at a time.
            if (session.pendingLaunch != null) {
                session.failLaunch(2002);
            }
            session.pendingLaunch = launchResult;
        }
    }
}
