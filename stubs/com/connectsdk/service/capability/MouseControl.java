// Stand-in for Connect SDK's MouseControl capability (Connect SDK is not served): the members the app calls.
package com.connectsdk.service.capability;

public interface MouseControl {
    MouseControl getMouseControl();

    void click();
}
