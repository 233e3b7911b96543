/*
 * Gives tests a media projection binder to put under EXTRA_MEDIA_PROJECTION in a consent result,
 * so that MediaProjectionManager can build a projection and a virtual display can be created.
 */
package host;

import android.app.ActivityOptions;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;

/** The host's media projection, which the screen capture consent carries: it allows video and refuses nothing. */
public final class FakeProjection extends IMediaProjection.Stub {
    /**
     * start, stop and the callback methods keep nothing and call back nothing, so the app is never
     * told that the projection stopped.
     */
    @Override public void start(IMediaProjectionCallback callback) {}
    @Override public void stop() {}
    @Override public boolean canProjectAudio() { return false; }
    @Override public boolean canProjectVideo() { return true; }
    @Override public boolean canProjectSecureVideo() { return false; }
    /**
     * Returns the flags unchanged, so a virtual display is created with exactly the flags the app
     * asks for.
     */
    @Override public int applyVirtualDisplayFlags(int flags) { return flags; }
    @Override public void registerCallback(IMediaProjectionCallback callback) {}
    @Override public void unregisterCallback(IMediaProjectionCallback callback) {}
    @Override public ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
    /**
     * -1 stands for no task, as no launch cookie or task is ever stored.
     */
    @Override public int getTaskId() { return -1; }
    @Override public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) {}
    @Override public void setTaskId(int taskId) {}
    /**
     * Reports itself valid on every call, so the projection can be used for as long as the app
     * holds it.
     */
    @Override public boolean isValid() { return true; }
    @Override public void notifyVirtualDisplayCreated(int displayId) {}
}
