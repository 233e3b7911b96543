/*
 * Deferred task that tells the connection's listener the application disconnected, passing the
 * stored reason code through unchanged.
 */
package app.cast.media;

public final class DisconnectTask implements Runnable
{
	public final ControllerListener owner;
	public final int reason;

	public DisconnectTask(ControllerListener owner, int reason)
	{
		this.owner = owner;
		this.reason = reason;
	}

	@Override
	public final void run()
	{
		owner.connection.listener.onApplicationDisconnected(reason);
	}
}
