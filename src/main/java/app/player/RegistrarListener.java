/*
 * Receives registrar events about services on discovered devices. Events whose service name
 * matches routeName become player-discovered and player-lost reports to
 * WhisperPlayController.discoveryListener. The constructor writes the name into a static field, so
 * the last instance created sets the filter for every instance. Adapters already in devicesById
 * are reused, so a device with registered status listeners is reported as the same adapter.
 * createProcessor wires this object into the registrar callback protocol.
 */
package app.player;

import android.util.Log;

import app.device.CallbackService;
import app.device.Device;
import app.device.Registrar;

import app.platform.ServiceCallbackBase;

import org.apache.thrift.TProcessor;

import app.support.ClientSupport;

public final class RegistrarListener
        extends ServiceCallbackBase
        implements Registrar.RegistrarCallback
{

    public static String               routeName;


    public RegistrarListener(String name) {
        routeName = name;
    }

    @Override
    public final Object getService() {
        return this;
    }

    //---------------------------------------------------------------------------
    // RegistrarCallback

    @Override
    public final void onServiceAdded(Device device, CallbackService service, String routId) {
        if ( ClientSupport.isSkipped(device))
            return;

        // Additions arriving over the tcomm route are ignored, but removals below are reported for
        // any route, so losing any route of a matching service reports the device as lost.
        if (service.name.equals(routeName) && !routId.equals("tcomm") ) {
            Log.d("RegistrarListener","RegistrarCb: service added - "+device.uuid+" ["+ routId +"]");
            if (WhisperPlayController.discoveryListener != null) {
                try {
                    // get leaves the entry in place, unlike onRouteRemoved, which takes it out of
                    // the map.
                    MediaDeviceAdapter deviceAdapter = (MediaDeviceAdapter) WhisperPlayController.devicesById.get(device.uuid);
                    if(deviceAdapter==null)
                        deviceAdapter = new MediaDeviceAdapter(device);
                    // An exception from the listener is logged and not passed back to the
                    // registrar.
                    WhisperPlayController.discoveryListener.playerDiscovered(deviceAdapter);
                } catch (Exception e) {
                    Log.e("WPControllerAdapter", "Exception in client discovery callback", e);
                }
            }
        }
    }

    @Override
    public final void onRouteRemoved(Device device, CallbackService service, String routId) {
        if ( ClientSupport.isSkipped(device))
            return;

        if ( service.name.equals(routeName) ) {
            Log.d("RegistrarListener","RegistrarCb: route removed - "+device.uuid+" ["+routId+"] remain routes"+device.routes.toString());
            if (WhisperPlayController.discoveryListener != null) {
                try {
                    // remove drops the device from devicesById, so StatusHandler stops dispatching
                    // its updates and a later addStatusListener registers the status callback
                    // again.
                    MediaDeviceAdapter deviceAdapter = (MediaDeviceAdapter) WhisperPlayController.devicesById.remove(device.uuid);
                    if(deviceAdapter==null) {
                        deviceAdapter = new MediaDeviceAdapter(device);
                    }
                    WhisperPlayController.discoveryListener.playerLost(deviceAdapter);
                } catch (Exception e) {
                    Log.e("WPControllerAdapter", "Exception in client discovery (removed) callback", e);
                }
            }
        }
    }

    @Override
    public final void onDiscoveryComplete(String exploration) {
        Log.d("RegistrarListener","RegistrarCb: discovery complete");
    }

    @Override
    public final void onSearchComplete(String tag) {
       Log.d("RegistrarListener","RegistrarCb: search complete entered");
    }

    @Override
    public final TProcessor createProcessor()
    {
        Log.d("RegistrarListener","RegistrarCb: create processor");
        return new Registrar.RegistrarProcessor<>(this);
    }

    }
