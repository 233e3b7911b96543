/*
 * Resets a connection after a disconnect. Input, standby, metadata, status, volume, mute and
 * session fields return to idle values, and the state becomes 1. Each registered callback then
 * gets onDisconnected with the status. Only after that do cleanUp and the release of the handle
 * run, so callbacks still see the connection before it is released.
 */
package app.cast.media;

public final class ResetStateTask implements Runnable
{
	public final ControllerListener owner;
	public final int status;

	public ResetStateTask(ControllerListener owner, int status)
	{
		this.owner = owner;
		this.status = status;
	}

	@Override
	public final void run()
	{
		ControllerListener owner = this.owner;
		int status = this.status;
		CastConnection connection = owner.connection;
		connection.activeInput = -1;
		connection.standby = -1;
		connection.metadata = null;
		connection.applicationStatus = null;
		connection.volume = 0.0D;
		connection.resetSession();
		connection.muted = false;
		connection.sessionId = null;
		CastConnection current = owner.connection;
		current.connectionState = 1;
		synchronized (current.callbacks)
		{
			for (ConnectionCallback callback : owner.connection.callbacks) {
				callback.onDisconnected(status);
			}
		}
		owner.connection.cleanUp();
		CastConnection last = owner.connection;
		last.release(last.handle);
	}
}
